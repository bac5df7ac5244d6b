/*
 * Maps VibraryBean to a table of the _id key and six text columns through the LongKeyDao helpers.
 * bindValues, readEntity and the Properties ordinals all follow the same column order, from
 * VIBRARY_ID at position 1 to REMARK at 6. Adding a field means changing all three together with
 * createTable.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping VibraryBean to the VIBRARY_BEAN table, keyed by the Long _id column.
 * VIBRARY_ID is UNIQUE, so insertOrReplace of a stored vibraryID replaces its row.
 */
public class VibraryBeanDao extends LongKeyDao<VibraryBean> {

    public static final String TABLENAME = "VIBRARY_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VibraryID = new Property(1, String.class, "vibraryID", false, "VIBRARY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
    }

    public VibraryBeanDao(DaoConfig config) {
        super(config);
    }

    public VibraryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The UNIQUE constraint is what turns insertOrReplace into an update by vibraryID. A plain
        // insert of a duplicate vibraryID would fail with a constraint error instead.
        createTable(db, ifNotExists, TABLENAME, "\"VIBRARY_ID\" TEXT UNIQUE ," +
                "\"NAME\" TEXT,\"TYPE\" TEXT,\"VALUE\" TEXT,\"TIME\" TEXT,\"REMARK\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VibraryBean entity) {
        // Example: a bean with a null id and vibraryID v1 leaves parameter 1 unbound and binds v1
        // to parameter 2. A null remark leaves parameter 7 unbound.
        bindAll(stmt, entity.getId(), entity.getVibraryID(), entity.getName(), entity.getType(),
                entity.getValue(), entity.getTime(), entity.getRemark());
    }

    @Override
    public void readEntity(Cursor cursor, VibraryBean entity, int offset) {
        // Offset is where this entity's columns begin in the cursor row, and each field reads at
        // offset plus its ordinal.
        entity.setId(readLong(cursor, offset));
        entity.setVibraryID(readString(cursor, offset + 1));
        entity.setName(readString(cursor, offset + 2));
        entity.setType(readString(cursor, offset + 3));
        entity.setValue(readString(cursor, offset + 4));
        entity.setTime(readString(cursor, offset + 5));
        entity.setRemark(readString(cursor, offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(VibraryBean entity, long rowId) {
        // When the bean had a null id, this rowId is a newly assigned key, even after
        // insertOrReplace removed an older row with the same vibraryID.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VibraryBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected VibraryBean newEntity() {
        return new VibraryBean();
    }
}
