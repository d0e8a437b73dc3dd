// Stand-in for the ad SDK's call target: receives a queued call's values.
package ads;

public interface CallTarget {
    void invoke(Object first, Object second, CallContext context);
}
