/*
 * Defines a single Binder call, downloadRate, that returns a float, in the standard AIDL shape. A
 * service subclasses Stub and implements downloadRate, and a client passes the IBinder it receives
 * to Stub.asInterface. That call returns the Stub itself inside the same process, or a Proxy
 * otherwise. The Proxy writes the interface token and sends TRANSACTION_downloadRate.
 * Stub.onTransact checks the token, calls the real method and writes a no-exception header
 * followed by the float, which the Proxy reads back in that same order.
 */
package com.brisaria.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVersionUtilsAIDL extends IInterface {
    float downloadRate() throws RemoteException;

    /**
     * Registering with attachInterface in the constructor is what lets queryLocalInterface find
     * this object in the same process.
     */
    abstract class Stub extends Binder implements IVersionUtilsAIDL {
        private static final String DESCRIPTOR = "com.brisaria.service.IVersionUtilsAIDL";

        private static class Proxy implements IVersionUtilsAIDL {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public float downloadRate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_downloadRate, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded before the float is read;
                    // reading in the writer's order keeps the parcel positions aligned.
                    _reply.readException();
                    _result = _reply.readFloat();
                } finally {
                    // Both parcels came from Parcel.obtain and go back to the pool in finally,
                    // even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Transaction codes must start at FIRST_CALL_TRANSACTION; proxy and stub both use this
         * constant so they agree on the code.
         */
        static final int TRANSACTION_downloadRate = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static IVersionUtilsAIDL asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            // A non-null local interface means caller and service share a process, so calls skip
            // marshalling entirely.
            if (((iin != null) && (iin instanceof IVersionUtilsAIDL))) {
                return ((IVersionUtilsAIDL) iin);
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries made by the Binder framework with this interface's
                // name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_downloadRate: {
                    // Rejects a parcel whose interface token does not match DESCRIPTOR before any
                    // work is done.
                    data.enforceInterface(DESCRIPTOR);
                    float _result = this.downloadRate();
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
