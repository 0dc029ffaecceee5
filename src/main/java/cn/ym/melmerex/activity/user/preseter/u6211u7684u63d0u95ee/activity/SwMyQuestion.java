/*
 * Lists the user's own questions in a refreshable list backed by ApiListMyQuestion. On success its
 * data bean goes straight to setApiData, and on failure the message and network flag go to
 * setApiError. Loading starts in onCreate. Refresh and load-more send the same request and differ
 * only in the first-page flag, while tapping a row only logs its bean.
 */
package cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.activity.view.MyQuestionViewDelegate;
import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.api.ApiListMyQuestion;
import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.bean.MyQuestionApiBean;

import com.andview.refreshview.utils.LogUtils;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SwMyQuestion extends BaseRecycleListDataActivity<MyQuestionViewDelegate, MyQuestionApiBean> {

    //点击启动Activity
    public static void startActivity(final BaseActivity baseActivity) {
        Intent intent = new Intent();
        // Opened with an empty intent and a null callback.
        baseActivity.startActivityForResult(SwMyQuestion.class, intent, null);
    }


    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startRefresh();
    }

    @Override
    public void onRefresh(boolean isFirst) {
        // Passes true for a full reload, while load-more passes false. The request takes no page
        // argument, so both fetch the same list.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isFirst) {
        getData(false);
    }

    @Override
    protected Class<MyQuestionViewDelegate> getDelegateClass() {
        return MyQuestionViewDelegate.class;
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
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final MyQuestionApiBean bean, int listType) {
        // The click handler only logs the bean; tapping a question opens nothing.
        MyQuestionViewDelegate.ViewHolder holder = (MyQuestionViewDelegate.ViewHolder) baseViewHolder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LogUtils.i("wq 0726 bean:" + String.valueOf(bean));
            }
        });
    }


    private void getData(boolean isFirst) {
        final ApiListMyQuestion apiGetMyVoucherAll = new ApiListMyQuestion(This);
        apiGetMyVoucherAll.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The data bean is cast to a raw List and passed on as it is, so it must hold
                // MyQuestionApiBean items for the adapter's typed callbacks to work.
                setApiData((List) apiGetMyVoucherAll.getDataBean(), isFirst);
            }

            @Override
            public void swFail(String errorMsg) {
                setApiError(errorMsg, isFirst, apiGetMyVoucherAll.isNetworkError());
            }
        });
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.emptystate_noq;
    }
}
