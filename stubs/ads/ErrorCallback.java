// Stand-in for the SDK's HTTP error callback.
package ads;

public interface ErrorCallback {
    void onError(RequestError error);
}
