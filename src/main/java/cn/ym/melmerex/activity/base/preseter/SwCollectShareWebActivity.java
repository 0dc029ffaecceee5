/*
 * A web page share base with a toolbar collect toggle, share statistics reporting and a
 * collect-state broadcast on exit. initData seeds isCollect, collectID and shareModuleID from the
 * intent extras written by the static startActivity overloads. When a share starts, the listener
 * calls shareStatistics, which reports a platform code, the module type value and the module ID
 * without handling the response. The collect flow mirrors SwCollectShareActivity but also treats a
 * "已收藏" failure as success. finish() posts the final state on EventBus when collecting is enabled.
 */
package cn.ym.melmerex.activity.base.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EventBusCollectNotifyBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.ApiCollect;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.share.ApiShareStatistics;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

public abstract class SwCollectShareWebActivity extends SwShareWebActivity {

    protected static final String shareModuleIDKey = "shareModuleIDKey";
    protected static final String collectKey = "isCollectKey";
    protected static final String collectIDKey = "isCollectIDKey";
    /**
     * Protected so subclasses such as SwBaseCallXtWebActivity can read it when restyling their own
     * collect controls.
     */
    protected boolean isCollect = false;
    private String collectID;
    String shareModuleID;

    protected abstract CollectType getCollectType();
    public abstract YmAppModuleTypeEnum getShareModuleType();

    public String getShareModuleID() {
        return shareModuleID;
    }

    public String getCollectID() {
        return collectID;
    }

    public boolean isCollect() {
        return isCollect;
    }

    //=====================intent===================================
    @Override
    protected void initData() {
        super.initData();
        this.isCollect = getIntent().getBooleanExtra(collectKey, false);
        this.collectID = getIntent().getStringExtra(collectIDKey);
        this.shareModuleID = getIntent().getStringExtra(shareModuleIDKey);
    }
    //===============================创建===================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can override isNeedCollect to hide the toolbar collect button; the default
        // shows it.
        if(isNeedCollect()){
            getViewDelegate().setShowRightButtonTwo(true);
        }else {
            getViewDelegate().setShowRightButtonTwo(false);
        }
        updateCollect();
    }

    public boolean isNeedCollect(){
        return true;
    }

    @Override
    public boolean isAlwaysNeedPlaceholderButtonTwo() {
        return true;
    }

    /**
     * Of the listener's methods, only onStart adds behaviour here, so statistics are sent when a
     * share begins, whatever its outcome.
     */
    SwUMShareListener swUMShareListener = new SwUMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            super.onStart(platform);
            shareStatistics(platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            super.onResult(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            super.onError(platform, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            super.onCancel(platform);
        }
    };

    /**
     * Maps the platform to a code: WEIXIN and WEIXIN_CIRCLE both give "WX", QQ gives "QQ", SINA
     * gives "WB", and any other platform gives an empty string.
     */
    public void shareStatistics(SHARE_MEDIA share_media) {
        String platform = "";
        if (share_media == SHARE_MEDIA.WEIXIN) {
            platform = "WX";
        } else if (share_media == SHARE_MEDIA.QQ) {
            platform = "QQ";
        } else if (share_media == SHARE_MEDIA.SINA) {
            platform = "WB";
        } else if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE){
            platform = "WX";
        }else {
            platform = "";
        }

        String shareModuleType = "";
        // A null module type is sent as an empty string rather than causing an error.
        if(getShareModuleType()!=null){
            shareModuleType = getShareModuleType().getValue();
        }
        // Both callbacks are empty, so a failed statistics request has no visible effect.
        new ApiShareStatistics(This,platform, shareModuleType, getShareModuleID()).request(new SeRequestCallback() {
            @Override
            public void swSuccess(String data) {

            }

            @Override
            public void swFail(String statu) {
            }
        });
    }

    @Override
    public SwUMShareListener getSwUMShareListener() {
        return swUMShareListener;
    }

    /**
     * Protected so subclasses can extend it; it sets only the toolbar icon, with empty text.
     */
    protected void updateCollect() {
        if (isCollect) {
            getViewDelegate().setToolbarRightButtonTwo(R.mipmap.icon_collection_pressed, "");
        } else {
            getViewDelegate().setToolbarRightButtonTwo(R.mipmap.icon_collection, "");
        }
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        //收藏/取消收藏
        getViewDelegate().setOnToolbarRightButtonClickListenerTwo(new IUiInterface.BaseToolbarTwoButtonInterface.OnToolbarButtonTwoClickListener() {
            @Override
            public void onClick() {
                collect();
            }
        });
    }

    /**
     * Same request and login flow as SwCollectShareActivity. The snapshot taken before the request
     * decides the new state on success.
     */
    protected void collect() {
        if (LoginUtils.isLogin()){
            String user_id = UserCache.getUserInfo().getUserId();
            boolean mIsCollect = isCollect;
            ApiCollect apiCollect = new ApiCollect(This,getCollectType(), user_id, collectID, !isCollect);
            apiCollect.isNeedLoading(true);
            apiCollect.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String data) {
                    isCollect = !mIsCollect;
                    updateCollect();
                    showToast();
                }

                @Override
                public void swFail(String statu) {
                    // A failure whose status is "已收藏" is treated as collected. For example, if the
                    // item was collected elsewhere and the user taps the unpressed icon, the add
                    // request fails with that status, the icon turns pressed and the success toast
                    // shows.
                    if("已收藏".equals(statu)){
                        isCollect = true;
                        updateCollect();
                        showToast();
                    }else{
                        ShowToast.show(statu);
                    }
                }
            });
        }else {
            // Login first. On success the server state is checked, and collect() is re-entered
            // only when the item is not yet collected.
            RxUser.login(This, true, QuickLoginType.收藏登录).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean != null && aBoolean) {
                        //检查是否收藏
                        RxCollect.checkIsCollect(This, getCollectType(), collectID, false).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                isCollect = aBoolean;
                                updateCollect();
                                if (isCollect) {
                                    showToast();
                                } else {
                                    collect();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    private void showToast() {
        if (isCollect) {
            ShowToast.showCustom(This, "添加收藏成功", "", true);
        } else {
            ShowToast.showCustom(This, "取消收藏成功", "", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void finish() {
        // The notification is posted before super.finish, and only when collecting is enabled for
        // this screen.
        if(isNeedCollect()){
            notifyCollect();
        }
        super.finish();
    }

    protected void notifyCollect(){
        // Broadcasts the collect type, item ID and final state (the second field is null) so other
        // screens can refresh their collect state.
        EventBus.getDefault().post(new EventBusCollectNotifyBean(getCollectType(), null, getCollectID(), isCollect));
    }


    //启动==================================================
    public static void startActivity(Activity activity, String title, String url, ShareBean shareBean, Class clx, String isCollectId, boolean isCollect, String shareModuleId) {
        // Passes a null intent so that the other overload creates a fresh one.
        startActivity(activity, title, url, shareBean, null,clx, isCollectId, isCollect,shareModuleId);
    }

    public static void startActivity(Activity activity, String title, String url, ShareBean shareBean, Intent intent, Class clx, String isCollectId, boolean isCollect, String shareModuleId) {
        // A caller-supplied intent is reused and gets the collect and share-module extras added
        // before launch.
        Intent intent1 = intent;
        if(intent == null){
            intent1 = new Intent();
        }
        intent1.putExtra(collectKey, isCollect);
        intent1.putExtra(collectIDKey, isCollectId);
        intent1.putExtra(shareModuleIDKey, shareModuleId);
        startActivity(activity, title, url, shareBean,intent1,clx);
    }
}
