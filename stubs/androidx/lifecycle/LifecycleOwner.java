// Stand-in for androidx.lifecycle.LifecycleOwner: whatever has a lifecycle (a fragment); d() is its getLifecycle().
package androidx.lifecycle;

public interface LifecycleOwner {
    g d();
}
