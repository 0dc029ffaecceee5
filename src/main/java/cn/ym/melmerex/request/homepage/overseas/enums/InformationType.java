/*
 * Enum whose constants each hold a fixed string code, returned unchanged by getValue.
 */
package cn.ym.melmerex.request.homepage.overseas.enums;

public enum InformationType {
    资讯类型("1"),//财富资讯
    保险类资讯("1");
    private String type;
    private InformationType(String type) {
        this.type=type;
    }
    public String getValue(){
        return type;
    }
}
