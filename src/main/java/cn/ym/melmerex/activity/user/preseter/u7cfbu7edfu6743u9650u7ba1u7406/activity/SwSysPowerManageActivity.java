/*
 * Shows a fixed list of five device permissions, each with whether it is currently granted, and
 * opens the system settings when any row is tapped. getData rebuilds the list locally on every
 * refresh or load-more, and onResume starts a refresh, so coming back from settings shows the
 * updated states. The toolbar's left button closes the screen.
 */
package cn.ym.melmerex.activity.user.preseter.u7cfbu7edfu6743u9650u7ba1u7406.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.activity.user.preseter.u7cfbu7edfu6743u9650u7ba1u7406.activity.view.SysPowerManageViewDelegate;
import cn.ym.melmerex.bean.user.SysPowerManageBean;
import cn.ym.melmerex.databinding.ItemActivitySysPowerManageBinding;
import cn.ym.melmerex.utils.app.SysPowerManageUtil;

import java.util.ArrayList;
import java.util.List;

public class SwSysPowerManageActivity extends BaseRecycleListDataActivity<SysPowerManageViewDelegate, SysPowerManageBean> {

    public static void startActivity(BaseActivity activity) {
        activity.startActivityForResult(SwSysPowerManageActivity.class, new Intent(), null);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume re-reads the permission states, which may have changed while
        // the user was in system settings.
        startRefresh();
    }

    @Override
    public void onRefresh(boolean firstToThis) {
        // Refresh and load-more build the same five rows; only the flag passed on to setApiData
        // differs.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean firstToThis) {
        getData(false);
    }

    @Override
    protected Class<SysPowerManageViewDelegate> getDelegateClass() {
        return SysPowerManageViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onViewHolderListener(final int position, BaseViewHolder baseViewHolder, SysPowerManageBean data, int viewType) {
        // The row must have been inflated with data binding, because getBinding returns null for a
        // view that has no binding attached.
        ItemActivitySysPowerManageBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same settings target; neither position nor data is used to
                // pick a permission.
                SysPowerManageUtil.goIntentSetting(This);
            }
        });
    }

    /**
     * Builds the rows in a fixed order: storage, audio, coarse location, camera and contacts. Each
     * row's allowed flag comes from isHasPermission at the moment of the call.
     */
    private void getData(boolean startIsZero){
        List<SysPowerManageBean> data = new ArrayList<>();

        SysPowerManageBean bean1 = new SysPowerManageBean();
        bean1.setTitle("允许新通移民访问相册权限");
        bean1.setContent("帮助您实现图片和文件的保存和读取");
        bean1.setAllow(isHasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        data.add(bean1);

        SysPowerManageBean bean2 = new SysPowerManageBean();
        bean2.setTitle("允许新通移民访问麦克风权限");
        bean2.setContent("为您提供语音搜索等服务");
        bean2.setAllow(isHasPermission(Manifest.permission.RECORD_AUDIO));
        data.add(bean2);

        SysPowerManageBean bean3 = new SysPowerManageBean();
        bean3.setTitle("允许新通移民访问位置信息权限");
        bean3.setContent("根据您位置提供更契合您需求的服务，如展示所在地分公司和活动信息等");
        bean3.setAllow(isHasPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
        data.add(bean3);

        SysPowerManageBean bean4 = new SysPowerManageBean();
        bean4.setTitle("允许新通移民访问相机权限");
        bean4.setContent("用于拍摄上传头像等");
        bean4.setAllow(isHasPermission(Manifest.permission.CAMERA));
        data.add(bean4);

        SysPowerManageBean bean5 = new SysPowerManageBean();
        bean5.setTitle("允许新通移民访问通讯录");
        bean5.setContent("通讯录权限用于更快找到对应顾问老师，为您提高更快捷服务");
        // The contacts row checks the write-contacts permission, not the read permission.
        bean5.setAllow(isHasPermission(Manifest.permission.WRITE_CONTACTS));
        data.add(bean5);


        setApiData(data, startIsZero);
    }
}
