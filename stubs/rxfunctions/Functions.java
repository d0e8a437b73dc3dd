// Stand-in for the Rx library's Functions: the empty action and the empty consumer.
package rxfunctions;

import app.rx.Consumer;

public final class Functions {
    public static final Runnable EMPTY_ACTION = () -> { };
    public static final Consumer EMPTY_CONSUMER = value -> { };
}
