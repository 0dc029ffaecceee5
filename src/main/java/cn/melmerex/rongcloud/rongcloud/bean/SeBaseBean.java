package cn.melmerex.rongcloud.rongcloud.bean;

/**
 * 接口数据bean的公共父类
 */
public class SeBaseBean {
}
