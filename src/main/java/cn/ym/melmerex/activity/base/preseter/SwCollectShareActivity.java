/*
 * A generic share activity base that adds a collect toggle to the toolbar's second right button.
 * The initial state and item ID come from intent extras written by startActivity. A logged-in
 * user's click sends the toggle request directly. Otherwise the login flow runs first, then the
 * server state is re-checked, and the toggle is sent only if the item is not yet collected.
 * Subclasses supply the CollectType.
 */
package cn.ym.melmerex.activity.base.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.wq.baseActivity.base.BaseShareActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.view.SwBaseCollectShareViewDelegate;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.ApiCollect;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 基础收藏/分享
 */
public abstract class SwCollectShareActivity<T extends SwBaseCollectShareViewDelegate> extends BaseShareActivity<T> {

    /**
     * These extra keys hold the same strings as those in SwCollectShareWebActivity, so both bases
     * read the same extras.
     */
    protected static final String collectKey = "isCollectKey";
    protected static final String collectIDKey = "isCollectIDKey";
    /**
     * The displayed collect state. It changes only on a successful request or after a server
     * check.
     */
    private boolean isCollect;
    private String collectID;


    protected abstract CollectType getCollectType();


    //=====================intent===================================
    @Override
    protected void initData() {
        super.initData();
        // Defaults to not collected when the extra is missing; collectID stays null if absent.
        this.isCollect = getIntent().getBooleanExtra(collectKey, false);
        this.collectID = getIntent().getStringExtra(collectIDKey);
    }
    //===============================创建===================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setShowRightButtonTwo(true);
        getViewDelegate().setShowPlaceholderButtonTwo(true);
        // Shows the icon matching the intent-supplied state before any user action.
        updateCollect();
    }

    /**
     * Only the icon changes; the button text is always empty.
     */
    private void updateCollect() {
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
     * 收藏/取消收藏
     */
    private void collect() {
        if (LoginUtils.isLogin()){
            String user_id = UserCache.getUserInfo().getUserId();
            // The state is snapshotted at request time. The request asks for the opposite state
            // (true means add), and on success the state becomes the snapshot's negation.
            boolean mIsCollect = isCollect;
            ApiCollect apiCollect = new ApiCollect(This,getCollectType(), user_id, collectID, !isCollect);
            apiCollect.isNeedLoading(true);
            apiCollect.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String data) {
                    isCollect = !mIsCollect;
                    updateCollect();
                    if (isCollect) {
                        ShowToast.showCustom(This, "添加收藏成功", "", true);
                    } else {
                        ShowToast.showCustom(This, "取消收藏成功", "", false);
                    }
                }

                @Override
                public void swFail(String statu) {
                    // On failure the state and icon stay as they were, and the server's status
                    // text is shown.
                    ShowToast.show(statu);
                }
            });
        }else {
            // The login observable emits whether login succeeded. Null or false leaves everything
            // unchanged.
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

    /**
     * Picks the added or removed toast from the current isCollect value.
     */
    private void showToast() {
        if (isCollect) {
            ShowToast.showCustom(This, "添加收藏成功", "", true);
        } else {
            ShowToast.showCustom(This, "取消收藏成功", "", false);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    //启动==================================================
    public static void startActivity(Activity activity, ShareBean shareBean, Class clx, String isCollectID, boolean isCollect) {
        Intent intent = new Intent();
        intent.putExtra(collectKey, isCollect);
        intent.putExtra(collectIDKey, isCollectID);
        startActivity(activity, shareBean, intent, clx);
    }
}
