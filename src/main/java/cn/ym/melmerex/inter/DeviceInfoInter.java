/*
 * Callback that receives a log id once it is obtained successfully.
 */
package cn.ym.melmerex.inter;

public interface DeviceInfoInter {
    void getLogIdSuccess(String logId);
}
