/*
 * Declares an empty class with no fields or methods; its instances carry no data.
 */
package cn.melmerex.rongcloud.rongcloud.bean.eventBus;

public class u5728u7ebfu54a8u8be2 {
}
