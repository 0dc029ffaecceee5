package melmerex.request.utils;

/**
 * 服务器地址配置。
 * 所有地址都来自系统属性 melmerex.server（默认 http://127.0.0.1:8765），
 * 在类加载时读取一次，所以必须在第一次使用前设置。
 */
public class Config {

    /**
     * 服务器根地址
     */
    public static final String SERVER_BASE_URL = System.getProperty("melmerex.server", "http://127.0.0.1:8765");

    /**
     * 接口地址，请求地址为 SERVICE_API_URL + "/qctYm/ym/..."
     */
    public static String SERVICE_API_URL = SERVER_BASE_URL;

    /**
     * H5页面地址，页面为 H5_URL + "/h5/..."
     */
    public static String H5_URL = SERVER_BASE_URL;

    /**
     * 图片显示地址，拼在相对的图片路径前
     */
    public static String SERVICE_PIC_SHOW_URL = SERVER_BASE_URL;

    /**
     * 图片上传地址，上传为 SERVICE_PIC_UPLOAD_URL + "/remote/upload/picUpload"
     */
    public static String SERVICE_PIC_UPLOAD_URL = SERVER_BASE_URL;

    /**
     * 客服电话
     */
    public static String CUSTOMER_SERVICE_NUMBER = "4001234567";

    /**
     * 是否调试
     */
    public static boolean isDebug = false;
}
