// Stand-in for androidx.lifecycle.Lifecycle (obfuscated name g): an owner's current state, telling its observers of each change.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class g {
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean a(b_2 state) {
            return compareTo(state) >= 0;
        }
    }

    private b_2 state = b_2.INITIALIZED;
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public b_2 a() {
        return state;
    }

    public void setState(b_2 state) {
        if (this.state == state) return;
        this.state = state;
        for (Runnable observer : observers) observer.run();
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }
}
