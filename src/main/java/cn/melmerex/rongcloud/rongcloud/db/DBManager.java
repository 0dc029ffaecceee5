/*
 * Keeps one greenDAO session over a single named on-disk database and hands out its four DAOs from
 * that session. getInstance builds a new manager whenever the application context differs from the
 * one the current manager was built with.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import android.content.Context;

/**
 * 本地数据库（好友、群组、群成员、用户），进程内一个实例。
 */
public class DBManager {

    private static final String DB_NAME = "se_rongcloud_db";

    private static DBManager mInstance;

    private final Context mContext;
    private final DaoSession mDaoSession;

    private DBManager(Context context) {
        mContext = context;
        // The helper opens or creates the database by name; writable access is taken once here,
        // and all DAOs share the resulting session.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    /**
     * 数据库跟着 Application 走：换了 Application（进程重建）就重新打开
     */
    public static synchronized DBManager getInstance(Context context) {
        // Falls back to the given context if getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Contexts are compared by identity; synchronized keeps two threads from building two
        // managers at once.
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new DBManager(appContext);
        }
        return mInstance;
    }

    /**
     * 通讯录联系人
     */
    public SeFriendsInfoDao getSeFriendsDao() {
        return mDaoSession.getSeFriendsInfoDao();
    }

    /**
     * 通讯录群组
     */
    public SeGroupsInfoDao getSeGroupsDao() {
        return mDaoSession.getSeGroupsInfoDao();
    }

    /**
     * 群成员
     */
    public GroupFriendInfoDao getGroupFriendDao() {
        return mDaoSession.getGroupFriendInfoDao();
    }

    /**
     * 融云用户信息
     */
    public SeUserInfoDao getSeUsersDao() {
        return mDaoSession.getSeUserInfoDao();
    }
}
