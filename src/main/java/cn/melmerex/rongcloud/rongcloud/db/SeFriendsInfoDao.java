/*
 * Maps SeFriendsInfo objects to rows of the eleven-column SE_FRIENDS_INFO table through greenDAO's
 * AbstractDao. Each field has one ordinal in Properties. That number is at once its position in
 * createTable, its cursor index past offset in both readEntity methods, and its bind index minus
 * one in both bindValues methods. Inserts bind through bindValues and then pass the new row id to
 * updateKeyAfterInsert. Loads use readKey first, then readEntity.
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
 * DAO for table "SE_FRIENDS_INFO".
 */
public class SeFriendsInfoDao extends AbstractDao<SeFriendsInfo, Long> {

    /**
     * DaoConfig looks this constant up, so it must agree with the quoted table name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "SE_FRIENDS_INFO";

    /**
     * Properties of entity SeFriendsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is ordinal, type, field, primary-key flag and column. Query builders use
         * these to name columns; for example, Properties.Phone refers to PHONE at ordinal 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CountryName = new Property(1, String.class, "countryName", false, "COUNTRY_NAME");
        public final static Property ProjectName = new Property(2, String.class, "projectName", false, "PROJECT_NAME");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property UserPic = new Property(5, String.class, "userPic", false, "USER_PIC");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property ProjectNames = new Property(7, String.class, "projectNames", false, "PROJECT_NAMES");
        public final static Property YmType = new Property(8, String.class, "ymType", false, "YM_TYPE");
        /**
         * Like the other columns, these names put an underscore before each capital of the field:
         * posiTion becomes POSI_TION and duTy becomes DU_TY.
         */
        public final static Property PosiTion = new Property(9, String.class, "posiTion", false, "POSI_TION");
        public final static Property DuTy = new Property(10, String.class, "duTy", false, "DU_TY");
    }


    public SeFriendsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SeFriendsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // If the table already exists, a CREATE without IF NOT EXISTS throws, so pass true when
        // the table may be present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that readEntity and bindValues assume. _id is an
        // INTEGER PRIMARY KEY and so is SQLite's rowid, and AUTOINCREMENT stops ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SE_FRIENDS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COUNTRY_NAME\" TEXT," + // 1: countryName
                "\"PROJECT_NAME\" TEXT," + // 2: projectName
                "\"USER_ID\" TEXT," + // 3: userId
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"USER_PIC\" TEXT," + // 5: userPic
                "\"PHONE\" TEXT," + // 6: phone
                "\"PROJECT_NAMES\" TEXT," + // 7: projectNames
                "\"YM_TYPE\" TEXT," + // 8: ymType
                "\"POSI_TION\" TEXT," + // 9: posiTion
                "\"DU_TY\" TEXT);"); // 10: duTy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping discards all stored rows; without IF EXISTS, a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SE_FRIENDS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeFriendsInfo entity) {
        // Statements keep their last bindings, so clearing them first makes each null field
        // skipped below store as SQL NULL rather than the prior row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving the key unbound when id is null makes SQLite choose it; updateKeyAfterInsert
            // then stores it on the entity.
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
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(6, userPic);
        }
 
        // Example: phone '0123' with a null userPic binds index 7 to '0123' and leaves index 6
        // NULL.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String projectNames = entity.getProjectNames();
        if (projectNames != null) {
            stmt.bindString(8, projectNames);
        }
 
        String ymType = entity.getYmType();
        if (ymType != null) {
            stmt.bindString(9, ymType);
        }
 
        String posiTion = entity.getPosiTion();
        if (posiTion != null) {
            stmt.bindString(10, posiTion);
        }
 
        String duTy = entity.getDuTy();
        if (duTy != null) {
            // DU_TY is the last of the eleven parameters. A new column would need index 12 here,
            // in the other overload, in both readEntity methods and in createTable.
            stmt.bindString(11, duTy);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SeFriendsInfo entity) {
        // Mirrors the overload above for a raw Android SQLiteStatement. Both must bind the same
        // indexes in the same order, or stored rows would depend on which one the base class uses.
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
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(6, userPic);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String projectNames = entity.getProjectNames();
        if (projectNames != null) {
            stmt.bindString(8, projectNames);
        }
 
        String ymType = entity.getYmType();
        if (ymType != null) {
            stmt.bindString(9, ymType);
        }
 
        String posiTion = entity.getPosiTion();
        if (posiTion != null) {
            stmt.bindString(10, posiTion);
        }
 
        String duTy = entity.getDuTy();
        if (duTy != null) {
            stmt.bindString(11, duTy);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key so the base class can look the row up in its identity scope before
        // building a full entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SeFriendsInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, cursor column 9 holds POSI_TION and column 10 holds DU_TY. A NULL column
        // gives null, not an empty string.
        SeFriendsInfo entity = new SeFriendsInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // countryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // projectName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userPic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // projectNames
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ymType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // posiTion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // duTy
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SeFriendsInfo entity, int offset) {
        // Overwrites every field of an existing object, id included, from the same positions the
        // constructor path reads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProjectName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProjectNames(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYmType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPosiTion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDuTy(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SeFriendsInfo entity, long rowId) {
        // The rowid SQLite returns for the insert equals _id here, so an insert returning 15
        // leaves getId() at 15.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SeFriendsInfo entity) {
        // A null entity gets a null key back rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SeFriendsInfo entity) {
        // True once the entity has an id, whether the caller set it or it was written back after
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class set keys on entities after insert, batch inserts
        // included.
        return true;
    }
    
}
