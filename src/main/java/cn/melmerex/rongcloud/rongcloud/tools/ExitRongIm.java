/*
 * Logs the user out of RongIM, then deletes every row of the local friend, group-member and group
 * tables through the DBManager DAOs. A single static instance is shared. Its DAO fields are
 * fetched from DBManager with the given context whenever they are null, and they are reset
 * afterwards.
 */
package cn.melmerex.rongcloud.rongcloud.tools;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.db.DBManager;
import cn.melmerex.rongcloud.rongcloud.db.GroupFriendInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;

import io.rong.imkit.RongIM;

public class ExitRongIm {
    public static ExitRongIm exitRongIm = new ExitRongIm();
private SeFriendsInfoDao mFriendDao;
    private GroupFriendInfoDao mGroupFriendDao;
    private SeGroupsInfoDao mGroupDao;
    public static ExitRongIm getInstance(){
        return exitRongIm;
    }

    public void exit(Context context) {
        System.out.println("推出了。。。。。。。。。。。。。。。。。。");
        // Logout is requested before the tables are cleared.
        RongIM.getInstance().logout();
//        清空本地数据库中的好友、群成员和群组数据
        DBManager instance = DBManager.getInstance(context);
        if (mFriendDao == null) {
            mFriendDao = instance.getSeFriendsDao();
        }
        if (mGroupFriendDao == null) {
            mGroupFriendDao = instance.getGroupFriendDao();
        }
        if (mGroupDao == null) {
            mGroupDao = instance.getSeGroupsDao();
        }
        mFriendDao.deleteAll();
        // Because each field is nulled after its delete, the null checks above fetch fresh DAOs
        // from the given context on every exit call.
        mFriendDao =null;
        mGroupFriendDao.deleteAll();
        mGroupFriendDao =null;
        mGroupDao.deleteAll();
        mGroupDao =null;
    }
}
