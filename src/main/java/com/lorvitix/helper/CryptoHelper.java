/*
 * Encrypts and decrypts single string values with AES/CBC, with every path going through keyOf for
 * the per-mode key and fit for an exactly 16-byte IV. The request-building methods apply encrypt
 * to each map value with one shared IV. The one-argument overloads fix the mode to SP for local
 * storage. Random 16-character strings for IVs and per-use keys all come from one SecureRandom.
 */
package com.lorvitix.helper;

import android.text.TextUtils;
import android.util.Base64;

import app.util.RsaUtil;

import com.loopj.android.http.RequestParams;
import com.lorvitix.enumerate.AESEnum;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @类名 CryptoHelper
 * @描述 请求参数加密：每个 AESEnum 模式一把 AES-128 密钥（AES/CBC/PKCS5Padding，Base64 NO_WRAP 输出）。
 * INTERFACE 请求每次生成 16 位 iv，iv 以 RsaUtil 公钥加密后作为 iv 字段发送；其它模式使用密钥本身作 iv。
 * NONE 不加密。服务端（stubs/server）持有相同的密钥。
 */
public class CryptoHelper {

    /**
     * Created lazily without locking, so getInstance is meant for a single thread.
     */
    private static CryptoHelper instance;

    /**
     * 62 symbols, so each character of random16 is drawn with nextInt(62).
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();

    public static CryptoHelper getInstance() {
        if (null == instance) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    /**
     * 各模式密钥，16 字节
     */
    static String keyOf(AESEnum mode) {
        // Any mode without its own case, SP among them, takes the default key. A key whose UTF-8
        // length is not 16, 24 or 32 bytes makes cipher.init throw, which encrypt answers by
        // returning its input unchanged.
        switch (mode) {
            case INTERFACE:
                return "lvx.Interface.k1";
            case AGING:
                return "lvx.Aging.key.02";
            case TAOBAO:
                return "lvx.Taobao.key03";
            case COMMUNITY:
                return "lvx.Community.04";
            case GIFT:
                return "lvx.Gift.key..05";
            case RESO:
                return "lvx.Reso.key..06";
            default:
                return "lvx.SharedPref07";
        }
    }

    /**
     * Builds a 16-character string one random symbol at a time. Because every symbol is ASCII, the
     * result is exactly 16 UTF-8 bytes, which is what fit needs for an IV without padding or
     * cutting.
     */
    private String random16() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 每次请求新的 iv
     */
    public String generateIv() {
        return random16();
    }

    /**
     * iv 以 RSA 公钥加密
     */
    public String encryptIvWithRsa(String iv) {
        return RsaUtil.encrypt(iv);
    }

    /**
     * 验证码地址每次的密钥
     */
    public String generateKey() {
        return random16();
    }

    /**
     * 由密钥得到 iv（倒序，可逆：服务端由 iv 倒序取回密钥）
     */
    public String getIv(String key) {
        // Reversal keeps the length, so a 16-character key gives a 16-character IV. For example,
        // "abc" becomes "cba".
        return new StringBuilder(key).reverse().toString();
    }

    public String encrypt(String content, AESEnum mode, String iv) {
        if (null == content) {
            // Null is encrypted as the empty string. PKCS5 padding turns that into one 16-byte
            // block, which is 24 Base64 characters.
            content = "";
        }
        if (mode == AESEnum.NONE) {
            return content;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyOf(mode).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(fit(iv, mode)));
            // Ciphertext length is 16 × (n/16 + 1) bytes for n input bytes. For example, 20 UTF-8
            // bytes give 32 bytes, which encode to 44 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // On any cipher failure the plain content comes back, so the return value alone does
            // not show whether encryption happened.
            return content;
        }
    }

    public String encrypt(String content, AESEnum mode) {
        return encrypt(content, mode, null);
    }

    public String decrypt(String content, AESEnum mode, String iv) {
        if (TextUtils.isEmpty(content) || mode == AESEnum.NONE) {
            return content;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyOf(mode).getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(fit(iv, mode)));
            return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Input that is not valid Base64 or does not decrypt under this key and IV is returned
            // as it came.
            return content;
        }
    }

    /**
     * iv 取 16 字节；未给出时用模式密钥
     */
    private byte[] fit(String iv, AESEnum mode) {
        // Lengths are counted in UTF-8 bytes. A 10-byte IV is padded with 6 zero bytes, and a
        // 20-byte IV keeps only its first 16.
        byte[] src = (TextUtils.isEmpty(iv) ? keyOf(mode) : iv).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[16];
        System.arraycopy(src, 0, out, 0, Math.min(16, src.length));
        return out;
    }

    /**
     * 本地偏好存储加密（SP 模式），null/空串得空串
     */
    public String encrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return encrypt(content, AESEnum.SP);
    }

    public String decrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            // Null stays null here, unlike encrypt(String), which maps null to "".
            return content;
        }
        return decrypt(content, AESEnum.SP, null);
    }

    public RequestParams buildParamsWithIv(HashMap<String, String> params, AESEnum mode, String iv) {
        RequestParams requestParams = new RequestParams();
        if (null != params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys are sent as given and only values are encrypted, all with the same IV. A
                // null value goes out as the encrypted empty string, and a null map gives empty
                // params.
                requestParams.put(entry.getKey(), encrypt(entry.getValue(), mode, iv));
            }
        }
        return requestParams;
    }

    public RequestParams buildParams(HashMap<String, String> params, AESEnum mode) {
        // With a null IV, fit falls back to the mode's own key as the IV bytes.
        return buildParamsWithIv(params, mode, null);
    }
}
