/*
 * Mutable static defaults for the empty-list page; a change affects every later read.
 */
package cn.wq.baseActivity.util;

/**
 * 列表缺省页的默认文案
 */
public class Config {

    public static String emptyListDataTitle = "暂无数据";

    public static String emptyListDataContent = "";

    public static String emptyListDataButton = "重新加载";
}
