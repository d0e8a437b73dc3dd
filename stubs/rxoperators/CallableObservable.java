// Stand-in for the Rx library's fromCallable source: emits the callable's result, or its exception as the error.
package rxoperators;

import java.util.concurrent.Callable;

import rxcore.Observable;
import rxobservers.LambdaObserver;

public final class CallableObservable<T> extends Observable<T> {
    private final Callable<T> callable;

    public CallableObservable(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(LambdaObserver<T> observer) {
        T value;
        try {
            value = callable.call();
        } catch (Exception e) {
            observer.onError(e);
            return;
        }
        // A null result is emitted here, whereas RxJava emits a NullPointerException instead.
        observer.onNext(value);
        observer.onComplete();
    }
}
