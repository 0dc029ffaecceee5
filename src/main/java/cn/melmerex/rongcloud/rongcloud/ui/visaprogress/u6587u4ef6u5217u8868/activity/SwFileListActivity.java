/*
 * Shows a list of file entries handed in by the caller, with refresh and load-more turned off.
 * startActivity packs the entries and their parent progress entry into Intent extras, initData
 * reads them back into fields, and onCreate passes the list to the base list class through
 * setApiData. FileListActivityViewDelegate draws each row. Tapping a row posts an EventBus event
 * for that file, and subscribers decide what happens next.
 */
package cn.melmerex.rongcloud.rongcloud.ui.visaprogress.u6587u4ef6u5217u8868.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.bean.eventBus.Ebu663eu793au6587u4ef6;
import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeProjectProcessBean;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.u6587u4ef6u5217u8868.activity.view.FileListActivityViewDelegate;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

import com.andview.refreshview.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwFileListActivity extends BaseRecycleListDataActivity<FileListActivityViewDelegate,SeProjectProcessBean.ProgressDetailsBean.FileBean> {


    /**
     * Extra keys shared by startActivity, which writes the extras, and initData, which reads them;
     * both sides must use the same constant.
     */
    private static final String beanKey = "beanKey";
    private static final String parentBeanKey = "parentBeanKey";


    /**
     * Both arguments are cast to Serializable. The List implementation and the bean types must be
     * Serializable, or the cast fails at runtime with ClassCastException. The activity is started
     * for result through the BaseActivity helper, with null as its last argument.
     */
    public static void startActivity(BaseActivity activity, SeProjectProcessBean.ProgressDetailsBean progressDetailsBean,List<SeProjectProcessBean.ProgressDetailsBean.FileBean> been) {
        Intent i = new Intent();
        i.putExtra(beanKey, (Serializable) been);
        i.putExtra(parentBeanKey, (Serializable) progressDetailsBean);
        activity.startActivityForResult(SwFileListActivity.class, i, null);

    }

    /**
     * Filled from the Intent in initData; progressDetailsBean is kept but not read anywhere else
     * in this class.
     */
    SeProjectProcessBean.ProgressDetailsBean progressDetailsBean;
    List<SeProjectProcessBean.ProgressDetailsBean.FileBean> been;

    @Override
    protected void initData() {
        super.initData();

        // getSerializableExtra returns null when the extra is absent, so been can be null here.
        been = (List<SeProjectProcessBean.ProgressDetailsBean.FileBean>) getIntent().getSerializableExtra(beanKey);
        progressDetailsBean = (SeProjectProcessBean.ProgressDetailsBean) getIntent().getSerializableExtra(parentBeanKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both gestures are turned off because the rows come only from the Intent and no request
        // is made.
        setNeedRefresh(false);
        setNeedLoadMore(false);


        // Gives the Intent-supplied list to the base class as its list data; been must already be
        // set by initData at this point.
        setApiData(been,true);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The toolbar's left button, set up by the delegate with a back icon, closes this screen.
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected Class<FileListActivityViewDelegate> getDelegateClass() {
        return FileListActivityViewDelegate.class;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
            getData(true);
    }

    @Override
    public void onLoadMore(boolean isPullDown) {
        getData(false);
    }

    private void getData(boolean isRefresh){
    }

    /**
     * Runs once per bound row. Each row gets its own click listener, and that listener captures
     * the row's data bean.
     */
    @Override
    public void onViewHolderListener(int viewType, BaseViewHolder viewHolder, SeProjectProcessBean.ProgressDetailsBean.FileBean data, int position) {
        FileListActivityViewDelegate.ViewHolder viewHolder1 = (FileListActivityViewDelegate.ViewHolder) viewHolder;
        viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("wq 0726 bean:"+data);
                // The event takes this activity's This field, the file name, the file URL, the
                // file name again and 0L. Any EventBus subscriber for this event type receives it.
                EventBus.getDefault().post(new Ebu663eu793au6587u4ef6(SwFileListActivity.this.This,data.getFileName(),data.getFileUrl(), data.getFileName(), 0L));

            }
        });
    }
}
