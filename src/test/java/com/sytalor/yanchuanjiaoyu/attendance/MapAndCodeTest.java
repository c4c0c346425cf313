/*
 * Checks the attendance map and QR code screens as a teacher, with the device location set through
 * Hands. The map test turns off field punches in the server's template before the screens load,
 * then moves the fix into range and expects the punch button to change. The code test delivers a
 * push by calling JPushReceiver.onReceive directly with a message intent, then compares the shown
 * bitmaps by identity.
 */
package com.sytalor.yanchuanjiaoyu.attendance;

import static com.sytalor.yanchuanjiaoyu.attendance.PunchCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.attendance.CodeActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.MapActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.PunchCardActivity;
import com.sytalor.yanchuanjiaoyu.receiver.JPushReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class MapAndCodeTest extends AppTest {

    /** Out of range, with field punches off, the map opens from the punch screen; once a fix is in range its punch lands in the day's records. */
    @Test
    public void mapPunchOnceInRange() {
        // The template's open flag is set to 0 before signing in, so the out-of-range map is
        // expected to offer no field punch.
        server.state.part("attendance").getAsJsonObject("template").addProperty("open", 0);
        Hands h = Hands.asTeacher().set("location", "36.9000,110.1941,城关镇");
        h.item("rv_home_app_list", 4).await(2);
        assertEquals("未连接考勤WiFi", text(h, "tv_wifiState"));

        h.click("tv_checkMap");
        assertEquals(MapActivity.class, h.top().getClass());
        assertEquals("外勤：无法打卡", text(h, "tv_punchButton"));
        // Only the latitude changes; after the wait the button is expected to offer a normal
        // punch.
        h.set("location", "36.8785,110.1941,新区路1号").await(3);
        assertEquals("正常打卡", text(h, "tv_punchButton"));

        h.click("tv_punchButton");
        assertEquals(PunchCardActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("listView[0] tv_kind: \"定位打卡\""));
        h.back();
    }

    /** The QR code screen shows the server's code; the push of a scanned punch is shown and a new code replaces the old. */
    @Test
    public void codeIsReplacedAfterAPunchPush() {
        Hands h = Hands.asTeacher().set("location", "36.8785,110.1941");
        h.item("rv_home_app_list", 4).click("tv_code");
        assertEquals(CodeActivity.class, h.top().getClass());
        Bitmap first = code(h);
        assertNotNull(first);

        // The extra is a JSON string; its type "6" and its url text are what the code screen is
        // expected to react to, the text showing in tv_message.
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"6\",\"url\":\"王老师 扫码打卡成功\"}"));
        h.settle();
        assertEquals("王老师 扫码打卡成功", text(h, "tv_message"));
        // Compares references only: a new Bitmap object satisfies it, the pixels themselves are
        // not compared.
        assertNotSame(first, code(h));
        h.back().back().back();
    }

    /**
     * Assumes iv_code holds a BitmapDrawable; any other drawable type throws ClassCastException.
     */
    private static Bitmap code(Hands h) {
        return ((BitmapDrawable) ((ImageView) h.view("iv_code")).getDrawable()).getBitmap();
    }
}
