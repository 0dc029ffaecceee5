/*
 * Shows the details of a private chat partner. The target id and title come from the launching
 * Intent. The screen builds a ListView with an inflated header and footer, reads the
 * conversation's pinned state from the Rong IM SDK, and requests detail data from a server API.
 * The role number stored in SpUtils decides what is shown: role "5" gets the project list and the
 * pin switch, and any other role gets a separate detail layout. The server data fills
 * mProjectList, which backs the adapter. Clicking a project row opens the visa progress screen for
 * that project, and toggling the switch pins or unpins the conversation once the detail data has
 * arrived.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.adapter.SePrivateChartAdapter;
import cn.melmerex.rongcloud.rongcloud.bean.SePrivateBean;
import cn.melmerex.rongcloud.rongcloud.bean.SePrivateDetailBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForPrivateDetail;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.tools.OperationRong;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * The activity is its own listener for the pin switch, the back button and the list rows, so each
 * handler method checks the view id or list position before acting.
 */
public class PrivateChatDetailActivity extends SeBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView mTitle;
    private ImageView mGoback;
    private View mActivity_private_head;
    private View mActivity_private_foot;
    private ListView mPrivate_listView;
    private SelectableRoundedImageView mImageView;
    private SwitchButton messageTop;
    private TextView friendName;
    private TextView mFriend_name_name;
    private LinearLayout mConsumer_private_detail;
    private SelectableRoundedImageView mFriend_header_head;
    /**
     * Comes from the "TargetId" extra and is the key for both the SDK conversation lookup and the
     * detail request.
     */
    private String fromConversationId;
    /**
     * Set to true only when the detail request returns a non-null bean; until then, switch changes
     * are logged but not sent to the SDK.
     */
    private boolean isHaveBean;
    /**
     * The Intent title, shown at first and used again as the fallback when the server returns no
     * user name.
     */
    private String mName;
    /**
     * Shared with mSePrivateChartAdapter as its backing list; rows are only ever appended, in
     * swSuccess.
     */
    private List<SePrivateDetailBean> mProjectList;
    private SePrivateChartAdapter mSePrivateChartAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromConversationId = getIntent().getStringExtra("TargetId");
        // mName must be read before initView, which writes it into the three name views.
        mName = getIntent().getStringExtra("title");
        // initView must run before getState and initSetData, because their callbacks write to
        // messageTop, the adapter and the name views.
        initView();
        // Without a target id neither request runs, so the screen shows only the Intent title.
        if (!TextUtils.isEmpty(fromConversationId)) {
            getState(fromConversationId);
            initSetData();
        }
        setStatusBarColor(0xFFFFFFFF);
    }


    @Override
    public int getSeLayoutId() {
        return R.layout.fr_friend_detail;
    }

    @Override
    public String getPageName() {
        // The analytics page name follows the same role check that initView uses to pick the
        // layout.
        return "5".equals(SpUtils.getStringSp(this, "roleNum", "")) ? "PageId_ViewCustomerInfo" : "PageId_ViewConsultantInfo";
    }

    private void getState(String fromConversationId) {
        // Returns quietly when there is no id or no RongIM instance; the switch then keeps its
        // default state.
        if (fromConversationId == null || RongIM.getInstance() == null) {
            return;
        }
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, fromConversationId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) {
                    return;
                }
                // The listener is detached while the stored pin state is applied, so the change
                // does not fire onCheckedChanged, log an event or send the same state back to the
                // SDK; it is reattached afterwards.
                messageTop.setOnCheckedChangeListener(null);
                if (conversation.isTop()) {
                    messageTop.setChecked(true);
                } else {
                    messageTop.setChecked(false);
                }
                messageTop.setOnCheckedChangeListener(PrivateChatDetailActivity.this);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void initView() {
        mPrivate_listView = (ListView) findViewById(R.id.private_listView);
        // The header and footer are added before setAdapter, and the header takes list position 0,
        // which onItemClick skips.
        mActivity_private_head = View.inflate(this, R.layout.activity_private_head, null);
        mActivity_private_foot = View.inflate(this, R.layout.activity_private_foot, null);
        mPrivate_listView.addHeaderView(mActivity_private_head);
        mPrivate_listView.addFooterView(mActivity_private_foot);
        mTitle = (TextView) findViewById(R.id.text_title);
        mImageView = (SelectableRoundedImageView) mActivity_private_head.findViewById(R.id.friend_header);
        messageTop = (SwitchButton) mActivity_private_foot.findViewById(R.id.sw_freind_top);
        friendName = (TextView) mActivity_private_head.findViewById(R.id.friend_name);
        mGoback = (ImageView) findViewById(R.id.iv_goback);
        mFriend_header_head = (SelectableRoundedImageView) findViewById(R.id.friend_header_head);
        mFriend_name_name = (TextView) findViewById(R.id.friend_name_name);
        if (mName != null) {
            mTitle.setText(mName);
            friendName.setText(mName);
            mFriend_name_name.setText(mName);
        }
        mConsumer_private_detail = (LinearLayout) findViewById(R.id.consumer_private_detail);
        // Role "5" sees the list and the footer switch; every other role sees the consumer detail
        // layout with the list hidden.
        if ("5".equals(SpUtils.getStringSp(this, "roleNum", ""))) {
            mConsumer_private_detail.setVisibility(View.GONE);
            mPrivate_listView.setVisibility(View.VISIBLE);
            mActivity_private_foot.setVisibility(View.VISIBLE);
        } else {
            mConsumer_private_detail.setVisibility(View.VISIBLE);
            mPrivate_listView.setVisibility(View.GONE);
            mActivity_private_foot.setVisibility(View.GONE);
        }
        messageTop.setOnCheckedChangeListener(this);
        mGoback.setOnClickListener(this);

        mProjectList = new ArrayList<>();
        mSePrivateChartAdapter = new SePrivateChartAdapter(this, mProjectList);
        mPrivate_listView.setAdapter(mSePrivateChartAdapter);
        mPrivate_listView.setDivider(null);
        mPrivate_listView.setOnItemClickListener(this);

    }

    /**
     * Starts as true; swSuccess sets it to false when the server lists no projects, so the
     * placeholder row does not navigate.
     */
    private boolean isHaveProject = true;

    protected void initSetData() {
        SpUtils.getStringSp(this, "userId", "");
        final ApiRequestForPrivateDetail apiRequestForPrivateDetail = new ApiRequestForPrivateDetail(this, fromConversationId);
        apiRequestForPrivateDetail.isNeedLoading(true);
        apiRequestForPrivateDetail.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String s) {
                // The parsed bean is read from the request object after swSuccess fires; the raw
                // string s is not used.
                SePrivateBean sePrivateBean = apiRequestForPrivateDetail.getDataBean();
                if (sePrivateBean != null) {
                    isHaveBean = true;
                    List<SePrivateBean.UserListBean> userList = sePrivateBean.getUserList();
                    // A null or empty user list gives one placeholder row of type "1" with empty
                    // project fields. With three entries, three rows of type "0" are added
                    // instead, each carrying the user name and picture plus that entry's apply
                    // type, country, conId and project name.
                    if (userList == null || userList.size() == 0) {
                        isHaveProject = false;
                        mProjectList.add(new SePrivateDetailBean("1", sePrivateBean.getUserName(), sePrivateBean.getUserPic(), "", "", "", ""));
                    } else {
                        isHaveProject = true;
                        for (int i = 0; i < userList.size(); i++) {
                            SePrivateBean.UserListBean bean = userList.get(i);
                            mProjectList.add(new SePrivateDetailBean("0", sePrivateBean.getUserName(), sePrivateBean.getUserPic(), bean.getApplyType(), bean.getCountryName(), bean.getConId(), bean.getProjectName()));
                        }
                    }
                    // The adapter is notified only when this callback runs on the main thread.
                    if (AppUtil.isInMainThread()) {
                        mSePrivateChartAdapter.notifyDataSetChanged();
                    }
                    initinter(sePrivateBean);
                } else {
                    isHaveBean = false;
                    // isHaveBean is cleared, so the pin switch will not change the SDK state.
                    NToast.showToast(PrivateChatDetailActivity.this, "数据请求异常", 0);
                }
            }

            @Override
            public void swFail(String s) {

            }
        });
    }

    /**
     * Prefers the server user name and falls back to the Intent title when it is null or empty.
     * Both header images load the server picture with the img_head drawable at a 100x100 size.
     */
    private void initinter(SePrivateBean bean) {
        String userName = bean.getUserName();
        if (userName == null || "".equals(userName)) {
            mTitle.setText(mName);
            friendName.setText(mName);
            mFriend_name_name.setText(mName);
        } else {
            mTitle.setText(userName);
            friendName.setText(bean.getUserName());
            mFriend_name_name.setText(bean.getUserName());
        }
        mFriend_header_head.setImageView(this, bean.getUserPic(), mFriend_header_head, R.drawable.img_head, 100, 100);
        mImageView.setImageView(this, bean.getUserPic(), mImageView, R.drawable.img_head, 100, 100);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Only the pin switch is handled; any other button is ignored.
        if (R.id.sw_freind_top == compoundButton.getId()) {
            //事件统计
            YouMentUtil.statisticsEvent(this, "EventId_CustomerTopChat");
            // The event is logged on every toggle. The SDK is updated only when detail data
            // arrived, which keeps pinning limited to partners the server knows.
            if (checked) {
                if (isHaveBean) {
                    //实现会话列表置顶的方法
                    OperationRong.setConversationTop(this, Conversation.ConversationType.PRIVATE, this.fromConversationId, true);
                }
            } else {
                if (isHaveBean) {
                    //取消会话置顶
                    OperationRong.setConversationTop(this, Conversation.ConversationType.PRIVATE, this.fromConversationId, false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled, and it closes the screen.
        if (R.id.iv_goback == view.getId()) {
            finish();
        }
    }

   @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //事件统计
        YouMentUtil.statisticsEvent(this, "EventId_ViewProgress");
        // Position 0 is the header, so data row i sits at position i + 1. For example, with two
        // projects, positions 1 and 2 navigate and position 3 is the footer.
        if (position == 0) {
            return;
        }

        // When only the placeholder row exists, clicks do nothing.
        if (isHaveProject) {
            SePrivateDetailBean sePrivateChartBean = (SePrivateDetailBean) parent.getItemAtPosition(position);
            // the footer row has no data item
            if (sePrivateChartBean == null) {
                return;
            }
            // The conId from the server becomes the project id, passed to the progress screen as
            // "conId".
            String projectId = sePrivateChartBean.getProjectId();
            Intent intent = new Intent(this, SeVisaProgressActivity.class);
            intent.putExtra("conId", projectId);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast from this screen, such as the request-error message, when the activity
        // pauses.
        NToast.hideToast();
    }


}
