/*
 * Converts dp values to whole pixels using the screen's display density.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dpVal * scale + 0.5f);
    }
}
