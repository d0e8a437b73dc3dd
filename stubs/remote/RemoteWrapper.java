// Stand-in for the object wrapper: a local binder wrapping an object for a remote call.
package remote;

import ads.mediation.BinderStubBase;
import objects.ObjectWrapperHandle;

public final class RemoteWrapper<T> extends BinderStubBase implements ObjectWrapperHandle {
    public static final String DESCRIPTOR = "remote.RemoteWrapper";
    public final T value;

    public RemoteWrapper(T value) {
        super(DESCRIPTOR);
        this.value = value;
    }
}
