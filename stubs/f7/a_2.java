// Stand-in for the preconditions helper: a null check with a message.
package f7;

public final class a_2 {
    public static <T> T f(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
