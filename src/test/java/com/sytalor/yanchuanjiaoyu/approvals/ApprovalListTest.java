/*
 * Drives the app as a signed-in teacher through Hands, opening the home approvals tile and
 * checking the screen it lands on and the list's text before and after a status filter is chosen.
 */
package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.approval.WaitMeApprovalActivity;

import org.junit.Test;

public class ApprovalListTest extends AppTest {

    /** The home tile opens the approvals waiting for me; the status filter narrows the list. */
    @Test
    public void waitingForMeFromHome() {
        Hands h = Hands.asTeacher();
        h.click("ll_home_shenpi");
        assertEquals(WaitMeApprovalActivity.class, h.top().getClass());
        String screen = h.screen();
        assertTrue(screen, screen.contains("张老师的请假"));
        assertFalse(screen, screen.contains("王老师的补卡申请"));

        // Index 4 is the fifth entry of the filter popup's list; after that pick the list is
        // expected to show only its empty-data text.
        h.click("tv_flowStatus").item("listView", 4);   // 审批通过
        assertTrue(h.screen(), h.screen().contains("暂无数据"));
    }
}
