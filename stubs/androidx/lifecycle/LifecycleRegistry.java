// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): the lifecycle an owner moves with
// setCurrentState; each observer (a LifecycleEventObserver) hears of every later change.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        if (state == next) return;
        // Sends one event even when states are skipped; the library sends each event between.
        Event event = next.compareTo(state) > 0 ? Event.upTo(next) : Event.downFrom(state);
        state = next;
        for (LifecycleObserver observer : observers) ((LifecycleEventObserver) observer).onStateChanged(owner, event);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }
}
