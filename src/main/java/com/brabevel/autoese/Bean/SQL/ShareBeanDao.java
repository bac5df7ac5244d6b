/*
 * Maps ShareBean to the SHARE_BEAN table: _id plus one SHARE_NAME text column. TextBeanDao binds
 * and reads that column through the bean's text field, leaving this class only the table name, the
 * column name and newEntity.
 */
package com.brabevel.autoese.Bean.SQL;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping ShareBean to the SHARE_BEAN table.
 */
public class ShareBeanDao extends TextBeanDao<ShareBean> {

    public static final String TABLENAME = "SHARE_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The text column takes ordinal 1, directly after the key created by
         * LongKeyDao.createTable.
         */
        public final static Property ShareName = new Property(1, String.class, "shareName", false, "SHARE_NAME");
    }

    public ShareBeanDao(DaoConfig config) {
        super(config);
    }

    public ShareBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"SHARE_NAME\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected ShareBean newEntity() {
        // Lets LongKeyDao.readEntity produce a ShareBean for each cursor row.
        return new ShareBean();
    }
}
