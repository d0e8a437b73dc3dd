// Stand-in for the player library's allocator: handed to new periods.
package com.google.android.exoplayer2.upstream;

public interface Allocator {
}
