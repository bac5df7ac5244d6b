/*
 * Shared mapping for entities that are only a key and a text. Parameter 1 and offset 0 carry id;
 * parameter 2 and offset 1 carry the text, whatever name the subclass gives that column.
 * Subclasses add only the table name, the column name and newEntity.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Base of the DAOs of the TextBean entities: the _id key, then the text column.
 */
public abstract class TextBeanDao<T extends TextBean> extends LongKeyDao<T> {

    public TextBeanDao(DaoConfig config) {
        super(config);
    }

    public TextBeanDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        bindAll(stmt, entity.getId(), entity.getText());
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        entity.setId(readLong(cursor, offset));
        entity.setText(readString(cursor, offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Storing the row id on the object lets later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity == null ? null : entity.getId();
    }
}
