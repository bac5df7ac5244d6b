/*
 * Maps NoticBean to the NOTIC_BEAN table: _id and one NOTIC_TEXT column, which TextBeanDao binds
 * from and reads into the bean's text field. Only the table name, the column name and newEntity
 * are specific to this class.
 */
package com.brabevel.autoese.Bean.SQL;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping NoticBean to the NOTIC_BEAN table.
 */
public class NoticBeanDao extends TextBeanDao<NoticBean> {

    public static final String TABLENAME = "NOTIC_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NoticText = new Property(1, String.class, "noticText", false, "NOTIC_TEXT");
    }

    public NoticBeanDao(DaoConfig config) {
        super(config);
    }

    public NoticBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"NOTIC_TEXT\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected NoticBean newEntity() {
        // Returning the concrete subclass lets LongKeyDao.readEntity build a NoticBean from each
        // cursor row.
        return new NoticBean();
    }
}
