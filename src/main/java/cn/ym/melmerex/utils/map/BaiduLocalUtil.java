package cn.ym.melmerex.utils.map;

/**
 * Stand-in for the device location service (Baidu location): this machine has no location
 * provider, so the last located province and city stay empty until a location is set.
 */
public class BaiduLocalUtil {

    public String lastLoacationProvince = "";

    public String lastLoacationCity = "";
}
