/*
 * Binds RongIM conversation rows to a custom private-chat layout, filling each row from local
 * friend and group records found by the conversation's target id. For each row, bindView first
 * runs a lookup: checkIsFriendsAndget for private chats and checkIsGroupsAndget for groups. The
 * lookup overwrites shared per-row fields such as mFriendsList, mSeConsultInfoBean, mGroupsList
 * and mSeGroupsInfo. bindView then reads those fields to draw the name, portrait, project lines,
 * phone button and unread badge, so the lookup must come before the drawing, and click listeners
 * copy the values they need into locals. When no local record exists, the lookup fills a
 * placeholder and asks the registered onReflashContacts listener to reload contacts.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.bean.SeConsultInfoBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeFriends;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;
import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.melmerex.rongcloud.rongcloud.ui.fragment.SeConversationListFragmentEx;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;

import com.lidroid.xutils.util.LogUtils;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.utils.Config;

/**
 * Rows come from newView, which stores a ViewHolder in the view's tag for bindView to read back;
 * getItem and getCount come from the base adapter.
 */
public class ConversationListAdapterEx extends ConversationListAdapter {

    /**
     * Project names of the row being bound, split on commas and read by newTextView; set to an
     * empty array when the record has no names.
     */
    private String[] mProjects;
    /**
     * Consult data from the latest private-chat lookup, rebuilt with its open flag false on every
     * bind, so a row's expanded state does not survive a rebind.
     */
    private SeConsultInfoBean mSeConsultInfoBean;
    private ArrayList<SeFriends> mMList;
    /**
     * Target id of the row bound most recently.
     */
    private String mTargetId;
    private SeFriendsInfo mSeFriendsInfo;
    private SeGroupsInfo mSeGroupsInfo;
    /**
     * Result of the latest friend lookup; an empty list makes bindView draw the private row from
     * the conversation title alone.
     */
    private List<SeFriendsInfo> mFriendsList;
    /**
     * Result of the latest group lookup; the group row's click listener also reassigns it.
     */
    private List<SeGroupsInfo> mGroupsList;
    private SeFriendsInfoDao mSeFriendsDao;
    private SeGroupsInfoDao mSeGroupsDao;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Used only to reach the RongIM list view and remove its divider.
     */
    SeConversationListFragmentEx mListFragment;

    @Override
    public long getItemId(int position) {
        UIConversation item = getItem(position);

        if (item == null)
            return 0;
        return item.hashCode();
    }

    public ConversationListAdapterEx(Context context, SeFriendsInfoDao mSeFriendsDao, SeGroupsInfoDao mSeGroupsDao, SeConversationListFragmentEx mFragment) {
        super(context);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
       mMList = new ArrayList<>();
        this.mSeFriendsDao=mSeFriendsDao;
        this.mSeGroupsDao=mSeGroupsDao;
        this.mListFragment=mFragment;
    }

    @Override
    public int findGatheredItem(Conversation.ConversationType type) {
        for (int i = getCount() - 1; i >= 0; i--) {
            if (getItem(i).getConversationType().equals(type))
                return i;
        }

        return -1;
    }

    @Override
    public int findPosition(Conversation.ConversationType type, String targetId) {
        for (int i = getCount() - 1; i >= 0; i--) {
            if (getItem(i).getConversationType().equals(type) && getItem(i).getConversationTargetId().equals(targetId))
                return i;
        }

        return -1;
    }

    @Override
    protected void bindView(View view, final int position, final UIConversation data) {
        if(mListFragment!=null){
            // Runs on every bind because the list view belongs to the fragment, not to this
            // adapter; a divider height of zero hides the default separators.
            ListView listView =(ListView) mListFragment.getView().findViewById(io.rong.imkit.R.id.rc_list);
              LogUtils.i("wq 0827 listView:"+listView);
            if(listView!=null){
                listView.setDividerHeight(0);
            }
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Only the first row reserves the head view's space, since INVISIBLE keeps its size; other
        // rows collapse it with GONE.
        if (position == 0) {
            holder.headView.setVisibility(View.INVISIBLE);
        } else {
            holder.headView.setVisibility(View.GONE);
        }
            if (data != null) {
                mTargetId = data.getConversationTargetId();
                System.out.println(mTargetId+data.getConversationType());
                try {
                    // A conversation whose target is the signed-in user, the id stored under
                    // "userId", stops binding here and keeps whatever the recycled view last
                    // showed; an error while reading the id is ignored and binding continues.
                    String mUserId = SpUtils.getStringSp(mContext, "userId", "");
                    if (data.getConversationTargetId().equals(mUserId)) {
                        return;
                    }
                } catch (Exception e) {
                }
                // These lookups refresh the shared fields read by the display code below, so they
                // must run first.
                if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    checkIsFriendsAndget(data);
                } else if(data.getConversationType() == Conversation.ConversationType.GROUP){
                    checkIsGroupsAndget(data);
                }

                if (RongContext.getInstance().getConversationTemplate(data.getConversationType().getName()) == null) {
                    RLog.e("ConversationListAdapter", "provider is null");
                } else {
                    ConversationProviderTag tag = RongContext.getInstance().getConversationProviderTag(data.getConversationType().getName());
                    // Position 1 shows the unread badge, as a count background or a plain remind
                    // image depending on the remind type; position 3 leaves the badge as it is;
                    // any other value throws.
                    if (tag.portraitPosition() == 1) {
                        if (data.getUnReadMessageCount() > 0) {
                            holder.unReadMsgCountIcon.setVisibility(View.VISIBLE);
                            if (data.getUnReadType().equals(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING)) {
                                holder.unReadMsgCountIcon.setImageResource(R.drawable.rc_unread_count_bg);
                            } else {
                                holder.unReadMsgCountIcon.setImageResource(R.drawable.rc_unread_remind_list_count);
                            }
                        } else {
                            holder.unReadMsgCountIcon.setVisibility(View.GONE);
                        }
                    } else if (tag.portraitPosition() != 3) {
                        throw new IllegalArgumentException("the portrait position is wrong!");
                    }
                }
            }

        // 这里要判断好友功能，来判断是否显示电话按钮
        if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
            holder.item_phone.setVisibility(View.VISIBLE);
            // No local friend record: show the plain conversation title, clear the project lines,
            // set the default portrait, and hide the phone button and the expand control.
            if (mFriendsList.size() == 0) {
                holder.item_phone.setVisibility(View.GONE);
                holder.name.setText(data.getUIConversationTitle());
                holder.project.setText("");
                holder.ll_add_group.removeAllViews();
                holder.moreTextLayout.setVisibility(View.INVISIBLE);
                holder.moreProduct.setOnClickListener(null);
                holder.leftImageView.setImageResource(R.drawable.img_head);
            } else {
                String projectNames=mSeConsultInfoBean.getProjectNames();// 合并了的项目
                // Example: "A,B,C" splits into three names; A goes on the project line and B and C
                // become extra TextViews in ll_add_group. String.split drops trailing empty parts,
                // so ",," gives an empty array and the row shows 暂无项目.
                if(projectNames!=null&&!"".equals(projectNames)){
                    mProjects=projectNames.split(",");
                    holder.ll_add_group.removeAllViews();
                    holder.project.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    if (mProjects.length==0) {
                        holder.project.setText("暂无项目");
                    } else if (mProjects.length ==1) {
                        holder.project.setText(mProjects[0]);
                    } else if (mProjects.length ==2){
                        holder.project.setText(mProjects[0]);
                        newTextView(holder);
                    }else if (mProjects.length >2){

                        holder.project.setText(mProjects[0]);
                        for (int i =1; i<mProjects.length; i++) {
                            TextView textView=new TextView(mContext);
                            System.out.println(mProjects.length+"lengththththth.................................");
                            textView.setText(mProjects[i]);
                            textView.setSingleLine(true);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            textView.setTextColor(Color.parseColor("#666666"));
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            holder.ll_add_group.addView(textView);
                        }
                    }
                }else{
                    mProjects=new String[0];
                    holder.ll_add_group.removeAllViews();
                    holder.project.setText("暂无项目");
                }
                // With more than two names, the row shows "共N个项目" (N projects in total) and an
                // expand toggle. For "A,B,C" the label reads 共3个项目, and updateMoreProduct then
                // shows only B while collapsed.
                if(mProjects.length>2){
                    holder.moreTextLayout.setVisibility(View.VISIBLE);
                    holder.moreText.setText("共"+mProjects.length+"个项目");
                    updateMoreProduct(holder);
                    // The bean is copied to a local so the listener toggles this row's bean, not
                    // whatever mSeConsultInfoBean holds after later binds.
                    final SeConsultInfoBean rowBean = mSeConsultInfoBean;
                    holder.moreProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public synchronized void onClick(View v) {
                            // Flips the flag of the bean bound to this row and
                            // reapplies it to this holder's extra rows.
                            rowBean.setOpen(!rowBean.isOpen());
                            // updateMoreProduct reads the field, not rowBean, so the field must
                            // point at this bean before the call.
                            mSeConsultInfoBean = rowBean;
                               updateMoreProduct(holder);
                        }
                    });
                }else{
                    holder.moreTextLayout.setVisibility(View.INVISIBLE);
                    // With two or fewer names, every extra line is made visible and the toggle
                    // loses its listener, because a recycled view may still carry the previous
                    // row's collapsed state and click handler.
                    for(int i=0;i<holder.ll_add_group.getChildCount();i++){
                        holder.ll_add_group.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    holder.moreProduct.setOnClickListener(null);
                }
                holder.name.setText(mSeConsultInfoBean.getUserName());
                // Loads the portrait from the bean's picture at 100x100, falling back to img_head.
                holder.leftImageView.setImageView(mContext, mSeConsultInfoBean.getUserPic(), holder.leftImageView, R.drawable.img_head,100,100);
                // A second query by target id, separate from mFriendsList, supplies the phone
                // number; the button appears only when the first record has a non-empty phone.
                List<SeFriendsInfo> mList = mSeFriendsDao.queryBuilder().where(SeFriendsInfoDao.Properties.UserId.eq(data.getConversationTargetId())).build().list();
                if (mList != null&&mList.size()!=0) {
                    final String phone=mList.get(0).getPhone();
                    if (phone!=null&&!"".equals(phone)) {
                        holder.item_phone.setVisibility(View.VISIBLE);
                        holder.item_phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logs an analytics event before dialing.
                                YouMentUtil.statisticsEvent(mContext,"EventId_CallCustomerPhone");
                                PhoneUtil.callPhone(mContext, phone);
                            }
                        });
                    } else {
                        holder.item_phone.setVisibility(View.GONE);
                    }
                } else {
                    holder.item_phone.setVisibility(View.GONE);
                }
            }
        } else {
            holder.item_phone.setVisibility(View.GONE);
            // For a non-group conversation or a group without a local record, the name line is
            // blank and the conversation title moves to the project line.
            if (data.getConversationType() != Conversation.ConversationType.GROUP || mGroupsList.size() == 0) {
                holder.name.setText("");
                holder.project.setText(data.getUIConversationTitle());
            } else {
                // mSeGroupsInfo here is the record checkIsGroupsAndget found for this target,
                // because mGroupsList is non-empty.
                String mUserName= mSeGroupsInfo.getUserName();//发送消息的用户姓名
                holder.name.setText(mUserName);
                holder.project.setText(mSeGroupsInfo.getGroupName());
            }
            // Every non-private row gets these text sizes, colors and the group launcher icon,
            // replacing whatever the recycled view had.
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.text_color_normal));
            holder.project.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.project.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.leftImageView.setImageResource(R.mipmap.launcher_icon_groud);
        }
        // Snapshot of the bean as it stands after this row's lookup. For group rows it holds
        // whatever the last private lookup left, but the listener reads it only for private chats.
        final SeConsultInfoBean consultInfo = mSeConsultInfoBean;
        holder.rl_conversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    if (consultInfo != null){
                        // Pushes the id, name and portrait URL (Config.SERVICE_PIC_SHOW_URL plus
                        // the stored picture path) into RongIM's user cache. For a friend with no
                        // local record, the placeholder supplies the target id with an empty name
                        // and picture.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(consultInfo.getUserId(), consultInfo.getUserName(), Uri.parse(Config.SERVICE_PIC_SHOW_URL + consultInfo.getUserPic())));
                    }
                } else if (data.getConversationType() == Conversation.ConversationType.GROUP) {
                    // Queried again at click time, because the field may hold another row's result
                    // by then; the local group name is used only when the conversation has no
                    // title of its own.
                    mGroupsList = mSeGroupsDao.queryBuilder().where(SeGroupsInfoDao.Properties.GroupId.eq(data.getConversationTargetId())).build().list();
                    if (mGroupsList != null && mGroupsList.size() != 0 && (data.getUIConversationTitle() == null || "".equals(data.getUIConversationTitle()))) {
                        SeGroupsInfo mInfo = mGroupsList.get(0);
                        // Returning here keeps the fallback call below from opening the
                        // conversation a second time.
                        RongIM.getInstance().startConversation(mContext, data.getConversationType(), data.getConversationTargetId(), mInfo.getGroupName());
                        return;
                    }
                }
                System.out.println(data.getUIConversationTitle()+"title");
                // Fallback for every other case: open the conversation with its own title.
                RongIM.getInstance().startConversation(mContext, data.getConversationType(), data.getConversationTargetId(), data.getUIConversationTitle());
            }
        });
    }
    /**
     * Applies mSeConsultInfoBean's open flag to the holder. Open shows every extra line with the
     * btn_ddm_yellow arrow; closed keeps only the first extra line (index 0) with btn_pum_yellow.
     * For children B and C, closed shows B, and open shows B and C.
     */
    private void updateMoreProduct(ViewHolder holder){
        if(mSeConsultInfoBean.isOpen()){
            holder.moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.mipmap.btn_ddm_yellow, 0);
            for(int i=0;i<holder.ll_add_group.getChildCount();i++){
                holder.ll_add_group.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }else{
            holder.moreText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_pum_yellow, 0);
            for(int i=0;i<holder.ll_add_group.getChildCount();i++){
                if(i==0){
                    holder.ll_add_group.getChildAt(i).setVisibility(View.VISIBLE);
                }else{
                    holder.ll_add_group.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Finds the group record for the target id. Without one, mSeGroupsInfo becomes a placeholder
     * holding only the target id and the contacts listener is notified; bindView still takes the
     * title-only path because mGroupsList stays empty.
     */
    private synchronized void checkIsGroupsAndget(UIConversation data) {
        mGroupsList = mSeGroupsDao.queryBuilder().where(SeGroupsInfoDao.Properties.GroupId.eq(data.getConversationTargetId())).build().list();
        if (mGroupsList.size() == 0 ) {
            mSeGroupsInfo=new SeGroupsInfo(null,"","", data.getConversationTargetId(),"","","true");
            try {
                isFriend(data.getConversationTargetId(),"group");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mSeGroupsInfo = mGroupsList.get(0);
        }

    }

    /**
     * Finds the friend record and rebuilds mSeConsultInfoBean from it, always with open set to
     * false. Without one, the bean is a placeholder carrying only the target id as its user id,
     * and the contacts listener is notified.
     */
    private synchronized void checkIsFriendsAndget(UIConversation data) {
        mFriendsList = mSeFriendsDao.queryBuilder().where(SeFriendsInfoDao.Properties.UserId.eq(data.getConversationTargetId())).build().list();
        if (mFriendsList.size() == 0 ) {
            mSeConsultInfoBean=new SeConsultInfoBean("", "", data.getConversationTargetId(), "", "", "", "", "", "", "",false);
            try {
                isFriend(data.getConversationTargetId(),"private");
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {
            mSeFriendsInfo = mFriendsList.get(0);
            mSeConsultInfoBean=new SeConsultInfoBean(mSeFriendsInfo.getCountryName(),mSeFriendsInfo.getProjectName(),mSeFriendsInfo.getUserId(),
                    mSeFriendsInfo.getUserName(),mSeFriendsInfo.getUserPic(),mSeFriendsInfo.getPhone(),mSeFriendsInfo.getProjectNames(),mSeFriendsInfo.getYmType(),
                    mSeFriendsInfo.getPosiTion(),mSeFriendsInfo.getDuTy(),false);
        }
    }

    /**
     * .判断消息体中不是好友拉取自己好友列表
     *
     */
    private void isFriend(String userId,String type) {
        // 自定义接口通知刷新联系人列表
        if (mOnReflashContacts != null){
            // Both arguments are ignored; the only effect is notifying the listener, which happens
            // on every bind of a target that has no local record.
            mOnReflashContacts.onReflashContacts();
        }
    }


    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Inflated without a parent; the holder caches each child view the bind code touches and
        // is stored in the view's tag.
        View view = mInflater.inflate(R.layout.rc_item_conversation_private, null);
        ViewHolder holder=new ViewHolder();
        holder.moreText=(TextView)view.findViewById(R.id.moreText);
        holder.moreTextLayout=view.findViewById(R.id.moreTextLayout);
        holder.moreProduct=view.findViewById(R.id.moreProduct);
        holder.headView=view.findViewById(R.id.headView);
        holder.layout=view.findViewById(R.id.rc_item_conversation);
        holder.leftImageView = (SelectableRoundedImageView) view.findViewById(R.id.rc_left);
        holder.ll_group = (LinearLayout) view.findViewById(R.id.ll_group);
        holder.name = (TextView) view.findViewById(R.id.name);
        // Uses the base adapter's findViewById helper rather than View's own.
        holder.unReadMsgCountIcon = (ImageView) findViewById(view, R.id.rc_unread_message_icon);
        holder.item_call = (LinearLayout) view.findViewById(R.id.item_call);
        holder.item_headView = (LinearLayout) view.findViewById(R.id.item_headView);
        holder.item_phone = (ImageView) view.findViewById(R.id.item_phone);
        holder.rl_conversation = view.findViewById(R.id.rl_conversation);
        holder.project = (TextView) view.findViewById(R.id.project);
        holder.ll_add_group = (LinearLayout) view.findViewById(R.id.ll_add_group);
        view.setTag(holder);
        return view;
    }

    /**
     * One holder per inflated row. bindView changes its views in place, so any state one row sets
     * must be reset by the next row that reuses the view.
     */
    class ViewHolder {
        private TextView moreText;
        private View moreTextLayout;
        private View moreProduct;
        private View headView;
        View layout;
        SelectableRoundedImageView leftImageView;
        LinearLayout ll_group;
        TextView name;
        ImageView unReadMsgCountIcon;
        LinearLayout item_call;
        LinearLayout item_headView;
        ImageView item_phone;
        View rl_conversation;
        TextView project;
        LinearLayout ll_add_group;
    }

    /**
     * Adds mProjects[1] as a single-line, ellipsized TextView with a 6dp top margin; bindView
     * calls it only when there are exactly two names.
     */
    private void newTextView(ViewHolder holder) {
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setMargins(0, DensityUtils.dp2px(mContext, 6), 0, 0);
        TextView textView = new TextView(mContext);
        textView.setText(mProjects[1]);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(mContext.getResources().getColor(
                R.color.text_color_normal));
        textView.setLayoutParams(layout);
        textView.setIncludeFontPadding(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        holder.ll_add_group.addView(textView);
    }

    /**
     * Raised when a conversation target has no local friend or group record, so the owner can
     * reload contacts.
     */
    public interface onReflashContacts{
        void onReflashContacts();
    }
    /**
     * Null until set; isFriend checks for null before calling it.
     */
    public onReflashContacts mOnReflashContacts;
    public void setOnReflashContactsListener(onReflashContacts listener){
        this.mOnReflashContacts=listener;
    }
    private ConversationListAdapter.OnPortraitItemClick mOnPortraitItemClick;
}
