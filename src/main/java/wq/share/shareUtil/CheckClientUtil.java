/*
 * Tests whether the WeChat or QQ app is installed by looking up its package name with the package
 * manager.
 */
package wq.share.shareUtil;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查分享目标的客户端（微信、QQ）是否已安装
 */
public class CheckClientUtil {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean isWxInstall(Context context) {
        return isInstall(context, WX_PACKAGE);
    }

    public static boolean isQQInstall(Context context) {
        return isInstall(context, QQ_PACKAGE);
    }

    private static boolean isInstall(Context context, String packageName) {
        try {
            // Any lookup that returns counts as installed; only NameNotFoundException means the
            // app is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
