/*
 * Converts between byte arrays, hex text, big-endian ints and packed BCD digit strings, one byte
 * or one pair of characters at a time.
 */
package com.library.utils;

/**
 * 字节、十六进制字符串、BCD 码之间的转换
 */
public class ConvertUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转十六进制字符串（大写）
     */
    public static String bytes2hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0x0F removes sign extension: byte -1 shifts to -1, masks to 15, and gives
            // "FF".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串转字节数组，大小写均可
     */
    public static byte[] HexStrToByte(String hexStr) {
        // Reads two characters per byte, e.g. "1a" gives 0x1A; an odd final character is ignored.
        int len = hexStr.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = Character.digit(hexStr.charAt(i * 2), 16);
            int low = Character.digit(hexStr.charAt(i * 2 + 1), 16);
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * 单个字节转两位十六进制字符串（大写）
     */
    public static String byteToHexStr(byte b) {
        return new String(new char[]{HEX[(b >> 4) & 0x0F], HEX[b & 0x0F]});
    }

    /**
     * int 转 4 字节数组，高位在前
     */
    public static byte[] intToByte4(int num) {
        // Example: 258 becomes {0, 0, 1, 2}.
        return new byte[]{
                (byte) (num >>> 24),
                (byte) (num >>> 16),
                (byte) (num >>> 8),
                (byte) num};
    }

    /**
     * 数字字符串转 BCD 码，长度为奇数时前面补 0
     */
    public static byte[] str2Bcd(String str) {
        if (str.length() % 2 != 0) {
            // Example: "123" is padded to "0123" and packs to {0x01, 0x23}.
            str = "0" + str;
        }
        int len = str.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = str.charAt(i * 2) - '0';
            int low = str.charAt(i * 2 + 1) - '0';
            result[i] = (byte) (((high & 0x0F) << 4) | (low & 0x0F));
        }
        return result;
    }

    /**
     * BCD 码转数字字符串，保留前导 0
     */
    public static String bcd2Str(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each nibble becomes one character, so {0x01, 0x23} gives "0123"; nibbles 10 to 15
            // would come out as lowercase letters.
            sb.append(Character.forDigit((b >> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return sb.toString();
    }
}
