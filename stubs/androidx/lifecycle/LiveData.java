// Stand-in for androidx.lifecycle.LiveData: holds a value and delivers it, on the main thread, to each observer
// whose owner is at least STARTED; an observer is dropped when its owner is destroyed or by removeObservers(owner).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();
    private Object value = NOT_SET;
    private int version;
    private int activeCount;

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int seen = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            update();
        }

        void update() {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                remove();
            } else {
                setActive(state.isAtLeast(Lifecycle.State.STARTED));
            }
        }

        void remove() {
            owner.getLifecycle().removeObserver(this);
            bindings.remove(observer);
            setActive(false);
        }

        void setActive(boolean now) {
            if (now == active) return;
            active = now;
            activeCount += now ? 1 : -1;
            if (now && activeCount == 1) onActive();
            if (!now && activeCount == 0) onInactive();
            if (now) deliver(this);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A repeat observer is ignored, even with another owner, unlike the library, which throws
        // IllegalArgumentException for a different owner.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || bindings.containsKey(observer)) return;
        Binding binding = new Binding(owner, observer);
        bindings.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
        binding.update();
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Binding binding : new ArrayList<>(bindings.values())) {
            if (binding.owner == owner) binding.remove();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Binding binding) {
        if (!binding.active || value == NOT_SET || binding.seen == version) return;
        binding.seen = version;
        binding.observer.onChanged((T) value);
    }

    protected void setValue(T value) {
        this.value = value;
        version++;
        for (Binding binding : new ArrayList<>(bindings.values())) deliver(binding);
    }

    protected void postValue(T value) {
        // Each call posts its own task, so every value is set in turn; the library keeps only the
        // latest pending value and posts once.
        main.post(() -> setValue(value));
    }

    protected boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
