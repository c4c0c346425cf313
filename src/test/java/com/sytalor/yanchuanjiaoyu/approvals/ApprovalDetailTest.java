/*
 * Drives the app as a signed-in teacher through one approval: from the home approval entry it
 * opens an order still under review, agrees with a written remark, then checks the toast, the
 * detail's new status and remark, and that the list it came from shows the new status once the
 * detail is left.
 */
package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalDetailActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.WaitMeApprovalActivity;

import org.junit.Test;

public class ApprovalDetailTest extends AppTest {

    /** Agreeing from the detail approves the order; the detail and the list it came from both show it. */
    @Test
    public void agreeApprovesAndTheListReloads() {
        Hands h = Hands.asTeacher();
        h.click("ll_home_shenpi").item("list", 1);
        assertEquals(ApprovalDetailActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("审批中"));

        h.click("btn_three_agree").type("et_context", "同意，注意休息").click("btn_agree");
        assertEquals("同意审批成功！", h.toast());
        assertEquals(ApprovalDetailActivity.class, h.top().getClass());
        String detail = h.screen();
        assertTrue(detail, detail.contains("审批通过") && detail.contains("同意，注意休息"));

        // Only after going back can the test see whether the list reloaded, since the list showed
        // the order as still under review when it was opened.
        h.back();
        assertEquals(WaitMeApprovalActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("审批通过"));
    }
}
