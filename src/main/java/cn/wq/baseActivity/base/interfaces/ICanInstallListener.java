/*
 * One callback reporting, as a boolean, whether install permission was granted.
 */
package cn.wq.baseActivity.base.interfaces;

/**
 * 是否可以安装权限回调
 *
 */
public interface ICanInstallListener {
    void onCanInstall(boolean isPermissionGranted);
}
