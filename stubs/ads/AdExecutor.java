// Stand-in for the SDK's executor type.
package ads;

import java.util.concurrent.Executor;

public interface AdExecutor extends Executor {
}
