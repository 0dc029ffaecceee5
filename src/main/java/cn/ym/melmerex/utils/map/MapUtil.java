/*
 * Starts turn-by-turn navigation in one of two external map apps, or sends the user to the app
 * market when the chosen app is missing. showSelectPopupWindow shows a full-screen chooser, and
 * each map choice checks installation with AppUtil.isAppInstalled. It then builds a MapUtil with
 * that provider's own coordinates and calls its open method, which turns them into a URI and fires
 * an ACTION_VIEW intent restricted to that app's package. The popup dims the activity background
 * while shown and restores it on dismiss.
 */
package cn.ym.melmerex.utils.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.util.AppUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.utils.show.ShowToast;

import wq.share.shareUtil.PopWindowUtil;

/**
 * 地图导航
 */
public class MapUtil {

    /**
     * 高德地图包名
     */
    public static final String GAODE_PAGENAME = "com.autonavi.minimap";
    /**
     * 百度地图包名
     */
    public static final String BAIDU_PAGENAME = "com.baidu.BaiduMap";
    /**
     * Used to start the navigation activity; when it is null, both open methods show a toast and
     * return.
     */
    private Context context;
    String point;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;
    /**
     * Stores point and sets fixed default coordinates, so with this constructor the open methods
     * never hit the empty-coordinate toast.
     */
    public MapUtil(Context context,String point) {
        this.context=context;
        this.point = point;
        //默认纬度
        latitude="30.2251584300";
        //默认经度
        longitude="120.2503066300";
    }

    /**
     *
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     */
    public MapUtil(Context context,String latitude,String longitude) {
        // Coordinates are kept as given; null or empty values are caught later by the open
        // methods, not here.
        this.context=context;
        this.latitude=latitude;
        this.longitude=longitude;
    }

    /**
     * The intent is bound to the GAODE_PAGENAME package, so the caller must confirm that app is
     * installed first, as showSelectPopupWindow does, or startActivity finds no handler.
     */
    public void openGaoDeNavi() {
        if (null == context) {
            ShowToast.show("启动导航异常");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ShowToast.show("经纬度为空");
            return;
        }
        // 导航坐标
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("yitu8_driver")
                .append("&lat=").append(latitude)
                .append("&lon=").append(longitude)
                .append("&dev=")
                .append(1)
                .append("&style=")
                .append(0);
        // For example, latitude 30.1 and longitude 120.2 give a URI ending in
        // &lat=30.1&lon=120.2&dev=1&style=0.
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Passes both coordinates in one location parameter, latitude first and comma separated, for
     * example location=30.1,120.2&type=TIME.
     */
    public void openBaiduNavi() {
        if (null == context) {
            ShowToast.show("启动导航异常");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ShowToast.show("经纬度为空");
            return;
        }
        // 导航坐标
        StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=")
                .append(latitude).append(",").append(longitude)
                .append("&type=TIME");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Bound to BAIDU_PAGENAME, the same package that showSelectPopupWindow checks before
        // calling this.
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

    /**
     * 下载应用
     * 
     * @param context
     *     上下文
     */
    public static void downloadApp(Context context, String pkgName) {
        if (context == null) {
            ShowToast.show("数据为空" );
            return;
        }

        Intent intent;
        Uri uri;
        // pkgName is appended as given to a market details URI, which is handled by whichever
        // installed app claims that scheme.
        uri = Uri.parse("market://details?id=" + pkgName);
        intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
    /**
     * 显示选择地图pop
     */
    public static void showSelectPopupWindow(final BaseActivity baseActivity, final String baiduLatitude, final String baiduLongitude, final String gaodeLatitude, final String gaodeLongitude)
    {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.pop_select_map,null);
        View rootView = view.findViewById(R.id.root_view);
        TextView tencent = (TextView)view.findViewById(R.id.map_tentxun);
        TextView baidu = (TextView)view.findViewById(R.id.map_baidu);
        TextView gaode = (TextView)view.findViewById(R.id.map_gaode);
        TextView cancel = (TextView)view.findViewById(R.id.cancel);
        final  PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The root view fills the full-screen popup, so a tap that misses the option rows
        // dismisses it just as cancel does.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowToast.show("未实现腾讯地图");
                popupWindow.dismiss();
            }
        });
        // Each provider option gets its own coordinate pair from the separate parameters, and the
        // popup closes whether navigation or the market page was opened.
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isAppInstalled(baseActivity,BAIDU_PAGENAME)){
                    new MapUtil(baseActivity,baiduLatitude,baiduLongitude).openBaiduNavi();
                }else {
                    downloadApp(baseActivity,BAIDU_PAGENAME);
                }
                popupWindow.dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isAppInstalled(baseActivity,GAODE_PAGENAME)){
                    new MapUtil(baseActivity,gaodeLatitude,gaodeLongitude).openGaoDeNavi();
                }else {
                    downloadApp(baseActivity,GAODE_PAGENAME);
                }
                popupWindow.dismiss();
            }
        });

        // Focusable plus outside-touchable lets an outside touch or the back key close the popup,
        // which still runs the dismiss listener below.
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.showAtLocation(baseActivity.getWindow().getDecorView(), Gravity.CENTER,0,0);
        // Background alpha drops to 0.3 only after the popup is shown, and the dismiss listener
        // resets it to 1, so every way of closing restores the activity.
        PopWindowUtil.setBackgroundAlpha(baseActivity,0.3f,popupWindow);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopWindowUtil.setBackgroundAlpha(baseActivity,1f,popupWindow);
            }
        });
    }
}
