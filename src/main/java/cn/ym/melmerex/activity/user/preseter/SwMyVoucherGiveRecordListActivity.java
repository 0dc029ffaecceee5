/*
 * Shows a voucher's transfer record as a one-item list. The static startActivity asks the server
 * for the record using the signed-in user and the chosen voucher. Only on success does it open
 * this activity, passing the record as a serializable extra. initData reads the record back, and
 * onCreate turns off refresh and hands the base list a one-element list.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.activity.user.view.MyVoucherGiveRecordListViewDelegate;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.MyVoucherGiveRecordBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.mine.ApiVoucherGetGiveRecord;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * @type 优惠券转赠记录列表 cn.ym.melmerex.activity.user.preseter
 */
public class SwMyVoucherGiveRecordListActivity extends BaseRecycleListDataActivity<MyVoucherGiveRecordListViewDelegate, MyVoucherGiveRecordBean> {
    /**
     * Extra key shared by startActivity, which writes the record, and initData, which reads it.
     */
    private static final String beanKey = "beanKey";
    MyVoucherGiveRecordBean bean;

    @Override
    protected void initData() {
        super.initData();
        // This is null when the activity is started without the extra; onCreate then supplies no
        // rows.
        bean = (MyVoucherGiveRecordBean) getIntent().getSerializableExtra(beanKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Refresh is switched off because the record arrives with the intent rather than from a
        // request made here.
        setNeedRefresh(false);
        if (bean != null) {
            // The single record is wrapped in a list because the base list activity takes its data
            // as a list.
            List<MyVoucherGiveRecordBean> list = new ArrayList<MyVoucherGiveRecordBean>();
            list.add(bean);
            setApiData(list, true);
        }
    }

    /*
* 刷新或加载更多
* */
    @Override
    public void onRefresh(boolean isFirst) {
        // The isFirst flag is ignored: refresh always passes true and load-more always passes
        // false to getData.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isFirst) {
        getData(false);
    }

    @Override
    protected Class<MyVoucherGiveRecordListViewDelegate> getDelegateClass() {
        return MyVoucherGiveRecordListViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                SwMyVoucherGiveRecordListActivity.this.finish();
            }
        });
    }

    @Override
    public void onViewHolderListener(final int position, BaseViewHolder holder, final MyVoucherGiveRecordBean bean, int itemType) {
        MyVoucherGiveRecordListViewDelegate.ViewHolder viewHolder = (MyVoucherGiveRecordListViewDelegate.ViewHolder) holder;
        // Tapping a row only writes the bean to the log.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("xy 0726 bean:" + bean);
            }
        });

    }

    /*
* 查看转赠记录，进入转增记录列表
* */
    public static void startActivity(final BaseActivity baseActivity, final MyVoucherBean bean) {
        // With no cached user the request is never sent; a toast asks the user to log in again.
        UserInfoBean userInfo = UserCache.getUserInfo();
        if (userInfo == null) {
            ShowToast.show("用户信息丢失，请重新登录");
            return;
        }
        // bean must be non-null; its record id and the user id select which transfer record the
        // server returns.
        final ApiVoucherGetGiveRecord apiVoucherGetGiveRecord = new ApiVoucherGetGiveRecord(baseActivity, userInfo.getUserId(), bean.getRecordId());
        // Shows a loading indicator while the request is in flight.
        apiVoucherGetGiveRecord.isNeedLoading(true);
        apiVoucherGetGiveRecord.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // A success response without a data bean is treated as a failure and shows a retry
                // toast.
                if (apiVoucherGetGiveRecord.getDataBean() != null) {
                    Intent intent = new Intent();
                    // The data bean is cast to Serializable here and read back as
                    // MyVoucherGiveRecordBean in initData, so the two types must match.
                    intent.putExtra(beanKey, (Serializable) apiVoucherGetGiveRecord.getDataBean());
                    baseActivity.startActivity(SwMyVoucherGiveRecordListActivity.class, intent);
                } else {
                    ShowToast.show("数据获取失败，请稍后再试");
                }
            }

            @Override
            public void swFail(String message) {
                // On failure the server's message is shown as it stands.
                ShowToast.show(message);
            }
        });

    }

    private void getData(boolean isFirst) {
    }
}
