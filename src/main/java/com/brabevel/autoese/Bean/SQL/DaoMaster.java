/*
 * Owns greenDAO's schema for ten entity tables: it creates or drops every table in one pass,
 * registers each DAO class so a per-table config is built once, and hands out DaoSession objects
 * built from those configs. Its open helpers tie this to Android's database lifecycle: a new file
 * runs onCreate, which builds all tables, while a stored version below SCHEMA_VERSION runs
 * onUpgrade, which in DevOpenHelper drops and rebuilds every table, losing all rows. Callers open
 * a database through a helper, wrap it in a DaoMaster, then call newSession.
 */
package com.brabevel.autoese.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 41): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to the open helpers; raising it is what makes an existing
     * database run onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 41;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // True lets the call run where some tables already exist; onCreate passes false since a
        // fresh database has none.
        AutoBeanDao.createTable(db, ifNotExists);
        FileBeanDao.createTable(db, ifNotExists);
        GroupBeanDao.createTable(db, ifNotExists);
        LogBeanDao.createTable(db, ifNotExists);
        NoticBeanDao.createTable(db, ifNotExists);
        RemoteDevBeanDao.createTable(db, ifNotExists);
        RemoteGroupBeanDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
        ShareBeanDao.createTable(db, ifNotExists);
        VibraryBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AutoBeanDao.dropTable(db, ifExists);
        FileBeanDao.dropTable(db, ifExists);
        GroupBeanDao.dropTable(db, ifExists);
        LogBeanDao.dropTable(db, ifExists);
        NoticBeanDao.dropTable(db, ifExists);
        RemoteDevBeanDao.dropTable(db, ifExists);
        RemoteGroupBeanDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
        ShareBeanDao.dropTable(db, ifExists);
        VibraryBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before the master
        // is built, so the tables exist by the time the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call reads that DAO's table and column layout into the inherited
     * daoConfigMap; a DAO left out here has no entry, and DaoSession then fails when it looks that
     * entry up.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AutoBeanDao.class);
        registerDaoClass(FileBeanDao.class);
        registerDaoClass(GroupBeanDao.class);
        registerDaoClass(LogBeanDao.class);
        registerDaoClass(NoticBeanDao.class);
        registerDaoClass(RemoteDevBeanDao.class);
        registerDaoClass(RemoteGroupBeanDao.class);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(ShareBeanDao.class);
        registerDaoClass(VibraryBeanDao.class);
    }

    /**
     * Session scope keeps one object per loaded row key inside the session, so two loads of the
     * same row return the same instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table missing from the older schema is skipped rather than
            // raising an SQL error.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
