/*
 * Message carrying one BoFangStatus, set through the constructor and read back through its getter,
 * with no setter.
 */
package cn.ym.melmerex.bean.eventbus;

import cn.ym.melmerex.bean.enums.BoFangStatus;

public class EbBoFangStatusUpdate {
    BoFangStatus boFangStatus;

    public BoFangStatus getBoFangStatus() {
        return boFangStatus;
    }

    public EbBoFangStatusUpdate(BoFangStatus boFangStatus) {
        this.boFangStatus = boFangStatus;
    }
}
