/*
 * Exercises the daily-report screens as a teacher: reaching them through cells of the work-list
 * RecyclerView, reading, stepping and commenting, then writing a report, editing it and opening
 * the count page. workCell taps one cell of a work-list row and is also called from
 * RoutingInspectionTest, while find gathers EditTexts by id across a view tree. Each lookup inside
 * a list follows a scroll and h.settle(), because a RecyclerView only has holders for positions it
 * has laid out.
 */
package com.sytalor.yanchuanjiaoyu.attendance;

import static com.sytalor.yanchuanjiaoyu.attendance.PunchCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.DailyViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.ModifyActivity;
import com.sytalor.yanchuanjiaoyu.activity.daily.WriteDailyActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DailyTest extends AppTest {

    /** The work list's unread cell lists a colleague's report; reading it, stepping to the next and commenting on it. */
    @Test
    public void readNextAndComment() {
        Hands h = Hands.asTeacher();
        // Tile 0 brings up the work page whose rv_work_list rows workCell reads next.
        h.item("rv_home_app_list", 0);
        workCell(h, 2, R.id.ll_work_list_one);
        assertEquals(DailyActivity.class, h.top().getClass());
        assertEquals("未读(1)", text(h, "radio_unread"));

        h.item("recycler", 0);
        assertEquals(DailyViewerActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("批改作业"));
        // tv_right steps to the next report, so the screen now shows the second report's text.
        h.click("tv_right");
        assertTrue(h.screen().contains("备课"));

        h.click("tv_comment_one").type("et_context", "写得很好").click("btn_comment");
        assertEquals(DailyViewerActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("写得很好"));

        // Both date pickers are confirmed with their defaults and the filter committed; the
        // all-count is then expected to read zero.
        h.back().click("tv_filter").click("fl_start").click("确认").click("fl_end").click("确认").click("bt_commit");
        assertEquals(DailyActivity.class, h.top().getClass());
        assertEquals("全部(0)", text(h, "radio_all"));
    }

    /** A report written from the home tile reaches the outbox; its writer edits it there. */
    @Test
    public void writeThenEditFromTheOutbox() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 5);
        assertEquals(WriteDailyActivity.class, h.top().getClass());
        List<EditText> fields = new ArrayList<>();
        // find walks the whole form depth first, so the fields come in view order and indexes 0
        // and 1 are the first two text areas.
        find(h.view("recyclerView"), R.id.et_textAreaInput, fields);
        fields.get(0).setText("听课");
        fields.get(1).setText("完成作文批改");
        RecyclerView form = h.view("recyclerView");
        // Scrolling to the last adapter item binds its rl_select so the click below can find it
        // once settled.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        h.settle();
        h.click("rl_select").click("确认").click("tv_commit");
        // The submit is checked in the server state: four diaries are expected after it.
        assertEquals(4, server.state.list("attendance", "diaries").size());

        h.item("rv_home_app_list", 0);
        workCell(h, 2, R.id.ll_work_list_three);
        h.item("recycler", 0);
        assertTrue(h.screen().contains("完成作文批改"));
        h.click("tv_modify");
        assertEquals(ModifyActivity.class, h.top().getClass());
        h.type("et_plan", "听课并评课").click("tv_commit");
        assertEquals(DailyViewerActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("听课并评课"));

        h.back().back();
        // The inner rv_work_app_list of row 2 holds that row's app cells; position 1 of it is
        // tapped to reach the list whose first item opens the count page.
        RecyclerView row = ((RecyclerView) h.view("rv_work_list")).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_work_app_list);
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        h.settle();
        RecyclerView tiles = h.view("recycler");
        h.item("recycler", 0);
        // The type argument pins the view to WebView so shadowOf can read the URL it last loaded.
        String url = shadowOf(h.<WebView>view("webview")).getLastLoadedUrl();
        assertTrue(url, url.contains("dailyCount.html") && url.contains("type=201"));
    }

    /** Taps a cell of a work-list row (position counts the header). */
    public static void workCell(Hands h, int row, int cell) {
        // Scrolling first makes the row's holder exist; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and the chained call would then throw a
        // NullPointerException.
        RecyclerView list = h.view("rv_work_list");
        list.scrollToPosition(row);
        h.settle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(cell).performClick();
        h.settle();
    }

    /**
     * Adds each view under v whose id matches, parent before children; every match is cast to
     * EditText, so a matching view of another type throws ClassCastException.
     */
    static void find(View v, int id, List<EditText> out) {
        if (v.getId() == id) {
            out.add((EditText) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
