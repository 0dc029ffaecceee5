/*
 * Stores whether the user agreed to the privacy terms as one boolean in the shared preference
 * file.
 */
package cn.ym.melmerex.cache;

import cn.ym.melmerex.application.SeApplication;

/**
 * 这里缓存处理跟隐私相关的逻辑
 *
 * <p>
 * sharedPreferencePath 是名字 key是属性名
 */
public class PrivacyCache {

    private static final String PRIVACYCACHE_TISHI_AGREE = "PRIVACYCACHE_TISHI_AGREE";

    /**
     *  是否同意隐私协议
     * @return true:同意
     */
    public static boolean getAppPrivacyTishiAgree() {
        // Reads false until setAppPrivacyTishiAgree has run, so a fresh install or cleared storage
        // counts as not agreed.
        return SharedPreferenceUtil.getSharedBooleanData(SeApplication.getInstance(), PRIVACYCACHE_TISHI_AGREE, false);
    }


    /**
     * 设置是否同意隐私协议
     * @param isAgree true:同意
     */
    public static void setAppPrivacyTishiAgree(boolean isAgree) {
        SharedPreferenceUtil.setSharedBooleanData(SeApplication.getInstance(), PRIVACYCACHE_TISHI_AGREE, isAgree);
    }

}
