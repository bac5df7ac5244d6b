/*
 * Maps GroupBean to a three-column table through the LongKeyDao helpers. createTable adds two text
 * columns after _id, bindValues writes the fields in column order, and readEntity reads them back
 * from the cursor. The position of each field in bindAll, the offsets in readEntity and the
 * ordinals in Properties must all agree.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping GroupBean to the GROUP_BEAN table, keyed by the Long _id column.
 */
public class GroupBeanDao extends LongKeyDao<GroupBean> {

    public static final String TABLENAME = "GROUP_BEAN";

    public static class Properties {
        /**
         * The ordinals give each column's place, and they must follow the order of the CREATE
         * TABLE statement and of bindAll.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupID = new Property(1, String.class, "groupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
    }

    public GroupBeanDao(DaoConfig config) {
        super(config);
    }

    public GroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"GROUP_ID\" TEXT,\"GROUP_NAME\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupBean entity) {
        // A null id leaves _id unbound, so on insert SQLite assigns the next key.
        bindAll(stmt, entity.getId(), entity.getGroupID(), entity.getGroupName());
    }

    @Override
    public void readEntity(Cursor cursor, GroupBean entity, int offset) {
        entity.setId(readLong(cursor, offset));
        entity.setGroupID(readString(cursor, offset + 1));
        entity.setGroupName(readString(cursor, offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupBean entity, long rowId) {
        // Writes the new key back so that later updates and deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected GroupBean newEntity() {
        return new GroupBean();
    }
}
