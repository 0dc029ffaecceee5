/*
 * Static helpers that parse and format time strings with SimpleDateFormat, building a new
 * formatter on every call so that no formatter instance is shared between callers.
 */
package cn.ym.melmerex.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 格式化时间
     *
     * @param time       需要格式化的时间
     * @param formatTemp 时间格式
     * @return
     */
    public static String formatTime(String time, String formatTemp, String pattern) {
        Date date = stringToDate(time, formatTemp);
        // Unparseable input comes back unchanged instead of null.
        if (date == null) return time;
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 格式化时间  (yyyy-MM-dd)
     *
     * @param time
     * @param formatTemp
     * @return
     */
    public static String formatTimeToDay(String time, String formatTemp) {
        return formatTime(time, formatTemp, "yyyy-MM-dd");
    }

    /**
     * 字符串转日期
     *
     * @param time
     * @param pattern
     * @return
     */
    public static Date stringToDate(String time, String pattern) {
        Date date = null;
        try {
            // Any failure, including a null time or a bad pattern, is caught and yields null.
            date = new SimpleDateFormat(pattern).parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 日期转换成字符串
     */
    public static String dateToString(Date date, String pattern) {
        String str = null;

        try {
            // A null date or bad pattern is caught here and the method returns null.
            str = new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }
}
