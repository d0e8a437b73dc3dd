// Stand-in for androidx.lifecycle.LifecycleObserver: the observer marker interface.
package androidx.lifecycle;

public interface LifecycleObserver {
}
