/*
 * Shows the logged-in user's family group members in a list and routes a tap on a row to a detail
 * screen chosen by that member's fgType code. initView wires the views, the adapter and the
 * listeners once. onResume then calls initSetData, which refills the mDataBeen list that the
 * adapter reads, and setNoPerson toggles the empty-state panel. Leaving by the header arrow or the
 * hardware back key sends a homepage-back broadcast first.
 */
package cn.ym.melmerex.ui.activity.mine.homegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.GsonTools;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.web.preseter.SwCallPhoneShareWebActivity;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homegroup.SeListMemberBean;
import cn.ym.melmerex.request.homegroup.ApiRequestForListMember;
import cn.ym.melmerex.ui.adapter.SeVisaHomeGroupAdapter;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SeHomeGroupActivity extends SeBaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener{


    /**
     * fgType codes returned for each member, compared with equals against DataBean.getFgType, so a
     * null or unlisted code matches no branch and a tap does nothing.
     */
    private String STATUS_YI = "1";// 已发出
    /**
     * Codes 2 and 3 are handled alike: both open SeHGAddedActivity, which receives the raw code as
     * the status extra to tell them apart.
     */
    private String STATUS_ER= "2";// 已添加
    private String STATUS_SAN = "3";// 已添加
    /**
     * Codes 4 and 5 both open SeHGReceivedActivity; the tag extra is "1" for code 4 and "0" for
     * code 5.
     */
    private String STATUS_SI = "4";// 已收到
    private String STATUS_WU = "5";// 你的家庭组成员

    private SeVisaHomeGroupAdapter mSeVisaHomeGroupAdapter;
    /**
     * The adapter is given this same list instance, so the request callback changes it in place
     * and only has to notify the adapter; assigning a new list here would leave the list view
     * showing the old rows.
     */
    private ArrayList<SeListMemberBean.DataBean> mDataBeen;
    private ListView mHomegroup_listView;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage;
    private TextView mTv_noData;
    private ImageView mNomessage_reflash;
    private TextView mAdd_friends_tv;
    private LinearLayout mBottom;
    private String mIsFromRegister;
    private TextView mTv_noData_bottom;
    private ImageView mRightIv;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_homegroup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭组");
        // Read from the launching intent; it is null when the caller set no such extra.
        mIsFromRegister = getIntent().getStringExtra("register");
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list whenever the user returns from
        // a detail or add screen, where membership may have changed.
        initSetData();
    }

    private void initView() {
        mHomegroup_listView = mContainerView.findViewById(R.id.homegroup_listView);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(R.id.nomessage_reflash);
        mAdd_friends_tv = (TextView) mContainerView.findViewById(R.id.add_friends_tv);
        mBottom = (LinearLayout) mContainerView.findViewById(R.id.bottom);
        mTv_noData_bottom = (TextView) mContainerView.findViewById(R.id.tv_noData_bottom);
        mTv_noData_bottom.setVisibility(View.VISIBLE);
        // The header image opens SwCallPhoneShareWebActivity with the title and URL taken from the
        // ShareBean built here, and passes the bean itself along.
        findViewById(R.id.headImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareIcon(R.mipmap.icon_new);
                shareBean.setTitle("一分钟了解家庭组");
                shareBean.setContent("家庭组帮你更好地管理自己的在办项目");
                shareBean.setUrl(H5Config.一分钟了解家庭组);
                SwCallPhoneShareWebActivity.startActivity(This, shareBean.getTitle(), shareBean.getUrl(), shareBean, SwCallPhoneShareWebActivity.class,true);
            }
        });

        mDataBeen = new ArrayList<>();
        mSeVisaHomeGroupAdapter = new SeVisaHomeGroupAdapter(this, mDataBeen);
        mHomegroup_listView.setAdapter(mSeVisaHomeGroupAdapter);
        mHomegroup_listView.setDivider(null);
        mAdd_friends_tv.setOnClickListener(this);


        mHomegroup_listView.setOnItemClickListener(this);

        // This callback is fired from inside a row rather than by a row tap. It repeats the
        // onItemClick routing for codes 4 and 5 only, and for code 4 it logs an analytics event
        // first.
        mSeVisaHomeGroupAdapter.setOnMyCheckedListener(new SeVisaHomeGroupAdapter.MyCheckedListener() {
            @Override
            public void startJumpActivity(SeListMemberBean.DataBean dataBean) {
                if(dataBean == null){
                    return;
                }
                String status = dataBean.getFgType();
                if (STATUS_SI.equals(status)) {
                    YouMentUtil.statisticsEvent(SeHomeGroupActivity.this, "EventId_ViewFamilyGroupMember");
                    Intent intent = new Intent(SeHomeGroupActivity.this, SeHGReceivedActivity.class);
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("relaId", dataBean.getRelaId());
                    intent.putExtra("phoneNo", dataBean.getPhone());
                    intent.putExtra("headPic", dataBean.getHeadPic());
                    intent.putExtra("relationName", dataBean.getRelationName());
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                } else if (STATUS_WU.equals(status)){
                    Intent intent = new Intent(SeHomeGroupActivity.this, SeHGReceivedActivity.class);
                    intent.putExtra("name", dataBean.getName());
                    intent.putExtra("relaId", dataBean.getRelaId());
                    intent.putExtra("phoneNo", dataBean.getPhone());
                    intent.putExtra("headPic", dataBean.getHeadPic());
                    intent.putExtra("relationName", dataBean.getRelationName());
                    intent.putExtra("tag", "0");
                    startActivity(intent);
                }
            }
        });

        // The back arrow shares onClick with the add button and is matched there by the id
        // iv_goback.
        getGoBackView().setOnClickListener(this);

        //来判断添加家庭组按钮显示隐藏
        if (LoginUtils.isLogin()) {
            String rolenum = UserCache.getUserInfo().getRolenum();
            if(RolenumEnmus.签约用户.getValue().equals(rolenum) || RolenumEnmus.实名用户.getValue().equals(rolenum)){
                mBottom.setVisibility(View.VISIBLE);
            } else {
                mBottom.setVisibility(View.GONE);
            }
        }


    }

    public void initSetData() {
        // Offline with no rows loaded yet shows the network-error text with the refresh icon;
        // offline with rows already loaded keeps them visible. The request below is sent either
        // way.
        if (!NetworkUtil.isNetworkAvailable(this)) {//判断有无网络
            if (mDataBeen.size() == 0) {
                mLl_nodata.setVisibility(View.VISIBLE);
                mNomessage_reflash.setVisibility(View.VISIBLE);
                mNomessage.setVisibility(View.GONE);
                mTv_noData.setText(R.string.netWorkError);
            } else {
                mLl_nodata.setVisibility(View.GONE);
            }
        } else {
            mLl_nodata.setVisibility(View.GONE);
        }
        // An empty string, not null, is sent as the user id when nobody is logged in.
        String userId = "";
        if (LoginUtils.isLogin()) {// 用缓存不为null 判断是否登录过
            new UserCache();
            userId = UserCache.getUserInfo().getUserId();
        }
        ApiRequestForListMember apiRequestForListMember = new ApiRequestForListMember(this, userId);
        apiRequestForListMember.isNeedLoading(true);
        apiRequestForListMember.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // Clearing before adding makes each response replace the list, so repeated resumes
                // do not duplicate rows. A null data field leaves the list empty, which shows the
                // no-member panel.
                mDataBeen.clear();
                SeListMemberBean seListMemberBean = GsonTools.changeGsonToBean(message, SeListMemberBean.class);
                List<SeListMemberBean.DataBean> data = seListMemberBean.getData();
                if (data != null){
                    mDataBeen.addAll(data);
                }
                // The adapter is notified only when this callback runs on the main thread, because
                // Android views must be touched from that thread.
                if(AppUtil.isInMainThread()){
                    mSeVisaHomeGroupAdapter.notifyDataSetChanged();
                }
                setNoPerson();
            }

            @Override
            public void swFail(String message) {
                // On failure the earlier rows stay in mDataBeen, so the empty panel appears only
                // if nothing had been loaded before.
                ShowToast.show(message);
                setNoPerson();
            }
        });
    }


    /**
     * Runs after every response, success or failure. For an empty list it switches the panel to
     * the no-member image and text and hides the refresh icon, replacing any network-error state
     * set by initSetData.
     */
    private void setNoPerson() {
        if (mDataBeen.size() == 0) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.img_family_nomember);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.GONE);
            mTv_noData.setText("暂无成员");
        } else {
            mLl_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                // The broadcast goes out before finish, so the homepage is told this screen is
                // closing.
                SeBroadcastManage.getInstance(this).mBroadcastForHomepageBack.send();
                finish();
                break;
            case R.id.add_friends_tv://添加家庭组
                // The event is logged before the add screen opens; a member added there appears
                // after onResume reloads the list.
                YouMentUtil.statisticsEvent(this, "EventId_familyGroup_addFamilyGroupMember");
                jumpAcitivty(SeHGAddActivity.class);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object comes from the adapter behind the list view; a null result is ignored.
        SeListMemberBean.DataBean dataBean = (SeListMemberBean.DataBean) parent.getItemAtPosition(position);
        if(dataBean == null){
            return;
        }
        String status = dataBean.getFgType();
        // Sent-request rows pass no relationName, unlike the other branches.
        if (STATUS_YI.equals(status)) {// 已发出
            Intent intent = new Intent(SeHomeGroupActivity.this, SeHGSendedActivity.class);
            intent.putExtra("name", dataBean.getName());
            intent.putExtra("relaId", dataBean.getRelaId());
            intent.putExtra("phoneNo", dataBean.getPhone());
            intent.putExtra("headPic", dataBean.getHeadPic());
            startActivity(intent);
        } else if (STATUS_SAN.equals(status) || STATUS_ER.equals(status)) {// 已添加
            // The status extra carries the raw code ("2" or "3"), since both codes share this
            // screen.
            Intent intent = new Intent(SeHomeGroupActivity.this, SeHGAddedActivity.class);
            intent.putExtra("name", dataBean.getName());
            intent.putExtra("status", status);
            intent.putExtra("relaId", dataBean.getRelaId());
            intent.putExtra("phoneNo", dataBean.getPhone());
            intent.putExtra("headPic", dataBean.getHeadPic());
            intent.putExtra("userId", dataBean.getUserId());
            intent.putExtra("relationName", dataBean.getRelationName());
            startActivity(intent);

        } else if (STATUS_SI.equals(status)) {// 已收到
            Intent intent = new Intent(SeHomeGroupActivity.this, SeHGReceivedActivity.class);
            intent.putExtra("name", dataBean.getName());
            intent.putExtra("relaId", dataBean.getRelaId());
            intent.putExtra("phoneNo", dataBean.getPhone());
            intent.putExtra("headPic", dataBean.getHeadPic());
            intent.putExtra("relationName", dataBean.getRelationName());
            intent.putExtra("tag", "1");
            startActivity(intent);

        } else if (STATUS_WU.equals(status)) {// 你的家庭组成员
            Intent intent = new Intent(SeHomeGroupActivity.this, SeHGReceivedActivity.class);
            intent.putExtra("name", dataBean.getName());
            intent.putExtra("relaId", dataBean.getRelaId());
            intent.putExtra("phoneNo", dataBean.getPhone());
            intent.putExtra("headPic", dataBean.getHeadPic());
            intent.putExtra("relationName", dataBean.getRelationName());
            intent.putExtra("tag", "0");
            startActivity(intent);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still showing, such as a failure message, so it does not stay over the
        // next screen.
        ShowToast.hideToast();
    }
    // 物理点击事件
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        // The back key sends the same broadcast as the header arrow, then leaves closing the
        // screen to the default handling; other keys go straight to the superclass.
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            SeBroadcastManage.getInstance(this).mBroadcastForHomepageBack.send();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getPageName() {
        // A constant page identifier for this screen, written in the same style as the EventId
        // strings sent to YouMentUtil.
        return "PageId_FamilyGroup";
    }
}
