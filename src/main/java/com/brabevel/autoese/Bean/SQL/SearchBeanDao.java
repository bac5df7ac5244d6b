/*
 * Maps SearchBean to the SEARCH_BEAN table: the _id key and one SEARCH_TEXT column, which
 * TextBeanDao binds from and reads into the bean's text field. The table name, the column name and
 * newEntity are all this class adds.
 */
package com.brabevel.autoese.Bean.SQL;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping SearchBean to the SEARCH_BEAN table.
 */
public class SearchBeanDao extends TextBeanDao<SearchBean> {

    public static final String TABLENAME = "SEARCH_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 matches parameter 2 in TextBeanDao.bindValues and offset 1 in its readEntity.
         */
        public final static Property SearchText = new Property(1, String.class, "searchText", false, "SEARCH_TEXT");
    }

    public SearchBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, "\"SEARCH_TEXT\" TEXT");
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected SearchBean newEntity() {
        // Gives LongKeyDao.readEntity a SearchBean to fill for each cursor row.
        return new SearchBean();
    }
}
