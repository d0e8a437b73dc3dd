// Stand-in for the lifecycle method-calls logger: observer methods one dispatch already called.
package z0;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Map<String, Integer> a = new HashMap<>();
}
