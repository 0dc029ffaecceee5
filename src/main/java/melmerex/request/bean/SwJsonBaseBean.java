/*
 * Holds the envelope fields that Gson fills. data stays a raw JsonElement so it can be converted
 * later into the request's own type.
 */
package melmerex.request.bean;

import com.google.gson.JsonElement;

/**
 * 服务器返回的信封 {"status","details","data"}
 */
public class SwJsonBaseBean {

    /**
     * 表示成功的status
     */
    public static final String SUCCESS_STATUS = "200";

    private String status;
    private String details;
    private JsonElement data;

    public String getStatus() {
        return status;
    }

    public String getDetails() {
        return details;
    }

    public JsonElement getData() {
        return data;
    }

    public boolean isSuccess() {
        // equals is called on the constant, so a null status gives false.
        return SUCCESS_STATUS.equals(status);
    }
}
