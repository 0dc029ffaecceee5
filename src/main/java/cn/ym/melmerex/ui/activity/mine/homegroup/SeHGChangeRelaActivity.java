/*
 * Lets the user pick a new relation for the member given by the relaId extra and send it as a
 * change request. initSetData fetches the selectable relations into mList, the list the grid
 * adapter holds, and each entry starts unselected. onItemClick keeps a single cell enabled and
 * records its index in position, and the footer button sends that index plus one. On success the
 * screen sends the finish-page broadcast, which closes both this screen and SeHGAddedActivity.
 */
package cn.ym.melmerex.ui.activity.mine.homegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.SeHomeBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homegroup.SeListSelectRelasBean;
import cn.ym.melmerex.request.homegroup.ApiRequestForListSelectRelas;
import cn.ym.melmerex.request.homegroup.ApiRequestForSendUpdateRelation;
import cn.ym.melmerex.ui.adapter.SeHGAddHomeGridViewAdapter;
import cn.ym.melmerex.ui.widget.MyGridView;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 修改家庭关系界面，关系列表由网络请求获取
 */
public class SeHGChangeRelaActivity extends SeBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private MyGridView mHead_gridView;
    private SeHGAddHomeGridViewAdapter mSeHGAddHomeGridViewAdapter;
    /**
     * Created in initView before the request runs, so the callback can append to the list the
     * adapter already holds.
     */
    private List<SeHomeBean> mList;
    private TextView mFoot_but;
    private String mRelaId;

    @Override
    public String getPageName() {
        return "PageId_ModifyRelation";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改关系");
        Intent intent = getIntent();
        // The member relation being edited, as passed by SeHGAddedActivity.
        mRelaId = intent.getStringExtra("relaId");
        initView();
        initSetData();
    }

    public void initSetData() {
        ApiRequestForListSelectRelas apiRequestForListSelectRelas = new ApiRequestForListSelectRelas(this, "");
        apiRequestForListSelectRelas.isNeedLoading(true);
        apiRequestForListSelectRelas.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                SeListSelectRelasBean seListSelectRelasBean = apiRequestForListSelectRelas.getDataBean();
                List<SeListSelectRelasBean.RealtionsBean> realtions = seListSelectRelasBean.getRealtions();
                // A missing or empty relation list leaves the grid empty, and the send button then
                // only shows the not-selected toast.
                if (realtions == null || realtions.size() == 0) {
                    return;
                }
                for (int i = 0; i < realtions.size(); i++) {
                    SeListSelectRelasBean.RealtionsBean realtionsBean = realtions.get(i);
                    // Each relation starts with enable set to false, so no cell is selected until
                    // one is tapped.
                    SeHomeBean seHomeBean = new SeHomeBean(realtionsBean.getRelation(), realtionsBean.getRelationName(), false);
                    mList.add(seHomeBean);
                }
                // The adapter is notified only when the callback runs on the main thread;
                // otherwise the rows are added without a redraw.
                if (AppUtil.isInMainThread()) {
                    mSeHGAddHomeGridViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void swFail(String error) {
                ShowToast.show(error);
            }
        });
    }

    /**
     * Index of the selected grid cell, or -1 while nothing has been chosen;
     * requestForSendUpdateRelation refuses to send at -1.
     */
    private int position = -1;

    private void initView() {
        mHead_gridView = (MyGridView) mContainerView.findViewById(R.id.head_gridView);
        mFoot_but = (TextView) mContainerView.findViewById(R.id.add_friends_tv);
        mFoot_but.setText("发送修改请求");

        mList = new ArrayList<>();
        mSeHGAddHomeGridViewAdapter = new SeHGAddHomeGridViewAdapter(this, mList);
        mHead_gridView.setAdapter(mSeHGAddHomeGridViewAdapter);
        getGoBackView().setOnClickListener(this);
        mHead_gridView.setOnItemClickListener(this);
        mFoot_but.setOnClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // On the first tap nothing is selected yet, so index 0 is cleared by default. After that,
        // the previously selected cell is cleared before the tapped one is enabled, which keeps at
        // most one cell on.
        if (this.position == -1) {
            mList.get(0).setEnable(false);
        } else {
            mList.get(this.position).setEnable(false);
        }
        this.position = position;
        mList.get(position).setEnable(true);
        if (AppUtil.isInMainThread()) {
            mSeHGAddHomeGridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.add_friends_tv:
                requestForSendUpdateRelation();
                break;
            default:
                break;
        }
    }

    private void requestForSendUpdateRelation() {
        new UserCache();
        // The user id is read before the selection check, so it is fetched even when nothing is
        // sent.
        String userId = UserCache.getUserInfo().getUserId();
        if (position == -1) {
            ShowToast.show("还未选择要修改的关系");
            return;
        }
        YouMentUtil.statisticsEvent(this, "EventId_SendModifyRequest");
        // The relation is sent as the one-based grid index; for example, tapping the third cell
        // (index 2) sends "3".
        ApiRequestForSendUpdateRelation apiRequestForSendUpdateRelation = new ApiRequestForSendUpdateRelation(this, mRelaId, position + 1 + "", userId);
        apiRequestForSendUpdateRelation.isNeedLoading(true);
        apiRequestForSendUpdateRelation.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // Nothing calls finish here; this activity closes when it receives its own
                // broadcast in onReceiveBroadcast.
                SeBroadcastManage.getInstance(SeHGChangeRelaActivity.this).mBroadcastForFinishPage.send();
            }

            @Override
            public void swFail(String error) {
                ShowToast.show(error);
            }
        });
    }


    @Override
    public void onReceiveBroadcast(String mark, Intent data) {
        super.onReceiveBroadcast(mark, data);
        // Matches the finish-page mark that requestForSendUpdateRelation sends on success.
        if (SeBroadcastManage.getInstance(this).mBroadcastForFinishPage.getMark().equals(mark)) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ShowToast.hideToast();
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_changerela;
    }
}
