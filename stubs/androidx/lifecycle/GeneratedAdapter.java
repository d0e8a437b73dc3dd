// Stand-in for androidx.lifecycle.GeneratedAdapter: gets each event for its observer.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
