/*
 * Maps SeUserInfo objects to rows of the SE_USER_INFO table for greenDAO. The Properties ordinals,
 * the CREATE TABLE column order, the bind indexes and the cursor offsets all follow one fixed
 * order: id, userId, userName, userPic, posiTion. Writes go through bindValues and reads go
 * through readKey and readEntity. After an insert, updateKeyAfterInsert copies the new row id into
 * the object. Adding or reordering a column means changing every one of these places together.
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
 * DAO for table "SE_USER_INFO".
 */
public class SeUserInfoDao extends AbstractDao<SeUserInfo, Long> {

    /**
     * Table name used by greenDAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "SE_USER_INFO";

    /**
     * Properties of entity SeUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each ordinal is also the
         * cursor offset used in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserPic = new Property(3, String.class, "userPic", false, "USER_PIC");
        public final static Property PosiTion = new Property(4, String.class, "posiTion", false, "POSI_TION");
    }


    /**
     * Config-only constructor; no DaoSession is attached.
     */
    public SeUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SeUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SE_USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USER_PIC\" TEXT," + // 3: userPic
                "\"POSI_TION\" TEXT);"); // 4: posiTion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds "IF EXISTS", so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SE_USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeUserInfo entity) {
        // Null fields are skipped rather than bound, so clearing first is what writes them as
        // NULL; without it a reused statement would keep the previous entity's value at that
        // index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so ordinal n binds at n + 1; for example userId, ordinal
            // 1, binds at 2. A null id leaves index 1 empty so SQLite picks the key.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(4, userPic);
        }
 
        String posiTion = entity.getPosiTion();
        if (posiTion != null) {
            stmt.bindString(5, posiTion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SeUserInfo entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // overloads must keep the same field order and indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(4, userPic);
        }
 
        String posiTion = entity.getPosiTion();
        if (posiTion != null) {
            stmt.bindString(5, posiTion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The row's columns start at offset, and the key is the first of them; a stored NULL
        // yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SeUserInfo readEntity(Cursor cursor, int offset) {
        // Reads the five columns from offset onward, turning SQL NULL into Java null, and passes
        // them to the all-fields constructor in column order.
        SeUserInfo entity = new SeUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // posiTion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SeUserInfo entity, int offset) {
        // Refills an existing object in place with the same offsets as the other readEntity
        // instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosiTion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SeUserInfo entity, long rowId) {
        // Stores the row id SQLite just assigned, so later updates and deletes can find this row
        // by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SeUserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SeUserInfo entity) {
        // An entity without an id counts as unsaved; unlike getKey, this expects a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for this table.
        return true;
    }
    
}
