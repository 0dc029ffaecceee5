/*
 * Gives one unit of database work a DAO for each of the four entity types, all sharing the
 * identity scope chosen for this session. For each type, the constructor copies the DAO config out
 * of the map supplied by DaoMaster, sets up that copy's scope, builds the DAO on it and registers
 * it under its entity class. Generic base-class calls that name only an entity object then reach
 * the right DAO. The getters return these same instances for the life of the session.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig groupFriendInfoDaoConfig;
    private final DaoConfig seFriendsInfoDaoConfig;
    private final DaoConfig seGroupsInfoDaoConfig;
    private final DaoConfig seUserInfoDaoConfig;

    private final GroupFriendInfoDao groupFriendInfoDao;
    private final SeFriendsInfoDao seFriendsInfoDao;
    private final SeGroupsInfoDao seGroupsInfoDao;
    private final SeUserInfoDao seUserInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so initIdentityScope gives this session its own scope while the master's shared
        // map stays untouched for later sessions.
        groupFriendInfoDaoConfig = daoConfigMap.get(GroupFriendInfoDao.class).clone();
        groupFriendInfoDaoConfig.initIdentityScope(type);

        seFriendsInfoDaoConfig = daoConfigMap.get(SeFriendsInfoDao.class).clone();
        seFriendsInfoDaoConfig.initIdentityScope(type);

        seGroupsInfoDaoConfig = daoConfigMap.get(SeGroupsInfoDao.class).clone();
        seGroupsInfoDaoConfig.initIdentityScope(type);

        seUserInfoDaoConfig = daoConfigMap.get(SeUserInfoDao.class).clone();
        seUserInfoDaoConfig.initIdentityScope(type);

        // Passing this ties each DAO to the session that owns it.
        groupFriendInfoDao = new GroupFriendInfoDao(groupFriendInfoDaoConfig, this);
        seFriendsInfoDao = new SeFriendsInfoDao(seFriendsInfoDaoConfig, this);
        seGroupsInfoDao = new SeGroupsInfoDao(seGroupsInfoDaoConfig, this);
        seUserInfoDao = new SeUserInfoDao(seUserInfoDaoConfig, this);

        // Maps the entity class to its DAO, which AbstractDaoSession uses for calls such as
        // insert(entity) that choose the DAO from the object's class.
        registerDao(GroupFriendInfo.class, groupFriendInfoDao);
        registerDao(SeFriendsInfo.class, seFriendsInfoDao);
        registerDao(SeGroupsInfo.class, seGroupsInfoDao);
        registerDao(SeUserInfo.class, seUserInfoDao);
    }

    public GroupFriendInfoDao getGroupFriendInfoDao() {
        return groupFriendInfoDao;
    }

    public SeFriendsInfoDao getSeFriendsInfoDao() {
        return seFriendsInfoDao;
    }

    public SeGroupsInfoDao getSeGroupsInfoDao() {
        return seGroupsInfoDao;
    }

    public SeUserInfoDao getSeUserInfoDao() {
        return seUserInfoDao;
    }

}
