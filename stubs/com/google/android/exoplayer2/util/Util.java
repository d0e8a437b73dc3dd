// Stand-in for the player library's util: the platform SDK level, timestamp scaling without overflow.
package com.google.android.exoplayer2.util;

import android.os.Build;

import java.math.BigInteger;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static long scaleLargeTimestamp(long value, long multiplier, long divisor) {
        // Exact here; the library's fallback uses double math.
        return BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier))
                .divide(BigInteger.valueOf(divisor)).longValue();
    }
}
