// Stand-in for the Rx library's Disposable: work that can be cancelled.
package rxdisposables;

public interface Disposable {
    void dispose();
}
