/*
 * Gives access to DataBeanDao for one session. The constructor copies the master's configuration
 * for that DAO and gives the copy the requested identity scope. It then builds the DAO and
 * registers it under DataBean, so the session's generic entity calls can find it.
 */
package com.afa.tourism.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.sytalor.yanchuanjiaoyu.bean.DataBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dataBeanDaoConfig;

    private final DataBeanDao dataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the identity scope set next private to this session rather than shared
        // through the master's map. If the map lacks DataBeanDao, get returns null and the clone
        // call throws a NullPointerException.
        dataBeanDaoConfig = daoConfigMap.get(DataBeanDao.class).clone();
        dataBeanDaoConfig.initIdentityScope(type);

        dataBeanDao = new DataBeanDao(dataBeanDaoConfig, this);

        registerDao(DataBean.class, dataBeanDao);
    }

    public DataBeanDao getDataBeanDao() {
        return dataBeanDao;
    }

}
