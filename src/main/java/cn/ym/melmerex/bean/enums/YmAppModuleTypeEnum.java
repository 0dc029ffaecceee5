/*
 * Maps each app module, named by a Chinese constant, to a current letter code and a legacy numeric
 * code, and resolves either code back to its constant by a linear scan over values(), falling back
 * to 未知 when nothing matches.
 */
package cn.ym.melmerex.bean.enums;

public enum YmAppModuleTypeEnum {
    未知("-1", "-1"),
    热门活动("RMHD", "1"),
    最新资讯("ZXZX", "2"),
    国家项目("GJXM", "3"),
    成功案例("CGAL", "5"),
    海外房产("HWFC", "6"),
    焦点问题("JDWT", "7"),
    海外保险("HWBX", "8"),
    移民问答("YMWD", "9"),

    预约专家("YYZJ", "10"),
    移民评估("YMPG", "11"),
    广告位置("GGWZ", "12"),
    移民课堂("YMKT", "13"),
    移民流程("YMLC", "99"),

    家庭组("JTZU", "101"),
    签证进度("QZJD", "102"),
    投资进度("TZJD", "103"),
    投资公告("TZGG", "104"),
    领券中心("LQZX", "105"),
    我的优惠券("WDYH", "106"),
    推荐给好友("WDTJ", "107"),

    消息中心("XXZX", "201"),

    /**
     * The empty old code is shared by 后续服务, 首页 and 个人中心, so declaration order decides which one an
     * old-code lookup returns.
     */
    后续服务("HXFW", ""),

    H5页面("HTML", "4"),
    顾问变更("GWBG", "0"),

    首页("INDEX", ""),
    个人中心("CENTER", ""),
    ;
    private String type;
    private String oldType;

    YmAppModuleTypeEnum(String type, String oldType) {
        this.type = type;
        this.oldType = oldType;
    }


    public String getValue() {
        return type;
    }

    public String getOldType() {
        return oldType;
    }

    /**
     * Uses equals on the stored code, so matching is exact and case-sensitive; a null or unknown
     * argument matches nothing and yields 未知.
     */
    public static YmAppModuleTypeEnum findType(String type) {
        for (YmAppModuleTypeEnum yamte : YmAppModuleTypeEnum.values()) {
            if (yamte.getValue().equals(type)) {
                return yamte;
            }
        }
        return 未知;
    }

    /**
     * Returns the first constant in declaration order, so findOldType("") gives 后续服务 and never 首页
     * or 个人中心.
     */
    public static YmAppModuleTypeEnum findOldType(String oldType) {
        for (YmAppModuleTypeEnum yamte : YmAppModuleTypeEnum.values()) {
            if (yamte.getOldType().equals(oldType)) {
                return yamte;
            }
        }
        return 未知;
    }

}
