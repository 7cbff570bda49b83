/*
 * Asks the OpenID system service for this app's OUID by binding to it, sending a raw binder
 * transaction with the package name and the signing certificate's SHA-1, and keeping the reply in
 * the inherited oaid field. finished is set at once when the bind fails or throws; otherwise it is
 * set after the read, which runs through runInThread once the service connects, followed by
 * unbinding. context, oaid, finished and runInThread come from the parent class.
 */
package oppo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import com.valdanor.pinduoduo.secure.identifier.IdentifierFetcher;
import com.valdanor.pinduoduo.secure.util.SecureLogger;

import java.security.MessageDigest;

/**
 * OPPO oaid：绑定HeyTap的OpenID服务，以应用包名和签名SHA1查询OUID
 */
public class OppoIdentifierFetcher extends IdentifierFetcher {
    private static final String ACTION = "action.com.heytap.openid.OPEN_ID_SERVICE";
    private static final String PACKAGE_NAME = "com.heytap.openid";
    /**
     * Interface token written first in each request; the service compares it with its own
     * interface name.
     */
    private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public void fetch() {
        Intent intent = new Intent(ACTION);
        intent.setComponent(new ComponentName(PACKAGE_NAME, "com.heytap.openid.IdentifyService"));
        try {
            boolean bound = context.bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, final IBinder binder) {
                    // Kept so the worker unbinds with the same connection object that was bound.
                    final ServiceConnection connection = this;
                    runInThread(new Runnable() {
                        @Override
                        public void run() {
                            readOaid(binder);
                            context.unbindService(connection);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    SecureLogger.debug("Identifier", "oppo service disconnected");
                }
            }, Context.BIND_AUTO_CREATE);
            // A false return means no connection will come, so the fetch ends here with oaid
            // unset.
            if (!bound) {
                finished = true;
            }
        } catch (Exception e) {
            SecureLogger.error("Identifier", e.getMessage());
            finished = true;
        }
    }

    private void readOaid(IBinder binder) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Writes the token, then three strings in the order the remote method reads them:
            // caller package, certificate hash, and the id type; transaction code 1 selects that
            // method.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(context.getPackageName());
            data.writeString(signatureSha1());
            data.writeString("OUID");
            binder.transact(1, data, reply, 0);
            // Throws any failure the service reported before the string is read, leaving oaid
            // unchanged.
            reply.readException();
            oaid = reply.readString();
            SecureLogger.debug("Identifier", oaid);
        } catch (Throwable e) {
            SecureLogger.error("Identifier", e.getMessage());
        } finally {
            data.recycle();
            reply.recycle();
        }
        // Set after success or failure alike, so a caller waiting on finished stops either way.
        finished = true;
    }

    private String signatureSha1() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Two lowercase hex digits per byte, so a 20-byte SHA-1 gives 40 characters; the mask
            // keeps negative bytes from turning into ffffff-prefixed values.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
