// Stand-in for the Rx library's schedulers: IO is a pool of background threads.
package rxschedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Schedulers {
    public static final Executor IO = Executors.newCachedThreadPool();
}
