/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.wq.baseRequest.utils;

import java.security.MessageDigest;

/**
 * MD5加密
 */
public class MD5Util {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 返回32位小写的MD5值（UTF-8编码），出错时返回null
     */
    public static String MD5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(s.getBytes("UTF-8"));
            char[] str = new char[digest.length * 2];
            int k = 0;
            for (byte b : digest) {
                // The mask matters because bytes are signed: for 0xA3 (-93) the shift gives
                // 0x0FFFFFFA, and masking leaves 10, which maps to 'a'.
                str[k++] = HEX_DIGITS[b >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[b & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
