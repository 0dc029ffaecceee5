/*
 * Shows a two-tab consult screen whose ViewPager holds a private conversation list page and a
 * group list page, each built once and cached. Contacts are fetched from the server with
 * ApiRquestForContact, and the response is written into local friend, group and user tables,
 * replacing the earlier friend and group rows. Two flags, isFriends and isGroups, gate
 * initPagerAdapter, which builds the pager adapter only when both are true and no adapter exists
 * yet. Refetches come from isReflash, from an EventBus event with subtype "3" and from the list
 * adapters' refresh callbacks. EventBus registration follows the view's lifecycle.
 */
package cn.ym.melmerex.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melmerex.rongcloud.rongcloud.adapter.ConsultPagerAdapter;
import cn.melmerex.rongcloud.rongcloud.adapter.ConversationListAdapterEx;
import cn.melmerex.rongcloud.rongcloud.adapter.ConversationListAdapterGroupEx;
import cn.melmerex.rongcloud.rongcloud.bean.EventbusBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeFriends;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroups;
import cn.melmerex.rongcloud.rongcloud.bean.SegwContactBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfoDao;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRquestForContact;
import cn.melmerex.rongcloud.rongcloud.tools.GsonTools;
import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.ui.fragment.SeConversationListFragmentEx;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.enums.MessageDetailType;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import melmerex.request.interfaces.SeRequestCallback;

public class SeConsultFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initView finds every child view through it, so initView
     * must run only after inflation.
     */
    private View mView;
    private TextView mConsult_single, mConsult_double;
    private View mConsult_single_view, mConsult_double_view;
    private RelativeLayout mConsult_single_rl, mConsult_double_rl;
    private ViewPager mConsult_viewPager;
    private Context mContext;
    private String mSubtype_consumer;


    /**
     * Slot 0 holds the private list page and slot 1 the group list page, matching the tab indexes
     * used by onClick and onPageSelected; allocated in onViewCreated, which must happen before
     * initPagerAdapter writes into it.
     */
    private Fragment[] mFragments;
    /**
     * Non-null once the pager has been set up; initPagerAdapter checks it, so the adapter is built
     * at most once per fragment instance.
     */
    private ConsultPagerAdapter mAdapter;

    /**
     * Pages built lazily by getPrivateFragment and getGroupFragment; every later call returns the
     * same instance.
     */
    private SeConversationListFragmentEx mConversationPrivateListFragment = null;
    private SeConversationListFragmentEx mConversationGroupListFragment = null;

    private int mPosition = 0;
    /**
     * Readiness flags for friend and group data; both must be true before the pager is built, and
     * the code only ever sets them to true.
     */
    private boolean isFriends, isGroups;
    private List<SeFriends> mMFriendList;
    private List<SeGroups> mMGroupList;
    /**
     * True only between onViewCreated and the start of the first getContacts call, which clears
     * it, so only the first fetch passes true to isNeedLoading.
     */
    private boolean mIsFirstEnter;
    /**
     * DAOs are taken from DBManager in onCreateView; isReflash treats a non-null mSeFriendsDao as
     * the sign that the view has been created.
     */
    private SeFriendsInfoDao mSeFriendsDao;
    private SeGroupsInfoDao mSeGroupsDao;
    private SeUserInfoDao mSeUsersDao;

    /**
     * Empty public constructor, which the framework uses when it recreates the fragment.
     */
    public SeConsultFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSeFriendsDao = DBManager.getInstance(getActivity()).getSeFriendsDao();
        mSeGroupsDao = DBManager.getInstance(getActivity()).getSeGroupsDao();
        mSeUsersDao = DBManager.getInstance(getActivity()).getSeUsersDao();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_seconsult, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initView and getContacts because the fetch can reach initPagerAdapter, which
        // writes into mFragments.
        mFragments = new Fragment[2];
        mIsFirstEnter = true;
        initView();
        // The first fetch starts before EventBus registration, so an event posted in that gap does
        // not reach onEvent.
        getContacts(mIsFirstEnter, getActivity());

        // Paired with the unregister in onDestroyView, so onEvent fires only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no event reaches onEvent after the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Stores the given context, refetches contacts only if the view exists and both local tables
     * are empty, and separately runs showChange when the stored subtype equals
     * MessageDetailType.顾问变更's value.
     */
    public void isReflash(Context context) {
        this.mContext = context;

        if (mSeFriendsDao != null) {
            judgeData(context);
        }

        //顾问变更后做的处理
        mSubtype_consumer = SpUtils.getStringSp(context, "subtype_consumer", "");
        if (MessageDetailType.顾问变更.getValue().equals(mSubtype_consumer)) {
            showChange(context);
        }
    }

    /**
     * Counts stored friend and group rows; for example 0 friends and 2 groups gives 2, so nothing
     * happens, while 0 and 0 starts getContacts with the current mIsFirstEnter value.
     */
    private void judgeData(Context context) {
        List<SeFriendsInfo> mSeFriendsInfos = mSeFriendsDao.loadAll();
        List<SeGroupsInfo> mSeGroupsInfos = mSeGroupsDao.loadAll();
        if ((mSeFriendsInfos.size() + mSeGroupsInfos.size()) == 0) {
            getContacts(mIsFirstEnter, context);

        }
    }

    /**
     * Finds the tab rows, labels, underlines and pager in mView and wires both rows to onClick;
     * the page listener keeps the tab styling in step with swipes, and the adapter is attached
     * later by initPagerAdapter.
     */
    private void initView() {
        mConsult_viewPager = (ViewPager)mView.findViewById(R.id.consult_ViewPager);
        mConsult_single_rl = (RelativeLayout)mView.findViewById(R.id.consult_single_rl);
        mConsult_single = (TextView)mView.findViewById(R.id.consult_single);
        mConsult_single_view = mView.findViewById(R.id.consult_single_view);

        mConsult_double_rl = (RelativeLayout)mView.findViewById(R.id.consult_double_rl);
        mConsult_double = (TextView)mView.findViewById(R.id.consult_double);
        mConsult_double_view = mView.findViewById(R.id.consult_double_view);
        mConsult_single_rl.setOnClickListener(this);
        mConsult_double_rl.setOnClickListener(this);

        //ViewPager填充页面
        mConsult_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the private list; every other position styles the second, group
                // tab.
                if (position == 0){
                    mConsult_single.setTextColor(getResources().getColor(R.color.tab_check));
                    mConsult_single_view.setVisibility(View.VISIBLE);

                    mConsult_double.setTextColor(getResources().getColor(R.color.black));
                    mConsult_double_view.setVisibility(View.INVISIBLE);
                } else {
                    mConsult_single.setTextColor(getResources().getColor(R.color.black));
                    mConsult_single_view.setVisibility(View.INVISIBLE);

                    mConsult_double.setTextColor(getResources().getColor(R.color.tab_check));
                    mConsult_double_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mConsult_viewPager.setCurrentItem(0);
    }

    /**
     * Builds the private page once: page type "private", a ConversationListAdapterEx backed by the
     * friend and group DAOs, and a conversation-list URI. The adapter's refresh callback calls
     * getContacts without the loading flag, which re-runs the whole fetch and table rewrite.
     */
    private Fragment getPrivateFragment(Context context) {
        if (mConversationPrivateListFragment == null) {
            SeConversationListFragmentEx conversationListFragment = new SeConversationListFragmentEx();
            conversationListFragment.setPageType("private");
            ConversationListAdapterEx adapter = new ConversationListAdapterEx(context, mSeFriendsDao, mSeGroupsDao, conversationListFragment);
            conversationListFragment.setAdapter(adapter);
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName)
                    .buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//会话类型
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公众服务号
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                    .build();
            conversationListFragment.setUri(uri);
            mConversationPrivateListFragment = conversationListFragment;
            adapter.setOnReflashContactsListener(new ConversationListAdapterEx.onReflashContacts() {
                @Override
                public void onReflashContacts() {
                    getContacts(false, context);
                }
            });
            return mConversationPrivateListFragment;
        } else {
            return mConversationPrivateListFragment;
        }
    }

    /**
     * Same construction as getPrivateFragment, but with page type "group", a
     * ConversationListAdapterGroupEx, and GROUP in place of PRIVATE in the URI.
     */
    private Fragment getGroupFragment(Context context) {
        if (mConversationGroupListFragment == null) {
            SeConversationListFragmentEx conversationListFragment = new SeConversationListFragmentEx();
            conversationListFragment.setPageType("group");
            ConversationListAdapterGroupEx adapter = new ConversationListAdapterGroupEx(context, mSeFriendsDao, mSeGroupsDao, conversationListFragment);
            conversationListFragment.setAdapter(adapter);
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName)
                    .buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//会话类型
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公众服务号
                    .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                    .build();
            conversationListFragment.setUri(uri);
            mConversationGroupListFragment = conversationListFragment;
            adapter.setOnReflashContactsListener(new ConversationListAdapterGroupEx.onReflashContacts() {
                @Override
                public void onReflashContacts() {
                    getContacts(false, context);
                }
            });

            return mConversationGroupListFragment;
        } else {
            return mConversationGroupListFragment;
        }
    }
    /**
     * Applies the same styling as onPageSelected and then moves the pager; setCurrentItem can also
     * fire onPageSelected, which sets the same styling again, so both paths agree.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.consult_single_rl) {
            mConsult_single.setTextColor(getResources().getColor(R.color.tab_check));
            mConsult_single_view.setVisibility(View.VISIBLE);

            mConsult_double.setTextColor(getResources().getColor(R.color.black));
            mConsult_double_view.setVisibility(View.INVISIBLE);

            mConsult_viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.consult_double_rl) {
            mConsult_single.setTextColor(getResources().getColor(R.color.black));
            mConsult_single_view.setVisibility(View.INVISIBLE);

            mConsult_double.setTextColor(getResources().getColor(R.color.tab_check));
            mConsult_double_view.setVisibility(View.VISIBLE);

            mConsult_viewPager.setCurrentItem(1);
        }
    }

    /**
     * 获取通信录好友列表
     */
    public void getContacts(boolean isLoading, Context context) {
        // Cleared first, so judgeData calls made after the first fetch pass false as the loading
        // flag.
        mIsFirstEnter = false;
        // When the network check fails, both flags are set so the pager is built over whatever the
        // tables already hold; the method does not return here, so the request below is still
        // made.
        if (!NetworkUtil.isNetworkAvailable(SeApplication.getInstance())) {
            // The first initPagerAdapter call builds only if isFriends was already true; the
            // second, made after isFriends is set, builds unless mAdapter already exists.
            isGroups = true;
            initPagerAdapter(context);

            isFriends = true;
            initPagerAdapter(context);
        }
        String userId = SpUtils.getStringSp(context, "userId", "");
        String roleNum = SpUtils.getStringSp(context, "roleNum", "");
        ApiRquestForContact apiRquestForContact = new ApiRquestForContact(context, userId, roleNum);
        apiRquestForContact.isNeedLoading(isLoading);
        // On success the JSON becomes a SegwContactBean and goes to analysisJson; on failure the
        // message is shown as a short toast and both flags are set so the pager is built from
        // local data.
        apiRquestForContact.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String json) {
                SegwContactBean segwContactBean = GsonTools.changeGsonToBean(json, SegwContactBean.class);
                analysisJson(segwContactBean, context);
            }

            @Override
            public void swFail(String message) {
                NToast.showToast(context, message, Toast.LENGTH_SHORT);
                isGroups = true;
                initPagerAdapter(context);

                isFriends = true;
                initPagerAdapter(context);
            }
        });
    }

    /**
     * Rebuilds the friend and group tables from the response: both are cleared, then every user
     * under each country and project becomes a friend row and is upserted into the user table by
     * userId, and every group becomes a group row and is added to mMGroupList.
     */
    private void analysisJson(SegwContactBean segwContactBean, Context context) {
        mMFriendList = new ArrayList<>();
        mMGroupList = new ArrayList<>();
        // Clearing both tables first makes each successful fetch a full replacement, so friend and
        // group rows from earlier fetches do not pile up.
        mSeFriendsDao.deleteAll();
        mSeGroupsDao.deleteAll();
        SegwContactBean.DataBean data = segwContactBean.getData();
        final List<SegwContactBean.DataBean.UsergwListBean> usergwList = data.getUsergwList();

        final List<SegwContactBean.DataBean.GroupgwListBean> groupgwList = data.getGroupgwList();
        // A null or empty user list goes straight to marking friends ready.
        if (usergwList != null && usergwList.size() != 0) {
            for (int i = 0; i < usergwList.size(); i++) {
                //国家名称
                final String countryName = usergwList.get(i).getCountryName();
                List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean> projectList = usergwList.get(i).getProjectList();
                for (int j = 0; j < projectList.size(); j++){
                    //项目名称
                    final String projectName = projectList.get(j).getProjectName();
                    final List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean.UserListBean> userList = projectList.get(j).getUserList();
                    // A project with a null user list is skipped, so it adds no friend or user
                    // rows.
                    if (userList == null) {
                        continue;
                    }
                    for (int k = 0; k < userList.size(); k++) {
                        //用户ID
                        final String userId = userList.get(k).getUserId();
                        //用户姓名
                        final String userName = userList.get(k).getUserName();
                        //用户头像
                        final String userPic = userList.get(k).getUserPic();
                        //联系电话
                        String phone = userList.get(k).getPhoneNo();
                        System.out.println(phone + "phone...........");
                        //项目列表
                        String projectNames = userList.get(k).getProjectNames();
                        // Copied into final locals so the anonymous Runnables below can capture
                        // them.
                        final int finalK = k;
                        final int finalI = i;
                        final List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean.UserListBean> finalUserList = userList;
                        final List<SegwContactBean.DataBean.UsergwListBean> finalUsergwList = usergwList;
                        // greenDAO's runInTx runs the Runnable on the calling thread inside its
                        // own transaction, so each insert and its readiness check finish before
                        // the loop moves on.
                        mSeFriendsDao.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                mSeFriendsDao.insert(new SeFriendsInfo(null, countryName, projectName, userId, userName, userPic, phone, projectNames, "", "", ""));
                                // Friends are marked ready when the country index is the last one
                                // and the user index is the last in its own list. Example: with 3
                                // countries and 4 users in a project, that is i == 2 and k == 3.
                                // The project index j is not checked. After the loop they are
                                // marked ready in any case.
                                if (finalI == finalUsergwList.size() - 1 && finalK == finalUserList.size() - 1) {
                                    isFriends = true;
                                    initPagerAdapter(context);
                                }
                            }
                        });

                        // Upserts by userId: if a row matches, the first match is rewritten with
                        // its existing id; otherwise a new row is inserted with a null id. The
                        // user table is not cleared, so users from earlier fetches stay.
                        mSeUsersDao.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                List<SeUserInfo> mSeUserInfos = mSeUsersDao.queryBuilder().where(SeUserInfoDao.Properties.UserId.eq(userId)).build().list();
                                if (mSeUserInfos.size() != 0) {
                                    Long id = mSeUserInfos.get(0).getId();
                                    mSeUsersDao.update(new SeUserInfo(id, userId, userName, userPic, ""));
                                }else {
                                    mSeUsersDao.insert(new SeUserInfo(null, userId, userName, userPic, ""));
                                }
                            }
                        });
                    }
                }

            }
            // Needed when the in-loop check never matches; for example, if every project of the
            // last country has a null user list, no insert reaches that check.
            isFriends = true;
            initPagerAdapter(context);
        } else {
            isFriends = true;
            initPagerAdapter(context);
        }

        // The group pass mirrors the friend pass, but it writes no user rows and also collects
        // each group into mMGroupList.
        if (groupgwList != null && groupgwList.size() !=0) {
            for (int i = 0; i < groupgwList.size(); i++) {
                //国家名称
                final String countryName = groupgwList.get(i).getCountryName();
                List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean> projectGroupList = groupgwList.get(i).getProjectGroupList();
                for (int j = 0; j < projectGroupList.size(); j++) {
                    //项目名称
                    final String projectName = projectGroupList.get(j).getProjectName();
                    List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean.UserGroupListBean> userGroupList = projectGroupList.get(j).getUserGroupList();
                    // Projects without a group list are skipped, just as projects without users
                    // are in the friend pass.
                    if (userGroupList == null) {
                        continue;
                    }
                    for (int k = 0; k < userGroupList.size(); k++) {
                        //群组ID
                        final String groupId = userGroupList.get(k).getGroupId();
                        //群组名称
                        final String groupName = userGroupList.get(k).getGroupName();
                        //用户名称
                        final String userName = userGroupList.get(k).getUserName();

                        SeGroups groups = new SeGroups(countryName, projectName, groupId, groupName, userName);
                        mMGroupList.add(groups);

                        final int finalK = k;
                        final int finalI = i;
                        final List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean.UserGroupListBean> finalUserGroupList = userGroupList;
                        final List<SegwContactBean.DataBean.GroupgwListBean> finalGroupgwList = groupgwList;
                        mSeGroupsDao.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                mSeGroupsDao.insert(new SeGroupsInfo(null, countryName, projectName, groupId, groupName, userName, "true"));
                                // Same end test as for friends: with 2 countries and 5 groups in a
                                // project it fires at i == 1 and k == 4, whatever the project
                                // index is.
                                if (finalI == finalGroupgwList.size() - 1 && finalK == finalUserGroupList.size() - 1) {
                                    isGroups = true;
                                    initPagerAdapter(context);
                                }
                            }
                        });
                    }
                }
            }
            // Marks groups ready even when the in-loop test never matched, as after the friend
            // loop.
            isGroups = true;
            initPagerAdapter(context);
        } else {
            isGroups = true;
            initPagerAdapter(context);
        }

    }

    //请求到群组列表和好友列表后，ViewPager加载
    private void initPagerAdapter(Context context) {
        // Builds both pages and the adapter only once, with both flags true and no adapter yet;
        // later fetches update the tables but do not rebuild the pager. The child fragment manager
        // makes the pages nested fragments of this one.
        if (isFriends && isGroups && mAdapter == null) {
            mFragments[0] = getPrivateFragment(context);
            mFragments[1] = getGroupFragment(context);
            mAdapter = new ConsultPagerAdapter(this.getChildFragmentManager(), mFragments);
            if (mConsult_viewPager != null) {
                mConsult_viewPager.setAdapter(mAdapter);
            }

        }
    }


    /**
     * Only subtype "3" is handled, by calling showChange with the hosting activity as context.
     */
    @Subscribe
    public void onEvent(EventbusBean eventbusBean) {
        if ("3".equals(eventbusBean.getSubtype())) {
            showChange(getActivity());
        }
    }

    /**
     * Clears the stored subtype before refetching, so a later isReflash does not handle the same
     * change again, then fetches contacts without the loading flag.
     */
    private void showChange(Context context) {
        SpUtils.setStringSp(context, "subtype_consumer", "");
        getContacts(false, context);
    }
}
