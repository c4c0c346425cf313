/*
 * Converts DataBean objects to rows of the DATA_BEAN table and back. Each field keeps one column
 * position in Properties, createTable, bindValues and readEntity. bindValues uses 1-based
 * statement indices, which are the position plus one, and readEntity uses 0-based cursor offsets.
 * A new column therefore has to take the same place in all four. The key is the nullable Long id
 * stored in _id: an insert with a null id lets SQLite choose the row id, and updateKeyAfterInsert
 * copies it back into the entity.
 */
package com.afa.tourism.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.sytalor.yanchuanjiaoyu.bean.DataBean;

/**
 * DAO for table "DATA_BEAN", in the form greenDAO's generator gives: the signed-in user's row
 * (model/dao/UserDao keeps at most one).
 */
public class DataBeanDao extends AbstractDao<DataBean, Long> {

    /**
     * Matches the quoted table name written directly into createTable and dropTable.
     */
    public static final String TABLENAME = "DATA_BEAN";

    /**
     * Properties of entity DataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the field name, the primary-key flag and
         * the column name. The ordinal equals the column's position in createTable and its cursor
         * offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        /**
         * IsFirst and ImAdded are primitive ints, backed by NOT NULL columns and bound on every
         * write. The other properties use wrapper or String types, which may be null.
         */
        public final static Property IsFirst = new Property(2, int.class, "isFirst", false, "IS_FIRST");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property PhoneNum = new Property(4, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property ImAdded = new Property(5, int.class, "imAdded", false, "IM_ADDED");
        public final static Property ImUserName = new Property(6, String.class, "imUserName", false, "IM_USER_NAME");
        public final static Property PhotoUrl = new Property(7, String.class, "photoUrl", false, "PHOTO_URL");
        public final static Property SchName = new Property(8, String.class, "schName", false, "SCH_NAME");
        public final static Property CampusId = new Property(9, Long.class, "campusId", false, "CAMPUS_ID");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property MSaveTime = new Property(11, Long.class, "mSaveTime", false, "M_SAVE_TIME");
    }


    public DataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating an existing table does nothing instead of raising an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so a row
        // inserted with a NULL _id receives the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"IS_FIRST\" INTEGER NOT NULL ," + // 2: isFirst
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE_NUM\" TEXT," + // 4: phoneNum
                "\"IM_ADDED\" INTEGER NOT NULL ," + // 5: imAdded
                "\"IM_USER_NAME\" TEXT," + // 6: imUserName
                "\"PHOTO_URL\" TEXT," + // 7: photoUrl
                "\"SCH_NAME\" TEXT," + // 8: schName
                "\"CAMPUS_ID\" INTEGER," + // 9: campusId
                "\"TYPE\" INTEGER," + // 10: type
                "\"M_SAVE_TIME\" INTEGER);"); // 11: mSaveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a missing table does nothing instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataBean entity) {
        // Clearing first matters because greenDAO reuses statements. Every parameter skipped below
        // for a null field is left NULL rather than keeping the previous entity's value. For
        // example, an entity with a null token writes NULL into TOKEN.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound. On insert, SQLite then assigns the rowid
            // itself.
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        // Bound without a null check because the getter returns a primitive int, which the NOT
        // NULL column requires.
        stmt.bindLong(3, entity.getIsFirst());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(5, phoneNum);
        }
        stmt.bindLong(6, entity.getImAdded());
        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(7, imUserName);
        }
        String photoUrl = entity.getPhotoUrl();
        if (photoUrl != null) {
            stmt.bindString(8, photoUrl);
        }
        String schName = entity.getSchName();
        if (schName != null) {
            stmt.bindString(9, schName);
        }
        Long campusId = entity.getCampusId();
        if (campusId != null) {
            stmt.bindLong(10, campusId);
        }
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is unboxed and widened to long, because SQLite statements bind every
            // integer type through bindLong.
            stmt.bindLong(11, type);
        }
        Long mSaveTime = entity.getMSaveTime();
        if (mSaveTime != null) {
            stmt.bindLong(12, mSaveTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataBean entity) {
        // Wraps the raw Android statement so that both overloads share one binding routine.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and _id comes first. A
        // NULL column yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DataBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the order of DataBean's constructor and the column order. With
        // offset 3, for example, id is read from cursor column 3, token from column 4, and
        // mSaveTime from column 14. Every nullable column is checked with isNull, because getLong
        // or getInt would turn NULL into 0.
        DataBean entity = new DataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.getInt(offset + 2), // isFirst
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNum
            cursor.getInt(offset + 5), // imAdded
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imUserName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photoUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // schName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // campusId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // mSaveTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataBean entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets and null
        // handling as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsFirst(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImAdded(cursor.getInt(offset + 5));
        entity.setImUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSchName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCampusId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMSaveTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(DataBean entity, long rowId) {
        // rowId is the value SQLite returns from the insert. Storing it makes hasKey true, so
        // later update or delete calls address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataBean entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO run update calls on DataBean rows.
        return true;
    }

}
