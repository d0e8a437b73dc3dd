// Stand-in for the Rx library's Observable: a source run when subscribed, with a thread for the work and one for delivery.
package rxcore;

import java.util.concurrent.Executor;

import rxfunctions.Functions;
import rxobservers.LambdaObserver;

public abstract class Observable<T> {
    protected abstract void subscribeActual(LambdaObserver<T> observer);

    public final Observable<T> subscribeOn(Executor scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(LambdaObserver<T> observer) {
                scheduler.execute(() -> source.subscribeActual(observer));
            }
        };
    }

    @SuppressWarnings("unchecked")
    public final Observable<T> observeOn(Executor scheduler) {
        Observable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(LambdaObserver<T> observer) {
                // Each event is posted separately, so a pool executor may reorder them, whereas
                // RxJava's observeOn keeps order.
                source.subscribeActual(new LambdaObserver<>(
                        value -> scheduler.execute(() -> observer.onNext((T) value)),
                        error -> scheduler.execute(() -> observer.onError((Throwable) error)),
                        () -> scheduler.execute(observer::onComplete), Functions.EMPTY_CONSUMER));
            }
        };
    }

    public final void subscribe(LambdaObserver<T> observer) {
        observer.onSubscribe();
        subscribeActual(observer);
    }
}
