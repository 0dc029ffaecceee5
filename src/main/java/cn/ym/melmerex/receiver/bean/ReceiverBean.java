/*
 * Read-only holder for type and subtype values: it has no setters, so its fields are filled by
 * Gson deserialization, which the annotation on subType targets.
 */
package cn.ym.melmerex.receiver.bean;

import com.google.gson.annotations.SerializedName;

public class ReceiverBean {
    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getSubType() {
        return subType;
    }

    public String getSubId() {
        return subId;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    private String type;
    private String typeName;
    private String typeId;
    /**
     * Maps the lowercase JSON key "subtype" onto subType, while every other field takes its key
     * from its own field name.
     */
    @SerializedName(value = "subtype")
    private String subType;
    private String subId;
    private String subUrl;
    private String subTitle;
}
