// Stand-in for the player library's DRM event dispatcher: its listener type.
package app.drm;

public class DrmEvents {
    public interface Listener {
        void onDrmSessionManagerError(Exception error);
    }
}
