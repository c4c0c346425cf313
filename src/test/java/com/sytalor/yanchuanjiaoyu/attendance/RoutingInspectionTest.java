/*
 * Covers routing inspection: scanning a point's code from a work-list cell, adding a record,
 * paging the history, and opening an unread record. The first test enlarges the server's check
 * list before signing in so the history needs a second page. Both tests reach their screens
 * through row 3 of the work page, the first through the row's inner app list, the second through
 * DailyTest.workCell.
 */
package com.sytalor.yanchuanjiaoyu.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.routing_inspection.AddInspectionActivity;
import com.sytalor.yanchuanjiaoyu.activity.routing_inspection.RoutingInspectionDetailActivity;
import com.sytalor.yanchuanjiaoyu.activity.routing_inspection.RoutingInspectionHistoryActivity;
import com.sytalor.yanchuanjiaoyu.activity.routing_inspection.RoutingInspectionListActivity;

import org.junit.Test;

public class RoutingInspectionTest extends AppTest {

    /** Scanning a point's code from the work list opens its history; a new record made there (with the location fix)
     *  joins it, and pulled up, the next page joins the first. */
    @Test
    public void scanAPointAndAddARecord() {
        // Eight copies get ids 100 to 107; with the new record and check 42 that makes ten on page
        // 1, leaving check 41 for page 2, as the inline note says.
        for (int i = 0; i < 8; i++) {   // page 1: the new record, 42 and these; page 2: 41
            // deepCopy is needed because the id is changed next; adding the found object itself
            // would change check 42 and add one shared object eight times.
            JsonObject c = server.state.find("attendance", "checks", "id", 42).deepCopy();
            c.addProperty("id", 100 + i);
            server.state.list("attendance", "checks").add(c);
        }
        // Scan and location are set before any tap, so the scanner returns XJ-0001 and the new
        // record takes this address.
        Hands h = Hands.asTeacher().set("scan", "XJ-0001").set("location", "36.8785,110.1941,教学楼一层东侧");
        h.item("rv_home_app_list", 0);
        RecyclerView list = h.view("rv_work_list");
        // Row 3 is scrolled into view so its holder exists, then cell 0 of its inner app list is
        // tapped, as workCell does for plain cells.
        list.scrollToPosition(3);
        h.settle();
        ((RecyclerView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_work_app_list))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        h.settle();
        // The extra second gives the history's load time to finish after the UI settles.
        h.await(1);
        assertEquals(RoutingInspectionHistoryActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("教学楼"));
        assertTrue(h.screen().contains("已更换灭火器"));

        h.click("add_new_inspection_history").await(1);
        assertEquals(AddInspectionActivity.class, h.top().getClass());
        assertEquals(0xFF4CAF50, ((ColorDrawable) h.view("approval_person_department").getBackground()).getColor());   // 用户
        h.click("department_select").click("确认").click("choose_record_type").click("确认")
                .type("inspection_content", "二层窗户玻璃破损").click("upload_inspection_record").await(1);
        assertEquals(RoutingInspectionHistoryActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("二层窗户玻璃破损"));
        // Pulling with false loads the next page; the screen must then hold both a first-page text
        // and a text from page two.
        String both = h.pull("inspection_history_list", false).await(1).screen();
        assertTrue(both, both.contains("已更换灭火器") && both.contains("一层灭火器过期"));
    }

    /** The work list's unread cell lists colleagues' records by kind; opening one shows it and counts it as read. */
    @Test
    public void unreadRecordOpensAndBecomesRead() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 0);
        // Row 3 counts the header, as workCell's rule says; its unread cell opens the list of
        // records.
        DailyTest.workCell(h, 3, R.id.ll_work_list_one);
        assertEquals(RoutingInspectionListActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("一层灭火器过期"));

        h.item("routing_inspection_list", 0).await(1);
        assertEquals(RoutingInspectionDetailActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("张老师的巡检记录"));
        // One entry in readBy means opening the detail recorded exactly one reader on check 41.
        assertTrue(server.state.find("attendance", "checks", "id", 41).getAsJsonArray("readBy").size() == 1);
    }
}
