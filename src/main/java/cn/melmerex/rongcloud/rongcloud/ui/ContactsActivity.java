/*
 * Shows a two-page contacts screen: page 0 lists the user's friends and page 1 lists their groups,
 * switched by swiping the ViewPager or tapping the two tab headers. onCreate reads a head picture
 * and real name from the launching intent, then builds both pages in initView before initLogic
 * loads data. initLogic reads the local friend and group tables, or, when the friend table is
 * empty, requests the contact data from the network. The network path flattens the country →
 * project → entry nesting into SeFriends and SeGroups lists and rewrites both tables inside
 * transactions. Both paths end in initAdapter, which binds the two ListViews and toggles their
 * empty-state placeholders, and tapping a row opens a RongIM private or group chat.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.adapter.ContactsAdapter;
import cn.melmerex.rongcloud.rongcloud.adapter.ContactsPagerAdapter;
import cn.melmerex.rongcloud.rongcloud.adapter.GroupContactsAdapter;
import cn.melmerex.rongcloud.rongcloud.bean.SeFriends;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroups;
import cn.melmerex.rongcloud.rongcloud.bean.SegwContactBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRquestForContact;
import cn.melmerex.rongcloud.rongcloud.tools.GsonTools;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * initView calls findViewById for the tab headers, pager and title right after super.onCreate, so
 * the layout from getSeLayoutId must already be set as the content view by then.
 */
public class ContactsActivity extends SeBaseActivity implements View.OnClickListener {

    private RelativeLayout mConsult_single_rl;
    private TextView mConsult_single;
    private View mConsult_single_view;
    private RelativeLayout mConsult_double_rl;
    private TextView mConsult_double;
    private View mConsult_double_view;
    private ImageView mGoback;
    private TextView mTitle;
    private ViewPager mConsult_viewPager;//viewPager试图
    /**
     * The position of each page in this list is its ViewPager index: 0 is the friends page and 1
     * is the groups page, which onPageSelected and onClick both assume.
     */
    private List<View> mViewList = new ArrayList<View>();//声明viewpager的数据源
    private ContactsPagerAdapter mAdapter;
    private View mContacts_contacts;
    private View mContacts_group;
    private ListView mList_contacts;
    private ListView mList_contacts_group;
    /**
     * Shared by both loading paths and by the header count text. getContactsFromDB appends to the
     * existing instance, while analysisJson replaces it with a new one.
     */
    private List<SeFriends> mMFriendList = new ArrayList<>();
    /**
     * Holds the groups shown on page 1. On the database path it is filtered to groups flagged as
     * the user's own; on the network path it holds every group in the response.
     */
    private List<SeGroups> mMGroupList = new ArrayList<>();
    private TextView mList_contacts_text;
    private TextView mList_contacts_text_group;
    /**
     * Taken from the intent extras in onCreate and used only to fill the header of the friends
     * page; it is null if the extra was not supplied.
     */
    private String mHeadPic;
    private String mRealName;
    private LinearLayout mDis_show_no_friend;
    private LinearLayout mDis_show_no_group;

    /**
     * Fetched lazily in initLogic, so both DAOs must be set before getContactsFromDB or
     * analysisJson runs.
     */
    private SeFriendsInfoDao mSeFriendsDao;
    private SeGroupsInfoDao mSeGroupsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mHeadPic = intent.getStringExtra("headPic");
        mRealName = intent.getStringExtra("realName");

        // initView must run first, because initLogic eventually calls initAdapter, which writes to
        // the list and text views that initView looks up.
        initView();
        initLogic();
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_contacts;
    }

    /**
     * 初始化view控件
     */
    private void initView() {

        // Both pages are inflated without a parent, so their child views have to be found through
        // these page roots rather than through the activity.
        mContacts_contacts = View.inflate(this, R.layout.contacts_contacts, null);
        mContacts_group = View.inflate(this, R.layout.contacts_group, null);
        mList_contacts = (ListView) mContacts_contacts.findViewById(R.id.list_contacts);
        mList_contacts_group = (ListView) mContacts_group.findViewById(R.id.list_contacts_group);
        mViewList.add(mContacts_contacts);//注意此处的添加顺序
        mViewList.add(mContacts_group);

        mDis_show_no_friend = (LinearLayout) mContacts_contacts.findViewById(R.id.dis_show_no_friend);
        mDis_show_no_group = (LinearLayout) mContacts_group.findViewById(R.id.dis_show_no_group);

        mConsult_viewPager = (ViewPager) findViewById(R.id.consult_ViewPager);// 初始化数据源所需的控件
        mConsult_single_rl = (RelativeLayout) findViewById(R.id.consult_single_rl);
        mConsult_single = (TextView) findViewById(R.id.consult_single);
        mConsult_single_view = findViewById(R.id.consult_single_view);

        mConsult_double_rl = (RelativeLayout) findViewById(R.id.consult_double_rl);
        mConsult_double = (TextView) findViewById(R.id.consult_double);
        mConsult_double_view = findViewById(R.id.consult_double_view);

        //通讯录人数
        mList_contacts_text = (TextView) mContacts_contacts.findViewById(R.id.list_contacts_text);
        // This uses the same id as the friends-page count view, but the lookup is rooted in the
        // group page, so it yields a separate TextView.
        mList_contacts_text_group = (TextView) mContacts_group.findViewById(R.id.list_contacts_text);

        //录通讯录头像
        SelectableRoundedImageView view = (SelectableRoundedImageView) mContacts_contacts.findViewById(R.id.headview);
        //用户名
        TextView userName = (TextView) mContacts_contacts.findViewById(R.id.userName);

        userName.setText(mRealName);
        // Loads the intent's head picture into the rounded header image, with img_head passed as
        // the fallback drawable and 100 by 100 as the requested size.
        view.setImageView(this, mHeadPic, view, R.drawable.img_head, 100, 100);

        mConsult_single_rl.setOnClickListener(this);
        mConsult_double_rl.setOnClickListener(this);

        // The pager adapter is created only once, then bound to the pager over the two-page list.
        if (mAdapter == null) {
            mAdapter = new ContactsPagerAdapter(this, mViewList);//新建adapter对象
        }
        mConsult_viewPager.setAdapter(mAdapter);//ViewPage绑定适配器

        //添加viewpager监听事件
        mConsult_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the groups page; with two pages that is
                // only position 1.
                if (position == 0) {
                    mConsult_single.setTextColor(getResources().getColor(R.color.tab_check));
                    mConsult_single_view.setVisibility(View.VISIBLE);
                    mConsult_double.setTextColor(getResources().getColor(R.color.black));
                    mConsult_double_view.setVisibility(View.INVISIBLE);
                    // The text is rebuilt from the current list size each time, e.g. 12 friends
                    // gives "12位联系人".
                    mList_contacts_text.setText(mMFriendList.size() + "位联系人");


                } else {
                    mConsult_single.setTextColor(getResources().getColor(R.color.black));
                    mConsult_single_view.setVisibility(View.INVISIBLE);
                    mConsult_double.setTextColor(getResources().getColor(R.color.tab_check));
                    mConsult_double_view.setVisibility(View.VISIBLE);
                    mList_contacts_text_group.setText("");
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mConsult_viewPager.setCurrentItem(0);

        mGoback = (ImageView) findViewById(R.id.iv_goback);
        mTitle = (TextView) findViewById(R.id.text_title);
        mGoback.setOnClickListener(this);
        mTitle.setText("通讯录");



        // Row taps open chats through RongIM. The cast relies on ContactsAdapter returning the
        // SeFriends element as its item.
        mList_contacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SeFriends seFriends = (SeFriends) parent.getItemAtPosition(position);
                RongIM.getInstance().startPrivateChat(ContactsActivity.this, seFriends.getUserId(), seFriends.getUserName());
            }
        });

        // The same pattern as the friends list applies here, except the cast expects
        // GroupContactsAdapter to return SeGroups items.
        mList_contacts_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SeGroups seGroups = (SeGroups) parent.getItemAtPosition(position);
                RongIM.getInstance().startGroupChat(ContactsActivity.this, seGroups.getGroupId(), seGroups.getGroupName());
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initLogic() {

        // Both DAOs come from the DBManager instance built with this activity as the context.
        if (mSeFriendsDao == null) {
            mSeFriendsDao = DBManager.getInstance(this).getSeFriendsDao();
        }

        if (mSeGroupsDao == null) {
            mSeGroupsDao = DBManager.getInstance(this).getSeGroupsDao();
        }

        // Only the friend table decides the source. If friends are stored but groups are not, the
        // group page is filled from the empty group table and no request is made.
        if (mSeFriendsDao.loadAll().size()==0){    //数据库里面没有数据时请求接口数据
            getContacts();
        }else{    //数据库里面有数据，直接解析数据库里面的
            getContactsFromDB();
        }



    }


    /**
     * 获取数据库里面的数据
     */
    public void getContactsFromDB() {
     //查询数据库里面的数据
        List<SeFriendsInfo> seFriendsInfos = mSeFriendsDao.loadAll();
        // Every stored row is copied into the in-memory lists; friends are appended to whatever
        // mMFriendList already holds.
        List<SeGroupsInfo> seGroupsInfos = mSeGroupsDao.loadAll();
        //赋值
        for (int i = 0; i < seFriendsInfos.size(); i++) {
            SeFriendsInfo seFriendsInfo = seFriendsInfos.get(i);
            // The last three constructor fields are filled with empty strings, matching what the
            // network path stores.
            SeFriends seFriends = new SeFriends(
                    seFriendsInfo.getCountryName(),
                    seFriendsInfo.getProjectName(),
                    seFriendsInfo.getUserId(),
                    seFriendsInfo.getUserName(),
                    seFriendsInfo.getUserPic(),
                    seFriendsInfo.getPhone(),
                    seFriendsInfo.getProjectNames(),
                    "",
                    "",
                    "");
            mMFriendList.add(seFriends);
        }

        //赋值筛选出为我的群组的数据添加到集合中
        for (int i = 0; i < seGroupsInfos.size(); i++) {
            SeGroupsInfo seGroupsInfo = seGroupsInfos.get(i);
            // Putting the literal first makes a null flag simply fail the test. Only rows stored
            // with the string "true" become visible groups, and analysisJson writes exactly that
            // value.
            if ("true".equals(seGroupsInfo.getIsMyGroup())) {
                SeGroups seGroups = new SeGroups(
                        seGroupsInfo.getCountryName(),
                        seGroupsInfo.getProjectName(),
                        seGroupsInfo.getGroupId(),
                        seGroupsInfo.getGroupName(),
                        seGroupsInfo.getUserName()
                );
                mMGroupList.add(seGroups);
            }
        }

        initAdapter();
    }

    /**
     * 请求联系人列表数据
     */
    public void getContacts() {

        // Both values come from shared preferences and fall back to an empty string when they were
        // never saved.
        String userId = SpUtils.getStringSp(this, "userId", "");
        String roleNum = SpUtils.getStringSp(this, "roleNum", "");

        ApiRquestForContact rquestForContact = new ApiRquestForContact(this, userId, roleNum);
        rquestForContact.isNeedLoading(true);
        rquestForContact.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String json) {
                System.out.println(json + ".............................................................");

                // The raw response is parsed into SegwContactBean, and all further reading of the
                // response happens in analysisJson.
                SegwContactBean segwContactBean = GsonTools.changeGsonToBean(json, SegwContactBean.class);
                analysisJson(segwContactBean);
            }

            @Override
            public void swFail(String error) {

            }
        });
    }

    /**
     * Walks three levels for each kind of entry: country, then project, then user or group. Each
     * leaf becomes one flat record that carries its country and project names. For example, 2
     * countries with one project of 3 users each yield 6 SeFriends. It then replaces the stored
     * tables and rebinds the lists.
     */
    private void analysisJson(SegwContactBean segwContactBean) {
        // Fresh lists make a repeated response replace the earlier results rather than add to
        // them.
        mMFriendList = new ArrayList<>();
        mMGroupList = new ArrayList<>();

        SegwContactBean.DataBean data = segwContactBean.getData();
        List<SegwContactBean.DataBean.UsergwListBean> usergwList = data.getUsergwList();
        List<SegwContactBean.DataBean.GroupgwListBean> groupgwList = data.getGroupgwList();

        //通讯录 判断是否为空，不为空循环
        if (usergwList != null && usergwList.size() != 0) {
            for (int i = 0; i < usergwList.size(); i++) {
                //获取国家名
                String countryName = usergwList.get(i).getCountryName();
                //获取每个国家下项目的集合
                List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean> projectList = usergwList.get(i).getProjectList();

                // A null project list or user list at any level skips only that branch, so the
                // other countries and projects are still collected.
                if (projectList != null) {
                    for (int j = 0; j < projectList.size(); j++) {
                        //获取项目名称
                        String projectName = projectList.get(j).getProjectName();
                        //获取每个项目下联系人的集合
                        List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean.UserListBean> userList = projectList.get(j).getUserList();

                        if (userList != null) {
                            //取到每个联系人的信息
                            for (int k = 0; k < userList.size(); k++) {
                                //用户的userId
                                String userId = userList.get(k).getUserId();
                                //用户名
                                String userName = userList.get(k).getUserName();
                                //用户头像
                                String userPic = userList.get(k).getUserPic();
                                //获取联系人电话号码
                                String phone = userList.get(k).getPhoneNo();
                                System.out.println(phone + "phone...........");
                                //获取用户所属的项目集合
                                String projectNames = userList.get(k).getProjectNames();

                                SeFriends seFriends = new SeFriends(
                                        countryName,
                                        projectName,
                                        userId,
                                        userName,
                                        userPic,
                                        phone,
                                        projectNames,
                                        "",
                                        "",
                                        "");
                                mMFriendList.add(seFriends);
                            }
                        }
                    }
                }
            }
        }

        //群组 判断是否为空，不为空循环
        if (groupgwList != null && groupgwList.size() != 0) {
            for (int i = 0; i < groupgwList.size(); i++) {
                //获取国家名
                String countryName = groupgwList.get(i).getCountryName();
                //获取每个国家下项目的集合
                List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean> projectGroupList = groupgwList.get(i).getProjectGroupList();
                // Null checks here mirror the contact walk, skipping a country or project whose
                // group list is missing.
                if (projectGroupList != null) {
                    for (int j = 0; j < projectGroupList.size(); j++) {
                        //获取项目名称
                        String projectName = projectGroupList.get(j).getProjectName();
                        //获取每个项目下群组的集合
                        List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean.UserGroupListBean> userGroupList = projectGroupList.get(j).getUserGroupList();

                        if (userGroupList != null) {
                            //取到每个群组的信息
                            for (int k = 0; k < userGroupList.size(); k++) {
                                //群组id
                                String groupId = userGroupList.get(k).getGroupId();
                                //群组名
                                String groupName = userGroupList.get(k).getGroupName();
                                //姓名
                                String userName = userGroupList.get(k).getUserName();

                                SeGroups seGroups = new SeGroups(
                                        countryName,
                                        projectName,
                                        groupId,
                                        groupName,
                                        userName
                                );
                                mMGroupList.add(seGroups);
                            }
                        }
                    }
                }
            }
        }

        //本人的联系人集合
        if (mMFriendList != null && mMFriendList.size() != 0) {
            // deleteAll and the inserts run in one transaction, so the table is replaced as a
            // unit. The whole rewrite is skipped when the response held no friends, which leaves
            // the old rows in place.
            mSeFriendsDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {

                    mSeFriendsDao.deleteAll();

                    for (int i = 0; i < mMFriendList.size(); i++) {
                        // Entries without a userId are left out of the table but stay in
                        // mMFriendList, so the screen can show more friends than are stored.
                        if (mMFriendList.get(i).getUserId() != null) {
                            SeFriends seFriends = mMFriendList.get(i);
                            mSeFriendsDao.insert(new SeFriendsInfo(null,
                                    seFriends.getCountryName(),
                                    seFriends.getProjectName(),
                                    seFriends.getUserId(),
                                    seFriends.getUserName(),
                                    seFriends.getUserPic(),
                                    seFriends.getPhone(),
                                    seFriends.getProjectNames(),
                                    "",
                                    "",
                                    "")
                            );
                        }
                    }

                    // Reloads every row only to print how many the table now holds.
                    System.out.println("mFriendDao..." + mSeFriendsDao.loadAll().size());
                }
            });
        }

        //本人所属的群组
        if (mMGroupList != null && mMGroupList.size() != 0) {
            // Groups get the same treatment: a transactional delete-and-insert, run only when the
            // response held at least one group.
            mSeGroupsDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {

                    mSeGroupsDao.deleteAll();
                    for (int i = 0; i < mMGroupList.size(); i++) {
                        // Groups without a groupId are not stored, yet they still appear in the
                        // list on screen.
                        if (mMGroupList.get(i).getGroupId() != null) {
                            SeGroups seGroups = mMGroupList.get(i);
                            mSeGroupsDao.insert(
                                    new SeGroupsInfo(
                                            null,
                                            seGroups.getCountryName(),
                                            seGroups.getProjectName(),
                                            seGroups.getGroupId(),
                                            seGroups.getGroupName(),
                                            seGroups.getUserName(),
                                            "true"
                                    ));
                        }
                    }

                    // Despite the label, this prints the number of group rows.
                    System.out.println("mFriendDao..." + mSeGroupsDao.loadAll().size());
                }
            });
        }
        initAdapter();
    }


    /**
     * Creates new adapters from the current lists on every call, so it reflects whichever list
     * instances analysisJson or getContactsFromDB produced last.
     */
    private void initAdapter() {

        // Updates the friends-page header with the current friend count.
        mList_contacts_text.setText(mMFriendList.size() + "位联系人");

        ContactsAdapter contactsAdapter = new ContactsAdapter(this, mMFriendList);

        // Any exception thrown while toggling the placeholder is swallowed, so the list adapter is
        // still bound afterwards.
        try {
            if (mMFriendList.size() == 0) {
                mDis_show_no_friend.setVisibility(View.VISIBLE);
            } else {
                mDis_show_no_friend.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        mList_contacts.setAdapter(contactsAdapter);
        // Passing null removes the default dividers between rows.
        mList_contacts.setDivider(null);


        GroupContactsAdapter groupContactsAdapter = new GroupContactsAdapter(this, mMGroupList);
        // The empty-group placeholder is shown only when the group list has no entries, guarded
        // the same way as the friends placeholder.
        try {
            if (mMGroupList.size() == 0) {
                mDis_show_no_group.setVisibility(View.VISIBLE);
            } else {
                mDis_show_no_group.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
        mList_contacts_group.setAdapter(groupContactsAdapter);
        mList_contacts_group.setDivider(null);

    }


    @Override
    public void onClick(View view) {

        // Clicks are routed by view id. The back arrow closes the screen, and each tab header
        // restyles both tabs and moves the pager.
        if (R.id.iv_goback == view.getId()) {
            finish();
        } else if (R.id.consult_single_rl == view.getId()) {
            mConsult_single.setTextColor(getResources().getColor(R.color.tab_check));
            mConsult_single_view.setVisibility(View.VISIBLE);
            mConsult_double.setTextColor(getResources().getColor(R.color.black));
            mConsult_double_view.setVisibility(View.INVISIBLE);
            // Changing the page also triggers onPageSelected, which applies the same styling and
            // count text again.
            mConsult_viewPager.setCurrentItem(0);
            mList_contacts_text.setText(mMFriendList.size() + "位联系人");
        } else if (R.id.consult_double_rl == view.getId()) {
            mConsult_single.setTextColor(getResources().getColor(R.color.black));
            mConsult_single_view.setVisibility(View.INVISIBLE);
            mConsult_double.setTextColor(getResources().getColor(R.color.tab_check));
            mConsult_double_view.setVisibility(View.VISIBLE);
            // Selecting the groups tab clears the group page's header text instead of showing a
            // count.
            mConsult_viewPager.setCurrentItem(1);
            mList_contacts_text_group.setText("");
        }
    }

    @Override
    public String getPageName() {
        return "PageId_AddressBookContact";
    }
}
