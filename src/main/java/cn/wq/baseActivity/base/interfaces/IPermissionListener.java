package cn.wq.baseActivity.base.interfaces;

/**
 * 权限申请回调
 */
public interface IPermissionListener {

    /**
     * 权限通过
     */
    void onPermissionGranted();

    /**
     * 权限拒绝
     */
    void onPermissionDenied();
}
