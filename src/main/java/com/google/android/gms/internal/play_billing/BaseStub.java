/*
 * Receives binder calls: the constructor attaches this object under the descriptor, and onTransact
 * checks each call's token before handing its data to the subclass.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a binder interface: checks the interface token of each call and hands its data
 * to dispatchTransaction(data, code); false leaves the code unhandled.
 */
public abstract class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor, int version) {
        // Lets a same-process queryLocalInterface for this descriptor return this object directly.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(Parcel data, int code);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are Binder's own transactions, such as interface queries, and
        // go to the base class.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // A call whose token differs from the descriptor throws SecurityException before dispatch.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(data, code);
    }
}
