// Stand-in for the SDK's ad request context: passed to the renderer.
package ads;

public class AdRequestContext {
}
