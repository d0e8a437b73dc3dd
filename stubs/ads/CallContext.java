// Stand-in for the ad SDK's call context: passed through to the call target.
package ads;

public class CallContext {
}
