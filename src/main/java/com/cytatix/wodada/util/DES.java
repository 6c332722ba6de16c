/*
 * Encrypt turns text into UTF-8 bytes, enciphers them and Base64-encodes the result, and Decrypt
 * reverses those steps. Both build their cipher through getCipher, so the same key string must be
 * passed to both. A GeneralSecurityException on either path is printed and becomes an empty
 * string.
 */
package com.cytatix.wodada.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密（保存登录密码，供自动登录使用）
 * DES/CBC/PKCS5Padding，密钥与向量取key的前8个字节，密文为Base64(NO_WRAP)字符串。
 */
public class DES {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * 加密
     *
     * @param text 明文
     * @param key  密钥（至少8个字节）
     * @return Base64密文，失败返回""
     */
    public static String Encrypt(String text, String key) {
        try {
            Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key);
            byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 解密
     *
     * @param text Base64密文
     * @param key  密钥（与加密时相同）
     * @return 明文，失败返回""
     */
    public static String Decrypt(String text, String key) {
        try {
            Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key);
            // A wrong key normally fails the padding check in doFinal, so the caller gets ""
            // rather than garbled text.
            byte[] data = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher getCipher(int mode, String key) throws GeneralSecurityException {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        // DESKeySpec reads only the first 8 bytes of the key. A key shorter than 8 bytes throws
        // InvalidKeyException, which both callers turn into "".
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        // The vector is the same first 8 key bytes, so no separate vector has to be stored with
        // the ciphertext.
        IvParameterSpec iv = new IvParameterSpec(keyBytes, 0, 8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey, iv);
        return cipher;
    }
}
