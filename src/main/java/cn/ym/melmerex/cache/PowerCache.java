/*
 * Keeps a persistent counter under POWER_TISHI_COUNT in the shared preference file; it reads as 0
 * until first incremented.
 */
package cn.ym.melmerex.cache;

import cn.ym.melmerex.application.SeApplication;

/**
 * 这里缓存处理跟app相关的逻辑
 *
 * <p>
 * sharedPreferencePath 是名字 key是属性名
 */
public class PowerCache {

    private static final String POWER_TISHI_COUNT = "POWER_TISHI_COUNT";


    public static int getAppTishiCount() {
        return SharedPreferenceUtil.getSharedIntData(SeApplication.getInstance(), POWER_TISHI_COUNT, 0);
    }


    public static void appTishiCountAdd() {
        // Reads the counter and writes back one more, so a stored 2 becomes 3, committed at once.
        SharedPreferenceUtil.setSharedIntData(SeApplication.getInstance(), POWER_TISHI_COUNT, getAppTishiCount() + 1);
    }

}
