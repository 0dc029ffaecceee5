/*
 * Holds the customer service phone number as a public static field that is not final.
 */
package cn.ym.melmerex.utils.config;

public class Config {

    /**
     * 客服电话
     */
    public static String XT_PHONE = "4000-000-000";
}
