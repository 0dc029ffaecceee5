/*
 * Shows one family member's details and the permissions that have been granted to them. onCreate
 * reads the member's fields from Intent extras, and initView puts them in a list header above a
 * permission list. initSetData then fetches the member details and appends the converted rows to
 * mLimitsBeen, the same list the adapter holds. Tapping a type "1" row sends the flipped isOpen
 * flag and updates that row unless the reply's details field is "max". The footer button shows a
 * confirm dialog, then removes the relation, fires a group delete and closes; the change-relation
 * header opens SeHGChangeRelaActivity, and the finish-page broadcast also closes this screen.
 */
package cn.ym.melmerex.ui.activity.mine.homegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homegroup.SeHGAddedBean;
import cn.ym.melmerex.request.bean.homegroup.SeMemberDetailsBean;
import cn.ym.melmerex.request.homegroup.ApiRequestForDeleteGroup;
import cn.ym.melmerex.request.homegroup.ApiRequestForMemberDetails;
import cn.ym.melmerex.request.homegroup.ApiRequestForOpenOrCloseLimit;
import cn.ym.melmerex.request.homegroup.ApiRequestForRemoveRelation;
import cn.ym.melmerex.ui.adapter.SeHGAddHomeAdapter;
import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.ym.melmerex.utils.homegroup.SeHgAddedBeanUtils;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 家庭成员详情界面
 * 点击修改关系跳到SeHGChangeRelaActivity界面
 */
public class SeHGAddedActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView mAdded_listView;
    private SeHGAddHomeAdapter mSeHGAddHomeAdapter;
    /**
     * The adapter gets this list by reference in initView, so rows are added here and then
     * notifyDataSetChanged is called. The list starts empty, so only the header shows until the
     * details request succeeds.
     */
    private List<SeHGAddedBean> mLimitsBeen = new ArrayList<>();
    private View mItem_hg_addedhome_fhead;
    private SelectableRoundedImageView mAdded_head_headview;
    private TextView mAdded_head_name;
    private TextView mAdded_head_phone;
    private TextView mAdded_head_relation;
    /**
     * Member fields copied from Intent extras in onCreate; a missing extra leaves its field null.
     */
    private String mName;
    private String mRelaId;
    private String mPhoneNo;
    private String mHeadPic;
    private String mUserId;
    private LinearLayout mAdded_item_head_changerelation;
    private TextView mAdded_item_head_relation;
    private String mRelationName;
    private TextView mFoot_but;
    private LinearLayout mLl_permission_tv;
    private String mStatus;

    @Override
    public String getPageName() {
        return "PageId_Member";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_added;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before initView, which writes name, phone, relation and picture into
        // the header and passes mRelaId to the adapter.
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mRelaId = intent.getStringExtra("relaId");
        mPhoneNo = intent.getStringExtra("phoneNo");
        mHeadPic = intent.getStringExtra("headPic");
        mUserId = intent.getStringExtra("userId");
        mRelationName = intent.getStringExtra("relationName");
        mStatus = intent.getStringExtra("status");
        setTitle(mName);
        // The title is the member's name, so its width is capped at 150 dp converted to pixels for
        // this screen's density.
        setTitleTextWidth(DensityUtils.dp2px(this,150));
        initView();
        initSetData();
    }

    private void initView() {
        mAdded_listView = (ListView) mContainerView.findViewById(R.id.added_listView);
        mItem_hg_addedhome_fhead = View.inflate(this, R.layout.item_hg_addedhome_head, null);
        // The header is added before setAdapter and takes list position 0, which onItemClick
        // skips, so data row i sits at position i + 1.
        mAdded_listView.addHeaderView(mItem_hg_addedhome_fhead);
        mSeHGAddHomeAdapter = new SeHGAddHomeAdapter(this, mLimitsBeen, mRelaId);
        mAdded_listView.setAdapter(mSeHGAddHomeAdapter);
        mAdded_listView.setDivider(null);
        mAdded_listView.setOnItemClickListener(this);
        mAdded_head_headview = (SelectableRoundedImageView) mItem_hg_addedhome_fhead.findViewById(R.id.added_head_headview);
        mAdded_head_name = (TextView) mItem_hg_addedhome_fhead.findViewById(R.id.added_head_name);
        mAdded_head_phone = (TextView) mItem_hg_addedhome_fhead.findViewById(R.id.added_head_phone);
        mAdded_item_head_changerelation = (LinearLayout) mItem_hg_addedhome_fhead.findViewById(R.id.added_item_head_changerelation);
        mAdded_item_head_relation = (TextView) mItem_hg_addedhome_fhead.findViewById(R.id.added_item_head_relation);
        mFoot_but = (TextView) mContainerView.findViewById(R.id.add_friends_tv);
        mFoot_but.setText("解除关系");
        mFoot_but.setTextColor(getResources().getColor(R.color.text_mine_jinz));
        mFoot_but.setBackgroundResource(R.drawable.shape_homegroup_button);
        mAdded_item_head_changerelation.setVisibility(View.VISIBLE);
        getGoBackView().setOnClickListener(this);
        mAdded_item_head_changerelation.setOnClickListener(this);
        mFoot_but.setOnClickListener(this);
        mAdded_head_name.setText(mName);
        mAdded_head_phone.setText(mPhoneNo);
        mAdded_item_head_relation.setText(mRelationName);
        mAdded_head_headview.setImageView(this, mHeadPic, mAdded_head_headview, R.drawable.img_head, 100, 100);
    }

    public void initSetData() {
        // The new instance is discarded; the user id is read through the static getUserInfo.
        new UserCache();
        String userId = UserCache.getUserInfo().getUserId();
        // Requests the details of relation mRelaId for the logged-in user, passing an empty string
        // as the last argument.
        ApiRequestForMemberDetails apiRequestForMemberDetails = new ApiRequestForMemberDetails(this, userId, mRelaId, "");
        apiRequestForMemberDetails.isNeedLoading(true);
        apiRequestForMemberDetails.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The callback reads the parsed bean from the request object instead of parsing
                // result itself.
                SeMemberDetailsBean seMemberDetailsBean = apiRequestForMemberDetails.getDataBean();
                setData(seMemberDetailsBean);
            }

            @Override
            public void swFail(String error) {
                ShowToast.show(error);
            }
        });
    }

    private void setData(SeMemberDetailsBean seMemberDetailsBean) {
        List<SeHGAddedBean> hgAddedBean = SeHgAddedBeanUtils.getHgAddedBean(seMemberDetailsBean);
        // Rows are appended to the list the adapter holds, and then the adapter is told to redraw.
        mLimitsBeen.addAll(hgAddedBean);
        mSeHGAddHomeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.added_item_head_changerelation:
                YouMentUtil.statisticsEvent(this, "EventId_Dissolution");
                Intent intent = new Intent(SeHGAddedActivity.this, SeHGChangeRelaActivity.class);
                // Only the relation id is passed; SeHGChangeRelaActivity loads the relation
                // choices itself.
                intent.putExtra("relaId", mRelaId);
                startActivity(intent);
                break;
            case R.id.add_friends_tv:
                YouMentUtil.statisticsEvent(this, "EventId_Dissolution");
                // The first listener belongs to the cancel button and does nothing; the second
                // runs on confirm. The button labels are the last two arguments.
                ShowDialog.showSelect(SeHGAddedActivity.this, false, "", "您将和对方解除成员关系", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //啥都不干
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YouMentUtil.statisticsEvent(SeHGAddedActivity.this, "EventId_ConfirmDissolution");
                        final ApiRequestForRemoveRelation apiRequestForRemoveRelation = new ApiRequestForRemoveRelation(SeHGAddedActivity.this, mRelaId);
                        apiRequestForRemoveRelation.isNeedLoading(true);
                        apiRequestForRemoveRelation.request(new SeRequestCallback() {
                            @Override
                            public void swSuccess(String result) {
                                // The group for mUserId is deleted only after the relation is
                                // removed, and without a loading indicator. Its success is
                                // ignored, and finish runs right after the request is sent,
                                // without waiting for the reply.
                                ApiRequestForDeleteGroup apiRequestForDeleteGroup = new ApiRequestForDeleteGroup(SeHGAddedActivity.this, mUserId);
                                apiRequestForDeleteGroup.isNeedLoading(false);
                                apiRequestForDeleteGroup.request(new SeRequestCallback() {
                                    @Override
                                    public void swSuccess(String result) {

                                    }

                                    @Override
                                    public void swFail(String error) {
                                        ShowToast.show(error);
                                    }
                                });
                                finish();
                            }

                            @Override
                            public void swFail(String error) {
                                // On failure the screen stays open and only the error toast is
                                // shown.
                                ShowToast.show(error);
                            }
                        });
                    }
                }, "取消", "确定");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still on screen when the page goes to the background.
        ShowToast.hideToast();
    }

    @Override
    public void onReceiveBroadcast(String mark, Intent data) {
        super.onReceiveBroadcast(mark, data);
        // SeHGChangeRelaActivity sends this finish-page broadcast after a relation update
        // succeeds, so both screens close together.
        if (SeBroadcastManage.getInstance(this).mBroadcastForFinishPage.getMark().equals(mark)) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view, which has no data row.
        if (position == 0) {
            return;
        }
        final SeHGAddedBean seHGAddedBean = (SeHGAddedBean) parent.getItemAtPosition(position);
        // The analytics event is logged before the next position check, so it fires for that
        // position too.
        setClickEvent(seHGAddedBean);
        // With one header, data rows run from 1 to mLimitsBeen.size(); the position one past them
        // returns without sending a request.
        if (position == (mLimitsBeen.size() + 1)) {
            return;
        }
        // Stays empty when logged out, and the request is still sent with the empty id.
        String userId = "";
        if (LoginUtils.isLogin()) {
            userId = UserCache.getUserInfo().getUserId();
        }
        String type = seHGAddedBean.getType();
        final String conId = seHGAddedBean.getConId();
        final String isOpen_old = seHGAddedBean.getIsOpen();
        String conType = seHGAddedBean.getConType();
        // The flag is flipped only for the exact strings "true" and "false", so "true" is sent as
        // "false". Any other value, including null, is sent unchanged.
        String isOpen_new = isOpen_old;
        if ("true".equals(isOpen_old)) {
            isOpen_new = "false";
        } else if ("false".equals(isOpen_old)) {
            isOpen_new = "true";
        }

        // Only type "1" rows send a toggle request; type "2" rows only log the analytics event.
        if ("1".equals(type)) {
            final ApiRequestForOpenOrCloseLimit apiRequestForOpenOrCloseLimit = new ApiRequestForOpenOrCloseLimit(this, userId, mRelaId, conId, isOpen_new, conType);
            apiRequestForOpenOrCloseLimit.isNeedLoading(true);
            // Despite its name, this holds the new flag, which is stored on the row on success.
            final String finalIsOpen_old = isOpen_new;
            apiRequestForOpenOrCloseLimit.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String details = jsonObject.getString("details");
                        // When details is "max", the row keeps its old flag and the message from
                        // data.str is shown in a one-button dialog.
                        if ("max".equals(details)) {
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String str = jsonObject1.getString("str");
                            ShowDialog.showConfrim(SeHGAddedActivity.this, "", str, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, "我知道了");

                        } else {
                            seHGAddedBean.setIsOpen(finalIsOpen_old);
                            mSeHGAddHomeAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void swFail(String error) {
                    NToast.showToast(SeHGAddedActivity.this, error, 0);
                }
            });
        }
    }

    /**
     * Picks the analytics event from the row's content type: conType "1" logs the authority event
     * and any other value logs the investment authority event. Types other than "1" and "2" log
     * nothing.
     */
    private void setClickEvent(SeHGAddedBean seHGAddedBean) {
        String conType = seHGAddedBean.getConType();
        String type = seHGAddedBean.getType();
        if ("1".equals(type)) {
            if ("1".equals(conType)) {//非投资
                YouMentUtil.statisticsEvent(this, "EventId_AuthorityAssignment");
            } else {//投资
                YouMentUtil.statisticsEvent(this, "EventId_InvestmentAuthorityAssignment");
            }
        } else if ("2".equals(type)) {
            if ("1".equals(conType)) {//非投资
                YouMentUtil.statisticsEvent(this, "EventId_AuthorityAssignment");
            } else {//投资
                YouMentUtil.statisticsEvent(this, "EventId_InvestmentAuthorityAssignment");
            }
        }
    }
}
