/*
 * Serializable bean class that declares no fields.
 */
package cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.bean;

import java.io.Serializable;

public class u79fbu6c11u8bfeu5802FragmentListApiBean implements Serializable {
}
