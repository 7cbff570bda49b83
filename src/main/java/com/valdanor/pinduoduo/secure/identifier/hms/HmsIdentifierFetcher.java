/*
 * Fetches the OAID by binding to an external identifier service in another package and reading it
 * over Binder. init starts fetch on a worker thread, and fetch only issues bindService. The
 * connection callback then starts another thread that calls readOaid and unbinds. finished becomes
 * true after a read attempt, whether or not it succeeded, and stays false if the service never
 * connects.
 */
package com.valdanor.pinduoduo.secure.identifier.hms;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.valdanor.pinduoduo.secure.identifier.IdentifierFetcher;
import com.valdanor.pinduoduo.secure.util.SecureLogger;

/**
 * Hms oaid
 */
public class HmsIdentifierFetcher extends IdentifierFetcher {
    private final static String HMS_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
    private final static String HMS_PACKAGE_NAME = "com.huawei.hwid";

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public void fetch() {
        bindHmsService(this.context);
    }

    /**
     * A null binder makes asInterface return null, so the call throws; the Throwable is caught,
     * oaid keeps its previous value and finished is still set.
     */
    public final void readOaid(IBinder binder) {
        try {
            this.oaid = OpenDeviceIdentifierService.Stub.asInterface(binder).getOaid();
            SecureLogger.debug("Identifier", this.oaid);
        } catch (Throwable e) {
            SecureLogger.error("Identifier", e.getMessage());
        }
        this.finished = true;
    }

    public final void bindHmsService(Context context) {
        Intent intent = new Intent(HMS_ACTION);
        // Restricting the intent to HMS_PACKAGE_NAME means only that package's service can match
        // HMS_ACTION.
        intent.setPackage(HMS_PACKAGE_NAME);
        try {
            context.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    SecureLogger.debug("Identifier", "hms channel service connected");
                    // Keeps a reference to the connection because inside the Runnable below, this
                    // refers to the Runnable.
                    final ServiceConnection connection = this;
                    runInThread(new Runnable() {
                        @Override
                        public void run() {
                            readOaid(binder);
                            // Unbinds on the same worker thread right after the read, so the
                            // service stays bound only for one call.
                            context.unbindService(connection);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    SecureLogger.debug("Identifier", "hms channel service disconnected");
                }
            }, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            SecureLogger.error("Identifier", e.getMessage());
        }
    }
}
