package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local end of a binder interface: registers itself under the descriptor, so
 * queryLocalInterface(descriptor) on this binder returns this object.
 */
public abstract class BaseStub extends Binder implements IInterface {

    public BaseStub(String descriptor) {
        // Attaching in the constructor makes queryLocalInterface answer before any transaction
        // arrives.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        // The stub is its own binder.
        return this;
    }
}
