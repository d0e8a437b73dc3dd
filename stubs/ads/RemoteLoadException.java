// Stand-in for the ad SDK's remote load failure: wraps what went wrong.
package ads;

public class RemoteLoadException extends Exception {
    public RemoteLoadException(Exception cause) {
        super(cause);
    }
}
