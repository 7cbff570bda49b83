/*
 * Encrypts short strings with RSA under a built-in public key and returns the ciphertext as Base64
 * text. getPublicKey picks one of two embedded keys based on AppConfig.IS_APPS_URL_MATCH, and
 * encrypt decodes the chosen key again on every call.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.config2.AppConfig;

public class RsaUtil {

    /**
     * Base64 of an X.509-encoded public key, the form X509EncodedKeySpec expects after decoding.
     */
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4+zFAfx5iJGuRkMzeqJwxaIZiOeOd5WcOf9VLghJupGIs1fShkgRTTjnJK7bg8Zuvs+UAAFc9a4HIE/19Ij7m80fbvaAgEbp7J3yI7UdPc7MVP9PtqkNm6/ieN/nxMGZv2Izhc/ZJDagfUSs/oxc5ciHXLrr4hihA1sgRZX+DzhN27GGGDfkiPJczxQqtQxcYZJ6Uz9HzXbjHjcBFiOzwv1syhZufREvl8vmw+6HniYpkJbj067j5ppmbScniN9WS4VPamH5extdYtJ7t+fdHJqd/4TfkhCPG8sBWVw7GM1dnOiAHTPbPfbmz4S26ihU5Bz0AkPsogckKNDYVWlAXQIDAQAB";
    public static final String PUBLIC_KEY_TEST = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAts0LlICjJu2uAhyB8s8hAtz9MEaFigAI+79Xt5oPKNIY124AeOtP60VvarEuDDSCxSsWi+MVKDp9E4SQHwvivMG4AYjiSmESrRpPpYwk1Bo1OyVmBVlrTxeoU2R9veIQzXKEP8VzrgTd36iUq4YEbEuiIvC6Pj0SbsKYJw1cg8OQZHW6ZLubdxcxurZZuDSXmV4rh+Fe3KGOe6VcztLY9bCxIBLqbE76oONuvbew15c6MlCzFu+stqVR1NgfyD+3d1wyHkDowuwSjg2M2dvPCchFjBh7neO1sC8XUJZKYNT0qk5mt7DHa7jHg3WZUYKxlyqRzbt3G5q/OnkiQRO/qQIDAQAB";
    public static String PUBLIC_KEY_DEV = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAts0LlICjJu2uAhyB8s8hAtz9MEaFigAI+79Xt5oPKNIY124AeOtP60VvarEuDDSCxSsWi+MVKDp9E4SQHwvivMG4AYjiSmESrRpPpYwk1Bo1OyVmBVlrTxeoU2R9veIQzXKEP8VzrgTd36iUq4YEbEuiIvC6Pj0SbsKYJw1cg8OQZHW6ZLubdxcxurZZuDSXmV4rh+Fe3KGOe6VcztLY9bCxIBLqbE76oONuvbew15c6MlCzFu+stqVR1NgfyD+3d1wyHkDowuwSjg2M2dvPCchFjBh7neO1sC8XUJZKYNT0qk5mt7DHa7jHg3WZUYKxlyqRzbt3G5q/OnkiQRO/qQIDAQAB";

    public static String encrypt(String content) {
        String encryptedData = "";
        try {
            // Null or empty content returns "" without touching the cipher. Any failure below also
            // yields "", so callers cannot tell the two cases apart.
            if (!TextUtils.isEmpty(content)) {
                // PKCS#1 v1.5 padding limits plaintext to the key size in bytes minus 11, e.g. 245
                // bytes for a 2048-bit key. Longer input makes doFinal throw, and the method
                // returns "".
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                byte[] decoded = Base64.decode(getPublicKey(), Base64.DEFAULT);
                X509EncodedKeySpec generateKey = new X509EncodedKeySpec(decoded);
                cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(generateKey));
                // Uses the platform default charset, which is UTF-8 on Android.
                byte[] result = cipher.doFinal(content.getBytes());
                // Base64.DEFAULT wraps lines at 76 characters and ends with a newline. trim drops
                // only the outer newline; 256 cipher bytes become 344 characters that still
                // contain four inner line breaks.
                encryptedData = new String(Base64.encode(result, Base64.DEFAULT), "utf-8").trim();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        } catch (Throwable th) {
        }
        return encryptedData;
    }

    public static String getPublicKey() {
        // When the flag is set the test key is used, otherwise the production key.
        if (AppConfig.IS_APPS_URL_MATCH) {
            return PUBLIC_KEY_TEST;
        }
        return PUBLIC_KEY;
    }
}
