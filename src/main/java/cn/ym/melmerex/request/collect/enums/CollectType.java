/*
 * Maps each collect category to the numeric code string that getValue returns and the collect
 * requests send as collectType.
 */
package cn.ym.melmerex.request.collect.enums;

/**
 * description：收藏类型
 */
public enum CollectType {
    未知("-1"),
    活动("1"),
    资讯("2"),
    项目("3"),
    案例("5"),
    房产("6"),
    焦点问题("7"),
    移民课堂("13");
    private String type;

    CollectType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
