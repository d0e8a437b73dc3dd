// Stand-in for the player library's time util: scaling without overflow.
package ads.mediation;

import java.math.BigInteger;

public final class Timestamps {
    public static long scale(long value, long multiplier, long divisor) {
        return BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier))
                .divide(BigInteger.valueOf(divisor)).longValue();
    }
}
