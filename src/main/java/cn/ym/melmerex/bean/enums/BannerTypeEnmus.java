/*
 * Maps banner types to string codes; code 4 has no constant, so CASE is 5 rather than 4.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 首页banner类型（bannerType）。除LINK外与收藏类型的编码相同
 */
public enum BannerTypeEnmus {
    LINK("0"),
    ACT("1"),
    NEWS("2"),
    PROJECT("3"),
    CASE("5");
    private String type;

    BannerTypeEnmus(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
