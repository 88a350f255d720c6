/*
 * Decrypts AES-CBC data with PKCS5 padding, using a key and IV that setKeyAndIv must store before
 * the first decrypt call. The cipher is built from whatever key and IV are stored at that first
 * call, so calling setKeyAndIv again afterwards does not affect it.
 */
package com.zalmevik.crypto.aescodec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    private SecretKeySpec secretKey;

    private IvParameterSpec iv;

    private Cipher cipher;

    public void setKeyAndIv(byte[] key, byte[] iv) {
        this.secretKey = new SecretKeySpec(key, "AES");
        this.iv = new IvParameterSpec(iv);
    }

    protected byte[] decrypt(byte[] cipherText) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        initCipher();
        // doFinal returns the cipher to its initialized state, so every later call decrypts with
        // the same key and IV.
        return cipher.doFinal(cipherText);
    }

    // The cipher is created and initialized only once, on first use
    private void initCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        if (cipher == null) {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        }

    }
}
