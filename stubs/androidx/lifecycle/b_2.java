// Stand-in for the lifecycle generated-adapter interface: gets each event for its observer.
package androidx.lifecycle;

import z0.e_2;
import z0.i_2;

public interface b_2 {
    void a(e_2 source, c_2.b_2 event, boolean onAny, i_2 logger);
}
