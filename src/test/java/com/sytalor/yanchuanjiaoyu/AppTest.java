package com.sytalor.yanchuanjiaoyu;

import android.os.Environment;

import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.ClickUtils;
import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandIn;

/**
 * Base of the app's tests: the stand-in server runs (started before any app class reads its
 * address), its state is back at the seed for every test, and the user store points at this
 * test's database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandIn server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.start();
    }

    @Before
    public void freshState() {
        server.state.reset();
        // A device has shared storage mounted; the app keeps its downloads under getObbDir().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        UserDao.setDao(SytaLorApplication.getApplication().getDaoSession().getDataBeanDao());
        UserDao.setLoged(null);
        // ClickUtils keeps the last accepted tap in a static field, but every test starts the
        // clock anew: forget the tap of an earlier test.
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void closeScreens() {
        Hands.closeAll();
        MyActivityManager.finishAllActivity();
    }
}
