// Stand-in for the SDK's render callback: reports the outcome to the loader.
package ads;

public final class LoadCallback {
    private final RendererLoader loader;

    public LoadCallback(RendererLoader loader) {
        this.loader = loader;
    }

    public void onSuccess(Object ad) {
        loader.onRendered(ad);
    }

    public void onFailure(Throwable error) {
        loader.onRenderFailed(error);
    }
}
