// Stand-in for the ad SDK's app settings record: the settings JSON and its update time.
package ads;

public final class AppSettings {
    public final String json;
    public final long lastUpdateMs;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }
}
