// Stand-in for androidx.lifecycle.Lifecycle: an owner's current state, telling its observers of each change.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private State state = State.INITIALIZED;
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public State getCurrentState() {
        return state;
    }

    public void setState(State state) {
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
