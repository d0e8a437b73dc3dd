// Stand-in for the object wrapper: a local binder wrapping an object for a remote call.
package com.google.android.gms.dynamic;

import ads.mediation.BinderStubBase;

public final class ObjectWrapper<T> extends BinderStubBase implements IObjectWrapper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final T value;

    public ObjectWrapper(T value) {
        super(DESCRIPTOR);
        this.value = value;
    }
}
