package melmerex.request;

import melmerex.request.utils.Config;

/**
 * 请求配置
 */
public class SwRequestConfig {

    /**
     * 文件上传地址，与Config.SERVICE_PIC_UPLOAD_URL相同
     */
    public static String SERVICE_UPLOAD_URL = Config.SERVICE_PIC_UPLOAD_URL;
}
