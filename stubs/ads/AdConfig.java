// Stand-in for the SDK's ad configuration: the render timeout.
package ads;

public class AdConfig {
    public final long timeoutSeconds;

    public AdConfig(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
