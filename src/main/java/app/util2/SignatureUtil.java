/*
 * Computes the SHA-1 fingerprint of the running app's first signing certificate as colon-separated
 * upper-case hex. It can also test whether that fingerprint is empty after trimming and
 * StringUtil.convert. getSignatureSha1 reads the signatures from PackageManager, parses the first
 * one as X.509, digests its encoded form and formats the digest with bytesToHex.
 */
package app.util2;

import app.util.StringUtil;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.base.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Description: 应用签名工具类
 */

public class SignatureUtil {
    public static final String TAG = "SignatureUtil";

    /**
     * 判断当前app签名SHA1经转换后是否为空字符串，是返回true，否则返回false
     */
    public static boolean isSignatureEmpty() {
        String signatureSha1 = getSignatureSha1();
        signatureSha1 = signatureSha1.trim();

        // The empty test applies to the output of StringUtil.convert, not to the raw fingerprint,
        // so the result depends on that conversion too.
        String signatureSha1tag = StringUtil.convert(signatureSha1);
        if (signatureSha1tag.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前应用的签名SHA1字符串
     *
     * @return 当前应用的签名SHA1字符串
     */
    public static String getSignatureSha1() {
        PackageManager pm = BaseApp.context.getPackageManager();
        String packageName = BaseApp.context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signature is fingerprinted; any further signers are not considered.
        byte[] cert = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X.509");

        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");

            // The digest covers the whole encoded certificate returned by getEncoded.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHex(publicKey);

        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();

        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * 二进制转十六进制
     *
     * @param data 二进制
     * @return 十六进制
     */
    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Integer.toHexString sign-extends negative bytes, e.g. (byte)0xAB becomes ffffffab,
            // so only the last two digits are kept. Single digits such as 5 are padded to 05.
            String hex = Integer.toHexString(data[i]);
            int len = hex.length();
            if (len == 1) {
                hex = '0' + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            // A colon goes between bytes but not after the last one, so the 20 bytes of a SHA-1
            // digest give 59 characters.
            if (i < data.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }
}
