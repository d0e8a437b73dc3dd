// Stand-in for the object wrapper interface: what a binder call returns for a wrapped object.
package objects;

import android.os.IInterface;

public interface ObjectWrapperHandle extends IInterface {
}
