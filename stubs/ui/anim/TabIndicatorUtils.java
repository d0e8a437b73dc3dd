// Stand-in for the material library's animation util: int lerp.
package ui.anim;

public final class TabIndicatorUtils {
    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
