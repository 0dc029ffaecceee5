/*
 * Maps each home list entry type to the tag returned by getValue; for example, 预约评估form gives
 * form, the type FormBean reports.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 首页列表的条目类型
 */
public enum HomePageType {
    banner占位("bannerHead"),
    头部图片Banner("banner"),
    导航列表nav("nav"),
    项目进度project("project"),
    流程process("process"),
    预约评估form("form"),
    移民评估yiMinPinggu("yiMinPinggu"),
    活动activity("activity"),
    资讯news("news"),
    案例sucCase("sucCase"),
    移民项目yiMinProject("yiMinProject"),
    房产house("house"),
    课堂lesson("lesson"),
    后续服务service("service");
    private String type;

    HomePageType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
