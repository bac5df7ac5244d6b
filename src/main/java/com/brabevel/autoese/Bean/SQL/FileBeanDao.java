/*
 * Maps FileBean objects to rows of the FILE_BEAN table for greenDAO. The Properties entries give
 * each field a column and an index from 0 to 24, and that index must match both the value order in
 * bindValues and the cursor offsets in readEntity. createTable builds the columns from 1 to 24 in
 * the same order. After an insert, the new row id is written back into the entity.
 */
package com.brabevel.autoese.Bean.SQL;

import android.database.Cursor;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping FileBean to the FILE_BEAN table, keyed by the Long _id column.
 * FILE_ID and FILE_SHARE_TYPE are UNIQUE together, so insertOrReplace of a file already cached
 * under a type replaces its row there instead of adding a second one.
 */
public class FileBeanDao extends LongKeyDao<FileBean> {

    /**
     * Table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_BEAN";

    /**
     * The first Property argument is the column's position, used by the read and bind code; a
     * column must keep the same position in all three places.
     */
    public static class Properties {
        /**
         * The only key property, a Long held in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_show_name = new Property(3, String.class, "file_show_name", false, "FILE_SHOW_NAME");
        public final static Property File_type = new Property(4, String.class, "file_type", false, "FILE_TYPE");
        public final static Property File_img_url = new Property(5, String.class, "file_img_url", false, "FILE_IMG_URL");
        public final static Property File_share_type = new Property(6, String.class, "file_share_type", false, "FILE_SHARE_TYPE");
        /**
         * Fields typed int are declared INTEGER NOT NULL in createTable and read with
         * cursor.getInt, while String fields are nullable TEXT.
         */
        public final static Property File_action_num = new Property(7, int.class, "file_action_num", false, "FILE_ACTION_NUM");
        public final static Property File_detail = new Property(8, String.class, "file_detail", false, "FILE_DETAIL");
        public final static Property File_size = new Property(9, String.class, "file_size", false, "FILE_SIZE");
        public final static Property File_enable_down = new Property(10, int.class, "file_enable_down", false, "FILE_ENABLE_DOWN");
        public final static Property File_check_state = new Property(11, int.class, "file_check_state", false, "FILE_CHECK_STATE");
        public final static Property File_check_msg = new Property(12, String.class, "file_check_msg", false, "FILE_CHECK_MSG");
        public final static Property File_down_num = new Property(13, int.class, "file_down_num", false, "FILE_DOWN_NUM");
        public final static Property File_comment_num = new Property(14, int.class, "file_comment_num", false, "FILE_COMMENT_NUM");
        public final static Property File_start_num = new Property(15, String.class, "file_start_num", false, "FILE_START_NUM");
        public final static Property File_point = new Property(16, int.class, "file_point", false, "FILE_POINT");
        public final static Property File_password = new Property(17, String.class, "file_password", false, "FILE_PASSWORD");
        public final static Property File_time = new Property(18, String.class, "file_time", false, "FILE_TIME");
        public final static Property App_name = new Property(19, String.class, "app_name", false, "APP_NAME");
        public final static Property App_packname = new Property(20, String.class, "app_packname", false, "APP_PACKNAME");
        public final static Property App_version = new Property(21, String.class, "app_version", false, "APP_VERSION");
        public final static Property Dev_id = new Property(22, String.class, "dev_id", false, "DEV_ID");
        public final static Property Dev_phone = new Property(23, String.class, "dev_phone", false, "DEV_PHONE");
        public final static Property Dev_size = new Property(24, String.class, "dev_size", false, "DEV_SIZE");
    }

    public FileBeanDao(DaoConfig config) {
        super(config);
    }

    public FileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The column text runs from FILE_ID to DEV_SIZE in property order 1 to 24 and does not contain
     * the _id column. New columns must be added here, in Properties, in bindValues and in
     * readEntity at the same position.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME,
                "\"FILE_ID\" TEXT," +
                "\"FILE_NAME\" TEXT," +
                "\"FILE_SHOW_NAME\" TEXT," +
                "\"FILE_TYPE\" TEXT," +
                "\"FILE_IMG_URL\" TEXT," +
                "\"FILE_SHARE_TYPE\" TEXT," +
                "\"FILE_ACTION_NUM\" INTEGER NOT NULL ," +
                "\"FILE_DETAIL\" TEXT," +
                "\"FILE_SIZE\" TEXT," +
                "\"FILE_ENABLE_DOWN\" INTEGER NOT NULL ," +
                "\"FILE_CHECK_STATE\" INTEGER NOT NULL ," +
                "\"FILE_CHECK_MSG\" TEXT," +
                "\"FILE_DOWN_NUM\" INTEGER NOT NULL ," +
                "\"FILE_COMMENT_NUM\" INTEGER NOT NULL ," +
                "\"FILE_START_NUM\" TEXT," +
                "\"FILE_POINT\" INTEGER NOT NULL ," +
                "\"FILE_PASSWORD\" TEXT," +
                "\"FILE_TIME\" TEXT," +
                "\"APP_NAME\" TEXT," +
                "\"APP_PACKNAME\" TEXT," +
                "\"APP_VERSION\" TEXT," +
                "\"DEV_ID\" TEXT," +
                "\"DEV_PHONE\" TEXT," +
                "\"DEV_SIZE\" TEXT, UNIQUE (\"FILE_ID\", \"FILE_SHARE_TYPE\")");
    }

    /**
     * Removes FILE_BEAN; ifExists is passed through to the helper.
     */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileBean entity) {
        // Values are passed starting with the id and then in property order, so moving one
        // argument moves its value into another column.
        bindAll(stmt, entity.getId(),
                entity.getFile_id(), entity.getFile_name(), entity.getFile_show_name(),
                entity.getFile_type(), entity.getFile_img_url(), entity.getFile_share_type(),
                entity.getFile_action_num(), entity.getFile_detail(), entity.getFile_size(),
                entity.getFile_enable_down(), entity.getFile_check_state(),
                entity.getFile_check_msg(), entity.getFile_down_num(), entity.getFile_comment_num(),
                entity.getFile_start_num(), entity.getFile_point(), entity.getFile_password(),
                entity.getFile_time(), entity.getApp_name(), entity.getApp_packname(),
                entity.getApp_version(), entity.getDev_id(), entity.getDev_phone(),
                entity.getDev_size());
    }

    @Override
    public void readEntity(Cursor cursor, FileBean entity, int offset) {
        // Each column N is read at offset + N, so a cursor with other columns in front of these
        // still maps correctly.
        entity.setId(readLong(cursor, offset));
        entity.setFile_id(readString(cursor, offset + 1));
        entity.setFile_name(readString(cursor, offset + 2));
        entity.setFile_show_name(readString(cursor, offset + 3));
        entity.setFile_type(readString(cursor, offset + 4));
        entity.setFile_img_url(readString(cursor, offset + 5));
        entity.setFile_share_type(readString(cursor, offset + 6));
        // The NOT NULL integer columns are read with getInt, while text columns go through
        // readString.
        entity.setFile_action_num(cursor.getInt(offset + 7));
        entity.setFile_detail(readString(cursor, offset + 8));
        entity.setFile_size(readString(cursor, offset + 9));
        entity.setFile_enable_down(cursor.getInt(offset + 10));
        entity.setFile_check_state(cursor.getInt(offset + 11));
        entity.setFile_check_msg(readString(cursor, offset + 12));
        entity.setFile_down_num(cursor.getInt(offset + 13));
        entity.setFile_comment_num(cursor.getInt(offset + 14));
        entity.setFile_start_num(readString(cursor, offset + 15));
        entity.setFile_point(cursor.getInt(offset + 16));
        entity.setFile_password(readString(cursor, offset + 17));
        entity.setFile_time(readString(cursor, offset + 18));
        entity.setApp_name(readString(cursor, offset + 19));
        entity.setApp_packname(readString(cursor, offset + 20));
        entity.setApp_version(readString(cursor, offset + 21));
        entity.setDev_id(readString(cursor, offset + 22));
        entity.setDev_phone(readString(cursor, offset + 23));
        entity.setDev_size(readString(cursor, offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileBean entity, long rowId) {
        // The SQLite row id from the insert becomes the entity's id, so the same object can later
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected FileBean newEntity() {
        return new FileBean();
    }
}
