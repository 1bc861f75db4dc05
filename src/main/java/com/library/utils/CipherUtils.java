/*
 * Encrypts and decrypts UTF-8 text with DES in CBC mode with PKCS5 padding; both directions build
 * a fresh Cipher from the same key string and IV.
 */
package com.library.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密（DES/CBC/PKCS5Padding，文本与密钥均为 UTF-8）
 */
public class CipherUtils {

    private static Cipher getDesCipher(int mode, String key, byte[] iv) throws Exception {
        // DESKeySpec uses the first 8 key bytes and throws if there are fewer; the IV must be 8
        // bytes long.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, new IvParameterSpec(iv));
        return cipher;
    }

    public static byte[] encryptDES(String text, String key, byte[] iv) throws Exception {
        // Padding rounds the output up to the next multiple of 8 bytes, e.g. 5 bytes of text
        // become 8 and 8 become 16.
        return getDesCipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes("UTF-8"));
    }

    public static String decryptDES(byte[] data, String key, byte[] iv) throws Exception {
        return new String(getDesCipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data), "UTF-8");
    }
}
