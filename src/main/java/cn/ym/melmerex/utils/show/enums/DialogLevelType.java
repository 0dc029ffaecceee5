package cn.ym.melmerex.utils.show.enums;

/**
 * 弹框优先级 数字越高 说明优先级越高
 */
public enum DialogLevelType {
    /**
     * 未知
     */
    未知(-1),
    /**
     * 普通
     */
    普通(0),
    /**
     * 定位提醒
     */
    定位提醒(1),
    /**
     * 新版本更新
     */
    新版本更新(2),
    /**
     * 家庭组邀请
     */
    家庭组邀请(3),
    /**
     * 绑定合同
     */
    绑定合同(4),
    /**
     * 留学历程
     */
    留学历程(5),
    /**
     * offer提醒
     */
    offer提醒(6),
    /**
     * 新版本更新强制更新
     */
    新版本更新_强制更新(7);
    /**
     * Priority number returned by getValue; a higher value outranks a lower one, and 未知 is -1.
     */
    private int type;

    DialogLevelType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
