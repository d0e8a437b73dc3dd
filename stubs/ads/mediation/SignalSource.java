// Stand-in for the SDK's signal source: provides a signal as a pending result.
package ads.mediation;

public interface SignalSource<T> {
    PendingResult provide();
}
