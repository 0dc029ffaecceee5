/*
 * Serializable bean with no fields, so its instances carry no data.
 */
package cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.bean;

import java.io.Serializable;

public class u70edu95e8u641cu7d22Bean implements Serializable {
}
