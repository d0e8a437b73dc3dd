// Stand-in for the player library's DRM session: released by its users.
package com.google.android.exoplayer2.drm;

public interface DrmSession {
    void release(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
