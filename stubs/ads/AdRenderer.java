// Stand-in for the SDK's ad renderer: renders an ad into a future.
package ads;

public interface AdRenderer {
    AdFuture render(AdRequestContext context, AdConfig config);
}
