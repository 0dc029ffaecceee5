/*
 * Shows a group conversation's details: its name, a member list with optional add and delete
 * entries, and, for role "5" users, a switch that pins the conversation to the top. onCreate reads
 * the group id from the intent and, when one is present, asks the server for the members. The
 * success callback hands the parsed bean to analysisJson, which fills mGroupNumberses, mirrors the
 * members into two local greenDAO tables, reads the pin state from RongIM and attaches
 * GroupDetailAdapter. The add and delete rows launch SelectFriendsActivity, and onActivityResult
 * patches mGroupNumberses from the returned lists and rebuilds the adapter. mIsadd, set from the
 * server response, decides whether the adapter shows the two extra rows.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroupNumberBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroupNumbers;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.GroupFriendInfo;
import cn.melmerex.rongcloud.rongcloud.db.GroupFriendInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfoDao;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForGroupNumber;
import cn.melmerex.rongcloud.rongcloud.tools.OperationRong;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SwitchButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import melmerex.request.interfaces.SeRequestCallback;
import melmerex.request.utils.Config;

/**
 * The activity is both the switch listener and the click listener for the back button, so
 * onCheckedChanged and onClick dispatch on view id.
 */
public class GroupDetailActivity extends SeBaseActivity  implements
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The pin-to-top switch lives in the list footer, which initViews hides unless the stored role
     * is "5".
     */
    private SwitchButton mSw_group_top;
    private List<SeGroupNumbers> mGroupMember = new ArrayList<>();
    private ListView mGroup_listView;
    private TextView mGroup_name;
        private TextView mTitle;
    /**
     * Group members as loaded from the server. getGroupMembers creates it, analysisJson fills it,
     * each new adapter gets it by reference, onActivityResult patches it in place, and
     * SelectFriendsActivity receives it as the "GroupList" extra.
     */
    private ArrayList<SeGroupNumbers> mGroupNumberses;
    /**
     * Group id taken from the "TargetId" extra; it is the RongIM target id, the request parameter
     * and the Groupid key of stored rows.
     */
    private String fromConversationId;
    /**
     * True only when a non-empty group id was passed; otherwise nothing is fetched and the list
     * stays empty.
     */
    private boolean isFromConversation;
    private ImageView mGoback;
    private Conversation.ConversationType mConversationType; //会话类型
    private GroupFriendInfoDao mGroupFriendDao;
    private SeUserInfoDao mSeUsersDao;
    // "0": no add/delete member entries in the list
    private String mIsadd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound here before mTitle is used on the next line.
        initViews();

        mTitle.setText(R.string.group_center);
        Intent intent = getIntent();
        fromConversationId = intent.getStringExtra("TargetId");
        mConversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversationType");
        if (!TextUtils.isEmpty(fromConversationId)) {
            isFromConversation = true;
        }
        // Both DAOs are fetched before the request starts because analysisJson writes through them
        // once the response arrives.
        mGroupFriendDao = DBManager.getInstance(this).getGroupFriendDao();
        mSeUsersDao = DBManager.getInstance(this).getSeUsersDao();
        if (isFromConversation) {
            getGroupMembers();
        }
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_detail_group;
    }

    @Override
    public String getPageName() {
        // The role is read from shared preferences with "" as default, so a missing role counts as
        // not "5" and reports the fixed page id.
        String mCusRole = SpUtils.getStringSp(this, "roleNum", "");
        String pageName = null;
        if (!"5".equals(mCusRole)) {
            pageName = "PageId_ConsultantDetail";
        } else {
            pageName = super.getPageName();
        }
        return pageName;
    }

    private void initViews() {
        mGoback = (ImageView) findViewById(R.id.iv_goback);
        mTitle = ((TextView) findViewById(R.id.text_title));
        mGoback.setOnClickListener(this);
        mGroup_listView = (ListView) findViewById(R.id.group_listView);
        // The header holds the group name and the footer holds the pin switch; both are added to
        // the ListView itself, so the adapter's own positions do not include them.
        View headView = View.inflate(this, R.layout.group_headview, null);
        View footView = View.inflate(this, R.layout.group_footview, null);
        mGroup_listView.addHeaderView(headView);
        mGroup_listView.addFooterView(footView);
        mGroup_name = (TextView) headView.findViewById(R.id.group_name);
        mSw_group_top = (SwitchButton) footView.findViewById(R.id.sw_group_top);
        // Same role check as getPageName: only role "5" sees the footer and so the pin switch.
        String cusRole = SpUtils.getStringSp(this, "roleNum", "");
        if ("5".equals(cusRole)) {
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
        mGoback.setOnClickListener(this);
        mSw_group_top.setOnCheckedChangeListener(this);
        mGroup_listView.setDivider(null);

    }

    private void getGroupMembers() {
        // A fresh list is created on each fetch, so members from an earlier fetch are not carried
        // over.
        mGroupNumberses = new ArrayList<>();
        String stringSp = SpUtils.getStringSp(this, "userId", "");
        // The request carries the logged-in user id from preferences and the group id;
        // isNeedLoading(true) asks it to show its loading indicator while it runs.
        ApiRequestForGroupNumber apiRequestForGroupNumber = new ApiRequestForGroupNumber(this, stringSp, fromConversationId);
        apiRequestForGroupNumber.isNeedLoading(true);
        apiRequestForGroupNumber.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String data) {
                // The callback's string argument is ignored and the parsed bean is read back from
                // the request object. A null bean leaves the screen empty, and a failure does
                // nothing.
                SeGroupNumberBean dataBean = apiRequestForGroupNumber.getDataBean();
                if (dataBean != null) {
                    analysisJson(dataBean);
                }
            }

            @Override
            public void swFail(String data) {

            }
        });
    }

    private void analysisJson(SeGroupNumberBean bean) {
        mGroup_name.setText(bean.getGroupName());
        // Stored before the adapter is built, because getCount and getView read it for every row.
        mIsadd = bean.getIsadd();
        List<SeGroupNumberBean.MemberListBean> memberList = bean.getMemberList();
        // A null or empty member list adds nothing, but the database steps below still run, so the
        // group's stored rows end up cleared.
        if (memberList != null && memberList.size() != 0) {
            for (int i = 0; i < memberList.size(); i++) {
                SeGroupNumberBean.MemberListBean memberListBean = memberList.get(i);
                System.out.println(memberListBean.getFromWhere() + "fromwhere........................");
                mGroupNumberses.add(new SeGroupNumbers(memberListBean.getConame(),
                        memberListBean.getUserId(),
                        memberListBean.getUserName(),
                        memberListBean.getUserPic(),
                        memberListBean.getFromWhere(),
                        memberListBean.getIsmager()));
            }
        }
        // 存储到数据库
        mGroupFriendDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // One transaction replaces the group's stored membership. Every GroupFriendInfo
                // row whose Groupid equals this group is deleted by primary key, then one row per
                // member is inserted with a null id so the key is assigned on insert. Example:
                // stored rows for users A and B plus a server list of A and C leave rows A and C.
                QueryBuilder<GroupFriendInfo> groupFriendInfoQueryBuilder = mGroupFriendDao.queryBuilder();
                List<GroupFriendInfo> groupFriendInfos = groupFriendInfoQueryBuilder.where(GroupFriendInfoDao.Properties.Groupid.eq(fromConversationId)).build().list();
                if (groupFriendInfos != null && groupFriendInfos.size() > 0) {
                    for (int i = 0; i < groupFriendInfos.size(); i++) {
                        Long userId = groupFriendInfos.get(i).getId();
                        mGroupFriendDao.deleteByKey(userId);
                    }
                }
                for (int i = 0; i < mGroupNumberses.size(); i++) {
                    mGroupFriendDao.insert(new GroupFriendInfo(null, fromConversationId, mGroupNumberses.get(i).getUserId(),
                            mGroupNumberses.get(i).getUserName(), mGroupNumberses.get(i).getUserPic()));
                }
            }
        });
        mSeUsersDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // A second transaction upserts each member into the user table, keyed by userId.
                // If a row matches, the first match is overwritten with the new name and picture
                // and keeps its primary key; otherwise a new row is inserted. Members without a
                // userId are skipped, and the last field is always "".
                for (int i = 0; i < mGroupNumberses.size(); i++) {
                    if (mGroupNumberses.get(i).getUserId() != null) {
                        SeGroupNumbers seGroupNumbers = mGroupNumberses.get(i);
                        String userId = seGroupNumbers.getUserId();
                        List<SeUserInfo> seListInfo = mSeUsersDao.queryBuilder().where(SeUserInfoDao.Properties.UserId.eq(userId)).build().list();
                        if (seListInfo.size() != 0) {
                            Long id = seListInfo.get(0).getId();
                            mSeUsersDao.update(new SeUserInfo(id, seGroupNumbers.getUserId(),
                                    seGroupNumbers.getUserName(), seGroupNumbers.getUserPic(), ""));
                        } else {
                            mSeUsersDao.insert(new SeUserInfo(null, seGroupNumbers.getUserId(),
                                    seGroupNumbers.getUserName(), seGroupNumbers.getUserPic(), ""));
                        }
                    }
                }
            }
        });
        // Pin state and list are set up only after the member data is stored, so the screen shows
        // the same list that was just saved.
        initGroupData();
        initGroupMemberData();
    }

    private void initGroupData() {
        // The pin state is always read for a GROUP conversation, whatever the conversationType
        // extra holds.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, fromConversationId, new RongIMClient.ResultCallback<Conversation>() {

                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation == null) {
                        return;
                    }
                    // The listener is detached while stored state is applied, so setChecked does
                    // not fire onCheckedChanged, which would log the event and send a
                    // setConversationTop call. It is reattached afterwards. A null conversation or
                    // an error leaves the switch untouched.
                    mSw_group_top.setOnCheckedChangeListener(null);
                    if (conversation.isTop()) {
                        mSw_group_top.setChecked(true);
                    } else {
                        mSw_group_top.setChecked(false);
                    }
                    mSw_group_top.setOnCheckedChangeListener(GroupDetailActivity.this);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        }
    }

    private void initGroupMemberData() {
        // Each call sets a new adapter, so count and rows are recomputed from the current list. An
        // empty list leaves whatever adapter was set before.
        if (mGroupNumberses != null && mGroupNumberses.size() > 0) {
            mGroup_listView.setAdapter(new GroupDetailAdapter(this, mGroupNumberses));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The event is logged on every change of a watched button, before the id check.
        YouMentUtil.statisticsEvent(this, "EventId_GroupToChat");
        if (R.id.sw_group_top == buttonView.getId()) {
            // The switch state maps straight to the pin flag sent through OperationRong.
            if (isChecked) {
                // 置顶会话
                OperationRong.setConversationTop(this, Conversation.ConversationType.GROUP, fromConversationId, true);
            } else {
                // 取消置顶 会话
                OperationRong.setConversationTop(this, Conversation.ConversationType.GROUP, fromConversationId, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; tapping it closes the screen.
        if (v.getId() == R.id.iv_goback) {
            finish();
        }

    }

    /**
     * groupDetail的适配器
     */
    public class GroupDetailAdapter extends BaseAdapter {
        private Context mContext;
        private List<SeGroupNumbers> mList;

        public GroupDetailAdapter(Context context, List<SeGroupNumbers> mList) {
            mContext = context;
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // When mIsadd is anything but "0", including null, two action rows follow the members:
            // add at count-2 and delete at count-1. Example: 4 members give a count of 6, with
            // members at 0 to 3, add at 4 and delete at 5.
            if ("0".equals(mIsadd)) {
                return mList.size();
            } else {
                return mList.size() + 2;
            }
        }

        @Override
        public SeGroupNumbers getItem(int position) {
            // getItem indexes the member list directly, so it only serves member positions.
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the ViewHolder tag, so any visual property one row type
            // changes must be reset when another type is bound; that is why the border width is
            // reset on every call.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.groupdetail_item, null);
                holder = new ViewHolder();
                holder.groupDetail_headView = (SelectableRoundedImageView) convertView.findViewById(R.id.groupDetail_headView);
                holder.itemContentLayout = convertView.findViewById(R.id.itemContentLayout);
                holder.groupDetail_name = (TextView) convertView.findViewById(R.id.groupDetail_name);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.half_divider = convertView.findViewById(R.id.half_divider);
                holder.divider = convertView.findViewById(R.id.divider);
                holder.headLayout = convertView.findViewById(R.id.headLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.groupDetail_headView.setBorderWidthDP(1f);
            // Only the very first row shows the heading layout.
            if (position == 0) {
                holder.headLayout.setVisibility(View.VISIBLE);
            } else {
                holder.headLayout.setVisibility(View.GONE);
            }
            holder.divider.setVisibility(View.GONE);
            if (!"0".equals(mIsadd)) {
                // The divider marks the last member row, just above the add row: with 4 members
                // the count is 6 and position 3 gets it.
                if (position == getCount() - 3) {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                if (position == getCount() - 1) {
                    // Action rows shrink the avatar to wrap its icon and drop the border. Both
                    // open SelectFriendsActivity, with request code 101 for delete and 100 for
                    // add, passing the group id, the displayed name and the full member list.
                    ViewGroup.LayoutParams layoutParams = holder.groupDetail_headView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.groupDetail_headView.setLayoutParams(layoutParams);
                    holder.groupDetail_headView.setImageResource(R.mipmap.btn_delt);
                    holder.groupDetail_headView.setBorderWidthDP(0);
                    holder.groupDetail_name.setVisibility(View.VISIBLE);
                    holder.groupDetail_name.setText("删除成员");
                    holder.groupDetail_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    holder.groupDetail_name.setTextColor(Color.parseColor("#666666"));
                    holder.name.setVisibility(View.GONE);
                    holder.itemContentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The group name is taken from the header text, so it is whatever
                            // analysisJson last displayed.
                            String group = mGroup_name.getText().toString().trim();
                            Intent intent = new Intent(GroupDetailActivity.this, SelectFriendsActivity.class);
                            intent.putExtra("isDeleteGroupMember", true);
                            intent.putExtra("GroupId", fromConversationId);
                            intent.putExtra("GroupName", group);
                            intent.putExtra("GroupList", mGroupNumberses);
                            startActivityForResult(intent, 101);
                        }
                    });

                } else if (position == getCount() - 2) {
                    ViewGroup.LayoutParams layoutParams = holder.groupDetail_headView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.groupDetail_headView.setLayoutParams(layoutParams);
                    holder.groupDetail_name.setVisibility(View.VISIBLE);
                    holder.groupDetail_headView.setBorderWidthDP(0);
                    holder.groupDetail_headView.setImageResource(R.mipmap.btn_add);
                    holder.groupDetail_name.setText("添加成员");
                    holder.groupDetail_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    holder.groupDetail_name.setTextColor(Color.parseColor("#666666"));
                    holder.name.setVisibility(View.GONE);
                    holder.itemContentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String group = mGroup_name.getText().toString().trim();
                            Intent intent = new Intent(GroupDetailActivity.this, SelectFriendsActivity.class);
                            intent.putExtra("isAddGroupMember", true);
                            intent.putExtra("GroupId", fromConversationId);
                            intent.putExtra("GroupName", group);
                            intent.putExtra("GroupList", mGroupNumberses);
                            startActivityForResult(intent, 100);
                        }
                    });
                } else {
                    holder.groupDetail_name.setVisibility(View.VISIBLE);
                    // The member avatar is loaded from the user's picture at 100 by 100, with
                    // img_head as fallback. The coname line appears only when coname is non-null
                    // and non-empty.
                    holder.groupDetail_headView.setImageView(mContext, mList.get(position).getUserPic(), holder.groupDetail_headView, R.drawable.img_head, 100, 100);
                    holder.groupDetail_name.setText(mList.get(position).getUserName());
                    if (mList.get(position).getConame() != null && !"".equals(mList.get(position).getConame())) {
                        holder.name.setVisibility(View.VISIBLE);
                        holder.name.setText(mList.get(position).getConame());
                    } else {
                        holder.name.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without action rows every position maps to a member and is bound the same way as
                // the member branch above.
                holder.groupDetail_name.setVisibility(View.VISIBLE);
                holder.groupDetail_headView.setImageView(mContext, mList.get(position).getUserPic(), holder.groupDetail_headView, R.drawable.img_head, 100, 100);
                holder.groupDetail_name.setText(mList.get(position).getUserName());
                if (mList.get(position).getConame() != null && !"".equals(mList.get(position).getConame())) {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText(mList.get(position).getConame());
                } else {
                    holder.name.setVisibility(View.GONE);
                }
            }
            // half_divider ends up hidden on every path through these branches.
            if ("0".equals(mIsadd)) {
                if (position == getCount() - 1) {
                    holder.half_divider.setVisibility(View.GONE);
                } else {
                    holder.half_divider.setVisibility(View.GONE);
                }
            } else {
                if (position == getCount() - 1) {
                    holder.half_divider.setVisibility(View.GONE);
                } else {
                    holder.half_divider.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        /**
         * Caches a row's child views so findViewById runs only when the row is first inflated.
         */
        class ViewHolder {
            SelectableRoundedImageView groupDetail_headView;
            View itemContentLayout;
            TextView groupDetail_name;
            TextView name;
            View half_divider;
            View divider;
            View headLayout;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked; the branch taken depends only
        // on which extras are present, and added members take precedence when both lists are
        // non-empty.
        if (data == null) {
            return;
        } else {
            List<SeGroupNumbers> groupNumbers = (List<SeGroupNumbers>) data.getSerializableExtra("newAddMember");
            List<SeGroupNumbers> deleteNumbers = (List<SeGroupNumbers>) data.getSerializableExtra("deleteMember");

            if (groupNumbers != null && groupNumbers.size() > 0) {
                for (SeGroupNumbers object : groupNumbers) {
                    // Each added member's info is pushed into RongIM's user cache, with a picture
                    // URL built from Config.SERVICE_PIC_SHOW_URL plus the stored path, so chat
                    // views show the new name and avatar.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(object.getUserId(), object.getUserName(), Uri.parse(Config.SERVICE_PIC_SHOW_URL + object.getUserPic())));
                    // Every added member is inserted at index 1, behind the first member, so a
                    // batch appears in reverse: [A,B] with new [X,Y] becomes [A,Y,X,B].
                    mGroupNumberses.add(1, object);
                }
                initGroupMemberData();
            } else if (deleteNumbers != null && deleteNumbers.size() > 0) {
                for (SeGroupNumbers deleteMember : deleteNumbers) {
                    // Removal matches on userId and stops after the first hit, which also ends the
                    // iteration before the iterator sees the change. A userId that is not in the
                    // list removes nothing.
                    for (SeGroupNumbers scrMember : mGroupNumberses) {
                        if (scrMember.getUserId().equals(deleteMember.getUserId())) {
                            mGroupNumberses.remove(scrMember);
                            break;
                        }
                    }
                }
                initGroupMemberData();
            }


        }
    }
}
