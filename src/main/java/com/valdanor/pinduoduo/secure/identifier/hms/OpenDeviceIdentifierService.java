/*
 * Binder client interface for a remote service with one call, getOaid, identified by DESCRIPTOR.
 * Stub.asInterface returns the in-process implementation when the binder has one, and otherwise
 * wraps the binder in Proxy. Proxy marshals the call into parcels and falls back to defaultImpl
 * when the transaction is not handled.
 */
package com.valdanor.pinduoduo.secure.identifier.hms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

interface OpenDeviceIdentifierService extends IInterface {
    abstract class Stub extends Binder implements OpenDeviceIdentifierService {
        /**
         * Returns null for a null binder; an in-process object is used directly only when it also
         * implements this interface.
         */
        public static OpenDeviceIdentifierService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof OpenDeviceIdentifierService))) {
                return ((OpenDeviceIdentifierService) iin);
            }
            return new OpenDeviceIdentifierService.Stub.Proxy(obj);
        }

        public static class Proxy implements OpenDeviceIdentifierService {
            /**
             * Static fallback used only when transact returns false; nothing in this interface
             * assigns it, so it is null unless set elsewhere.
             */
            public static OpenDeviceIdentifierService defaultImpl;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getOaid() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    // The service side checks this token against its own descriptor before reading
                    // the call.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getOaid, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getOaid();
                    }
                    // readException rethrows an exception reported by the service as a local
                    // exception before the result string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }
        }

        /**
         * FIRST_CALL_TRANSACTION is 1, so getOaid is sent as code 1, which must match the code the
         * service assigns to that call.
         */
        static final int TRANSACTION_getOaid = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static OpenDeviceIdentifierService getDefaultImpl() {
            return OpenDeviceIdentifierService.Stub.Proxy.defaultImpl;
        }
    }

    static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    String getOaid() throws RemoteException;
}
