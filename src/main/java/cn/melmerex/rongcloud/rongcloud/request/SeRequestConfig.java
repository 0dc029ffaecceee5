/*
 * Holds fixed app key and secret strings and base URLs copied from Config once, when this class is
 * first loaded.
 */
package cn.melmerex.rongcloud.rongcloud.request;

import melmerex.request.utils.Config;

public class SeRequestConfig {

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static String SERVICE_API_URL = Config.SERVICE_API_URL;
    public static String SERVICE_UPLOAD_URL = Config.SERVICE_PIC_UPLOAD_URL;
}
