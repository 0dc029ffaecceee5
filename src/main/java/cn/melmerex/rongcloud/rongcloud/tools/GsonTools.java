/*
 * Parses a JSON string into an instance of the given class, using a new Gson for each call.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import com.google.gson.Gson;

/**
 * json解析
 */
public class GsonTools {

    /**
     * 把json字符串解析成对应的bean
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(gsonString, cls);
    }
}
