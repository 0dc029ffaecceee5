/*
 * Shows a paged, pull-to-refresh list of success cases and opens a tapped case in
 * SeHomePageWebAct. Every load goes through initData, which requests 20 cases for a page. Through
 * analysisData, each response item becomes a SeCaseBean appended to mStoreCaseList, the list the
 * adapter renders. currentPage is shared by the pull listeners, the failure handler and the retry
 * button: pull-down resets it to 1, pull-up advances it, and a failed later page can move it back.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import cn.ym.melmerex.request.bean.homepage.CaseMoreListBean;
import cn.ym.melmerex.request.bean.storeup.SeCaseBean;
import cn.ym.melmerex.request.homepage.ApiRuestForCaseMoreList;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.ui.adapter.homepage.successcase.SeSuccessCaseAdapter;
import cn.ym.melmerex.utils.show.ShowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * info：成功案例列表activity
 */
public class SeSucCaseActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private PullToRefreshListView mList_case;
    private ImageView mGoBackView;                                               //返回
    private SeSuccessCaseAdapter mSeStoreCaseAdapter;                            //成功案例适配器
    /**
     * Shared with the adapter by reference; cleared for page 1 and otherwise only appended to.
     */
    private List<SeCaseBean> mStoreCaseList = new ArrayList<>();                 //成功案例list
    private LinearLayout mLl_nodata;                                          //列表为空时的显示控件
    private ImageView mNomessage;                                             //空图标的显示控件
    private ImageView mNomessage_reflash;                                     //刷新的按钮
    private TextView mTv_noData;                                              //空的提示信息
    private int currentPage = 1;                                                //当前页数

    /**
     * page name
     */
    @Override
    public String getPageName() {
        return "PageId_SuccessCaseList";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_succase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Loads page 1 once the views and listeners are ready.
        initData("1");
        setTitle("成功案例");
    }

    private void initView() {
        mList_case = (PullToRefreshListView) mContainerView.findViewById(R.id.list_sucCase);
        mList_case.getRefreshableView().setDivider(null);
        mGoBackView = getGoBackView();
        mGoBackView.setOnClickListener(this);
        mList_case.setOnItemClickListener(this);
        mSeStoreCaseAdapter = new SeSuccessCaseAdapter(this, mStoreCaseList);
        // The adapter wraps mStoreCaseList itself, so later appends show after reflashAdapter.
        mList_case.getRefreshableView().setAdapter(mSeStoreCaseAdapter);

        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(R.id.nomessage_reflash);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);
        mNomessage_reflash.setOnClickListener(this);
        initPulltoReflash();
    }

    /**
     * 上拉，下拉刷新
     */
    private void initPulltoReflash() {
        mList_case.setMode(PullToRefreshBase.Mode.BOTH);
        mList_case.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                initData("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter is moved back only when a later page fails online with rows shown.
                // Otherwise the retry button requests this same page.
                currentPage += 1;
                initData(currentPage + "");
            }
        });
    }

    /**
     * 加载列表数据
     */
    private void initData(final String pageStart) {
        // Page 1 empties the list before the request is sent, so the old rows vanish at once and
        // stay gone if the request fails.
        if ("1".equals(pageStart)) {
            mStoreCaseList.clear();
            reflashAdapter();
        }
        // Page size is 20; pageStart is the page number as a string starting at "1".
        final ApiRuestForCaseMoreList apiRuestForCaseMoreList = new ApiRuestForCaseMoreList(this, "", pageStart, "20");
        apiRuestForCaseMoreList.isNeedLoading(true);
        apiRuestForCaseMoreList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String obj) {
                mList_case.onRefreshComplete();
                CaseMoreListBean bean = apiRuestForCaseMoreList.getDataBean();
                analysisData(bean, pageStart);
            }

            @Override
            public void swFail(String message) {
                mList_case.onRefreshComplete();
                ShowToast.show(message);
                // Connectivity is checked only after a failure. Offline, the retry state is shown
                // and currentPage is not moved back, so retry repeats the same page.
                if (!NetworkUtil.isNetworkAvailable(SeSucCaseActivity.this)) {
                    mLl_nodata.setVisibility(View.VISIBLE);
                    mNomessage_reflash.setVisibility(View.VISIBLE);
                    mNomessage.setVisibility(View.GONE);
                    mTv_noData.setText(R.string.netWorkError);
                    reflashAdapter();
                    return;
                }
                // An empty list gets the no-activity message without a retry button; with rows
                // shown, a failed page 4 leaves currentPage at 3.
                if (mStoreCaseList.size() == 0) {
                    mLl_nodata.setVisibility(View.VISIBLE);
                    mNomessage_reflash.setVisibility(View.GONE);
                    mNomessage.setVisibility(View.VISIBLE);
                    mNomessage.setImageResource(R.mipmap.icon_activity_gray);
                    mTv_noData.setText("暂无活动");
                    reflashAdapter();
                } else {
                    mLl_nodata.setVisibility(View.GONE);
                    if (!"1".equals(pageStart)) {
                        currentPage = Integer.parseInt(pageStart) - 1;
                    }
                }
            }
        });
    }

    /**
     * 解析数据，填充到adapter中
     */
    private void analysisData(CaseMoreListBean bean, String pageStart) {
        // Each server case is copied field by field into a SeCaseBean, in response order, with an
        // empty final field; a null list adds nothing.
        List<SuccessCaseBean> mCaseList = bean.getCaseList();
        if (null != mCaseList) {
            for (int i = 0; i < mCaseList.size(); i++) {
                SuccessCaseBean caseCaseBean = mCaseList.get(i);
                SeCaseBean seCaseBean = new SeCaseBean(caseCaseBean.getCaseId(), caseCaseBean.getCaseTime(), caseCaseBean.getCasePic(),
                        caseCaseBean.getCaseTitle(), caseCaseBean.getCaseContent(), caseCaseBean.getCaseUrl(), caseCaseBean.getCaseShareUrl(), "");
                mStoreCaseList.add(seCaseBean);
            }
        }
        reflashAdapter();

        if (mStoreCaseList.size() == 0) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.GONE);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.icon_activity_gray);
            mTv_noData.setText("暂无活动");
        } else {
            mLl_nodata.setVisibility(View.GONE);
            // The no-more-data toast is only for later pages whose response held an empty,
            // non-null list.
            if (!"1".equals(pageStart)) {
                if (mCaseList != null && mCaseList.size() == 0) {
                    ShowToast.show("没有更多数据了");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                // Requests the page in currentPage; when that page is 1 the list is cleared first.
                initData(currentPage + "");
                break;
        }
    }

    /**
     * item 点击事件处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SeCaseBean caseBean = (SeCaseBean) parent.getItemAtPosition(position);
        //友盟行为统计
        YouMentUtil.statisticsEvent(getActivity(), "EventId_SuccessCase");
        Intent intent = new Intent(getActivity(), SeHomePageWebAct.class);
        String urlAddr = caseBean.getCaseUrl();
        // The case id is sent as the id extra, and type "3" marks a success case where the news
        // list sends "1".
        String caseDate = caseBean.getCaseId();
        String caseName = caseBean.getCaseTitle();
        String caseShareUrl = caseBean.getCaseShareUrl();
        String caseContent = caseBean.getCaseContent();
        intent.putExtra("type", "3");
        intent.putExtra("url", urlAddr);
        intent.putExtra("id", caseDate);
        intent.putExtra("title", caseName);
        intent.putExtra("activityShareUrl", caseShareUrl);
        intent.putExtra("activityContent", caseContent);
        intent.putExtra("urlStatus", "1");
        startActivity(intent);
    }

    /**
     * 刷新适配器
     */
    private void reflashAdapter() {
        // Notification is skipped when called off the main thread.
        if ((mSeStoreCaseAdapter != null) && AppUtil.isInMainThread()) {
            mSeStoreCaseAdapter.notifyDataSetChanged();
        }
    }
}
