/*
 * Shows a shareable immigration process page that reuses the contact base page with collecting
 * switched off. isNeedCollect returns false, the collect category is 未知, and onCreate turns off
 * the bottom collect and contact bar after the base setup.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;
import android.os.Bundle;

import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.collect.enums.CollectType;

/**
 * 移民流程：可分享的网页 + 联系小途，没有收藏
 */
public class SwYmProcessWebActivity extends SwBaseCallXtWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedBottomCollectAndCallXt(false);
    }

    @Override
    public boolean isNeedCollect() {
        return false;
    }

    @Override
    protected CollectType getCollectType() {
        return CollectType.未知;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.移民流程;
    }

    /**
     * The page class comes from the caller and goes straight to SwShareWebActivity with null as
     * the fourth argument.
     */
    public static void startActivity(Activity activity, String title, String url, ShareBean shareBean, Class clx) {
        SwShareWebActivity.startActivity(activity, title, url, shareBean, null, clx);
    }
}
