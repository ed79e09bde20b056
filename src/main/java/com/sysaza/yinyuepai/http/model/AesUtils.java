/*
 * Encrypts and decrypts data with AES in CBC mode with PKCS5 padding, using hex strings for the
 * encrypted side. The key and IV strings are padded with '0' or cut to 16 characters and then
 * encoded as UTF-8 to make the key and IV bytes. encryptToHex turns text into UTF-8 bytes,
 * encrypts them with encryptBytes and formats the result with bytesToHex; decryptFromHex runs the
 * same steps in reverse. encryptBytes and decryptBytes print any exception and return null instead
 * of throwing it.
 */
package com.sysaza.yinyuepai.http.model;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * CBC needs a 16-byte IV, which createIvSpec supplies on each call.
     */
    private static final String CipherMode = "AES/CBC/PKCS5Padding";

    /**
     * 字节数组转化为大写16进制字符串
     */
    public static String bytesToHex(byte[] b) {
        StringBuilder buffer = new StringBuilder(b.length * 2);
        for (byte b2 : b) {
            // The & 0xFF makes negative bytes 0 to 255, so -1 becomes "ff"; a value such as 10
            // gives "a" and gets a leading zero, which ends up as "0A".
            String hex = Integer.toHexString(b2 & 0xFF);
            if (hex.length() == 1) {
                buffer.append("0");
            }
            buffer.append(hex);
        }
        return buffer.toString().toUpperCase();
    }

    /**
     * 构造iv，不足16位补0，超出截断
     */
    public static IvParameterSpec createIvSpec(String iv) {
        // null is treated like an empty string and padded the same way.
        if (iv == null) {
            iv = "";
        }
        StringBuilder buffer = new StringBuilder(16);
        buffer.append(iv);
        // For example, "abc" becomes "abc" followed by thirteen '0' characters.
        while (buffer.length() < 16) {
            buffer.append("0");
        }
        // A longer string keeps only its first 16 characters; a 20-character value loses its last
        // 4.
        if (buffer.length() > 16) {
            buffer.setLength(16);
        }

        byte[] bytes = buffer.toString().getBytes(StandardCharsets.UTF_8);
        return new IvParameterSpec(bytes);
    }

    /**
     * 构造密钥，不足16位补0，超出截断
     */
    public static SecretKeySpec createKeySpec(String key) {
        // A null key is padded the same way as an empty one.
        if (key == null) {
            key = "";
        }
        StringBuilder buffer = new StringBuilder(16);
        buffer.append(key);
        while (buffer.length() < 16) {
            buffer.append("0");
        }
        if (buffer.length() > 16) {
            buffer.setLength(16);
        }

        byte[] bytes = buffer.toString().getBytes(StandardCharsets.UTF_8);
        // Sixteen ASCII characters give a 16-byte AES-128 key; non-ASCII characters take more than
        // one byte each in UTF-8, so the key length is wrong and cipher.init fails.
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * 解密16进制字符串，返回明文
     */
    public static String decryptFromHex(String hex, String key, String iv) {
        byte[] data = null;
        try {
            // Non-hex characters make parseInt throw, which leaves data null; doFinal then rejects
            // the null input in decryptBytes, so the method returns null.
            data = hexToBytes(hex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] result = decryptBytes(data, key, iv);
        // A wrong key, wrong IV or broken ciphertext usually fails the padding check in doFinal,
        // and that null is returned as it is rather than decoded.
        if (result == null) {
            return null;
        }
        return new String(result, StandardCharsets.UTF_8);
    }

    public static byte[] decryptBytes(byte[] encrypted, String key, String iv) {
        byte[] decrypted = null;
        try {
            SecretKeySpec skeySpec = createKeySpec(key);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, createIvSpec(iv));
            decrypted = cipher.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * 加密明文，输出大写16进制字符串
     */
    public static String encryptToHex(String clear, String key, String iv) {
        byte[] data = null;
        try {
            data = clear.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // PKCS5 padding rounds the output up to a whole number of 16-byte blocks, so 5 bytes of
        // text give 16 encrypted bytes, which is 32 hex characters.
        return bytesToHex(encryptBytes(data, key, iv));
    }


    /**
     * A new Cipher is created on each call, so calls share no cipher state.
     */
    public static byte[] encryptBytes(byte[] value, String key, String iv) {
        byte[] encrypted = null;
        try {
            SecretKeySpec skeySpec = createKeySpec(key);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, createIvSpec(iv));
            encrypted = cipher.doFinal(value);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return encrypted;
    }

    /**
     * 16进制字符串转化为bytes
     */
    public static byte[] hexToBytes(String hexStr) {
        // null or a single character gives an empty array, not null.
        if (hexStr == null || hexStr.length() < 2) {
            return new byte[0];
        }
        String str = hexStr.toLowerCase();
        // An odd-length string drops its last character: "abc" gives one byte, 0xAB.
        byte[] result = new byte[str.length() / 2];
        for (int i = 0; i < result.length; i++) {
            String temp = str.substring(i * 2, i * 2 + 2);
            // parseInt("ff", 16) is 255, and the cast to byte stores it as -1.
            result[i] = (byte) (Integer.parseInt(temp, 16) & 0xFF);
        }
        return result;
    }


}
