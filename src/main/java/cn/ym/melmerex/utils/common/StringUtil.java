/*
 * Static text helpers for readable file sizes, truncation with an ellipsis, and setting color,
 * click, dp size or bold spans on a Spannable, which is changed in place and returned, with null
 * passed through.
 */
package cn.ym.melmerex.utils.common;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StringUtil {

    public static String formatFileSize(String fileSize) {
        try {
            // Text that is not a whole number, or null, throws NumberFormatException here, and the
            // input is returned as it came.
            long size = Long.valueOf(fileSize);
            // Any size under 1024 bytes, including 0 and negatives, shows as 1KB.
            if (size < 1024) {
                return "1KB";
            } else if (size / 1024 < 1024) {
                return "" + (size / 1024) + "KB";
            } else {
                // 以百分之一MB为单位，保留两位小数
                long mb100 = size / 1024 * 100 / 1024;
                return "" + mb100 / 100 + "." + (mb100 % 100 < 10 ? "0" : "") + mb100 % 100 + "MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return fileSize;
        }
    }

    /**
     * 设置字符串过长显示省略号
     */
    public static String getStringEllipsizeEnd(String content, int count) {
        if (TextUtils.isEmpty(content)) return content;
        // Text shorter than count is returned as is; text of exactly count characters is kept
        // whole but still gets "..." appended.
        if (content.length() < count) return content;
        return content.substring(0, count) + "...";
    }

    /**
     * 修改字符串颜色
     *
     * @param style Spannable
     * @param start 在文本中开始的位置
     * @param end   在文本中结束的位置
     * @param color 字体颜色
     */
    public static <T extends Spannable> T changeTextColor(T style, int start, int end, int color) {
        if (style == null) return null;
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at start join the span, while text inserted
        // at end does not; the other span helpers use the same flag.
        style.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置点击文字处理
     *
     * @param spannable Spannable
     * @param start     ClickableSpan在文本中开始的位置
     * @param end       ClickableSpan在文本中结束的位置
     * @param span      ClickableSpan
     */
    public static <T extends Spannable> T changeTextOnClick(T spannable, int start, int end, ClickableSpan span) {
        if (spannable == null) return null;
        spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 设置字体大小
     *
     * @param spannable Spannable
     * @param start     位置
     * @param end       位置
     * @param size      大小dp
     */
    public static Spannable changeTextSize(Spannable spannable, int start, int end, int size) {
        if (spannable == null) return null;
        spannable.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 字体加粗
     *
     * @param spannable Spannable
     */
    public static Spannable changeTextBold(Spannable spannable, int start, int end) {
        if (spannable == null) return null;
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Always the same six-hyphen placeholder.
     */
    public static String getOfferEmpty() {
        String resultStr = "------";
        return resultStr;
    }

    /**
     * 获取string 避免空指针
     */
    public static String getString(String s) {
        return s == null ? "" : s;
    }

}
