/*
 * Maps RemoteGroupBean to the REMOTE_GROUP_BEAN table, with _id followed by a GROUP_NAME text
 * column. TextBeanDao moves that column to and from the bean's text field, so this class only
 * names the table and column and supplies newEntity.
 */
package com.brabevel.autoese.Bean.SQL;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping RemoteGroupBean to the REMOTE_GROUP_BEAN table.
 */
public class RemoteGroupBeanDao extends TextBeanDao<RemoteGroupBean> {

    public static final String TABLENAME = "REMOTE_GROUP_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The second column sits at offset 1 in readEntity and at parameter 2 in bindValues.
         */
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
    }

    public RemoteGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public RemoteGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"GROUP_NAME\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected RemoteGroupBean newEntity() {
        // A fresh RemoteGroupBean is what LongKeyDao.readEntity fills from each cursor row.
        return new RemoteGroupBean();
    }
}
