/*
 * Encrypts a UTF-8 string with DES/CBC/PKCS5Padding and returns the ciphertext as single-line
 * Base64. The key and IV strings are each cut or zero-filled to exactly 8 bytes first.
 */
package com.dh.jygj.unionpay;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/CBC/PKCS5Padding 加密, 结果 Base64
 */
public class DESUtil {

    public static String encode(String key, String iv, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes8(key), "DES"), new IvParameterSpec(bytes8(iv)));
        return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    // DES 的密钥和向量都是 8 字节: 取 UTF-8 的前 8 字节, 不足补 0
    private static byte[] bytes8(String s) throws Exception {
        // For example, a 10-byte key keeps only bytes 0 to 7, and a 3-byte IV gets five zero bytes
        // appended.
        return Arrays.copyOf(s.getBytes("UTF-8"), 8);
    }
}
