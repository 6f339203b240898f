// Stand-in for androidx.lifecycle.LifecycleOwner: whatever has a lifecycle (a fragment).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
