/*
 * Binder interface for an object wrapper, whose Stub turns an IBinder into this interface.
 * asInterface returns the local object when the binder is in this process and implements the
 * interface, wraps a remote binder in ObjectWrapperProxy, and returns null for a null binder.
 */
package objectwrapper;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseStub;

public interface ObjectWrapper extends IInterface {

    public static abstract class Stub extends BaseStub implements ObjectWrapper {


        public Stub() {
            // The descriptor must match the one asInterface queries and the one ObjectWrapperProxy
            // passes, or local lookup and remote calls will not pair up.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            ObjectWrapper iObjectWrapper;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                if (localInterface instanceof ObjectWrapper) {
                    iObjectWrapper = (ObjectWrapper) localInterface;
                } else {
                    iObjectWrapper = new ObjectWrapperProxy(binder);
                }
                return iObjectWrapper;
            }
            return null;
        }
    }
}
