package com.sytalor.yanchuanjiaoyu.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.attendance.PunchCardActivity;

import org.junit.Test;

public class PunchCardTest extends AppTest {

    /** From the home tile: a fix inside the school's range gives a location punch that shows in the day's records and count; a second tap within 30 s is refused. */
    @Test
    public void punchInRangeShowsInTheDaysRecords() {
        Hands h = Hands.asTeacher().set("location", "36.8785,110.1941,新区路1号");
        h.item("rv_home_app_list", 4).await(2);
        assertEquals(PunchCardActivity.class, h.top().getClass());
        assertEquals("上班打卡", text(h, "tv_punchKind"));

        h.click("rl_round");
        assertTrue(text(h, "tv_message").startsWith("打卡成功\n上班时间"));
        assertEquals("今日打卡1次", text(h, "tv_punchCount"));
        assertTrue(h.screen().contains("listView[0] tv_kind: \"定位打卡\"\n  listView[0] tv_name: \"新区路1号\""));
        assertEquals("下班打卡", text(h.back(), "tv_punchKind"));

        h.click("rl_round");
        assertEquals("30秒内不能打两次卡", text(h, "tv_message"));
    }

    /** On the school's Wi-Fi (and in range) the punch is a Wi-Fi punch named after the network. */
    @Test
    public void onTheSchoolWifiThePunchIsAWifiPunch() {
        Hands h = Hands.asTeacher().set("location", "36.8785,110.1941,新区路1号").set("wifi", "YC-OFFICE");
        h.item("rv_home_app_list", 4).await(3);
        assertEquals("连接考勤WiFi:YC-OFFICE", text(h, "tv_wifiState"));
        h.click("rl_round");
        assertTrue(h.screen().contains("listView[0] tv_kind: \"WiFi打卡\"\n  listView[0] tv_name: \"YC-OFFICE\""));
    }

    /** A field punch before the first location fix is refused until the fix comes. */
    @Test
    public void fieldPunchBeforeTheFirstFixIsRefused() {
        Hands h = Hands.asTeacher().set("location", "none").set("wifi", "OTHER-NET");
        h.item("rv_home_app_list", 4).await(3);
        h.click("rl_round").type("et_message", "家访").click("bt_commit");
        assertEquals("正在定位，请稍后重试", h.toast());
    }

    static String text(Hands h, String id) {
        return ((TextView) h.view(id)).getText().toString();
    }
}
