/*
 * Builds the web page addresses shown in the app by appending fixed page paths to H5_URL from
 * melmerex.request.utils.Config. The fields are computed once when this class initializes, so a
 * later change to H5_URL does not reach them.
 */
package cn.ym.melmerex.utils.config;

/**
 * H5路径配置
 */
public class H5Config {

    /**
     * 用户协议
     */
    public static String 用户协议 = melmerex.request.utils.Config.H5_URL + "/h5/user-agree.htm";

    /**
     * 一分钟了解家庭组
     */
    public static String 一分钟了解家庭组 = melmerex.request.utils.Config.H5_URL + "/h5/family.htm";

    /**
     * 移民评估
     */
    public static String 移民评估 = melmerex.request.utils.Config.H5_URL + "/h5/eval.htm";

    /**
     * 预约咨询
     */
    public static String 预约咨询 = melmerex.request.utils.Config.H5_URL + "/h5/special.htm";

    public static String 邀请推荐 = melmerex.request.utils.Config.H5_URL + "/h5/invite.html";

    /**
     * 隐私政策
     */
    public static String 隐私政策 = melmerex.request.utils.Config.H5_URL + "/h5/privacy.htm";

}
