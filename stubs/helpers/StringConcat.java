// Stand-in for the Java compiler's string concatenation: joins the parts.
package helpers;

public final class StringConcat {
    public static String build(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }
}
