/*
 * Maps RemoteDevBean to the REMOTE_DEV_BEAN table. The key comes first, then a single DEV_NAME
 * text column, which TextBeanDao fills from and writes to the bean's text field. This class adds
 * only the table name, the column and newEntity.
 */
package com.brabevel.autoese.Bean.SQL;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping RemoteDevBean to the REMOTE_DEV_BEAN table.
 */
public class RemoteDevBeanDao extends TextBeanDao<RemoteDevBean> {

    public static final String TABLENAME = "REMOTE_DEV_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is the text column, which TextBeanDao binds as parameter 2.
         */
        public final static Property DevName = new Property(1, String.class, "devName", false, "DEV_NAME");
    }

    public RemoteDevBeanDao(DaoConfig config) {
        super(config);
    }

    public RemoteDevBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"DEV_NAME\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected RemoteDevBean newEntity() {
        // The concrete type here is what LongKeyDao.readEntity hands back for each row.
        return new RemoteDevBean();
    }
}
