// Stand-in for the player library's DRM session manager: pre-acquired session references.
package com.google.android.exoplayer2.drm;

import java.util.HashSet;
import java.util.Set;

/**
 * A class here; the library's DrmSessionManager is an interface.
 */
public class DrmSessionManager {
    public final Set<SessionReference> sessionReferences = new HashSet<>();

    public static final class SessionReference {
        public final DrmSessionManager owner;
        public final DrmSession session;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public boolean released;

        public SessionReference(DrmSessionManager owner, DrmSession session, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.owner = owner;
            this.session = session;
            this.eventDispatcher = eventDispatcher;
            owner.sessionReferences.add(this);
        }
    }
}
