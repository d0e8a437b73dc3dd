/*
 * Sends a failed request's error to a new CallbackAdapter built from the same fetcher, so failures
 * go through the same handling as that adapter's own accept.
 */
package app.video;

import app.download.VideoFetcher;
import app.player.CallbackAdapter;
import app.rx.Consumer;

/** A failed info request: the same handling as {@link CallbackAdapter#accept} (listener.onError and the toast). */
public class FetchFailureHandler implements Consumer {
    public final VideoFetcher fetcher;

    public FetchFailureHandler(VideoFetcher fetcher, int kind) {
        this.fetcher = fetcher;
    }

    @Override
    public void accept(Object error) {
        new CallbackAdapter(fetcher).accept(error);
    }
}
