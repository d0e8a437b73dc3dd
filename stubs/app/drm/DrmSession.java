// Stand-in for the player library's DRM session: released by its users.
package app.drm;

public interface DrmSession {
    void release(DrmEvents eventDispatcher);
}
