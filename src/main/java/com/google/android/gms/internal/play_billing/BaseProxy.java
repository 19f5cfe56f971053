/*
 * Makes outgoing binder calls. A caller gets a parcel that already has the token, writes its
 * arguments, then hands the parcel to transactOneway, which sends it and always recycles it.
 */
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: obtainAndWriteInterfaceToken() starts a call with the
 * interface token, transactOneway() sends it one-way under a transaction code.
 */
public abstract class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        // The parcel comes from the platform pool, and transactOneway returns it there.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transactOneway(Parcel data, int code) throws RemoteException {
        try {
            // One-way sends need no reply parcel; the call returns without waiting for the
            // service.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The recycle runs even when transact throws, so the caller must not touch data
            // afterwards.
            data.recycle();
        }
    }
}
