/*
 * Maps a two-valued flag to the strings "2" and "1".
 */
package cn.melmerex.rongcloud.rongcloud.bean.enums;

public enum WhetherType {

    TRUE("2"),
    FALSE("1");

    private String type;

    WhetherType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }

    /**
     * Only the exact string "2" is true; "1", null and any other text give false.
     */
    public static boolean isTrue(String whetherType) {
        boolean isTrue = TRUE.getValue().equals(whetherType);
        return isTrue;
    }
}
