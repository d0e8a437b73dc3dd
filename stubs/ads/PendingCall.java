// Stand-in for the ad SDK's queued call: the two values handed to the call target.
package ads;

public final class PendingCall {
    public final Object first;
    public final Object second;

    public PendingCall(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
