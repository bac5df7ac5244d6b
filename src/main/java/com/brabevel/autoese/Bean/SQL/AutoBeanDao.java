/*
 * Maps AutoBean objects to rows of the AUTO_BEAN SQLite table for greenDAO, which calls these
 * overrides during its insert, update, load and delete operations. The Properties ordinals, the
 * column order in createTable, the 1-based positions in both bindValues methods and the 0-based
 * cursor offsets in both readEntity methods all describe the same 21 columns, so they must be
 * changed together. Three list fields are turned into TEXT by converter instances held per DAO,
 * and booleans are stored as 0 or 1 integers. After an insert, the new row id is written back into
 * the entity so that later updates and deletes can find it by key.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AutoBeanDao extends AbstractDao<AutoBean, Long> {

    /**
     * Name of the table created and dropped below; it must stay equal to the quoted literal in
     * those SQL statements.
     */
    public static final String TABLENAME = "AUTO_BEAN";
    /**
     * Turns the executeBeanList field into its TEXT column value in bindValues and back in
     * readEntity, so its two directions must stay inverse of each other.
     */
    private final ExecuteBean_Converter executeBeanListConverter = new ExecuteBean_Converter();

    /**
     * Same role for the imgList field, a list of strings.
     */
    private final String_Converter imgListConverter = new String_Converter();

    /**
     * Same role for the actionList field.
     */
    private final ActionBean_Converter actionListConverter = new ActionBean_Converter();

    /**
     * Properties of entity AutoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as the cursor offset and
         * bindValues uses plus one as the bind position. The last argument is the SQL column name.
         * Only Id is flagged as primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property AutoType = new Property(2, String.class, "autoType", false, "AUTO_TYPE");
        public final static Property AutoName = new Property(3, String.class, "autoName", false, "AUTO_NAME");
        public final static Property AutoIcon = new Property(4, String.class, "autoIcon", false, "AUTO_ICON");
        public final static Property AutoRemark = new Property(5, String.class, "autoRemark", false, "AUTO_REMARK");
        public final static Property GroupID = new Property(6, String.class, "groupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(7, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Primitive int and boolean properties map to NOT NULL columns, so they are always bound
         * and are never read back as null.
         */
        public final static Property RepeatNum = new Property(8, int.class, "repeatNum", false, "REPEAT_NUM");
        public final static Property IsAs = new Property(9, boolean.class, "isAs", false, "IS_AS");
        public final static Property IsExecuteEnable = new Property(10, boolean.class, "isExecuteEnable", false, "IS_EXECUTE_ENABLE");
        public final static Property IsTop = new Property(11, boolean.class, "isTop", false, "IS_TOP");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserID = new Property(13, String.class, "userID", false, "USER_ID");
        public final static Property Password = new Property(14, String.class, "password", false, "PASSWORD");
        public final static Property SortNum = new Property(15, int.class, "sortNum", false, "SORT_NUM");
        /**
         * List properties are declared as String because the column holds the converter's TEXT
         * output, not the list itself.
         */
        public final static Property ExecuteBeanList = new Property(16, String.class, "executeBeanList", false, "EXECUTE_BEAN_LIST");
        public final static Property ImgList = new Property(17, String.class, "imgList", false, "IMG_LIST");
        public final static Property ActionList = new Property(18, String.class, "actionList", false, "ACTION_LIST");
        public final static Property IsQuickerAuto = new Property(19, boolean.class, "isQuickerAuto", false, "IS_QUICKER_AUTO");
        public final static Property BgColorRgb = new Property(20, String.class, "bgColorRgb", false, "BG_COLOR_RGB");
    }


    public AutoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used by DaoSession, which hands over the config and itself.
     */
    public AutoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id uses AUTOINCREMENT, so a row inserted with a null id gets a new rowid that is never
        // reused. AUTO_ID is UNIQUE, so no two rows can share a non-null autoID.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"AUTO_TYPE\" TEXT," + // 2: autoType
                "\"AUTO_NAME\" TEXT," + // 3: autoName
                "\"AUTO_ICON\" TEXT," + // 4: autoIcon
                "\"AUTO_REMARK\" TEXT," + // 5: autoRemark
                "\"GROUP_ID\" TEXT," + // 6: groupID
                "\"GROUP_NAME\" TEXT," + // 7: groupName
                "\"REPEAT_NUM\" INTEGER NOT NULL ," + // 8: repeatNum
                "\"IS_AS\" INTEGER NOT NULL ," + // 9: isAs
                "\"IS_EXECUTE_ENABLE\" INTEGER NOT NULL ," + // 10: isExecuteEnable
                "\"IS_TOP\" INTEGER NOT NULL ," + // 11: isTop
                "\"CREATE_TIME\" TEXT," + // 12: createTime
                "\"USER_ID\" TEXT," + // 13: userID
                "\"PASSWORD\" TEXT," + // 14: password
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 15: sortNum
                "\"EXECUTE_BEAN_LIST\" TEXT," + // 16: executeBeanList
                "\"IMG_LIST\" TEXT," + // 17: imgList
                "\"ACTION_LIST\" TEXT," + // 18: actionList
                "\"IS_QUICKER_AUTO\" INTEGER NOT NULL ," + // 19: isQuickerAuto
                "\"BG_COLOR_RGB\" TEXT);"); // 20: bgColorRgb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS, which does not fail when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoBean entity) {
        // Clearing first matters because greenDAO reuses the statement. A null field skips its
        // bind, and without clearing, the previous entity's value would stay bound instead of
        // NULL.
        stmt.clearBindings();
 
        // Bind positions are 1-based, so column ordinal n goes to position n + 1. A null id leaves
        // _id NULL, so SQLite assigns one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
 
        String autoType = entity.getAutoType();
        if (autoType != null) {
            stmt.bindString(3, autoType);
        }
 
        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(4, autoName);
        }
 
        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(5, autoIcon);
        }
 
        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(6, autoRemark);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        // Primitive fields are bound unconditionally, and booleans become 1 or 0. For example,
        // isAs true binds 1L at position 10.
        stmt.bindLong(9, entity.getRepeatNum());
        stmt.bindLong(10, entity.getIsAs() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsExecuteEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(14, userID);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
        stmt.bindLong(16, entity.getSortNum());
 
        // A null list leaves the column NULL, while an empty list is still passed to the converter
        // and stored as its TEXT form, so null and empty can read back differently.
        List executeBeanList = entity.getExecuteBeanList();
        if (executeBeanList != null) {
            stmt.bindString(17, executeBeanListConverter.convertToDatabaseValue(executeBeanList));
        }
 
        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(18, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        List actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(19, actionListConverter.convertToDatabaseValue(actionList));
        }
        stmt.bindLong(20, entity.getIsQuickerAuto() ? 1L: 0L);
 
        String bgColorRgb = entity.getBgColorRgb();
        if (bgColorRgb != null) {
            stmt.bindString(21, bgColorRgb);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoBean entity) {
        // Same binding as the DatabaseStatement overload above, used on greenDAO's plain Android
        // statement path. Any column change must be repeated in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
 
        String autoType = entity.getAutoType();
        if (autoType != null) {
            stmt.bindString(3, autoType);
        }
 
        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(4, autoName);
        }
 
        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(5, autoIcon);
        }
 
        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(6, autoRemark);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getRepeatNum());
        stmt.bindLong(10, entity.getIsAs() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsExecuteEnable() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsTop() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(14, userID);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(15, password);
        }
        stmt.bindLong(16, entity.getSortNum());
 
        List executeBeanList = entity.getExecuteBeanList();
        if (executeBeanList != null) {
            stmt.bindString(17, executeBeanListConverter.convertToDatabaseValue(executeBeanList));
        }
 
        List<String> imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(18, imgListConverter.convertToDatabaseValue(imgList));
        }
 
        List actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(19, actionListConverter.convertToDatabaseValue(actionList));
        }
        stmt.bindLong(20, entity.getIsQuickerAuto() ? 1L: 0L);
 
        String bgColorRgb = entity.getBgColorRgb();
        if (bgColorRgb != null) {
            stmt.bindString(21, bgColorRgb);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0 because _id is the first column. A NULL becomes a null
        // Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AutoBean readEntity(Cursor cursor, int offset) {
        // Column ordinal n is read at offset + n; offset is nonzero only when this entity's
        // columns do not start the row. NOT NULL integers are read directly, and booleans are read
        // as getShort != 0, so any nonzero stored value reads as true.
        AutoBean entity = new AutoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autoType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // autoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // autoIcon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // autoRemark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupName
            cursor.getInt(offset + 8), // repeatNum
            cursor.getShort(offset + 9) != 0, // isAs
            cursor.getShort(offset + 10) != 0, // isExecuteEnable
            cursor.getShort(offset + 11) != 0, // isTop
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // password
            cursor.getInt(offset + 15), // sortNum
            cursor.isNull(offset + 16) ? null : executeBeanListConverter.convertToEntityProperty(cursor.getString(offset + 16)), // executeBeanList
            cursor.isNull(offset + 17) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 17)), // imgList
            cursor.isNull(offset + 18) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 18)), // actionList
            cursor.getShort(offset + 19) != 0, // isQuickerAuto
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // bgColorRgb
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AutoBean entity, int offset) {
        // Refills an existing instance using the same offsets and converter calls as the
        // constructor-based readEntity above; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAutoType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAutoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAutoRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepeatNum(cursor.getInt(offset + 8));
        entity.setIsAs(cursor.getShort(offset + 9) != 0);
        entity.setIsExecuteEnable(cursor.getShort(offset + 10) != 0);
        entity.setIsTop(cursor.getShort(offset + 11) != 0);
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPassword(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSortNum(cursor.getInt(offset + 15));
        entity.setExecuteBeanList(cursor.isNull(offset + 16) ? null : executeBeanListConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setImgList(cursor.isNull(offset + 17) ? null : imgListConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setActionList(cursor.isNull(offset + 18) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setIsQuickerAuto(cursor.getShort(offset + 19) != 0);
        entity.setBgColorRgb(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AutoBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the SQLite rowid is the _id value itself. Setting it
        // here gives the entity the key it was inserted under.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AutoBean entity) {
        // Unlike hasKey, this tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AutoBean entity) {
        // True only when the entity carries an id. A freshly built AutoBean has no key until an
        // insert fills it through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update operations for this entity.
        return true;
    }
    
}
