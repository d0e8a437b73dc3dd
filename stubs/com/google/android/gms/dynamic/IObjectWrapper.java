// Stand-in for the object wrapper interface: what a binder call returns for a wrapped object.
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
