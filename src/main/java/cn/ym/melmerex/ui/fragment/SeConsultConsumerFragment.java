/*
 * Lists a user's chat contacts, one row per person and one per group, loaded either from the
 * server or from a local database copy, and opens a private or group chat when a row is tapped.
 * mData is the shared list behind the adapter: getContactsFromDB and analysisJson both clear and
 * refill it, and the message handler scans it to decide whether an incoming message comes from
 * someone not yet listed. A server fetch rebuilds the list and then rewrites the friends, users
 * and groups tables, so later offline starts can read from them. A change notice, arriving through
 * the event bus or a saved preference, triggers a request whose result appears in a blocking
 * dialog whose button refetches the list. The DAOs are fetched in onCreateView before
 * onViewCreated uses them, and the listeners registered in onViewCreated are removed again in
 * onDestroyView.
 */
package cn.ym.melmerex.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.adapter.SeConsultFragmentAdapter;
import cn.melmerex.rongcloud.rongcloud.bean.EventbusBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeConsumerContactsBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeContactBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfoDao;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForConsumerChange;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRquestForContact;
import cn.melmerex.rongcloud.rongcloud.request.bean.messagecenter.SeMessageNoticeProjectsBean;
import cn.melmerex.rongcloud.rongcloud.request.bean.tuisong.SeGetChangeUserBean;
import cn.melmerex.rongcloud.rongcloud.tools.GsonTools;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.listener.ListenerUtils;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.MessageDetailType;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.utils.common.StringUtil;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import melmerex.request.interfaces.SeRequestCallback;
import melmerex.request.utils.Config;

/**
 * 描述：顾问 默认首页
 */
public class SeConsultConsumerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View mView;
    private ListView mConsumer_listView;
    /**
     * Rows shown by the adapter; each entry's first constructor argument marks its kind, "1" for a
     * person and "2" for a group, which onItemClick reads back through getId(). The same list
     * object is handed to every new adapter.
     */
    private List<SeConsumerContactsBean> mData = new ArrayList<>();
    private SeConsultFragmentAdapter mAdapter;
    private IUnReadMessageObserver mObserver;
    private List<SeMessageNoticeProjectsBean.NotiCenterProjectListBean> mNotiCenterProjectList = new ArrayList<>();
    private SelectableRoundedImageView mRc_right_head;
    private TextView mRight_text;
    private TextView mContent;
    /**
     * Instance field, so it outlives onDestroyView: only the first view built by this fragment
     * instance fetches from the server in initLogic, and views rebuilt later start from the
     * database.
     */
    private boolean isFirstEnter = true;
    private LinearLayout mNoData;
    private ImageView mNoperson_iv;
    private TextView mTv_noData;
    /**
     * Last value read from the "subtype_consumer" preference in isReflash.
     */
    private String mSubtype_consumer;
    private SeFriendsInfoDao mSeFriendsDao;
    private SeGroupsInfoDao mSeGroupsDao;
    private SeUserInfoDao mSeUsersDao;
    private String mSubtype_process;
    /**
     * Bound to the looper of the thread that creates the fragment, so work posted here from the
     * message listener runs on that thread. The only code handled is 0, which refetches the
     * contact list when the target id in msg.obj is not in the current list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String targetId = (String) msg.obj;
                    boolean isContantExit = false;
                    // Scans every row, person or group, comparing the row's id with the target;
                    // for example a message from a group whose id is already listed sets the flag
                    // and nothing is fetched.
                    for (int j = 0; j < mData.size(); j++) {
                        if (targetId.equals(mData.get(j).getUserId())) {
                            isContantExit = true;
                        }
                    }
                    //不在顾问列表里面则更新列表
                    if (!isContantExit) {
                        getContactsForChange(getActivity());
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The three DAOs are read before the view exists because initLogic, called from
        // onViewCreated, queries them straight away.
        mSeFriendsDao = DBManager.getInstance(getActivity()).getSeFriendsDao();
        mSeGroupsDao = DBManager.getInstance(getActivity()).getSeGroupsDao();
        mSeUsersDao = DBManager.getInstance(getActivity()).getSeUsersDao();
        mView = inflater.inflate(R.layout.fragment_seconsult_consumer, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initLogic and judgeData write to mNoData and the list view that
        // it looks up.
        initView();
        initLogic();
        //顾问聊天界面数字增加
        mObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                if (i > 0) {
                    if (mAdapter != null) {
                        AppUtil.isInMainThread();
                    }
                }
            }
        };
        // Watches unread counts for group and private conversations only.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(mObserver, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
        // Replaces the process-wide receive listener with one tied to this fragment, so messages
        // arriving while this view exists feed the handler.
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
        // Registers for onEvent; without this the change notice posted through the bus would not
        // reach this fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Called from the main tab activity to refresh this page. mNoData is non-null only once
     * initView has run, so calls before the view exists do nothing. A pending change notice saved
     * in the "subtype_consumer" preference is handled first, then the list is reloaded.
     */
    public void isReflash(SeMainTabActivity activity) {
        if (mNoData != null) {
            mSubtype_consumer = SpUtils.getStringSp(activity, "subtype_consumer", "");
            if (MessageDetailType.顾问变更.getValue().equals(mSubtype_consumer)) {
                showChange(mSubtype_consumer, activity);
            }
            judgeDataChecked(activity);
        }
    }

    /**
     * Picks the list source from the local tables: with no cached friends or groups it shows the
     * no-network state when offline or fetches from the server when online; with any cached row it
     * rebuilds the list from the database without contacting the server. Example: 0 friends and 0
     * groups while offline gives the no-network image; 3 friends and 0 groups loads those 3 rows.
     */
    private void judgeDataChecked(SeMainTabActivity activity) {
        List<SeFriendsInfo> friendsInfos = mSeFriendsDao.loadAll();
        List<SeGroupsInfo> groupsInfos = mSeGroupsDao.loadAll();
        if (friendsInfos.size() + groupsInfos.size() == 0) {
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                mNoData.setVisibility(View.VISIBLE);
                mNoperson_iv.setImageResource(R.mipmap.default_nowifi);
                mTv_noData.setText("暂无网络");
                return;
            } else {
                getContactsForChange(activity);
            }
        } else {
            getContactsFromDB();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until a list has been loaded once; the redraw is skipped unless this
        // runs on the main thread, where view updates must happen.
        if (mAdapter != null) {
            boolean inMainThread = AppUtil.isInMainThread();
            if (inMainThread) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Starts analytics timing under the page name; onPause ends the same name, so the two
        // calls must stay paired.
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mConsumer_listView = (ListView) mView.findViewById(R.id.consumer_listView);
        mNoData = (LinearLayout) mView.findViewById(R.id.noData);
        mNoperson_iv = (ImageView) mView.findViewById(R.id.noperson_iv);
        mTv_noData = (TextView) mView.findViewById(R.id.tv_noData);

        // Row taps open chats; taps on the empty-state view retry the server fetch through
        // onClick.
        mConsumer_listView.setOnItemClickListener(this);
        mNoData.setOnClickListener(this);
    }

    /**
     * 处理界面逻辑
     */
    private void initLogic() {
        // judgeData runs before the fetch so the empty state or cached rows appear at once.
        // Example: first entry while offline with cached rows: judgeData fills the list from the
        // database, then getContactsForChange returns without requesting because there is no
        // network.
        judgeData(getActivity());
        if (!isFirstEnter) {
            getContactsFromDB();
        } else {
            isFirstEnter = false;
            getContactsForChange(getActivity());
        }
    }

    /**
     * Sets up the first screen from the local tables: empty and offline shows the no-network
     * state; non-empty hides the empty state and, only when offline, fills the list from the
     * database. Empty and online does nothing here and leaves the screen to the fetch that
     * initLogic starts.
     */
    private void judgeData(Context context) {
        List<SeFriendsInfo> friendsInfos = mSeFriendsDao.loadAll();
        List<SeGroupsInfo> groupsInfos = mSeGroupsDao.loadAll();
        if (friendsInfos.size() + groupsInfos.size() == 0) {
            //判断网络
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                mNoData.setVisibility(View.VISIBLE);
                mNoperson_iv.setImageResource(R.mipmap.default_nowifi);
                mTv_noData.setText("暂无网络");
                return;
            }
        } else {
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                getContactsFromDB();
            }
            mNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 从数据库加载数据
     */
    private void getContactsFromDB() {
        // Rebuilds mData from the local tables, people first and then groups. Person rows take the
        // stored project names and types; group rows carry only id and name, with empty strings
        // for the other fields.
        List<SeFriendsInfo> friendsInfos = mSeFriendsDao.loadAll();
        List<SeGroupsInfo> groupsInfos = mSeGroupsDao.loadAll();
        // Clearing first keeps rows from an earlier load from being shown twice.
        mData.clear();
        for (int i = 0; i < friendsInfos.size(); i++) {
            SeFriendsInfo seFriendsInfo = friendsInfos.get(i);
            mData.add(new SeConsumerContactsBean("1", seFriendsInfo.getProjectName(), seFriendsInfo.getUserId(),
                    seFriendsInfo.getUserName(), seFriendsInfo.getUserPic(), seFriendsInfo.getPhone(), seFriendsInfo.getYmType(), seFriendsInfo.getPosiTion(), seFriendsInfo.getDuTy()));
        }
        for (int i = 0; i < groupsInfos.size(); i++) {
            SeGroupsInfo seGroupsInfo = groupsInfos.get(i);
            mData.add(new SeConsumerContactsBean("2", "", seGroupsInfo.getGroupId(), seGroupsInfo.getGroupName(), "", "", "", "", ""));
        }
        // The adapter is rebuilt even when both tables are empty, which turns the empty-state view
        // on.
        initAdapter(getActivity());
    }

    /**
     * 请求更新好友通讯录
     */
    public void getContactsForChange(final Context context) {
        // Fetches the contact list for the stored userId and roleNum. With no network it returns
        // without any visible change, so callers that need feedback check the network themselves
        // first, as judgeData and judgeDataChecked do.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        String userId = SpUtils.getStringSp(context, "userId", "");
        String roleNum = SpUtils.getStringSp(context, "roleNum", "");
        ApiRquestForContact request = new ApiRquestForContact(context, userId, roleNum);
        request.isNeedLoading(true);
        request.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String results) {
                SeContactBean friedsBean = GsonTools.changeGsonToBean(results, SeContactBean.class);
                analysisJson(friedsBean, context);
            }

            @Override
            public void swFail(String e) {
                // On failure the empty-state view appears; it is clickable and a tap retries
                // through onClick. Rows already in mData stay in the list.
                mNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns the server reply into list rows and then copies it into the local tables.
     */
    private void analysisJson(SeContactBean friedsBean, Context context) {
        SeContactBean.DataBean data = friedsBean.getData();
        final List<SeContactBean.DataBean.UserListBean> userList = data.getUserList();
        final List<SeContactBean.DataBean.GroupListBean> groupList = data.getGroupList();
        // Rows from an earlier load are dropped; a null user or group list simply contributes no
        // rows.
        mData.clear();
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                SeContactBean.DataBean.UserListBean userListBean = userList.get(i);
                String projectName = "";
                String projectClassify = "";
                List<SeContactBean.DataBean.UserListBean.UserDetailListBean> userDetailList = userListBean.getUserDetailList();
                if (userDetailList != null) {
                    // Joins each person's project names, and separately their types, with commas
                    // and no trailing comma. Example: details (P1, T1) and (P2, T2) give "P1,P2"
                    // and "T1,T2"; no details gives two empty strings.
                    for (int j = 0; j < userDetailList.size(); j++) {
                        if (j == userDetailList.size() - 1) {
                            projectName = projectName + userDetailList.get(j).getProjectName();
                            projectClassify = projectClassify + userDetailList.get(j).getYmType();
                        } else {
                            projectName = projectName + userDetailList.get(j).getProjectName() + ",";
                            projectClassify = projectClassify + userDetailList.get(j).getYmType() + ",";
                        }
                    }
                }
                // Person rows are added even when the user id is null; such rows are left out of
                // the database copy below and open nothing in onItemClick.
                mData.add(new SeConsumerContactsBean("1",
                        projectName, userListBean.getUserId(), userListBean.getUserName(), userListBean.getUserPic(), userListBean.getPhoneNo(), projectClassify, userListBean.getPosiTion(), userListBean.getDuTy()));
            }
        }
        if (groupList != null) {
            for (int i = 0; i < groupList.size(); i++) {
                SeContactBean.DataBean.GroupListBean groupListBean = groupList.get(i);
                mData.add(new SeConsumerContactsBean("2", "", groupListBean.getGroupId(), groupListBean.getGroupName(), "", "", "", "", ""));
            }
        }
        // The list is shown before any table is written, so the screen reflects the reply first.
        initAdapter(context);
        //更新到数据库
        if (userList != null && userList.size() != 0) {
            // Tables are touched only when the reply has data of that kind, so an empty or missing
            // user list leaves cached friends and users as they were. deleteAll and the inserts
            // share one transaction, so the friends table is replaced as a whole.
            mSeFriendsDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    mSeFriendsDao.deleteAll();
                    for (int i = 0; i < userList.size(); i++) {
                        // Entries without a user id are not stored.
                        if (userList.get(i).getUserId() != null) {
                            SeContactBean.DataBean.UserListBean userListBean = userList.get(i);
                            String projectName = "";
                            String projectClassify = "";
                            List<SeContactBean.DataBean.UserListBean.UserDetailListBean> userDetailList = userListBean.getUserDetailList();
                            if (userDetailList != null) {
                                for (int j = 0; j < userDetailList.size(); j++) {
                                    if (j == userDetailList.size() - 1) {
                                        projectName = projectName + userDetailList.get(j).getProjectName();
                                        projectClassify = projectClassify + userDetailList.get(j).getYmType();
                                    } else {
                                        projectName = projectName + userDetailList.get(j).getProjectName() + ",";
                                        projectClassify = projectClassify + userDetailList.get(j).getYmType() + ",";
                                    }
                                }
                            }

                            // A null key lets the table assign one; the empty strings fill columns
                            // this reply does not supply.
                            mSeFriendsDao.insert(new SeFriendsInfo(null, "", projectName,
                                    userListBean.getUserId(), userListBean.getUserName(),
                                    userListBean.getUserPic(), userListBean.getPhoneNo(), "", projectClassify, userListBean.getPosiTion(), userListBean.getDuTy()));
                        }
                    }
                    System.out.println("mFriendDao..." + mSeFriendsDao.loadAll().size());
                }
            });

            // The users table is merged rather than cleared: each user id is looked up, an
            // existing row is overwritten under its own key and a new row is inserted otherwise.
            // Users missing from this reply keep their rows, and if several rows share the id only
            // the first is updated.
            mSeUsersDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getUserId() != null) {
                            SeContactBean.DataBean.UserListBean userListBean = userList.get(i);
                            String userId = userListBean.getUserId();
                            List<SeUserInfo> users = mSeUsersDao.queryBuilder().where(SeUserInfoDao.Properties.UserId.eq(userId)).build().list();
                            if (users.size() != 0) {
                                Long id = users.get(0).getId();
                                mSeUsersDao.update(new SeUserInfo(id, userListBean.getUserId(),
                                        userListBean.getUserName(), userListBean.getUserPic(), userListBean.getPosiTion()));
                            } else {
                                mSeUsersDao.insert(new SeUserInfo(null, userListBean.getUserId(),
                                        userListBean.getUserName(), userListBean.getUserPic(), userListBean.getPosiTion()));
                            }
                        }
                    }
                }
            });
        }
        // Groups are replaced as a whole in one transaction, like friends; entries without a group
        // id are dropped.
        if (groupList != null && groupList.size() != 0) {
            mSeGroupsDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    //先清空表
                    mSeGroupsDao.deleteAll();
                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i).getGroupId() != null) {
                            SeContactBean.DataBean.GroupListBean groupListBean = groupList.get(i);
                            mSeGroupsDao.insert(new SeGroupsInfo(null, "", "",
                                    groupListBean.getGroupId(), groupListBean.getGroupName(), "", "true"));
                        }
                    }
                    System.out.println("mFriendDao..." + mSeGroupsDao.loadAll().size());
                }
            });
        }
    }

    /**
     * 将信息设置到适配器
     *
     * @param context
     */
    private void initAdapter(Context context) {
        // A new adapter over mData is attached on every load instead of notifying the old one, so
        // each load starts from the current contents. The empty-state view is shown exactly when
        // mData has no rows.
        if (mData.size() == 0) {
            mNoData.setVisibility(View.VISIBLE);
        } else {
            mNoData.setVisibility(View.GONE);
        }
        mAdapter = new SeConsultFragmentAdapter(context, mData);
        mConsumer_listView.setAdapter(mAdapter);
        //去除分割线
        mConsumer_listView.setDivider(null);
    }

    /**
     * Bus handler for change notices: only subtype "3" is passed on, and showChange compares it
     * again against the change type before requesting anything.
     */
    @Subscribe
    public void onEvent(EventbusBean bean) {
        String subtype = bean.getSubtype();
        if ("3".equals(subtype)) {
            System.out.println("ds;fkl;dsdf asdfads fadsf adf adsfadsf");
            showChange(subtype, getActivity());
        }
    }

    /**
     * Clears the saved "subtype_consumer" flag before requesting, so isReflash does not show the
     * same notice again on the next refresh. Any other subtype is ignored.
     */
    private void showChange(String subtype, Context context) {
        if (MessageDetailType.顾问变更.getValue().equals(subtype)) {
            SpUtils.setStringSp(context, "subtype_consumer", "");
            requestForChangeConsumer(context);
        }
    }

    /**
     * 请求角色变更数据
     *
     * @param context
     */
    private void requestForChangeConsumer(final Context context) {
        // Requests the latest consultant change for the stored userId; the result is read from the
        // request object's own parsed bean, not from the raw string. Change type "1" shows the add
        // layout headed as a new consultant, "2" the change layout with both people, "3" the add
        // layout headed as a cancellation; any other type, a null bean or a failure shows nothing.
        String userId = SpUtils.getStringSp(context, "userId", "");
        final ApiRequestForConsumerChange apiRequestForConsumerChange = new ApiRequestForConsumerChange(context, userId);
        apiRequestForConsumerChange.isNeedLoading(true);
        apiRequestForConsumerChange.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String results) {
                SeGetChangeUserBean dataBean = apiRequestForConsumerChange.getDataBean();
                if (dataBean!=null) {
                    String changeType = dataBean.getChangeType();
                    if ("1".equals(changeType)) {
                        consumerChange(R.layout.dialog_consumer_add, dataBean, false, context, "0");
                    } else if ("2".equals(changeType)) {
                        consumerChange(R.layout.dialog_consumer_change, dataBean, true, context, "2");
                    } else if ("3".equals(changeType)) {
                        consumerChange(R.layout.dialog_consumer_add, dataBean, false, context, "1");
                    }
                }
            }

            @Override
            public void swFail(String e) {
            }
        });
    }

    /**
     * 弹窗显示信息变更
     *
     * @param dialog_id
     * @param dataBean
     * @param isChange
     * @param context
     * @param consultType
     */
    private void consumerChange(int dialog_id, SeGetChangeUserBean dataBean, boolean isChange, final Context context, String consultType) {
        // 弹出对话框
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.process_dialog).setCancelable(false).create();
        // The dialog cannot be cancelled by back or outside taps, so its button is the only way
        // out. It is shown before setContentView because an AlertDialog builds its own layout when
        // first shown, which would replace a view set earlier.
        dialog.show();

        View view = View.inflate(context, dialog_id, null);
        View button = view.findViewById(R.id.button);

        TextView type_text = (TextView) view.findViewById(R.id.type_text);
        // consultType picks only the heading here; the message text further down tells "1" apart
        // from the other two.
        if ("0".equals(consultType)) {
            type_text.setText("新增顾问");
        } else if ("1".equals(consultType)) {
            type_text.setText("取消顾问");
        } else if ("2".equals(consultType)) {
            type_text.setText("更换顾问");
        }
        // 让对话框显示一个自定义的对话框
        dialog.setContentView(view);
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = display.getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(lp);
        // 确定按钮响应事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Refetches first so the list reflects the change the dialog reported, then
                // closes.
                getContactsForChange(context);
                dialog.dismiss();
            }
        });

        LogUtils.i("ab 0907 弹窗显示");
        SelectableRoundedImageView rc_left_head = (SelectableRoundedImageView) view
                .findViewById(R.id.rc_left_head);
        TextView left_text = (TextView) view.findViewById(R.id.left_text);
        mContent = (TextView) view.findViewById(R.id.content);

        // The right-hand views exist only in the change layout, so they are looked up only when
        // isChange is true.
        if (isChange) {
            mRc_right_head = (SelectableRoundedImageView) view
                    .findViewById(R.id.rc_right_head);
            mRight_text = (TextView) view.findViewById(R.id.right_text);
        }

        List<SeGetChangeUserBean.UserListBean> userList = dataBean.getUserList();
        // With an empty or missing user list the dialog keeps its heading and button but shows no
        // names or pictures.
        if (userList != null && userList.size() != 0) {
            // The first user fills the left side; the last fills the right side and the message.
            // Example: [A, B] in a change shows A on the left, B on the right and B's name in the
            // text; a single user is both first and last.
            SeGetChangeUserBean.UserListBean userListBean = userList.get(0);

            // A non-empty picture path is appended to the configured picture base URL; otherwise
            // the default head image is used.
            if (userListBean.getUserPic() != null && !"".equals(userListBean.getUserPic())) {
                rc_left_head.setImageView(getActivity(), Config.SERVICE_PIC_SHOW_URL + userListBean.getUserPic(), rc_left_head, R.drawable.img_head, 100, 100);
            } else {
                rc_left_head.setImageResource(R.drawable.img_head);
            }

            left_text.setText(userListBean.getUserName());
            if (isChange) {
                SeGetChangeUserBean.UserListBean lastUser = userList.get(userList.size() - 1);

                if (lastUser.getUserPic() != null && !"".equals(lastUser.getUserPic())) {
                    mRc_right_head.setImageView(getActivity(), Config.SERVICE_PIC_SHOW_URL + lastUser.getUserPic(), mRc_right_head, R.drawable.img_head, 100, 100);
                } else {
                    mRc_right_head.setImageResource(R.drawable.img_head);
                }
                mRight_text.setText(lastUser.getUserName());
            }

            SeGetChangeUserBean.UserListBean lastUser = userList.get(userList.size() - 1);
            String name = lastUser.getUserName();
            String duty = lastUser.getConType();
            // conType is wrapped in spaces and brackets, and this exact string is searched for
            // below to find the range to style.
            duty = " (" + duty + ") ";
            if ("1".equals(consultType)) {
                String str = "您好。接下来" + name + duty + "会终止服务，我们在第一时间安排新的顾问跟进服务";
                SpannableString span = new SpannableString(str);

                // Each range runs from the first occurrence of the segment for its length; the
                // duty part gets a fixed color and size 14, and the name is set bold.
                StringUtil.changeTextColor(span, str.indexOf(duty), str.indexOf(duty) + duty.length(), Color.parseColor("#0b3966"));
                StringUtil.changeTextSize(span, str.indexOf(duty), str.indexOf(duty) + duty.length(), 14);
                StringUtil.changeTextBold(span, str.indexOf(name), str.indexOf(name) + name.length());

                mContent.setText(span);
            } else {
                // Every type other than cancellation shows the follow-up service text, with a line
                // break before its second part.
                String str = "您好。接下来" + name + duty + "\n会为您提供后续服务";
                SpannableString span = new SpannableString(str);

                StringUtil.changeTextColor(span, str.indexOf(duty), str.indexOf(duty) + duty.length(), Color.parseColor("#0b3966"));
                StringUtil.changeTextSize(span, str.indexOf(duty), str.indexOf(duty) + duty.length(), 14);
                StringUtil.changeTextBold(span, str.indexOf(name), str.indexOf(name) + name.length());

                mContent.setText(span);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the observer, listener and bus registrations made in onViewCreated for this view;
        // the app-wide receive listener takes over again.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(mObserver);
        RongIM.setOnReceiveMessageListener(ListenerUtils.getInstance());
        // Drops queued refetch messages so none runs against a destroyed view.
        mHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    public String getPageName() {
        return "PageId_Consultation";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty-state view doubles as a retry button.
            case R.id.noData:
                getContactsForChange(getActivity());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows come from mData through the adapter; getId() holds the row kind, not a database
        // key.
        SeConsumerContactsBean friedsBean = (SeConsumerContactsBean) parent.getItemAtPosition(position);
        String type = friedsBean.getId();
        String userId = friedsBean.getUserId();
        // Rows without an id open nothing.
        if (userId != null && !"".equals(userId)) {
            if ("1".equals(type)) {
                String posiTion = friedsBean.getPosiTion();
                String userName = friedsBean.getUserName();
                // The private chat title joins position and name with a space, so position P and
                // name N give "P N".
                RongIM.getInstance().startPrivateChat(getActivity(), friedsBean.getUserId(), posiTion + " " + userName);
            } else {
                // Any kind other than "1" is treated as a group, titled with the group name.
                RongIM.getInstance().startGroupChat(getActivity(), friedsBean.getUserId(), friedsBean.getUserName());
            }
        }
    }

    /**
     * Set as the receive listener while this view exists.
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            String targetId = message.getTargetId();
            if (targetId != null && !"".equals(targetId) && mData != null) {
                // Posted through mHandler so the membership check, the request and the UI work
                // run on the handler's thread instead of the receive callback's thread.
                mHandler.obtainMessage(0, targetId).sendToTarget();
            }
            return false;
        }
    }
}
