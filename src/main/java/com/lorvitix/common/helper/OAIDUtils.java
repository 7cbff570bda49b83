/*
 * Gets the device OAID through MdidSdkHelper and stores it in a static field that getOaid reads.
 * initialize builds one shared instance whose updater copies each non-empty OAID into that field,
 * then runs initSdk. initSdk installs the embedded certificate. If that fails and no key was
 * fetched yet, it starts an async chain: server time stamp, AES-encrypted "time|serverId", then a
 * certificate key request. A returned key replaces the static certificate and initSdk runs again.
 * Sync failures are sent to onSupport right away, while async results come back through the SDK
 * calling onSupport on this listener.
 */
package com.lorvitix.common.helper;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;

import com.base.BaseApp;
import com.base.bean.BaseBean;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.KeyBean;
import com.lorvitix.entity.OAIDBean;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.ApiHelper;

/**
 * OAID获取工具类
 */
public class OAIDUtils implements IIdentifierListener {
    private static final String TAG = "OAIDUtils";

    /**
     * Mutable on purpose: the key-fetch callback overwrites it, and the next InitCert call uses
     * the new value.
     */
    public static String certificate = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFhzCCA2+gAwIBAgIDAJsjMA0GCSqGSIb3DQEBCwUAMIGAMQswCQYDVQQGEwJD\n" +
            "TjEQMA4GA1UECAwHQmVpamluZzEMMAoGA1UECgwDTVNBMREwDwYDVQQLDAhPQUlE\n" +
            "X1NESzEeMBwGA1UEAwwVY29tLmJ1bi5taWl0bWRpZC5zaWduMR4wHAYJKoZIhvcN\n" +
            "AQkBFg9tc2FAY2FpY3QuYWMuY24wHhcNMjQwMTI0MDg1MzE4WhcNMjUwMTI0MDg1\n" +
            "MzE4WjB5MQswCQYDVQQGEwJDTjEQMA4GA1UECAwHQmVpamluZzEQMA4GA1UEBwwH\n" +
            "QmVpamluZzEOMAwGA1UECgwFeWl6aGUxGDAWBgNVBAMMD2NvbS55aXpoZV90ZW1h\n" +
            "aTEcMBoGCSqGSIb3DQEJARYNMXpoZUAxemhlLmNvbTCCAiIwDQYJKoZIhvcNAQEB\n" +
            "BQADggIPADCCAgoCggIBALIYL1PcZbgFKy+dU2pvz4eWeMkBC9M93sfXebV/3jm5\n" +
            "SxRhgxppm4gJiNvip59lTJCDLEFRNh8E5OkTtxx1w2hmAKnTlFOeDfTO+RzimNrA\n" +
            "kiQ14gLY0aU3tGq47gpr/TotK6rk35t8vvwTQzBkCKejFKzB//I1jlHUsnZvcjsG\n" +
            "dbutVJvspsHRDjPkqa4nTiE9WXsG1J19We+dFVMENGb9wyDK6kSX4IIZbwdR6PM8\n" +
            "d0d4dErWvHt+7BAj7mOAyYNhE1dkPgCYnS8KW6tBHlq83bE67EHwdu0H6VCK2w2d\n" +
            "AK9hjVenizsW1+ZPonMM1D/+9GBfFis5pUV+hj+6Cs75J9m2p6P6Z0pHcqA5oADv\n" +
            "m3zNwl8zpYats8mXfEdzZuEPiQbBGRMBwcntZA4itbPzkI8J8ihiHydmUGWwI1qY\n" +
            "kmHo+XacC2ad8y0O5hkmj/ZAron8oW3LCxgh6RTp+JGwlpq6cF/mwP0jFu8lxFEH\n" +
            "4dEKzJIpgSDzPteWH3R8eKZ9SBPQa3jj+j6fM+HsKr0DLp1a0zFgXHvxnV6lqk4l\n" +
            "1Q2llYgRPzBAeuImZsnXxOWJ0ZEBbzmRbaRrZyvi7oR3rwlBr6c36RtLR0N6684E\n" +
            "Y6yKqoLLlp4DSjPzwdFZYiBrTY8tNlsSzg91is3MdYIhKOeTfgqnDDFglSfpmnLX\n" +
            "AgMBAAGjEDAOMAwGA1UdEwEB/wQCMAAwDQYJKoZIhvcNAQELBQADggIBAHmI4cBe\n" +
            "P1isLdu5aVdDc+bWvcY3UqFA1iOpCt7oBUu8SpqTzjpKUNSuXxloABmfFNzz2Fhm\n" +
            "BCqnYfoHR8bSM9XBgiSUDCj90M7LjU0bdMNytGmHSRzNkgcAakxSrxo/sYwSlPdU\n" +
            "x7HVk0FWYFAP71XmN7GSoJpcEI9PMVwtfr6IqaT3JuelfMvKRO+1abd85YToUkmS\n" +
            "bs31pPTgb9o3oyTQmc0psr3DF7NKqp2hS7nRRmjnlJsW/1tOe/vJqTiy8rWQn4VY\n" +
            "qdo0S8SlAo4En+sfN6pOF60MQuCczw6rE53CXFJvZ1P/sDN++t2kQrTX4kedUwQ8\n" +
            "dUWhH5xZL+dS7wI+kszNR48NX3OiEq0f+ZfUHvH+iQ5o9KgW6DfXN4t7r9ENhr5Y\n" +
            "RnTlIbmqpBN3qzVbtMYLT1HC/R6nnvVIOnUd3k8XEAYbEc6KewubV7eA7j4+XAX2\n" +
            "LPMtk9qt4RM8Nnbc1UcY/lFSqvhYbL5zV8KE9xK0iet21IS19SBGqtGr6b6ru5ta\n" +
            "1/FMPRocfXR7kFJSge7bbb9xyF7mVMtKN0vx6hqf1G/Nm7sJtiwsZaF1ssQhCVIV\n" +
            "C0HKX2aeODRuIaUk4WFnFt1l+wV42tLzvlhicXOJhoFQLw1rfv8+zVdFd7UJhDNi\n" +
            "8KaPYbsvNowaCCQmfi9Re6etdPQd1a/14cE7\n" +
            "-----END CERTIFICATE-----\n";

    /**
     * Only set from initialize's anonymous updater, so it is non-null for the shared instance.
     */
    private final AppIdsUpdater idsUpdater;

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);

        void onIdsError();
    }

    private static OAIDUtils instance;

    /**
     * certReady stays false after a failed InitCert, so every initSdk call retries with the
     * current certificate. keyFetched turns true only after a usable key arrives.
     */
    private boolean certReady = false;
    private boolean keyFetched = false;
    private boolean debugMode = false;

    private static String oaid = "";

    private OAIDUtils(AppIdsUpdater updater) {
        this.idsUpdater = updater;
    }

    /**
     * Repeat calls reuse the first instance and its updater but run initSdk again each time.
     */
    public static void initialize(final Context context) {
        if (instance == null) {
            instance = new OAIDUtils(new AppIdsUpdater() {
                @Override
                public void onIdsValid(String oaid) {
                    OAIDUtils.setOaid(oaid);
                }

                @Override
                public void onIdsError() {
                }

            });
        }
        instance.initSdk(context);
    }

    public void initSdk(final Context context) {
        int code;
        // 初始化证书，失败时向服务器拉取证书
        if (!certReady) {
            try {
                // Catching Error, such as a linkage error from the SDK, keeps a failed cert
                // install from crashing the caller; certReady then stays false.
                certReady = MdidSdkHelper.InitCert(context, certificate);
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!certReady) {
                LogUtils.e(TAG, "getDeviceIds: cert init failed");
                // keyFetched is set only on success, so if the stamp or key request fails, the
                // next initSdk call tries the fetch again.
                if (!keyFetched) {
                    //只拉取一次key
                    ApiHelper.getServerStamp(loadListener);
                }
            }
        }

        // 设置超时
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }
        // 进行调用
        try {
            // The SDK gets this object as its listener, so async results arrive in onSupport.
            code = MdidSdkHelper.InitSdk(context, debugMode, this);
        } catch (Error e) {
            // With code 0 no branch below matches, so an Error here only logs "unknown code" and
            // no updater callback fires.
            code = 0;
            e.printStackTrace();
        }
        // A freshly constructed supplier passed to onSupport on the failure codes. The updater's
        // outcome then depends on what its getOAID returns.
        IdSupplierImpl idSupplier = new IdSupplierImpl();
        //执行结果处理（有sdk异步获取结果的，通过回调通知。同步获取结果的，直接从sdk返回值中获取）
        if (code == 1008616) {
            LogUtils.e(TAG, "cert not init or check not pass");
            onSupport(idSupplier);
        } else if (code == 1008612) {
            LogUtils.e(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (code == 1008613) {
            LogUtils.e(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (code == 1008611) {
            LogUtils.e(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (code == 1008615) {
            LogUtils.e(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (code == 1008614) {
            LogUtils.info(TAG, "result delay (async)");
        } else if (code == 1008610) {
            LogUtils.info(TAG, "result ok (sync)");
        } else {
            LogUtils.e(TAG, "getDeviceIds: unknown code: " + code);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // A null supplier means no ID is available, so the error path is taken.
        if (idSupplier == null) {
            if (idsUpdater != null) {
                idsUpdater.onIdsError();
            }
            return;
        }
        if (idsUpdater == null) {
            return;
        }
        try {
            // An empty OAID counts as failure, so setOaid never receives an empty value from here.
            String oaid = idSupplier.getOAID();

            if (!TextUtils.isEmpty(oaid)) {
                idsUpdater.onIdsValid(oaid);
            } else {
                idsUpdater.onIdsError();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Async chain started by initSdk when the certificate fails. Any missing field or failed step
     * returns quietly, leaving keyFetched false.
     */
    private final LoadServiceHelper.OnloadDataListener loadListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int code, final String string) {
            LogUtils.info(TAG, "stamp onLoadSuccess:" + string);
            // The stamp response is parsed and each level is null-checked before the time is used.
            TimeStampDetails timeStampDetails = JsonUtil.parseObject(TimeStampDetails.class, string);
            if (null == timeStampDetails) {
                return;
            }
            TimeStampDetails.TimeStampDetail detail = timeStampDetails.getData();
            if (null == detail) {
                return;
            }
            if (TextUtils.isEmpty(detail.getTime())) {
                return;
            }
            // For a server time T and server id S, the plaintext becomes "T|S".
            final String timeStamp = detail.getTime() + "|" + AppInfo.getServerId();
            LogUtils.info(TAG, "timeStamp:" + timeStamp);
            //AES加密时间戳
            String timeStampAES = "";
            try {
                timeStampAES = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                LogUtils.info(TAG, "timeStamp aes:" + timeStampAES);
            } catch (Exception e) {
                e.printStackTrace();
                // If encryption fails, the certificate request is never sent.
                return;
            }

            //请求证书
            ApiHelper.getOaidCertKey(timeStampAES, new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int code, String string) {
                    if (TextUtils.isEmpty(string)) {
                        return;
                    }
                    OAIDBean oaidBean = JsonUtil.parseObject(OAIDBean.class, string);
                    if (null == oaidBean) {
                        return;
                    }
                    if (!oaidBean.isSuccess()) {
                        return;
                    }
                    // Only a successful response with a non-empty key moves on; every other case
                    // is dropped silently.
                    if (oaidBean.getData() == null || TextUtils.isEmpty(oaidBean.getData().getKey())) {
                        return;
                    }
                    OAIDUtils.this.keyFetched = true;
                    // The key is stored before initSdk runs again, so that run's InitCert uses it.
                    // keyFetched is already true, so no second fetch can start.
                    OAIDUtils.certificate = oaidBean.getData().getKey();
                    //重新初始化SDK
                    OAIDUtils.this.initSdk(BaseApp.getContext());
                }

                @Override
                public void onLoadFail(Throwable throwable, String string) {

                }
            });

        }

        @Override
        public void onLoadFail(Throwable throwable, String string) {

        }
    };

    public static void setOaid(String oaid) {
        OAIDUtils.oaid = oaid;
    }

    /**
     * Returns the last OAID stored by setOaid, or the initial value before any valid ID arrives.
     */
    public static String getOaid() {
        return oaid;
    }
}
