/*
 * Follows one field punch, made out of range, through the month summary, the calendar and the
 * statistics web page's bridge. Each step reads either the server state or the shown views. The
 * calendar tap works out which of two cells carrying the same day number belongs to this month.
 */
package com.sytalor.yanchuanjiaoyu.attendance;

import static com.sytalor.yanchuanjiaoyu.attendance.PunchCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.attendance.AttendanceDetailsActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.CalendarActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.LeaveTotalActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean8005;

import org.junit.Test;

import java.time.LocalDate;

public class StatisticsTest extends AppTest {

    /**
     * Out of range a field punch (with its note) is made; the month summary counts it, the calendar's day shows it,
     * and the statistics page's bridge lists who has not punched today.
     */
    @Test
    public void fieldPunchInSummaryCalendarAndDayList() {
        Hands h = Hands.asTeacher().set("location", "36.9000,110.1941,城关镇");
        h.item("rv_home_app_list", 4).await(2);
        assertEquals("外勤打卡", text(h, "tv_addressKind"));
        h.click("rl_round").type("et_message", "家访").click("bt_commit");
        assertTrue(h.screen().contains("listView[0] tv_kind: \"外勤打卡\""));
        JsonObject punch = server.state.find("attendance", "punches", "message", "家访");
        assertEquals(8, punch.get("type").getAsInt());

        h.back().click("tv_Note");
        assertEquals(LeaveTotalActivity.class, h.top().getClass());
        // Index 8 of the adapter is expected to be the field entry; if the summary's order
        // changes, this cast and the key check fail.
        Bean8005.DataBean.StatisticsListBean field = (Bean8005.DataBean.StatisticsListBean) ((ListView) h.view("lv_leave_total")).getAdapter().getItem(8);
        assertEquals("外勤", field.getKey());
        assertEquals("1次", field.getValue());

        h.click("calendar");
        assertEquals(CalendarActivity.class, h.top().getClass());
        // this month's grid comes first; its leading cells are the last days of the month before
        LocalDate today = LocalDate.now();
        // getDayOfWeek gives 1 for Monday to 7 for Sunday, so %7 maps Sunday to 0; lead is how
        // many cells of the month before come ahead of day 1 in a grid starting on Sunday. If the
        // 1st is a Wednesday, lead is 3.
        int lead = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // The leading cells show the previous month's last lead days, so day d appears twice when
        // d is greater than that month's length minus lead, and '#2' picks the second match. With
        // 30 days before and lead 3, days 28 to 30 lead, so day 29 is tapped as "29#2".
        h.click(today.getDayOfMonth() + (today.getDayOfMonth() > today.minusMonths(1).lengthOfMonth() - lead ? "#2" : ""));
        assertTrue(h.screen().contains("listView[0] tv_kind: \"外勤打卡\""));

        h.back().back().back();
        // The bridge call passes item 3 and today's date in ISO form; the details page then lists
        // who has not punched that day.
        h.item("rv_home_app_list", 0).click("tv_punchStatistics").js("web", "itemClick.onItemClick 3 " + today);
        assertEquals(AttendanceDetailsActivity.class, h.top().getClass());
        assertEquals("未打卡", text(h, "tv_title"));
        String list = h.screen();
        assertTrue(list.contains("张老师"));
        // The punch made earlier in this test is expected to keep its maker out of the unpunched
        // list.
        assertFalse(list.contains("王老师"));
    }
}
