/*
 * An entry that never has setOrder called keeps order 0, so it sorts before any entry with a
 * positive order.
 */
package cn.ym.melmerex.bean.homepage;

import cn.ym.melmerex.bean.enums.HomePageType;

/**
 * 首页列表条目的基类：getShowType决定条目的显示类型，order为排序位置（从小到大）
 */
public abstract class HomepageActivityBean implements Comparable<HomepageActivityBean> {
    private int order;

    public void setOrder(int order) {
        this.order = order;
    }

    public abstract HomePageType getShowType();

    @Override
    public int compareTo(HomepageActivityBean another) {
        // A three-way comparison rather than a subtraction, so widely apart orders cannot
        // overflow; for example, 2 against 5 gives -1, and equal orders give 0.
        return order < another.order ? -1 : (order == another.order ? 0 : 1);
    }
}
