/*
 * Detail page types coded 0 to 3; these codes differ from BannerTypeEnmus, where NEWS is 2 rather
 * than 1.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 首页web详情页的类型（intent中的type）
 */
public enum TypeEnmus {
    ACT("0"),
    NEWS("1"),
    PROJECT("2"),
    CASE("3");
    private String type;

    TypeEnmus(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
