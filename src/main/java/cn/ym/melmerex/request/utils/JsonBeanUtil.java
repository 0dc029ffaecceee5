/*
 * Parses loosely typed strings into int, boolean and double, falling back to a caller's default
 * instead of throwing.
 */
package cn.ym.melmerex.request.utils;

public class JsonBeanUtil {
    public static int getInteger(String intStr, int defaultValue) {
        try {
            // Any failure, such as null, "12.5" or " 12" (Integer.valueOf does not trim), returns
            // defaultValue.
            return Integer.valueOf(intStr);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isTrue(String isStr) {
        // Case-sensitive: only exactly "1" or "true" pass, so "TRUE" or null give false.
        if ("1".equals(isStr) || "true".equals(isStr)) {
            return true;
        } else {
            return false;
        }
    }

    public static double getDouble(String doubleStr, double defaultValue) {
        try {
            return Double.valueOf(doubleStr);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
