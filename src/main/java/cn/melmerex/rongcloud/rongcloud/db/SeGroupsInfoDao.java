/*
 * Maps SeGroupsInfo objects to rows of SE_GROUPS_INFO through greenDAO's AbstractDao. The ordinal
 * of each field in Properties sets its place in the CREATE statement, its cursor index past offset
 * when reading, and its bind index minus one when writing. bindValues fills insert and update
 * statements, and updateKeyAfterInsert records the row id SQLite assigns. readKey and the two
 * readEntity methods turn cursor rows back into objects.
 */
package cn.melmerex.rongcloud.rongcloud.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SE_GROUPS_INFO".
 */
public class SeGroupsInfoDao extends AbstractDao<SeGroupsInfo, Long> {

    /**
     * DaoConfig reads this constant, so it must stay equal to the name quoted in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SE_GROUPS_INFO";

    /**
     * Properties of entity SeGroupsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * For example, GroupId has ordinal 3, so it sits at cursor offset + 3 and bind index 4.
         * IsMyGroup, at ordinal 6, is the last column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CountryName = new Property(1, String.class, "countryName", false, "COUNTRY_NAME");
        public final static Property ProjectName = new Property(2, String.class, "projectName", false, "PROJECT_NAME");
        public final static Property GroupId = new Property(3, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property IsMyGroup = new Property(6, String.class, "isMyGroup", false, "IS_MY_GROUP");
    }


    public SeGroupsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SeGroupsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating a table that is already present fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as an INTEGER PRIMARY KEY is SQLite's rowid, and AUTOINCREMENT keeps ids of deleted
        // rows from coming back. IS_MY_GROUP is TEXT like the other data columns.
        db.execSQL("CREATE TABLE " + constraint + "\"SE_GROUPS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COUNTRY_NAME\" TEXT," + // 1: countryName
                "\"PROJECT_NAME\" TEXT," + // 2: projectName
                "\"GROUP_ID\" TEXT," + // 3: groupId
                "\"GROUP_NAME\" TEXT," + // 4: groupName
                "\"USER_NAME\" TEXT," + // 5: userName
                "\"IS_MY_GROUP\" TEXT);"); // 6: isMyGroup
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SE_GROUPS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeGroupsInfo entity) {
        // Clearing resets every parameter to NULL, so a null field skipped below does not carry
        // over the value bound for the previous row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unbound id lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(2, countryName);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(3, projectName);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(4, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String isMyGroup = entity.getIsMyGroup();
        if (isMyGroup != null) {
            // The flag is bound as a string; a null one stays NULL from clearBindings.
            stmt.bindString(7, isMyGroup);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SeGroupsInfo entity) {
        // Same seven bindings as the DatabaseStatement overload, for a raw Android statement. Keep
        // the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(2, countryName);
        }
 
        String projectName = entity.getProjectName();
        if (projectName != null) {
            stmt.bindString(3, projectName);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(4, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String isMyGroup = entity.getIsMyGroup();
        if (isMyGroup != null) {
            stmt.bindString(7, isMyGroup);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read, enough for the base class to check its
        // identity scope first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SeGroupsInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, a row whose GROUP_NAME is 'Team' and whose IS_MY_GROUP is NULL gives
        // groupName 'Team' and isMyGroup null.
        SeGroupsInfo entity = new SeGroupsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // countryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // projectName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // isMyGroup
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SeGroupsInfo entity, int offset) {
        // Fills an existing object in place, so an instance cached in the identity scope is
        // updated rather than replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProjectName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsMyGroup(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SeGroupsInfo entity, long rowId) {
        // For this INTEGER PRIMARY KEY table the insert's rowid is the _id, so rowId 3 becomes id
        // 3 on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SeGroupsInfo entity) {
        // A null entity returns a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SeGroupsInfo entity) {
        // Reports whether the object already carries a key, set by the caller or written back
        // after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class write generated keys into entities, as its batch inserts do by
        // default.
        return true;
    }
    
}
