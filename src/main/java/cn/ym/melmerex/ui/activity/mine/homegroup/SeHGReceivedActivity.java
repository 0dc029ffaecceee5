/*
 * Shows an incoming family-member request, with name, phone, avatar and current relation taken
 * from the launching Intent, and lets the user pick a new relation from a grid loaded from the
 * server. The "tag" extra sets the mode: "0" means accepting an invitation, and any other value
 * means changing an existing relation. The mode decides both the title and which request the
 * confirm button sends. onItemClick stores the chosen grid index in position and its relation ID
 * in mRelationId, and both confirm paths refuse to send while position is still -1. A successful
 * request finishes the screen; accepting also broadcasts and may update the cached user info.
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
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.SeHomeBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homegroup.SeSelectByRelationBean;
import cn.ym.melmerex.request.homegroup.ApiRequestForAcceptInvite;
import cn.ym.melmerex.request.homegroup.ApiRequestForConfirmUpdateRelation;
import cn.ym.melmerex.request.homegroup.ApiRequestForGetSelectByRelation;
import cn.ym.melmerex.ui.adapter.SeHGAddHomeGridViewAdapter;
import cn.ym.melmerex.ui.widget.MyGridView;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 家庭信息
 * 功能描述：家庭成员添加好友信息
 */
public class SeHGReceivedActivity extends SeBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private String mUserName;
    private String mRelaId;
    private String mPhoneNo;
    private String mHeadPic;
    private String mRelationName;
    private String mIsRegister;
    private TextView mRelation;
    private TextView mAdded_head_name;
    private TextView mAdded_head_phone;
    private TextView mAdded_item_head_relation;
    private MyGridView mHead_gridView;
    private TextView mFoot_but;
    private SeHGAddHomeGridViewAdapter mSeHGAddHomeGridViewAdapter;
    private List<SeHomeBean> mList = null;
    private SelectableRoundedImageView mAdded_head_headview;
    public static final int RECEIVE_RESULTCODE = 9009;
    private String mTag;
    /**
     * 记录关系选择的position
     */
    private int position = -1;
    /**
     * Set only by onItemClick and sent as the chosen relation in both confirm requests; it stays
     * empty until a grid item is tapped.
     */
    private String mRelationId = "";//关系ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mUserName = intent.getStringExtra("name");
        mRelaId = intent.getStringExtra("relaId");
        mPhoneNo = intent.getStringExtra("phoneNo");
        mHeadPic = intent.getStringExtra("headPic");
        mRelationName = intent.getStringExtra("relationName");
        mIsRegister = intent.getStringExtra("register");
        mTag= intent.getStringExtra("tag");
        // The constant-first equals is null-safe, so a missing tag falls into the else branch.
        // That branch gives the change-relation title, and confirm then sends the update-relation
        // request.
        if ("0".equals(mTag)){
            setTitle("成员");
        }else{
            setTitle("修改关系");
        }
        // Order matters: initView creates mList and the adapter, and the success callback started
        // by initSetData appends to mList and refreshes that adapter. Swapping the calls could
        // leave mList null when the callback runs.
        initView();
        initSetData();
    }


    /**
     * 初始页面
     */
    private void initView() {
        mAdded_head_headview = (SelectableRoundedImageView) findViewById(R.id.added_head_headview);
        mAdded_head_name = (TextView) findViewById(R.id.added_head_name);
        mAdded_head_phone = (TextView) findViewById(R.id.added_head_phone);
        mAdded_item_head_relation = (TextView) findViewById(R.id.added_item_head_relation);
        mRelation = (TextView) findViewById(R.id.relation);
        mHead_gridView = (MyGridView) findViewById(R.id.head_gridView);
        mFoot_but = (TextView) findViewById(R.id.add_friends_tv);
        mFoot_but.setText("确认");
        mList = new ArrayList<>();
        // The adapter is built on this same list instance, so later appends show up after
        // notifyDataSetChanged. mList must not be reassigned, or the grid would keep showing the
        // old list.
        mSeHGAddHomeGridViewAdapter = new SeHGAddHomeGridViewAdapter(this, mList);
        mHead_gridView.setAdapter(mSeHGAddHomeGridViewAdapter);
        mAdded_head_headview.setImageView(this, mHeadPic, mAdded_head_headview,R.drawable.img_head, 100, 100);
        mAdded_head_name.setText(mUserName);
        mAdded_head_phone.setText(mPhoneNo);
        mRelation.setText(mRelationName);
        // The status label is fixed to pending whatever the Intent carried.
        mAdded_item_head_relation.setText("待确认");
        getGoBackView().setOnClickListener(this);
        mHead_gridView.setOnItemClickListener(this);
        mFoot_but.setOnClickListener(this);
    }

    /**
     * 获取其他关系
     */
    public void initSetData() {
        UserCache userCache = new UserCache();
        final String userId = userCache.getUserInfo().getUserId();
        // The current user's ID from the cache and the relaId extra are sent to fetch the
        // relations that can be offered in the grid.
        final ApiRequestForGetSelectByRelation apiRequestForGetSelectByRelation = new ApiRequestForGetSelectByRelation(SeHGReceivedActivity.this,userId,mRelaId);
        apiRequestForGetSelectByRelation.isNeedLoading(true);
        apiRequestForGetSelectByRelation.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                SeSelectByRelationBean seSelectByRelationBean = apiRequestForGetSelectByRelation.getDataBean();
                List<SeSelectByRelationBean.SelectRelationsBean> selectRelations = seSelectByRelationBean.getSelectRelations();
                // A null list leaves the grid empty and skips the refresh. Otherwise each entry is
                // appended in server order.
                if (selectRelations != null) {
                    for (int i = 0; i < selectRelations.size(); i++) {
                        SeSelectByRelationBean.SelectRelationsBean selectRelationsBean = selectRelations.get(i);
                        // Each option starts with its flag false, the same flag onItemClick sets
                        // to mark the single selected item.
                        mList.add(new SeHomeBean(selectRelationsBean.getRelation(), selectRelationsBean.getRelationName(), false));
                    }
                    reflashAdapter();
                }
            }
            @Override
            public void swFail(String errMsg) {
                ShowToast.show(errMsg);
            }
        });
    }

    /**
     * item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SeHomeBean seHomeBean = (SeHomeBean)adapterView.getItemAtPosition(i);
        mRelationId = seHomeBean.getRelation(); //关系ID
        // Clears the previous highlight before marking the new one. Before any tap, position is -1
        // and item 0 is cleared, which changes nothing because every item starts false. Example:
        // tapping index 2 then index 4 clears 0 and sets 2, then clears 2 and sets 4, leaving
        // position 4.
        if (position == -1) {
            mList.get(0).setEnable(false);
        } else {
            mList.get(position).setEnable(false);
        }
        position = i;
        // The grid position is used directly as an index into mList, which matches because the
        // adapter is backed by that list.
        SeHomeBean bean = mList.get(i);
        bean.setEnable(true);
        reflashAdapter();
    }

    /**
     * 刷新适配器
     */
    private void reflashAdapter() {
        if (mSeHGAddHomeGridViewAdapter != null) {
            // Off the main thread the refresh is skipped rather than posted, so the change shows
            // only at the next refresh made on the main thread.
            if (AppUtil.isInMainThread()) {
                mSeHGAddHomeGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.add_friends_tv:
                   if ("0".equals(mTag)){
                       requestForAcceptInvite();
                   }else{
                       requestForConfirmUpdateRelation();
                   }
                break;
        }
    }

    /**
     * 确认修改关系
     */
    private void requestForConfirmUpdateRelation(){
        // Both analytics events are logged before the selection check, so they are recorded even
        // when only the toast is shown.
        YouMentUtil.statisticsEvent(this, "EventId_ModifyRelationConfirm");
        YouMentUtil.statisticsEvent(this, "EventId_MemberConfirm");
        if (position != -1){
            // Sends the request's relaId together with the relation ID picked in the grid.
            final ApiRequestForConfirmUpdateRelation apiRequestForConfirmUpdateRelation = new ApiRequestForConfirmUpdateRelation(SeHGReceivedActivity.this,mRelaId,mRelationId);
            apiRequestForConfirmUpdateRelation.isNeedLoading(true);
            apiRequestForConfirmUpdateRelation.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String data) {
                    ShowToast.show("修改成功");
                    SeHGReceivedActivity.this.finish();
                }

                @Override
                public void swFail(String errMsg) {
                    ShowToast.show(errMsg);
                }
            });
        }else{
            ShowToast.show("请选择对应关系");
        }
    }

    /**
     * 接受邀请
     */
    private void requestForAcceptInvite(){
        YouMentUtil.statisticsEvent(this, "EventId_AcceptInvitation");
        YouMentUtil.statisticsEvent(this, "EventId_MemberConfirm");
        if (position != -1) {
            final ApiRequestForAcceptInvite apiRequestForAcceptInvite = new ApiRequestForAcceptInvite(SeHGReceivedActivity.this, mRelaId, mRelationId);
            apiRequestForAcceptInvite.isNeedLoading(true);
            apiRequestForAcceptInvite.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String data) {
                    // Other screens are notified through the received-request broadcast before
                    // this screen finishes.
                    SeBroadcastManage.getInstance(SeHGReceivedActivity.this).mBroadcastForReceivedHG.send();

                    // 确认后 isInFamily 为 false 时改成 true
                    if ("false".equals(UserCache.getUserInfo().getIsInFamily())) {
                        UserInfoBean userInfoBean = UserCache.getUserInfo();
                        userInfoBean.setIsInFamily("true");
                        UserCache.setUserInfo(userInfoBean);
                        SeHGReceivedActivity.this.finish();
                    } else {
                        SeHGReceivedActivity.this.finish();
                    }

                }

                @Override
                public void swFail(String msg) {
                    ShowToast.show(msg);
                }
            });
        }else {
           ShowToast.show("请选择对应关系");
        }
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_received;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the toast when the screen leaves the foreground so it does not linger over the
        // next one.
        ShowToast.hideToast();
    }
}
