/*
 * Caches shared-file rows in the database, grouped by ShareTypeEnum. searchByType reads one group,
 * and delAllByType deletes exactly the rows searchByType returns. addList writes a page of rows.
 * The DAO is fetched from the shared session on each call, so the single instance keeps no state
 * of its own.
 */
package com.brabevel.autoese.Bean.SQL;

import com.brabevel.autoese.AutoUtils.Enum.ShareTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存分享列表，每个ShareTypeEnum一组，file_share_type 存的是枚举的 name()
 */
public class FileBeanSqlUtil {
    private static final FileBeanSqlUtil ourInstance = new FileBeanSqlUtil();

    public static FileBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private FileBeanSqlUtil() {
    }

    private FileBeanDao getDao() {
        return AutoBeanSqlUtil.getInstance().getDaoSession().getFileBeanDao();
    }

    public void delAllByType(ShareTypeEnum typeEnum) {
        getDao().deleteInTx(searchByType(typeEnum));
    }

    public void addList(List<FileBean> list) {
        // FILE_ID is UNIQUE within a type, so a page fetched again replaces its rows instead of adding them twice.
        if (list == null) {
            return;
        }
        getDao().insertOrReplaceInTx(list);
    }

    public List<FileBean> searchByType(ShareTypeEnum typeEnum) {
        // Matches the stored type text against typeEnum.name(), so renaming an enum constant
        // leaves its older rows unmatched.
        List<FileBean> list = getDao().queryBuilder().where(FileBeanDao.Properties.File_share_type.eq(typeEnum.name())).list();
        return list == null ? new ArrayList<FileBean>() : list;
    }
}
