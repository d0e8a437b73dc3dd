// Stand-in for the Rx library's LambdaObserver: hands the events to its consumers until it is disposed or done.
package rxobservers;

import app.rx.Consumer;
import rxdisposables.Disposable;

public final class LambdaObserver<T> implements Disposable {
    private final Consumer onNext, onError, onSubscribe;
    private final Runnable onComplete;
    private volatile boolean disposed;

    public LambdaObserver(Consumer onNext, Consumer onError, Runnable onComplete, Consumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    public void onSubscribe() {
        onSubscribe.accept(this);
    }

    public void onNext(T value) {
        if (!disposed) {
            // An exception from the consumer escapes here, whereas RxJava catches it, disposes and
            // passes it to onError.
            onNext.accept(value);
        }
    }

    public void onError(Throwable error) {
        if (!disposed) {
            disposed = true;
            onError.accept(error);
        }
    }

    public void onComplete() {
        if (!disposed) {
            disposed = true;
            onComplete.run();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
