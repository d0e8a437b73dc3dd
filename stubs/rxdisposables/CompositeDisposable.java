// Stand-in for the Rx library's CompositeDisposable: collects disposables and disposes a collected set.
package rxdisposables;

import rxutil.OpenHashSet;

public final class CompositeDisposable {
    public volatile boolean disposed;
    /** The collected disposables (an OpenHashSet), null while empty. */
    public Object resources;
    private final int capacity;

    public CompositeDisposable(int capacity) {
        this.capacity = capacity;
    }

    @SuppressWarnings("unchecked")
    public void add(Disposable disposable) {
        synchronized (this) {
            if (!disposed) {
                if (resources == null) {
                    resources = new OpenHashSet<Disposable>(capacity);
                }
                ((OpenHashSet<Disposable>) resources).add(disposable);
                return;
            }
        }
        disposable.dispose();
    }

    public void dispose(OpenHashSet set) {
        if (set != null) {
            // One throwing dispose stops this loop, whereas RxJava disposes every member and then
            // throws the collected errors.
            for (Object disposable : set) {
                ((Disposable) disposable).dispose();
            }
        }
    }
}
