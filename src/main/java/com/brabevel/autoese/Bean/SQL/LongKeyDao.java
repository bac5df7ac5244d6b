/*
 * Base for DAOs keyed by a Long _id. It builds the CREATE and DROP statements, binds values from
 * the first parameter on, and reads nullable columns. It turns a cursor row into a new entity by
 * calling newEntity and then the subclass's readEntity. Subclasses supply the column list, the
 * DatabaseStatement form of bindValues, readEntity, getKey, updateKeyAfterInsert and newEntity.
 * The SQLiteStatement form of bindValues is final and forwards to theirs.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Base of the DAOs whose table is keyed by the Long _id column. greenDAO's DaoConfig reads each
 * subclass's TABLENAME and its nested Properties class by reflection.
 */
public abstract class LongKeyDao<T> extends AbstractDao<T, Long> {

    public LongKeyDao(DaoConfig config) {
        super(config);
    }

    public LongKeyDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(Database db, boolean ifNotExists, String tablename, String columns) {
        // The _id column is always created first, so the subclass columns take positions from 1
        // on, after the key.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + tablename + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + columns + ");");
    }

    static void dropTable(Database db, boolean ifExists, String tablename) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tablename + "\"");
    }

    /** Binds values from parameter 1 on: a String as text, a number as an integer, a null not at all. */
    static void bindAll(DatabaseStatement stmt, Object... values) {
        // Clearing first means a null value leaves its parameter null instead of keeping a
        // previous row's value bound on a reused statement. Example: bindAll(stmt, null, "a")
        // leaves parameter 1 null and binds "a" to parameter 2.
        stmt.clearBindings();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] instanceof Number) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    static Long readLong(Cursor cursor, int index) {
        // Checks isNull first because getLong cannot report a NULL column, so no value and zero
        // would look the same.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    protected abstract T newEntity();

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return readLong(cursor, offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public boolean hasKey(T entity) {
        // An entity counts as stored only once it has a key.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
