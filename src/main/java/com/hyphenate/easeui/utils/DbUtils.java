/*
 * Holds one lazily opened GreenDAO session for the "hxuser-db" database and returns it on every
 * later call.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.db.DaoMaster;
import com.hyphenate.easeui.db.DaoSession;

public class DbUtils {
    private static DaoSession daoSession;

    /**
     * get App DaoSession
     */
    public static DaoSession getHxDaoSession(Context context) {
        // The context is used only on the first call; later calls reuse the stored session
        // whatever context they pass.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "hxuser-db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
