/*
 * Maps LogBean to the LOG_BEAN table: the _id key, then message, level and time as text.
 * createTable and dropTable build their SQL through LongKeyDao. bindValues and readEntity move the
 * three text fields in the same column order, and updateKeyAfterInsert stores the assigned key on
 * the object.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping LogBean to the LOG_BEAN table, keyed by the Long _id column.
 */
public class LogBeanDao extends LongKeyDao<LogBean> {

    public static final String TABLENAME = "LOG_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg = new Property(1, String.class, "msg", false, "MSG");
        public final static Property Level = new Property(2, String.class, "level", false, "LEVEL");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }

    public LogBeanDao(DaoConfig config) {
        super(config);
    }

    public LogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true this runs CREATE TABLE IF NOT EXISTS "LOG_BEAN", with _id
        // as an autoincrement INTEGER PRIMARY KEY followed by MSG, LEVEL and TIME.
        createTable(db, ifNotExists, TABLENAME, "\"MSG\" TEXT,\"LEVEL\" TEXT,\"TIME\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogBean entity) {
        bindAll(stmt, entity.getId(), entity.getMsg(), entity.getLevel(), entity.getTime());
    }

    @Override
    public void readEntity(Cursor cursor, LogBean entity, int offset) {
        // Offsets are relative, so the same mapping works when this entity's columns start partway
        // through a joined row.
        entity.setId(readLong(cursor, offset));
        entity.setMsg(readString(cursor, offset + 1));
        entity.setLevel(readString(cursor, offset + 2));
        entity.setTime(readString(cursor, offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogBean entity) {
        // A null entity gives a null key, which hasKey treats as not yet stored.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected LogBean newEntity() {
        return new LogBean();
    }
}
