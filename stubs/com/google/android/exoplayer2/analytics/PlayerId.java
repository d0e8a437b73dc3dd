// Stand-in for the player library's player id: a token for the track selector.
package com.google.android.exoplayer2.analytics;

public final class PlayerId {
}
