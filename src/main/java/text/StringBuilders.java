/*
 * Wraps creating a fresh StringBuilder and turning one into a String.
 */
package text;

public final class StringBuilders {
    public static StringBuilder obtain() {
        return new StringBuilder();
    }

    public static String finish(StringBuilder sb) {
        return sb.toString();
    }
}
