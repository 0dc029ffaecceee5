package cn.ym.melmerex.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.bean.device.DeviceBean;
import cn.ym.melmerex.request.register.ApiRequestForAddDeviceLog;
import melmerex.request.interfaces.SeRequestCallback;

/**
 * 收集本机信息并上报设备启动记录（addDeviceLog）。
 * 返回的logId存入SharedPreferences（sp_logid），意见反馈时带上
 */
public class PhoneDeviceInfo {

    public static void initDeviceInfo(final DeviceInfoInter deviceInfoInter) {
        final Context context = SeApplication.getInstance();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String screen = dm.widthPixels + "*" + dm.heightPixels;
        // 省、市取最近一次定位的结果
        String province = SeApplication.getInstance().getBaiduLocalUtil().lastLoacationProvince;
        String city = SeApplication.getInstance().getBaiduLocalUtil().lastLoacationCity;

        final ApiRequestForAddDeviceLog api = new ApiRequestForAddDeviceLog(context, UserCache.getUserID(), "Android",
                Build.BRAND, getDeviceNo(context), screen, Build.VERSION.RELEASE, getImei(context), getNetwork(context),
                Build.MODEL, province, city);
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String msg) {
                DeviceBean deviceBean = api.getDataBean();
                if (deviceBean != null && deviceBean.getStr() != null) {
                    SpUtils.setStringSp(context, SpUtils.SP_LOGID, deviceBean.getStr());
                    deviceInfoInter.getLogIdSuccess(deviceBean.getStr());
                }
            }

            @Override
            public void swFail(String msg) {
            }
        });
    }

    /**
     * 设备唯一编号（ANDROID_ID）
     */
    private static String getDeviceNo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 没有权限或取不到时为空串
     */
    private static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * WIFI、MOBILE，无网络时为空串
     */
    private static String getNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getTypeName();
    }
}
