// Stand-in for the player library's DRM session event listener and its event dispatcher.
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    void onDrmSessionManagerError(Exception error);

    class EventDispatcher {
    }
}
