/*
 * MD5 helpers: md5Hex turns bytes into a 32-character lowercase hex digest, and md5 hashes a
 * string's default-charset bytes. buildSign hashes a short slice of a key, time and data string.
 */
package com.umeng.wxapi.base;

import java.security.MessageDigest;

/**
 * 签名工具。
 *
 */
public class Md5Util {

    /**
     * md5。
     *
     * @param data 原数据
     * @return md5后的十六进制字符串，失败时为null
     */
    public static final String md5Hex( byte[] data ) {
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest digest = MessageDigest.getInstance( "MD5" );
            digest.update( data );
            byte[] digestBytes = digest.digest();
            int len = digestBytes.length;

            char[] outputBytes = new char[len * 2];
            int k = 0;
            for ( int i = 0; i < len; i++ ) {
                byte byte0 = digestBytes[i];
                // The byte is sign-extended to int first, so the mask keeps only the high nibble.
                // For example, 0xA5 becomes 0xFFFFFFA5, shifts to 0x0FFFFFFA and masks to 0xA,
                // giving 'a'; the low nibble 5 gives '5'.
                outputBytes[k++] = hexDigits[( byte0 >>> 4 ) & 0x0f];
                outputBytes[k++] = hexDigits[byte0 & 0x0f];
            }
            return new String( outputBytes );
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 字符串的md5。
     */
    public static final String md5( String data ) {
        return md5Hex( data.getBytes() );
    }

    /**
     * 签名算法。
     *
     * @return 签名后的bytes
     */
    public static byte[] buildSign( String appKey, int time, String sourceData ) {
        StringBuffer builder = new StringBuffer();
        if ( appKey != null ) {
            builder.append( appKey );
        }
        builder.append( time ).append( sourceData );
        builder.append( "SIGN_SALT_PLACEHOLDER" );
        // Only the characters at indices 1 to 8 feed the hash. For example, appKey "ab", time 7
        // and data "xyz" build "ab7xyz" plus the suffix, from which "b7xyzSIG" is taken. An appKey
        // of 9 or more characters alone decides the result, and the fixed suffix keeps the string
        // long enough for the slice.
        String tmp = builder.toString();
        //取第2到第9个字符
        tmp = tmp.substring( 1, 9 );
        // Returns the ASCII bytes of the 32-character hex string, not the 16 raw digest bytes.
        return md5Hex( tmp.getBytes() ).getBytes();
    }

}
