/*
 * Scales lengths from a 750-wide design to pixels by screen width, rounding to the nearest pixel.
 * It reads the app's stored screen width, or the system display width if that is not yet set.
 */
package cn.wq.baseActivity.view.image.util;

import android.content.res.Resources;

import cn.wq.baseActivity.BaseApplication;

/**
 * 设计稿尺寸（宽750）换算成屏幕实际像素
 */
public class DisplayUtil {

    /**
     * 设计稿宽度
     */
    public static final int DESIGN_WIDTH = 750;

    /**
     * 设计稿上的长度换算成实际像素，如750宽设计稿上的100在1080宽的屏幕上为144
     */
    public static int getScreenRealLength(double designLength) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10 on
        // a 720 screen gives 9.6 + 0.5 = 10.1, so 10.
        return (int) (designLength * getScreenWidth() / DESIGN_WIDTH + 0.5);
    }

    /**
     * 设计稿上的宽高换算成实际像素
     */
    public static ScreenBean getScreenBean(double designWidth, double designHeight) {
        // Both sides scale by width alone, so the design aspect ratio is kept on any screen.
        return new ScreenBean(getScreenRealLength(designWidth), getScreenRealLength(designHeight));
    }

    /**
     * BaseApplication.screenWidth，应用还没赋值时用系统的屏幕宽度
     */
    private static int getScreenWidth() {
        // Zero or less means BaseApplication has not recorded a width yet.
        if (BaseApplication.screenWidth > 0) {
            return BaseApplication.screenWidth;
        }
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
