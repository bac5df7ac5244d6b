/*
 * Wraps AutoBeanDao in a process-wide singleton that opens the AutoBean-db database and stores,
 * deletes and queries automations. After every write it posts a ChangeAutoBean event and asks
 * ExecuteSDK to recheck its listeners. initDbHelp must run before any other method, because every
 * query and write uses the DAO it creates, and its DaoSession is handed out so other tables share
 * the same database. Most reads sort by SortNum ascending, and several clear the session cache
 * first so they return rows as stored rather than cached instances.
 */
package com.brabevel.autoese.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brabevel.autoese.Bean.ChangeAutoBean;
import com.brabevel.autoese.Execute.ExecuteSDK;
import com.brabevel.autoese.Execute.ExecuteType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 操控auto库
 */
public class AutoBeanSqlUtil {

    /**
     * Created eagerly, so getInstance never returns null, but the DAO and session fields stay null
     * until initDbHelp runs.
     */
    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();
    private AutoBeanDao mAutoBeanDao;
    private DaoSession mDaoSession;

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoBeanSqlUtil() {
    }


    public void initDbHelp(Context context) {

        // Opens or creates the database named AutoBean-db and builds the session from it. Calling
        // this again replaces the session and DAO, so references taken earlier from getDaoSession
        // still point to the old ones.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "AutoBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        mAutoBeanDao = mDaoSession.getAutoBeanDao();
    }

    //其它表的SqlUtil都从这个session取DAO，共用一个数据库
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void add(AutoBean autoBean) {
        // insertOrReplace writes with INSERT OR REPLACE. A row with the same _id or the same
        // AUTO_ID is replaced, and a null id gets a new one written back into autoBean.
        mAutoBeanDao.insertOrReplace(autoBean);
        // The notification comes after the write, so subscribers that reload will see the new row.
        EventBus.getDefault().post(new ChangeAutoBean(true));
        ExecuteSDK.getInstance().checkListener();
    }

    public void addList(List<AutoBean> lists) {
        //先解决一些代码合法化的事情
        for (AutoBean autoBean : lists) {
            List<ExecuteBean> list = autoBean.getExecuteBeanList();
            if (list == null) {
                List<ExecuteBean> executeBeans = new ArrayList<>();
                executeBeans.add(new ExecuteBean(ExecuteType.Hand, ExecuteType.Hand.getName(), "", null, true, 0));
                autoBean.setExecuteBeanList(executeBeans);
            } else if (list.size() == 0) {
                list.add(new ExecuteBean(ExecuteType.Hand, ExecuteType.Hand.getName(), "", null, true, 0));
            }
        }

        // All rows are written in one transaction, and only one event is posted for the whole
        // list.
        mAutoBeanDao.insertOrReplaceInTx(lists);
        EventBus.getDefault().post(new ChangeAutoBean(true));
        ExecuteSDK.getInstance().checkListener();
    }

    public void delByID(String autoID) {
        // A null ID is turned into an empty string so the query still runs; it then matches only
        // rows whose AUTO_ID is exactly empty.
        if (autoID == null) {
            autoID = "";
        }
        final List<AutoBean> list = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(autoID)).list();
        // Only the first match is deleted, and because AUTO_ID is UNIQUE there is at most one. The
        // event is posted even when nothing matched.
        if (list.size() > 0) {
            mAutoBeanDao.delete(list.get(0));
        }
        EventBus.getDefault().post(new ChangeAutoBean(true));
        ExecuteSDK.getInstance().checkListener();
    }

    public void delAll() {
        try {
            // Loads every row and deletes them in one transaction. If that throws, deleteAll
            // removes the rows with a single statement instead, and the finally block notifies in
            // both cases.
            List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder().build().list();
            mAutoBeanDao.deleteInTx(autoBeans);
        } catch (Exception e) {
            e.printStackTrace();
            mAutoBeanDao.deleteAll();
        } finally {
            EventBus.getDefault().post(new ChangeAutoBean(true));
            ExecuteSDK.getInstance().checkListener();
        }
    }

    public AutoBean searchByID(String autoID) {
        if (autoID == null) {
            return null;
        }
        // Clearing the session drops cached entities, so the result reflects the database and not
        // an instance changed in memory since it was loaded.
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoID.eq(autoID)).orderAsc(AutoBeanDao.Properties.SortNum).list();
        if (autoBeans.size() > 0) {
            return autoBeans.get(0);
        }
        return null;
    }

    public List<AutoBean> searchAllByGroupNot(String group) {
        // notEq compiles to GROUP_ID <> ?, which is not true for NULL, so rows with no group are
        // never returned here.
        List<AutoBean> lists = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.GroupID.notEq(group)).orderAsc(AutoBeanDao.Properties.SortNum).list();

        return lists == null ? new ArrayList<AutoBean>() : lists;
    }

    public List<AutoBean> searchAllByGroup(String group) {
        // group must be non-null. For 66666 the result is built in Java. Rows whose group ID is
        // empty or not among the stored GroupBean IDs are moved into 66666 and saved, and rows
        // already in 66666 are kept. For example, with groups {A}, rows with groups A, empty, B
        // and 66666 yield the last three, two of them rewritten.
        if (group.equals("66666")) {
            //特殊处理
            List<GroupBean> list = GroupBeanSqlUtil.getInstance().searchAll();

            Set<String> set = new HashSet<>();
            for (GroupBean groupBean : list) {
                set.add(groupBean.getGroupID());
            }
            List<AutoBean> result = new ArrayList<>();

            List<AutoBean> allAuto = AutoBeanSqlUtil.getInstance().searchAll();
            for (AutoBean autoBean : allAuto) {
                String groupid = autoBean.getGroupID();
                if (TextUtils.isEmpty(groupid)) {
                    //需要修改数据
                    autoBean.setGroupID("66666");
                    // Each repair goes through add, so every moved row posts its own
                    // ChangeAutoBean event and listener check.
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                    result.add(autoBean);
                } else if (groupid.equals("66666")) {
                    result.add(autoBean);
                } else if (!set.contains(groupid)) {
                    //需要修改数据
                    autoBean.setGroupID("66666");
                    AutoBeanSqlUtil.getInstance().add(autoBean);
                    result.add(autoBean);

                }
            }

            return result;
        } else {
            List<AutoBean> lists = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.GroupID.eq(group)).orderAsc(AutoBeanDao.Properties.SortNum).list();

            return lists == null ? new ArrayList<AutoBean>() : lists;
        }
    }

    public List<AutoBean> searchAll() {
        // Any exception is printed and turned into an empty list, so callers cannot tell a failure
        // from an empty table.
        try {
            if (mDaoSession != null) {
                mDaoSession.clear();
            }
            List<AutoBean> lists = mAutoBeanDao.queryBuilder().orderAsc(AutoBeanDao.Properties.SortNum).build().list();
            return lists == null ? new ArrayList<AutoBean>() : lists;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<AutoBean> searchAllByShow(boolean isQuickerAuto) {
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
        // Selects only rows whose IS_QUICKER_AUTO value, stored as 1 or 0, equals the flag.
        List<AutoBean> lists = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.IsQuickerAuto.eq(isQuickerAuto))
                .orderAsc(AutoBeanDao.Properties.SortNum)
                .build().list();

        return lists == null ? new ArrayList<AutoBean>() : lists;

    }

    public AutoBean searchByName(String name) {
        // LIKE with % on both sides matches name anywhere in AutoName, and any % or _ inside name
        // acts as a wildcard. Of several matches, the one with the lowest SortNum is returned.
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%" + name + "%")).orderAsc(AutoBeanDao.Properties.SortNum).list();
        if (autoBeans.size() > 0) {
            return autoBeans.get(0);
        }
        return null;
    }

    public List<AutoBean> searchByNameList(String name) {
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%" + name + "%")).orderAsc(AutoBeanDao.Properties.SortNum).list();

        return autoBeans == null ? new ArrayList<AutoBean>() : autoBeans;
    }

    public List<AutoBean> searchAllQuicker() {

        // Same filter as searchAllByShow(true), but without clearing the session, so cached
        // instances may be returned.
        List<AutoBean> lists = mAutoBeanDao.queryBuilder().orderAsc(AutoBeanDao.Properties.SortNum)
                .where(AutoBeanDao.Properties.IsQuickerAuto.eq(true)).build().list();

        return lists == null ? new ArrayList<AutoBean>() : lists;
    }


    public void delByIDSet(Set<String> autoIDs) {
        // Deletes one ID at a time outside a transaction, so n IDs post n events and n listener
        // checks.
        for (String autoID : autoIDs) {
            delByID(autoID);
        }
    }
}
