/*
 * Encrypts a string with AES, using the key string's raw bytes as the key, and returns the
 * ciphertext as Base64 text.
 */
package com.landeza.track;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// AES加密工具类
public class AesUtils {

    /**
     * 加密方法
     *
     * @param value 需要加密的内容
     * @param key   要求为16,24或者32位
     * @return base64后的密文
     */
    public static String encrypt(String value, String key) {
        // Null or empty input comes back unchanged, without any encryption.
        if (TextUtils.isEmpty(value)) {//如果传递过来的数值为空,则直接返回
            return value;
        }
        try {
            byte[] data = encryptBytes(key, value);
            // Base64.DEFAULT wraps the output in lines of 76 characters and ends it with a
            // newline.
            return new String(Base64.encode(data, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any failure, such as a key whose byte length is not 16, 24 or 32, so callers
        // must handle null.
        return null;
    }

    //加密
    private static byte[] encryptBytes(String key, String value) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] data = value.getBytes("UTF-8");
        return cipher.doFinal(data);
    }
}
