/*
 * Keeps at most one stored user in the greenDAO DataBean table through static methods. The DAO is
 * taken from the application's DaoSession when the class is first loaded, so the application must
 * exist by then. The logged-in user is cached lazily from the first stored row. Inserting always
 * empties the table first.
 */
package com.sytalor.yanchuanjiaoyu.model.dao;

import com.afa.tourism.greendao.gen.DataBeanDao;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;

import java.util.List;

public class UserDao {

    private static DataBeanDao dao;
    private static DataBean loged;
    static {
        dao = SytaLorApplication.getApplication().getDaoSession().getDataBeanDao();
    }

    public static DataBeanDao getDao() {
        return dao;
    }

    public static void setDao(DataBeanDao dao) {
        UserDao.dao = dao;
    }

    /**
     * Reads the database only while the cache is null; after that it returns the cached object
     * until setLoged replaces it.
     */
    public static DataBean getLoged() {
        if (loged==null) {
            loged = queryFirstData();
        }
        return loged;
    }

    public static void setLoged(DataBean loged) {
        UserDao.loged = loged;
    }

    /**
     * Clearing before insert keeps the table to a single row, which is what queryFirstData relies
     * on.
     */
    public static void insert(DataBean dataBean) {
        clearUser();
        dao.insert(dataBean);
    }

    public static DataBean queryFirstData() {
        List<DataBean> dataBeans = dao.loadAll();
        // An empty table yields null.
        if (dataBeans.size()>0)
        return dataBeans.get(0);
        return null;
    }

    public static void upDataUser(DataBean dataBean) {
        dao.update(dataBean);
    }

    public static void clearUser() {
        dao.deleteAll();
    }
}
