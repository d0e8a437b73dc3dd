// Stand-in for the lifecycle registry: observers join through their <Observer>_LifecycleAdapter and get its events.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import z0.d_2;
import z0.e_2;
import z0.i_2;

public class c_2 {
    public enum b_2 { ON_START, ON_STOP }

    private final e_2 owner;
    final List<androidx.lifecycle.b_2> adapters = new CopyOnWriteArrayList<>();

    public c_2(e_2 owner) {
        this.owner = owner;
    }

    public void a(d_2 observer) {
        try {
            Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            adapters.add((androidx.lifecycle.b_2) adapter.getConstructor(observer.getClass()).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass(), e);
        }
    }

    void dispatch(b_2 event) {
        for (androidx.lifecycle.b_2 adapter : adapters) {
            i_2 logger = new i_2();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }
    }
}
