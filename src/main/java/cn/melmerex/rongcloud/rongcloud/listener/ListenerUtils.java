/*
 * Acts as the IM SDK's source of user, group and group-member info, and as its listener for
 * incoming messages, backed by local greenDAO tables. initListener must run first, because it
 * registers this shared instance with the SDK and fills the context and DAO fields that every
 * other method reads. Provider lookups answer from the local tables. On a miss they start a remote
 * request whose success callback fills the SDK cache and, for users and members, the local table,
 * while users and groups return null at once. getContactslist replaces the whole friends and
 * groups tables from one contact response. onReceived handles group notifications: a kick drops
 * the conversation and member rows, an add re-fetches the member list, and a rename updates the
 * SDK cache, the local row and posts an EventBus event.
 */
package cn.melmerex.rongcloud.rongcloud.listener;

import android.content.Context;
import android.net.Uri;

import cn.melmerex.rongcloud.rongcloud.bean.ChangeNameBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroupDetailBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeGroupNumberBean;
import cn.melmerex.rongcloud.rongcloud.bean.SeUserDetailBean;
import cn.melmerex.rongcloud.rongcloud.bean.SegwContactBean;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.GroupFriendInfo;
import cn.melmerex.rongcloud.rongcloud.db.GroupFriendInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfo;
import cn.melmerex.rongcloud.rongcloud.db.SeUserInfoDao;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForGetGroupDetail;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForGetUserDetail;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRequestForGroupNumber;
import cn.melmerex.rongcloud.rongcloud.request.api.ApiRquestForContact;
import cn.melmerex.rongcloud.rongcloud.tools.GsonTools;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupNotificationMessageData;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONArray;
import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;
import melmerex.request.utils.Config;

/**
 * One eagerly created instance serves all four SDK callbacks, so its DAO fields and mAddGroupInfo
 * are shared by every lookup and message.
 */
public class ListenerUtils implements RongIM.UserInfoProvider,
		RongIM.GroupInfoProvider,RongIM.IGroupMembersProvider,
		RongIMClient.OnReceiveMessageListener {
	/**
	 * Used by every request constructor and preference read; it stays null until initListener
	 * runs.
	 */
	private Context mContext;
	private DBManager mDbManager;
	private SeFriendsInfoDao mSeFriendsDao;
	private GroupFriendInfoDao mGroupFriendDao;
	private SeGroupsInfoDao mGroupDao;
	/**
	 * Replaced with a new list on each getGroupMembers call; only the cached-member path fills it.
	 */
	private List<UserInfo> mAddGroupInfo;
	private SeUserInfoDao mSeUsersDao;
	/**
	 * The private constructor sets nothing, so the instance is unusable until initListener assigns
	 * the context and DAOs.
	 */
	private static final ListenerUtils mListenerUtils = new ListenerUtils();
	public static ListenerUtils getInstance(){
		return mListenerUtils;
	}
	private ListenerUtils() {
	}
	/**
	 * The true flag on both provider registrations asks the SDK to cache what the providers
	 * return, so a cached lookup is not repeated for the same id. The DAOs all come from the
	 * single DBManager for this context.
	 */
	public void initListener(Context context){
		this.mContext=context;
		RongIM.setGroupInfoProvider(this,true);
		RongIM.setUserInfoProvider(this,true);
		RongIM.getInstance().setGroupMembersProvider(this);
		RongIM.setOnReceiveMessageListener(this);
		RongIM.getInstance().enableUnreadMessageIcon(true); //设置显示未读消息数目
		mDbManager = DBManager.getInstance(mContext);
		mSeFriendsDao = mDbManager.getSeFriendsDao();
		mGroupDao = mDbManager.getSeGroupsDao();
		mGroupFriendDao = mDbManager.getGroupFriendDao();

		//这是用户自己的数据库
		mSeUsersDao = mDbManager.getSeUsersDao();
	}
	@Override
	public UserInfo getUserInfo(String s) {
		// Matches on user id only; if several rows share an id, the first one in the list is used
		// below.
		QueryBuilder<SeUserInfo> userInfoQueryBuilder = mSeUsersDao.queryBuilder();
		WhereCondition eq = SeUserInfoDao.Properties.UserId.eq(s);
		List<SeUserInfo> seUserInfos = userInfoQueryBuilder.where(eq).build().list();
		// On a cache miss the SDK gets null right away. The remote fetch below stores the user and
		// pushes it to the SDK cache.
		if(seUserInfos.size() == 0){
			getUserInfoDetails(mContext, s, new GetUserInfoListener() {
				@Override
				public UserInfo getUserInfo(SeUserDetailBean bean) {
					// A null bean, user id or user name stores nothing and pushes nothing, so the
					// SDK keeps having no info for that id.
					if(bean == null){
						return null;
					}
					String userId = bean.getUserId();
					String userPic = bean.getUserPic();
					// A missing picture becomes "", so the portrait URL is just the picture base
					// address.
					if(userPic == null){
						userPic = "";
					}
					final String finalUserPic = userPic;
					if(userId == null){
						return null;
					}
					String userName = bean.getUserName();
					if(userName == null){
						return null;
					}
					// The insert runs in a transaction on the shared session; the stored row holds
					// the picture as given, with "" in the last column.
					mSeUsersDao.getSession().runInTx(new Runnable() {
						@Override
						public void run() {
							mSeUsersDao.insert(new SeUserInfo(null,userId,userName,finalUserPic,""));
						}
					});
					// Unlike the cached path below, the name shown here has no position prefix.
					UserInfo userInfo = new UserInfo(userId,userName,Uri.parse(Config.SERVICE_PIC_SHOW_URL+userPic));
					RongIM.getInstance().refreshUserInfoCache(userInfo);
					return userInfo;
				}
			});
			// getUserInfoDetails does not use the listener's return value, so the listener pushes
			// the UserInfo to the SDK cache itself.
			return null;
		}
		SeUserInfo seUserInfo = seUserInfos.get(0);
		// A stored row with no user id counts as unknown and gives the SDK null.
		if(seUserInfo.getUserId() == null || "".equals(seUserInfo.getUserId())){
			return null;
		}
		// Returns null only when both the name and the position are empty strings: a null name
		// makes the concatenation start with "null", so it never equals "". For example, name ""
		// and position "" return null, while name "" and position "PM" go on.
		if((seUserInfo.getUserName() == null || "".equals(seUserInfo.getUserName())) && "".equals(seUserInfo.getUserName() + seUserInfo.getPosiTion())){
			return null;
		}
		// The display name is position, a space, then name, so position "PM" and name "Li" show as
		// "PM Li".
		return new UserInfo(seUserInfo.getUserId(),seUserInfo.getPosiTion()+" " + seUserInfo.getUserName(),Uri.parse(Config.SERVICE_PIC_SHOW_URL+seUserInfo.getUserPic()));
	}
	/**
	 * Runs without a loading indicator. On success the bean, which may be null, goes to the
	 * listener and the listener's return value is dropped. On failure the listener is never
	 * called.
	 */
	public void getUserInfoDetails(Context context , String userId, final GetUserInfoListener getUserInfoListener ){
		final ApiRequestForGetUserDetail apiRequestForGetUserDetail = new ApiRequestForGetUserDetail(context,userId);
		apiRequestForGetUserDetail.isNeedLoading(false);
		apiRequestForGetUserDetail.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String message) {
				SeUserDetailBean dataBean = apiRequestForGetUserDetail.getDataBean();
				if(getUserInfoListener != null){
					getUserInfoListener.getUserInfo(dataBean);
				}
			}

			@Override
			public void swFail(String message) {

			}
		});
	}
	/**
	 * Callback for getUserInfoDetails; the UserInfo it returns is not used by the caller.
	 */
	public interface GetUserInfoListener{
		UserInfo getUserInfo(SeUserDetailBean bean);
	}
	@Override
	public Group getGroupInfo(String s) {
		// A null id returns at once without querying the table.
		if(s == null){
			return null;
		}
		List<SeGroupsInfo> seGroupsInfos = mGroupDao.queryBuilder().where(SeGroupsInfoDao.Properties.GroupId.eq(s)).build().list();
		if(seGroupsInfos==null || seGroupsInfos.size()==0){
			getGroupDetails(mContext, s, new GetGroupInfoListener() {
				@Override
				public Group getGroupInfo(SeGroupDetailBean bean) {
					// The bean is non-null here because getGroupDetails only calls back with a
					// non-null bean.
					String groupId = bean.getGroupId();
					if(groupId == null ||"".equals(groupId)){
						return null;
					}
					String groupName = bean.getGroupName();
					if(groupName == null || "".equals(groupName)){
						return null;
					}
					// Remote groups get an empty portrait Uri, the same as groups read from the
					// table.
					Group group = new Group(groupId,groupName, Uri.parse(""));
					RongIM.getInstance().refreshGroupInfoCache(group);
					return group;
				}
			});
			// The group fetched remotely is pushed to the SDK cache but not stored, so this method
			// keeps returning null until the contact sync adds the group.
			return null;
		}
		// Only the first stored row for the id is used.
		return new Group(seGroupsInfos.get(0).getGroupId(),seGroupsInfos.get(0).getGroupName(), Uri.parse(""));
	}
	/**
	 * Like getUserInfoDetails, but a null bean is filtered out before the listener runs, and a
	 * failure is ignored.
	 */
	public void getGroupDetails(Context context, String groupId, final GetGroupInfoListener getGroupInfoListener){
		final ApiRequestForGetGroupDetail apiRequestForGetGroupDetail = new ApiRequestForGetGroupDetail(context,groupId);
		apiRequestForGetGroupDetail.isNeedLoading(false);
		apiRequestForGetGroupDetail.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String message) {
				SeGroupDetailBean dataBean = apiRequestForGetGroupDetail.getDataBean();
				if(dataBean != null){
					if(getGroupInfoListener != null){
						getGroupInfoListener.getGroupInfo(dataBean);
					}
				}
			}

			@Override
			public void swFail(String message) {

			}
		});

	}
	/**
	 * Callback for getGroupDetails; its return value is not used by the caller.
	 */
	public interface GetGroupInfoListener{
		Group getGroupInfo(SeGroupDetailBean bean);
	}

	@Override
	public void getGroupMembers(String s, final RongIM.IGroupMemberCallback iGroupMemberCallback) {
		// The cached path hands this list to the callback. analysisGroupJson builds its own list
		// for the remote path.
		mAddGroupInfo = new ArrayList<>();
		// The local member rows for this group decide between answering from the cache and asking
		// the server.
		List<GroupFriendInfo> groupFriendInfos = mGroupFriendDao.queryBuilder().where(GroupFriendInfoDao.Properties.Groupid.eq(s)).build().list();
		if(groupFriendInfos.size() == 0){
			// On request failure, a null body or an empty member list, the callback gets an empty
			// list.
			getGroupNumber(s, iGroupMemberCallback);
		}else{
			for(int i = 0;i<groupFriendInfos.size();i++){
				// A null stored portrait gives an empty Uri; otherwise the portrait URL is the
				// picture base address plus the stored path.
				if(groupFriendInfos.get(i).getPortraitUri() == null){
					mAddGroupInfo.add(new UserInfo(groupFriendInfos.get(i).getUserId(),groupFriendInfos.get(i).getUserName(), Uri.parse("")));
				}else{
					mAddGroupInfo.add(new UserInfo(groupFriendInfos.get(i).getUserId(),groupFriendInfos.get(i).getUserName(), Uri.parse(Config.SERVICE_PIC_SHOW_URL+groupFriendInfos.get(i).getPortraitUri())));
				}
			}
			iGroupMemberCallback.onGetGroupMembersResult(mAddGroupInfo);
		}

	}
	/**
	 * The request carries the logged-in user id from preferences, or "" if none is saved. Each of
	 * the three outcomes (null body, empty list, failure) calls the callback once with an empty
	 * list, and a real list is handed on to analysisGroupJson.
	 */
	private void getGroupNumber(final String groupid, final RongIM.IGroupMemberCallback iGroupMemberCallback){
		String userId = SpUtils.getStringSp(mContext,"userId","");
		final ApiRequestForGroupNumber apiRequestForGroupNumber = new ApiRequestForGroupNumber(mContext,userId,groupid);
		apiRequestForGroupNumber.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String message) {
				SeGroupNumberBean dataBean = apiRequestForGroupNumber.getDataBean();
				if(dataBean == null){
					iGroupMemberCallback.onGetGroupMembersResult(new ArrayList<UserInfo>());
					return;
				}
				List<SeGroupNumberBean.MemberListBean> memberList = dataBean.getMemberList();
				if(memberList == null || memberList.size()== 0){
					iGroupMemberCallback.onGetGroupMembersResult(new ArrayList<UserInfo>());
					return;
				}
				analysisGroupJson(memberList,groupid,iGroupMemberCallback);
			}

			@Override
			public void swFail(String message) {
				iGroupMemberCallback.onGetGroupMembersResult(new ArrayList<UserInfo>());
			}
		});

	}
	/**
	 * Builds the SDK member list and calls back first, then rewrites the stored rows, so the
	 * caller is not kept waiting on the database. Members with a null picture get an empty Uri in
	 * the list, but the stored row keeps the null.
	 */
	private void analysisGroupJson(final List<SeGroupNumberBean.MemberListBean> memberList, final String groupid, RongIM.IGroupMemberCallback iGroupMemberCallback){
		List<UserInfo> members = new ArrayList<>();
		for(int i = 0;i<memberList.size();i++){
			SeGroupNumberBean.MemberListBean memberListBean = memberList.get(i);
			if(memberList.get(i).getUserPic() == null){
				members.add(new UserInfo(memberListBean.getUserId(),memberListBean.getUserName(), Uri.parse("")));
			}else{
				members.add(new UserInfo(memberListBean.getUserId(),memberListBean.getUserName(), Uri.parse(Config.SERVICE_PIC_SHOW_URL+memberListBean.getUserPic())));
			}
		}
		iGroupMemberCallback.onGetGroupMembersResult(members);
		// The old rows are deleted and the new ones inserted in one transaction, so if an insert
		// throws, greenDAO rolls back and the previous members stay. Members with a null user id
		// are still inserted here.
		mGroupFriendDao.getSession().runInTx(new Runnable() {
			@Override
			public void run() {
				List<GroupFriendInfo> group = mGroupFriendDao.queryBuilder().where(GroupFriendInfoDao.Properties.Groupid.eq(groupid)).build().list();
				if(group!=null && group.size()>0){
					for(int i=0;i<group.size();i++){
						Long id=group.get(i).getId();
						mGroupFriendDao.deleteByKey(id);
					}
				}
				for(int j = 0;j < memberList.size(); j++){
					mGroupFriendDao.insert(new GroupFriendInfo(null,groupid,memberList.get(j).getUserId(),memberList.get(j).getUserName(),memberList.get(j).getUserPic()));
				}
			}
		});
	}
	/**
	 * Reads the user id and role number from preferences, with "" when they are missing. A failed
	 * request leaves both local tables as they were.
	 */
	public void getContactslist(){
		String userId = SpUtils.getStringSp(mContext,"userId","");
		String roleNum = SpUtils.getStringSp(mContext,"roleNum","");
		final ApiRquestForContact apiRquestForContact = new ApiRquestForContact(mContext,userId,roleNum);
		apiRquestForContact.isNeedLoading(false);
		apiRquestForContact.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String message) {
				analysisJson(message);
			}

			@Override
			public void swFail(String message) {
			}
		});
	}
	/**
	 * The raw response is parsed with Gson into the contact bean. If it has no data block, both
	 * lists stay null, yet both tables are still emptied below.
	 */
	private void analysisJson(String message){
		SegwContactBean segwContactBean = GsonTools.changeGsonToBean(message,SegwContactBean.class);
		SegwContactBean.DataBean data = segwContactBean.getData();
		final List<SegwContactBean.DataBean.UsergwListBean> finalUsergwList;
		final List<SegwContactBean.DataBean.GroupgwListBean> groupgwList;
		if(data != null){
			finalUsergwList = data.getUsergwList();
			groupgwList = data.getGroupgwList();
		}else {
			finalUsergwList = null;
			groupgwList = null;
		}
		// Rebuilds the friends table from a country, project and user hierarchy. A user listed
		// under two projects gets two rows, users with no id are skipped, and a null picture is
		// stored as "".
		mSeFriendsDao.getSession().runInTx(new Runnable() {
			@Override
			public void run() {
				mSeFriendsDao.deleteAll();
				if(finalUsergwList != null){
					for(int i = 0;i<finalUsergwList.size();i++){
						SegwContactBean.DataBean.UsergwListBean ugwListBean = finalUsergwList.get(i);
						List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean> projectList = ugwListBean.getProjectList();
						if(projectList != null){
							for(int j=0;j<projectList.size();j++){
								SegwContactBean.DataBean.UsergwListBean.ProjectListBean projectListBean = projectList.get(j);
								List<SegwContactBean.DataBean.UsergwListBean.ProjectListBean.UserListBean>userList = projectListBean.getUserList();
								if(userList != null){
									for(int k =0;k<userList.size();k++){
										SegwContactBean.DataBean.UsergwListBean.ProjectListBean.UserListBean userListBean = userList.get(k);
										if(userListBean.getUserPic() != null){
											if(userListBean.getUserId() != null){
												mSeFriendsDao.insert(new SeFriendsInfo(null,ugwListBean.getCountryName(),projectListBean.getProjectName(),userListBean.getUserId(),userListBean.getUserName(),userListBean.getUserPic(),userListBean.getPhoneNo(),userListBean.getProjectNames(),"","",""));
											}
										}else{
											if(userListBean.getUserId() != null){
												mSeFriendsDao.insert(new SeFriendsInfo(null,ugwListBean.getCountryName(),projectListBean.getProjectName(),userListBean.getUserId(),userListBean.getUserName(),"",userListBean.getPhoneNo(),userListBean.getProjectNames(),"","",""));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		});

		// A separate transaction from the friends rebuild, so the friends table can commit even if
		// this one rolls back. Every group row is stored with the flag "true".
		mGroupDao.getSession().runInTx(new Runnable() {
			@Override
			public void run() {
				mGroupDao.deleteAll();
				if(groupgwList != null){
					for(int i =0;i<groupgwList.size();i++){
						SegwContactBean.DataBean.GroupgwListBean gwListBean = groupgwList.get(i);
						List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean> projectGroupList = gwListBean.getProjectGroupList();
						if(projectGroupList != null){
							for(int j =0;j<projectGroupList.size();j++){
								SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean projectGroupListBean = projectGroupList.get(j);
								List<SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean.UserGroupListBean> userGroupList = projectGroupListBean.getUserGroupList();
								if(userGroupList !=null){
									for(int k=0;k<userGroupList.size();k++){
										SegwContactBean.DataBean.GroupgwListBean.ProjectGroupListBean.UserGroupListBean userGroupListBean = userGroupList.get(k);
										mGroupDao.insert(new SeGroupsInfo(null,gwListBean.getCountryName(),projectGroupListBean.getProjectName(),userGroupListBean.getGroupId(),userGroupListBean.getGroupName(),userGroupListBean.getUserName(),"true"));
									}
								}
							}
						}
					}
				}
			}
		});
	}


	/**
	 * 消息接收监听器
	 */
	@Override
	public boolean onReceived(Message message, int i) {
		// Returns true for every group notification, including ones whose handling throws, and
		// false for every other message type.
		MessageContent messageContent = message.getContent();

		if (messageContent instanceof GroupNotificationMessage) {//群通知消息（被踢、加入、改名）
			//如果自己是被踢人，则将会话和会话信息删除
			GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) messageContent;
			String targetId = message.getTargetId();
			try {
				String currentUserId = RongIM.getInstance().getCurrentUserId();
				GroupNotificationMessageData groupNotificationMessageData = null;
				try {
					// jsonToBean catches its own parse errors and never returns null, so this
					// inner catch and the null checks below only matter if getData itself throws.
					groupNotificationMessageData = jsonToBean(groupNotificationMessage.getData());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A null operation throws here; the outer catch logs it and the method still
				// returns true.
				if (groupNotificationMessage.getOperation().equals("Kicked")) {
					if (groupNotificationMessageData != null) {
						List<String> targetUserIdsList = groupNotificationMessageData.getTargetUserIds();
						if (targetUserIdsList != null) {
							// Only when the current user is one of the kicked users is the group
							// conversation removed; the result of the removal is ignored.
							for (String targetUserId : targetUserIdsList) {
								if (currentUserId.equals(targetUserId)) {
									RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, message.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
										@Override
										public void onSuccess(Boolean aBoolean) {
										}
										@Override
										public void onError(RongIMClient.ErrorCode errorCode) {

										}
									});
								}
							}
						}
						// Every kicked user's row for this group is removed, one delete per match,
						// outside any transaction.
						List<GroupFriendInfo> group = mGroupFriendDao.queryBuilder().where(GroupFriendInfoDao.Properties.Groupid.eq(targetId)).build().list();
						List<String> userIds = groupNotificationMessageData.getTargetUserIds();
						for(int i1=0;i1<group.size();i1++){
							for(int j=0;j<userIds.size();j++){
								if(group.get(i1).getUserId().equals(userIds.get(j))){
									mGroupFriendDao.deleteByKey(group.get(i1).getId());
								}
							}
						}
					}
				}else if(groupNotificationMessage.getOperation().equals("Add")){
					// A join re-fetches the full member list instead of adding only the new
					// members.
					getGroupMembersAgin(targetId);
				}else if(groupNotificationMessage.getOperation().equals("Rename")){
					// Without parsed data there is no new name, so nothing is updated.
					if(groupNotificationMessageData == null){
						return true;
					}
					String targetGroupName = groupNotificationMessageData.getTargetGroupName();
					// When no local row exists for this group, only the SDK cache and the EventBus
					// event are updated.
					List<SeGroupsInfo> seGroupsInfos = mGroupDao.queryBuilder().where(SeGroupsInfoDao.Properties.GroupId.eq(targetId)).build().list();
					// The SDK cache is refreshed even when no local row exists for this group.
					RongIM.getInstance().refreshGroupInfoCache(new Group(targetId,targetGroupName, Uri.parse("")));
					if(seGroupsInfos.size() > 0){
						SeGroupsInfo seGroupsInfo = seGroupsInfos.get(0);
						// Rewrites the row under its existing key, keeping its country, project
						// and user name, and sets the flag to "true".
						mGroupDao.update(new SeGroupsInfo(seGroupsInfo.getId(),seGroupsInfo.getCountryName(),seGroupsInfo.getProjectName(),targetId,targetGroupName,seGroupsInfo.getUserName(),"true"));
					}
					// Tells the app that this group's display name changed.
					EventBus.getDefault().post(new ChangeNameBean("GROUP",targetId,targetGroupName));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		return false;
	}

	/**
	 * Same request as getGroupNumber, but with no SDK callback. A null body, an empty list or a
	 * failure leaves the stored members untouched.
	 */
	private void getGroupMembersAgin(String groupID){
		String userId = SpUtils.getStringSp(mContext,"userId","");
		final ApiRequestForGroupNumber apiRequestForGroupNumber = new ApiRequestForGroupNumber(mContext,userId,groupID);
		apiRequestForGroupNumber.request(new SeRequestCallback() {
			@Override
			public void swSuccess(String message) {
				SeGroupNumberBean dataBean = apiRequestForGroupNumber.getDataBean();
				if(dataBean == null){
					return;
				}
				List<SeGroupNumberBean.MemberListBean> memberList = dataBean.getMemberList();
				if(memberList == null|| memberList.size()== 0){
					return;
				}
				analysisGroupMembersJson(memberList,groupID);
			}

			@Override
			public void swFail(String message) {

			}
		});
	}
	/**
	 * Old rows are deleted one by one outside the transaction and the new ones inserted inside it,
	 * so a failed insert can leave the group with no stored members. Members with a null user id
	 * are skipped.
	 */
	private void analysisGroupMembersJson(final List<SeGroupNumberBean.MemberListBean> memberList, final String groupid){
		List<GroupFriendInfo> info=mGroupFriendDao.queryBuilder().where(GroupFriendInfoDao.Properties.Groupid.eq(groupid)).build().list();
		for(int i=0;i<info.size();i++){
			if(info.get(i)!=null){
				mGroupFriendDao.deleteByKey(info.get(i).getId());
			}
		}
		mGroupFriendDao.getSession().runInTx(new Runnable() {
			@Override
			public void run() {
				for(int i=0;i<memberList.size();i++){
					SeGroupNumberBean.MemberListBean memberListBean=memberList.get(i);
					if(memberList.get(i).getUserId()!=null){
						mGroupFriendDao.insert(new GroupFriendInfo(null,groupid,memberListBean.getUserId(),memberListBean.getUserName(),memberListBean.getUserPic()));
					}
				}
			}
		});
	}
	/**
	 * Each key is copied only if it is present, and the user ids and display names are appended to
	 * the bean's own lists. A JSON error keeps whatever fields were set before it, so invalid
	 * input yields an empty bean, never null.
	 */
	private GroupNotificationMessageData  jsonToBean(String json){
		GroupNotificationMessageData groupNotificationMessageData = new GroupNotificationMessageData();
		try {
			JSONObject jsonObject=new JSONObject(json);
			if (jsonObject.has("operatorNickname")) {
				groupNotificationMessageData.setOperatorNickname(jsonObject.getString("operatorNickname"));
			}
			if (jsonObject.has("targetGroupName")) {
				groupNotificationMessageData.setTargetGroupName(jsonObject.getString("targetGroupName"));
			}
			if (jsonObject.has("timestamp")) {
				// getLong accepts a numeric timestamp; a value it cannot convert to a long throws
				// and stops parsing of the later keys.
				groupNotificationMessageData.setTimestamp(jsonObject.getLong("timestamp"));
			}
			if (jsonObject.has("targetUserIds")) {
				JSONArray jitem = jsonObject.getJSONArray("targetUserIds");
				for (int i=0;i<jitem.length();i++){
					groupNotificationMessageData.getTargetUserIds().add(jitem.getString(i));
				}
			}
			if (jsonObject.has("targetUserDisplayNames")) {
				JSONArray jitem = jsonObject.getJSONArray("targetUserDisplayNames");
				for (int i=0;i<jitem.length();i++){
					groupNotificationMessageData.getTargetUserDisplayNames().add(jitem.getString(i));
				}
			}
			if (jsonObject.has("oldCreatorId")) {
				groupNotificationMessageData.setOldCreatorId(jsonObject.getString("oldCreatorId"));
			}
			if (jsonObject.has("oldCreatorName")) {
				groupNotificationMessageData.setOldCreatorName(jsonObject.getString("oldCreatorName"));
			}
			if (jsonObject.has("newCreatorId")) {
				groupNotificationMessageData.setNewCreatorId(jsonObject.getString("newCreatorId"));
			}
			if (jsonObject.has("newCreatorName")) {
				groupNotificationMessageData.setNewCreatorName(jsonObject.getString("newCreatorName"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groupNotificationMessageData;
	}
}
