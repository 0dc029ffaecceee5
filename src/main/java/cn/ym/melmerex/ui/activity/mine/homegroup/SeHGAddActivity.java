/*
 * Screen for inviting a person into the user's family group by phone number, with a chosen
 * relation and optional project permissions. On creation it loads the relation choices into a grid
 * in the list header and the user's projects into the list below. Checking projects adds their ids
 * to one of two lists according to the project's type, and grid taps record the chosen relation in
 * position. The send button checks the phone and the relation, then calls the add-member request.
 * Depending on the server's "details" value, it then offers an SMS invite, shows a limit message,
 * or shows a confirm dialog whose accept button sends the invite and opens the sent screen.
 */
package cn.ym.melmerex.ui.activity.mine.homegroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.SeHomeBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homegroup.SeAddMemberBean;
import cn.ym.melmerex.request.bean.homegroup.SeInviteBean;
import cn.ym.melmerex.request.bean.homegroup.SeListSelectRelasBean;
import cn.ym.melmerex.request.homegroup.ApiRequestForAddMember;
import cn.ym.melmerex.request.homegroup.ApiRequestForListSelectRelas;
import cn.ym.melmerex.request.homegroup.ApiRequestForSendInvite;
import cn.ym.melmerex.request.homegroup.ApiRequestForSendSmsByInvite;
import cn.ym.melmerex.ui.adapter.SeHGAddHomeGridViewAdapter;
import cn.ym.melmerex.ui.adapter.SeHGAddPersonAdapter;
import cn.ym.melmerex.ui.widget.MyGridView;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 类：      SeHGAddActivity
 * 功能：    添加成员页面
 */
public class SeHGAddActivity extends SeBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {

    /**
     * Header view added to the list; it holds the phone field, the delete icon and the relation
     * grid, so all three are looked up from it, not from the container.
     */
    private View mItem_hg_addhome_head;

    private View mFootdivider;

    private View mItem_hg_addhome_foot;

    private EditText mHead_phoneNumber;
    private MyGridView mHead_gridView;
    private ImageView mHead_dele;
    private ListView mHomegroup_add_listview;
    private TextView mSaveView;
    private TextView mFoot_but;
    private AlertDialog mDialog;
    private SeHGAddHomeGridViewAdapter mSeHGAddHomeGridViewAdapter;
    /**
     * Relation cells shown in the header grid; the same list object is passed to its adapter, so
     * changes made here show after notifyDataSetChanged.
     */
    private List<SeHomeBean> mList = null;
    /**
     * Index of the selected relation cell, or -1 while none is chosen; requests send position + 1
     * as the relation value, so tapping the third cell sends "3".
     */
    private int position = -1;
    private SeHGAddPersonAdapter mSeHGAddHomeAdapter;
    /**
     * Rows of the project list: the server's projects followed by its invest projects, both stored
     * as ProjectsBean.
     */
    private List<SeListSelectRelasBean.ProjectsBean> mProjectList = new ArrayList<>();
    /**
     * Ids of checked projects whose conType is "1"; joined by getQZConId for every request.
     */
    private List<String> mConldList_qz = new ArrayList<>();
    /**
     * Ids of checked projects whose conType is "2"; joined by getTZConId for every request.
     */
    private List<String> mConldList_tz = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加成员");
        // Views and listeners must exist before initSetData, since its callback fills mList and
        // sets the list adapter.
        initView();
        initSetData();
    }

    private void initView() {
        // mContainerView comes from SeBaseActivity; the footer button is looked up there because
        // it is not part of the header.
        mHomegroup_add_listview = (ListView) mContainerView.findViewById(R.id.homegroup_add_listview);
        mItem_hg_addhome_head = View.inflate(this, R.layout.item_hg_addhome_head, null);
        mFoot_but = (TextView) mContainerView.findViewById(R.id.add_friends_tv);
        // Header added before any adapter is set on the list; the list adapter is only set later
        // in the request callback.
        mHomegroup_add_listview.addHeaderView(mItem_hg_addhome_head);
        mHomegroup_add_listview.setDivider(null);
        mHead_phoneNumber = (EditText) mItem_hg_addhome_head.findViewById(R.id.head_phoneNumber);

        mHead_gridView = (MyGridView) mItem_hg_addhome_head.findViewById(R.id.head_gridView);
        mHead_dele = (ImageView) mItem_hg_addhome_head.findViewById(R.id.head_dele);

        mHead_phoneNumber.addTextChangedListener(this);
        // Opens the soft keyboard on the phone field as the screen appears.
        EditUtil.openInput(this, mHead_phoneNumber);
        //添加适配器
        mList = new ArrayList<>();
        mSeHGAddHomeGridViewAdapter = new SeHGAddHomeGridViewAdapter(this, mList);
        mHead_gridView.setAdapter(mSeHGAddHomeGridViewAdapter);
        mHead_gridView.setOnItemClickListener(this);
        //设置布局的监听
        mFoot_but.setText("发送邀请");
        mFoot_but.setOnClickListener(this);
        mHead_dele.setOnClickListener(this);
        // The list's own row clicks do nothing; project selection arrives only through the
        // adapter's checked-change listener.
        mHomegroup_add_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The base class back view is routed to onClick, whose R.id.iv_goback case finishes the
        // activity.
        getGoBackView().setOnClickListener(this);
    }

    /**
     * Loads relations and projects for the cached user; if LoginUtils reports no login it returns
     * at once, leaving the grid empty and the list without an adapter.
     */
    public void initSetData() {
        if (!LoginUtils.isLogin()) {
            return;
        }
        UserCache userCache = new UserCache();
        UserInfoBean userInfoBean = userCache.getUserInfo();
        String userId = userInfoBean.getUserId();

        final ApiRequestForListSelectRelas apiRequestForListSelectRelas = new ApiRequestForListSelectRelas(this, userId);
        apiRequestForListSelectRelas.isNeedLoading(true);
        apiRequestForListSelectRelas.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String resulte) {
                SeListSelectRelasBean dataBean = apiRequestForListSelectRelas.getDataBean();
                List<SeListSelectRelasBean.ProjectsBean> projects = dataBean.getProjects();
                List<SeListSelectRelasBean.InvestProjectsBean> investProjects = dataBean.getInvestProjects();
                List<SeListSelectRelasBean.RealtionsBean> realtions = dataBean.getRealtions();
                // Each relation becomes an unselected SeHomeBean; an empty or null list leaves the
                // grid as is.
                if (realtions != null && realtions.size() != 0) {
                    for (int i = 0; i < realtions.size(); i++) {
                        SeListSelectRelasBean.RealtionsBean realtionsBean = realtions.get(i);
                        mList.add(new SeHomeBean(realtionsBean.getRelation(), realtionsBean.getRelationName(), false));
                    }
                    // The grid is refreshed only when the callback runs on the main thread.
                    if (AppUtil.isInMainThread()) {
                        mSeHGAddHomeGridViewAdapter.notifyDataSetChanged();
                    }
                }
                if (projects != null) mProjectList.addAll(projects);
                if (investProjects != null) {
                    // Each invest project is rebuilt as a ProjectsBean from its conId, country,
                    // apply type, project, project name and conType, so the one list adapter can
                    // show both kinds.
                    for (int i = 0; i < investProjects.size(); i++) {
                        SeListSelectRelasBean.InvestProjectsBean investProjectsBean = investProjects.get(i);
                        mProjectList.add(new SeListSelectRelasBean.ProjectsBean(
                                investProjectsBean.getConId(),
                                investProjectsBean.getCountry(),
                                investProjectsBean.getApplyType(),
                                investProjectsBean.getApplyProject(),
                                investProjectsBean.getApplyProjectName(),
                                investProjectsBean.getConType()
                        ));
                    }
                }
                // The list adapter is created inside the callback, after mProjectList holds both
                // kinds of project.
                mSeHGAddHomeAdapter = new SeHGAddPersonAdapter(SeHGAddActivity.this, mProjectList);
                mHomegroup_add_listview.setAdapter(mSeHGAddHomeAdapter);
                mSeHGAddHomeAdapter.setCheckedChangeListener(new SeHGAddPersonAdapter.MyCheckedChangeListener() {
                    @Override
                    public void getConld(String conId, boolean checked, String conType) {

                        if (checked) {
                            if ("1".equals(conType)) {
                                mConldList_qz.add(conId);
                                YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_AuthorityAssignment");
                            } else if ("2".equals(conType)) {
                                mConldList_tz.add(conId);
                                YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_InvestmentAuthorityAssignment");
                            }
                        } else {
                            if ("1".equals(conType)) {
                                if (mConldList_qz.contains(conId)) {
                                    mConldList_qz.remove(conId);
                                    YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_AuthorityAssignment");
                                }
                            } else if ("2".equals(conType)) {
                                if (mConldList_tz.contains(conId)) {
                                    mConldList_tz.remove(conId);
                                    YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_InvestmentAuthorityAssignment");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void swFail(String error) {
                ShowToast.show(error);
            }
        });
    }

    @Override
    public String getPageName() {
        return "PageId_AddFamilyGroupMember";
    }


    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_addhomegroup;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * After the phone text changes, the delete icon shows only when the trimmed text is not empty;
     * a field of spaces hides it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String s2 = s.toString().trim();
        EditUtil.setPhone(mHead_phoneNumber, s, start, before);
        if (s2 != null && s2.length() > 0) {
            mHead_dele.setVisibility(View.VISIBLE);
        } else {
            mHead_dele.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (this.position == -1) {
            mList.get(0).setEnable(false);
        } else {
            mList.get(this.position).setEnable(false);

        }
        this.position = position;
        mList.get(position).setEnable(true);

        SeHomeBean seHomeBean = (SeHomeBean) parent.getItemAtPosition(position);
        if (AppUtil.isInMainThread()) {
            mSeHGAddHomeGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared click handler for the back view, the header delete icon, the footer send button and
     * the dialog's close icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.delete:
                // mDialog is set in showPersonDialog, the only place that registers this listener
                // on the close icon.
                mDialog.dismiss();
                break;
            case R.id.head_dele:
                // Clearing the text also fires onTextChanged, which hides this icon again.
                mHead_phoneNumber.setText("");
                break;
            case R.id.add_friends_tv:
                YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_SendInvitation");
                sendInvite();
                break;
        }

    }

    /**
     * Checks in order: the phone format, then whether a relation is chosen; only when both pass is
     * the add-member request sent, with the formatted number, relation position + 1, the user id
     * and the two joined id strings.
     */
    private void sendInvite() {
        String phone = mHead_phoneNumber.getText().toString().trim();
        String conId_QZ = getQZConId();
        String ConId_TZ = getTZConId();
        boolean checkPhone = PhoneUtil.checkPhone(phone);
        String phoneNumber = PhoneUtil.getPhoneNumber(phone);
        String userId = UserCache.getUserInfo().getUserId();
        if (!checkPhone) {
            ShowToast.show("手机号格式不正确");
        } else if (position + 1 == 0) {
            ShowToast.show("请选择成员与您的对应关系");
        } else {
            final ApiRequestForAddMember apiRequestForAddMember = new ApiRequestForAddMember(this, position + 1 + "", phoneNumber, userId, conId_QZ, ConId_TZ);
            apiRequestForAddMember.isNeedLoading(true);
            apiRequestForAddMember.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String s) {
                    //成功请求
                    final SeAddMemberBean seAddMemberBean = apiRequestForAddMember.getDataBean();
                    try {
                        final JSONObject jsonObject = new JSONObject(s);
                        // The add-member reply is read both as raw JSON, for its "details" value,
                        // and as the request's parsed bean; getString throws when "details" is
                        // absent, and the catch then only prints the trace.
                        String string = jsonObject.getString("details");
                        if ("sms".equals(string)) {
                            // 对方未注册，询问是否发送短信邀请
                            ShowDialog.showSelect(SeHGAddActivity.this, true, "", "找不到该用户，对方还未注册APP是否发送短信邀请",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }

                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_ConfirmSend");
                                            requestForSendSms(seAddMemberBean, phoneNumber);
                                        }
                                    },
                                    "不用", "发送"
                            );
                        } else if ("max".equals(string)) {
                            // For "max" the message shown is the "str" field of a JSON object
                            // carried as a string under "data"; the dialog's button handler does
                            // nothing further.
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String str = jsonObject1.getString("str");
                            ShowDialog.showConfrim(SeHGAddActivity.this, "", str, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, "我知道了");
                        } else if (seAddMemberBean != null) {
                            showPersonDialog(seAddMemberBean, phoneNumber);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void swFail(String error) {
                    //error
                    ShowToast.show(error);
                }
            });

        }

    }

    /**
     * 手机号没有注册APP的时候发送短信
     *
     * @param seAddMemberBean
     * @param phoneNumber
     */
    private void requestForSendSms(SeAddMemberBean seAddMemberBean, String phoneNumber) {
        UserInfoBean userInfoBean = UserCache.getUserInfo();
        String userId = "";
        if (userInfoBean != null) {
            userId = userInfoBean.getUserId();
        }
        String monile = mHead_phoneNumber.getText().toString().trim();
        String phoneNumer = PhoneUtil.getPhoneNumber(monile);
        String conId_QZ = getQZConId();
        String conId_TZ = getTZConId();
        System.out.println(conId_QZ + "conId_QZ......................................");
        System.out.println(conId_TZ + "ConId_TZ......................................");
        final ApiRequestForSendSmsByInvite apiRequestForSendSmsByInvite = new ApiRequestForSendSmsByInvite(this, userId, phoneNumer, position + 1 + "", conId_QZ, conId_TZ);
        apiRequestForSendSmsByInvite.isNeedLoading(true);
        apiRequestForSendSmsByInvite.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String s) {
                try {
                    final JSONObject jsonObject = new JSONObject(s);
                    // If "details" is missing, getString throws and the catch skips the navigation
                    // and finish, leaving the screen open.
                    String string = jsonObject.getString("details");
                    ShowToast.show(string);
                    SeInviteBean seInviteBean = apiRequestForSendSmsByInvite.getDataBean();
                    jumpToSendedActivity(seInviteBean);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void swFail(String error) {
                ShowToast.show(error);
            }
        });

    }

    /**
     * Joins the type "1" ids with commas and no trailing comma: ids 11 and 12 give "11,12", one id
     * gives "11", and an empty list gives "".
     */
    private String getQZConId() {
        String str = "";
        for (int i = 0; i < mConldList_qz.size(); i++) {
            if (i == mConldList_qz.size() - 1) {
                str += mConldList_qz.get(i);
            } else {
                str += mConldList_qz.get(i) + ",";
            }
        }
        return str;
    }

    /**
     * Same joining as getQZConId, applied to the type "2" ids.
     */
    private String getTZConId() {
        String str = "";
        for (int i = 0; i < mConldList_tz.size(); i++) {
            if (i == mConldList_tz.size() - 1) {
                str += mConldList_tz.get(i);
            } else {
                str += mConldList_tz.get(i) + ",";
            }
        }
        return str;
    }

    /**
     * Shows the found user's photo, name and phone in a custom dialog; it is not cancelable, so
     * only the close icon or the confirm button dismisses it.
     */
    private void showPersonDialog(SeAddMemberBean seAddMemberBean, String phoneNumber) {
        mDialog = new AlertDialog.Builder(this, R.style.process_dialog)
                .setCancelable(false).create();
        mDialog.show();
        View inflate = View.inflate(this, R.layout.dialog_homegroup_send, null);
        // Content is set after show(), replacing the layout the dialog installs when first shown.
        mDialog.setContentView(inflate);
        ImageView delete = (ImageView) inflate.findViewById(R.id.delete);
        SelectableRoundedImageView head = (SelectableRoundedImageView) inflate.findViewById(R.id.added_head_headview);
        TextView name = (TextView) inflate.findViewById(R.id.sended_name);
        TextView phone = (TextView) inflate.findViewById(R.id.sended_phone);
        Button ok = (Button) inflate.findViewById(R.id.button);
        // The close icon goes through onClick's R.id.delete case, which dismisses the dialog
        // stored in mDialog.
        delete.setOnClickListener(this);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMentUtil.statisticsEvent(SeHGAddActivity.this, "EventId_ConfirmInvitation");
                // The invite request starts before the dismiss; its callback finishes the activity
                // on success.
                requestForSendInvite(seAddMemberBean, phoneNumber);
                mDialog.dismiss();
            }

        });
        // Loads the head picture from the bean's URL into the view, passing R.drawable.img_head
        // and a 180 by 180 size.
        head.setImageView(this, seAddMemberBean.getHeadPic(), head, R.drawable.img_head, 180, 180);
        if (seAddMemberBean.getRealName() == null) {
            name.setText("");
        } else {
            name.setText(seAddMemberBean.getRealName());
        }
        // When the server returns no phone, the formatted number the user typed is shown.
        if (seAddMemberBean.getPhoneNo() == null) {
            phone.setText(phoneNumber);
        } else {
            phone.setText(seAddMemberBean.getPhoneNo());
        }


    }

    /**
     * Sends the in-app invite to the found user's id with the chosen relation and joined
     * permission ids; on success it shows "details", opens the sent screen and finishes.
     */
    private void requestForSendInvite(SeAddMemberBean seAddMemberBean, String phoneNumber) {
        String userId = UserCache.getUserInfo().getUserId();
        String conId_QZ = getQZConId();
        String conId_TZ = getTZConId();
        System.out.println(conId_QZ + "conId_QZ......................................");
        System.out.println(conId_TZ + "ConId_TZ......................................");
        final ApiRequestForSendInvite apiRequestForSendInvite = new ApiRequestForSendInvite(this, userId, seAddMemberBean.getUserId(), position + 1 + "", conId_QZ, conId_TZ);
        apiRequestForSendInvite.isNeedLoading(true);
        apiRequestForSendInvite.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String s) {
                //success
                String details = analysisResult(s, "details");
                ShowToast.show(details);
                SeInviteBean seInviteBean = apiRequestForSendInvite.getDataBean();
                jumpToSendedActivity(seInviteBean);
                finish();
            }

            @Override
            public void swFail(String error) {
                //SHOW ERROR
                ShowToast.show(error);
            }
        });
    }

    /**
     * 解析返回的字符串主要是发送成功失败的详情
     * @param s
     * @param key
     * @return
     */
    private String analysisResult(String s, String key) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens SeHGSendedActivity with the invite result as extras; the nickname travels under the
     * "name" key, next to relaId, phoneNo and headPic.
     */
    private void jumpToSendedActivity(SeInviteBean seInviteBean) {

        String relaId_ = seInviteBean.getRelaId();
        String realName_ = seInviteBean.getNickName();
        String phoneNo_ = seInviteBean.getPhoneNo();
        String headPic_ = seInviteBean.getHeadPic();
        Intent intent = new Intent(this, SeHGSendedActivity.class);
        intent.putExtra("name", realName_);
        intent.putExtra("relaId", relaId_);
        intent.putExtra("phoneNo", phoneNo_);
        intent.putExtra("headPic", headPic_);
        startActivity(intent);

    }


}
