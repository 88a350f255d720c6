package com.zalmevik.crypto.aescodec;

public class HexCodec {

    /**
     * Converts <b>hex</b> String to byte array. hex string length is normally
     * even as every byte takes up two hex digits. But if string is odd length,
     * it adds a "0" before it.
     *
     * @param hex a string
     * @return byte array
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        int byteLength = length / 2;
        // E.g. "abc" becomes "0abc", giving {0x0A, 0xBC}.
        if (length % 2 != 0) {
            hex = "0" + hex;
            byteLength++;
        }
        int hexPairStart;
        byte[] byteRsl = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
            hexPairStart = 2 * i;
            byteRsl[i] = decodeHexPair(
                    hex.substring(hexPairStart, hexPairStart + 1),
                    hex.substring(hexPairStart + 1, hexPairStart + 2));
        }
        return byteRsl;
    }

    private static byte decodeHexPair(String first, String second) {
        // Each argument is one hex digit. The shifted high nibble is cast to byte before the XOR,
        // e.g. "f","f": (byte)0xF0 is -16, and -16 ^ 15 is -1 (0xFF).
        return (byte) (((byte) (Byte.decode("0x" + first) << 4)) ^ Byte.decode("0x" + second));
    }

}
