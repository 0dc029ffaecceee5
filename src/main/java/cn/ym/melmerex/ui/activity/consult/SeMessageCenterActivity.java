/*
 * Shows the logged-in user's notices in a list and opens a detail screen for the tapped one.
 * onCreate sets the title and binds views, and onResume reloads through initSetData, which posts
 * ApiRequestForNoticCenter and refills mNotiCenterListBeen, the list the adapter was built with,
 * via analysisData. Failures and an offline empty list show the no-data panel through
 * onNetFeedBackError, whose refresh image calls initSetData again. The static startActivity runs a
 * login flow first and opens the page only on success.
 */
package cn.ym.melmerex.ui.activity.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.messagecenter.SeMessageCenterBean;
import cn.ym.melmerex.request.bean.messagecenter.SeMessageCenterBean.NotiCenterListBean;
import cn.ym.melmerex.request.messagecenter.ApiRequestForNoticCenter;
import cn.ym.melmerex.ui.adapter.messagecenter.SeMessageCenterAdapter;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SeMessageCenterActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView mListView;
    /**
     * Created once and handed to the adapter; every reload clears and refills this same instance
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<NotiCenterListBean> mNotiCenterListBeen = new ArrayList<>();
    private SeMessageCenterAdapter mSeMessageCenterAdapter;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage_reflash;
    private ImageView mNomessage;
    private TextView mTv_noData;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_consult_messagecenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("消息中心");

        initView();
    }

    @Override
    public String getPageName() {
        // UserCache is read only after isLogin is true. A logged-in user whose role number is "5"
        // and any logged-out user get the base page name; other logged-in users get
        // PageId_MessageCenter.
        if (LoginUtils.isLogin()) {
            if ("5".equals(UserCache.getUserInfo().getRolenum())) {
                return super.getPageName();
            }

            return "PageId_MessageCenter";
        } else {
            return super.getPageName();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate refreshes the list each time the user returns,
        // for example from the detail screen.
        initSetData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Views are looked up in mContainerView inherited from SeBaseActivity; initView is called
        // from onCreate after super.onCreate.
        mListView = (ListView) mContainerView.findViewById(R.id.listView);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(R.id.nomessage_reflash);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);

        mSeMessageCenterAdapter = new SeMessageCenterAdapter(this, mNotiCenterListBeen);

        // A null divider removes the ListView's row separators.
        mListView.setDivider(null);
        mListView.setAdapter(mSeMessageCenterAdapter);
        mListView.setOnItemClickListener(this);

        // The back view's clicks reach onClick, which finishes only for the iv_goback id.
        getGoBackView().setOnClickListener(this);
        mNomessage_reflash.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    protected void initSetData() {

        // Logged out: nothing is requested and the list keeps whatever it shows.
        if (!LoginUtils.isLogin()) {   //如果未登录
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {

            // Offline with items already shown keeps the old list silently; only an empty list
            // gets the network error panel.
            if (mNotiCenterListBeen.size() == 0) {
                onNetFeedBackError(R.string.netWorkError);
            }

            return;
        }

        String userId = UserCache.getUserInfo().getUserId();
        //请求所有消息
        final ApiRequestForNoticCenter apiRequestForNoticCenter = new ApiRequestForNoticCenter(this, userId,"2");
        apiRequestForNoticCenter.isNeedLoading(true);
        apiRequestForNoticCenter.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String s) {

                // Clearing before reading the bean drops stale items even when the bean turns out
                // to be null and the error panel is shown.
                mNotiCenterListBeen.clear();
                mSeMessageCenterAdapter.notifyDataSetChanged();

                SeMessageCenterBean dataBean = apiRequestForNoticCenter.getDataBean();
                if (dataBean != null) {//请求成功
                    List<NotiCenterListBean> notiCenterList = dataBean.getNotiCenterList();
                    analysisData(notiCenterList);
                } else {//请求失败
                    onNetFeedBackError(R.string.errorWork);
                }

            }

            @Override
            public void swFail(String errorInfo) {
                // The error text is toasted and the panel shows the generic error; existing items
                // stay because the list is not cleared here.
                ShowToast.show(errorInfo);
                onNetFeedBackError(R.string.errorWork);
            }
        });
    }

    private void onNetFeedBackError(int stringId) {
        // Shows the no-data panel in its error form: refresh image visible, empty-state image
        // hidden, and the text set from the given string resource id.
        mLl_nodata.setVisibility(View.VISIBLE);
        mNomessage_reflash.setVisibility(View.VISIBLE);
        mNomessage.setVisibility(View.GONE);
        mTv_noData.setText(stringId);
    }

    /**
     * 解析数据
     */
    private void analysisData(List<NotiCenterListBean> allNotics) {
        // A non-null list, even an empty one, hides the panel, so an empty reply leaves a blank
        // ListView; only a null list counts as an error.
        if (allNotics != null) {
            //加载所有消息数据
            mNotiCenterListBeen.addAll(allNotics);
            mSeMessageCenterAdapter.notifyDataSetChanged();
            mLl_nodata.setVisibility(View.GONE);
        } else {
            onNetFeedBackError(R.string.errorWork);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                //重新加载数据
                initSetData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still showing, such as an error from swFail, when the page pauses.
        ShowToast.hideToast();
    }

    /**
     * listView条目监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter for that position and is cast to NotiCenterListBean; its
        // msType and title go to SeMessageDetailActivity as extras under those same names.
        NotiCenterListBean item = (NotiCenterListBean) parent.getItemAtPosition(position);
        String msType = item.getMsType();
        String title = item.getTitle();

        Intent intent = new Intent(SeMessageCenterActivity.this, SeMessageDetailActivity.class);
        intent.putExtra("msType", msType);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    //跳转到消息中心
    public static void startActivity(final BaseActivity baseActivity) {
        // RxUser.login is called with true and null; the page opens only when it emits a non-null
        // true, so a false or null result does nothing.
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean != null && aBoolean) {
                    Intent intent = new Intent(baseActivity, SeMessageCenterActivity.class);
                    baseActivity.startActivity(intent);
                }
            }
        });
    }
}
