/*
 * Enum mapping its three constants to the string codes "1", "2" and "3", which getValue returns
 * unchanged.
 */
package cn.ym.melmerex.request.homepage.overseas.enums;

public enum ProjectTypeFromApp {
    国家项目("1"),//地区
    子项目("2"),//国家
    房产("3");//房产列表
    private String type;
    private ProjectTypeFromApp(String type) {
        this.type=type;
    }
    public String getValue(){
        return type;
    }
}
