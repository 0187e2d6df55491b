package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Remote end of a binder interface: wraps the binder of another process under the interface's
 * descriptor. The int argument is accepted as callers pass it but nothing reads it.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        // Returns the wrapped remote binder itself, not a local object.
        return remote;
    }
}
