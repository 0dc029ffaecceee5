/*
 * Keeps a persistent count of app starts in the shared preference file; it reads as 0 until the
 * first increment.
 */
package cn.ym.melmerex.cache;

import cn.ym.melmerex.application.SeApplication;

/**
 * 这里缓存处理跟app相关的逻辑
 *
 * <p>
 * sharedPreferencePath 是名字 key是属性名
 */
public class AppCache {

    private static final String APP_START_COUNT = "app_start_count";


    public static int getAppStartCount() {
        return SharedPreferenceUtil.getSharedIntData(SeApplication.getInstance(), APP_START_COUNT, 0);
    }


    public static void appStartCountAdd() {
        // Reads the count and writes back one more, so the first call stores 1.
        SharedPreferenceUtil.setSharedIntData(SeApplication.getInstance(), APP_START_COUNT, getAppStartCount() + 1);
    }

}
