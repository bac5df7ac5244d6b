/*
 * Builds one unit of work over the database: for each of the ten entity types it copies the
 * master's shared DAO config, gives the copy its own identity scope, creates the DAO on it and
 * registers it under the entity class. Every DAO here shares one database handle, and clear
 * empties all their caches at once.
 */
package com.brabevel.autoese.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds this session's identity scope, the
     * cache that clear empties.
     */
    private final DaoConfig autoBeanDaoConfig;
    private final DaoConfig fileBeanDaoConfig;
    private final DaoConfig groupBeanDaoConfig;
    private final DaoConfig logBeanDaoConfig;
    private final DaoConfig noticBeanDaoConfig;
    private final DaoConfig remoteDevBeanDaoConfig;
    private final DaoConfig remoteGroupBeanDaoConfig;
    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig shareBeanDaoConfig;
    private final DaoConfig vibraryBeanDaoConfig;

    private final AutoBeanDao autoBeanDao;
    private final FileBeanDao fileBeanDao;
    private final GroupBeanDao groupBeanDao;
    private final LogBeanDao logBeanDao;
    private final NoticBeanDao noticBeanDao;
    private final RemoteDevBeanDao remoteDevBeanDao;
    private final RemoteGroupBeanDao remoteGroupBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final ShareBeanDao shareBeanDao;
    private final VibraryBeanDao vibraryBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * registers them; a missing one returns null and the clone call throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set next off the master's shared config, so one
        // session's cached entities never appear in another session made from the same master.
        autoBeanDaoConfig = daoConfigMap.get(AutoBeanDao.class).clone();
        // With IdentityScopeType.None no cache is made; with Session, loading the same key twice
        // in this session yields the same object.
        autoBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        noticBeanDaoConfig = daoConfigMap.get(NoticBeanDao.class).clone();
        noticBeanDaoConfig.initIdentityScope(type);

        remoteDevBeanDaoConfig = daoConfigMap.get(RemoteDevBeanDao.class).clone();
        remoteDevBeanDaoConfig.initIdentityScope(type);

        remoteGroupBeanDaoConfig = daoConfigMap.get(RemoteGroupBeanDao.class).clone();
        remoteGroupBeanDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        shareBeanDaoConfig = daoConfigMap.get(ShareBeanDao.class).clone();
        shareBeanDaoConfig.initIdentityScope(type);

        vibraryBeanDaoConfig = daoConfigMap.get(VibraryBeanDao.class).clone();
        vibraryBeanDaoConfig.initIdentityScope(type);

        // DAOs are created after their configs get a scope, since each DAO reads its identity
        // scope from the config it is given.
        autoBeanDao = new AutoBeanDao(autoBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        groupBeanDao = new GroupBeanDao(groupBeanDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        noticBeanDao = new NoticBeanDao(noticBeanDaoConfig, this);
        remoteDevBeanDao = new RemoteDevBeanDao(remoteDevBeanDaoConfig, this);
        remoteGroupBeanDao = new RemoteGroupBeanDao(remoteGroupBeanDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        shareBeanDao = new ShareBeanDao(shareBeanDaoConfig, this);
        vibraryBeanDao = new VibraryBeanDao(vibraryBeanDaoConfig, this);

        // Maps entity classes to DAOs for the inherited generic insert, load and delete methods,
        // which pick the DAO from the object's class; an entity class not registered here makes
        // those calls fail.
        registerDao(AutoBean.class, autoBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(GroupBean.class, groupBeanDao);
        registerDao(LogBean.class, logBeanDao);
        registerDao(NoticBean.class, noticBeanDao);
        registerDao(RemoteDevBean.class, remoteDevBeanDao);
        registerDao(RemoteGroupBean.class, remoteGroupBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(ShareBean.class, shareBeanDao);
        registerDao(VibraryBean.class, vibraryBeanDao);
    }
    
    /**
     * Empties only the in-memory caches; rows stay in the database, and objects already handed out
     * stay usable, but a later load builds fresh instances.
     */
    public void clear() {
        autoBeanDaoConfig.clearIdentityScope();
        fileBeanDaoConfig.clearIdentityScope();
        groupBeanDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
        noticBeanDaoConfig.clearIdentityScope();
        remoteDevBeanDaoConfig.clearIdentityScope();
        remoteGroupBeanDaoConfig.clearIdentityScope();
        searchBeanDaoConfig.clearIdentityScope();
        shareBeanDaoConfig.clearIdentityScope();
        vibraryBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls share its
     * cache.
     */
    public AutoBeanDao getAutoBeanDao() {
        return autoBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public GroupBeanDao getGroupBeanDao() {
        return groupBeanDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    public NoticBeanDao getNoticBeanDao() {
        return noticBeanDao;
    }

    public RemoteDevBeanDao getRemoteDevBeanDao() {
        return remoteDevBeanDao;
    }

    public RemoteGroupBeanDao getRemoteGroupBeanDao() {
        return remoteGroupBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public ShareBeanDao getShareBeanDao() {
        return shareBeanDao;
    }

    public VibraryBeanDao getVibraryBeanDao() {
        return vibraryBeanDao;
    }

}
