/*
 * Maps GroupFriendInfo objects to rows of GROUP_FRIEND_INFO for greenDAO's generic AbstractDao.
 * Each field's ordinal in Properties is at once its column position in createTable, its cursor
 * index past offset in the read methods, and one less than its bind index in bindValues, so these
 * must change together. Writes go through bindValues, then the base class hands the new row id to
 * updateKeyAfterInsert. Loads go through readKey and readEntity.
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
 * DAO for table "GROUP_FRIEND_INFO".
 */
public class GroupFriendInfoDao extends AbstractDao<GroupFriendInfo, Long> {

    /**
     * DaoConfig reads this constant to find the table, so it must match the name quoted in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_FRIEND_INFO";

    /**
     * Properties of entity GroupFriendInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column. For example,
         * UserName has ordinal 3, so it is read at cursor offset + 3 and bound at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Groupid = new Property(1, String.class, "groupid", false, "GROUPID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property PortraitUri = new Property(4, String.class, "portraitUri", false, "PORTRAIT_URI");
    }


    public GroupFriendInfoDao(DaoConfig config) {
        super(config);
    }
    
    public GroupFriendInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS the CREATE fails when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_FRIEND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUPID\" TEXT," + // 1: groupid
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"PORTRAIT_URI\" TEXT);"); // 4: portraitUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_FRIEND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupFriendInfo entity) {
        // SQLite statements keep their bindings between uses, so clearing first turns every
        // parameter back to NULL. A null field skipped below is then stored as NULL instead of the
        // previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so that SQLite chooses the key.
            stmt.bindLong(1, id);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(5, portraitUri);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupFriendInfo entity) {
        // Binds the same five indexes as the DatabaseStatement overload, for a raw Android
        // statement. The two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(5, portraitUri);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so one cursor may carry other
        // columns ahead of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupFriendInfo readEntity(Cursor cursor, int offset) {
        // Reads by position, not by column name. With offset 0, a row with _id 7 and GROUPID 'g1'
        // gives id 7 and groupid 'g1'. SQL NULL becomes Java null, not 0 or an empty string.
        GroupFriendInfo entity = new GroupFriendInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // portraitUri
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupFriendInfo entity, int offset) {
        // Refreshes an existing object in place, which keeps the same instance held in an identity
        // scope.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPortraitUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupFriendInfo entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so equals the SQLite rowid; an insert returning 42
        // leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupFriendInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupFriendInfo entity) {
        // Tells the base class whether the object already carries a database key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class write generated keys back into entities, as batch inserts do by
        // default.
        return true;
    }
    
}
