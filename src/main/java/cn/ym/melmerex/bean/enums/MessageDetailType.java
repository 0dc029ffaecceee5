/*
 * Maps message subtypes to string codes that are not contiguous: 3 has no constant, and the codes
 * jump from 5 to 101, with 105 unused.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 消息子类型（msSubType / 推送的subtype），编码同YmAppModuleTypeEnum的oldType
 */
public enum MessageDetailType {
    顾问变更("0"),
    热门活动("1"),
    热门资讯("2"),
    H5("4"),
    成功案例("5"),
    家庭组提醒("101"),
    签证项目("102"),
    投资项目("103"),
    投资公告("104"),
    我的优惠券("106");
    private String type;

    MessageDetailType(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
