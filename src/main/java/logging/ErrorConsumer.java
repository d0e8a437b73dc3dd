/*
 * A single shared consumer that passes any error it receives straight to App.log.
 */
package logging;

import com.ralledor.downloader.App;

import app.rx.Consumer;

/** Logs an error delivered to an observer. */
public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object error) {
        App.log(error);
    }
}
