package com.sytalor.yanchuanjiaoyu;

import android.app.Application;
import android.content.Context;

import com.afa.tourism.greendao.gen.DaoMaster;
import com.afa.tourism.greendao.gen.DaoSession;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.yc_water_sdk.ycapi.YcWater;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1203;
import com.sytalor.yanchuanjiaoyu.bean.UserDetailInforBean;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;

/**
 * The app: opens the user database and starts the water and device SDKs, and holds the signed-in
 * user's session data (pay keys from login, the 4001 details, the last push extras).
 */
public class SytaLorApplication extends Application {

    private static SytaLorApplication application;
    /** Pay account data from the last login (2005) or token login (2001). */
    public static Entity1203 entity1203 = new Entity1203();
    /** Leave length in days last computed on the leave form. */
    public static double realDays;
    private static String extras;
    private static boolean openNotification;

    private DaoSession daoSession;
    /** The user's details (4001), null until a screen has fetched them. */
    private UserDetailInforBean userDetailInforBean;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "yanchuan-db", null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        YcWater.init(this);
        DeviceManager.init(this);
    }

    public static SytaLorApplication getApplication() {
        return application;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public UserDetailInforBean getUserDetailInforBean() {
        return userDetailInforBean;
    }

    public void setUserDetailInforBean(UserDetailInforBean userDetailInforBean) {
        this.userDetailInforBean = userDetailInforBean;
    }

    public static Entity1203 getEntity1203() {
        return entity1203;
    }

    /** Forgets the session held in memory; the login screen calls it before a new login. */
    public static void loginOut(Context context) {
        entity1203 = new Entity1203();
        UserDao.setLoged(null);
        if (application != null) {
            application.userDetailInforBean = null;
        }
    }

    public static void setExtras(String pushExtras) {
        extras = pushExtras;
    }

    public static void setOenNotification(boolean open) {
        openNotification = open;
    }
}
