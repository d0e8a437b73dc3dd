// Stand-in for the SDK's ping sender: receives each flushed ping url.
package ads;

public interface PingCallback {
    void send(String url);
}
