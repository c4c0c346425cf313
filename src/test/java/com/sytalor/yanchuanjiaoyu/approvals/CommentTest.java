/*
 * Walks a teacher from the home approvals tile into the comment screen of the list's entry at
 * index 1, checks that an empty submit is refused by toast, then posts text and expects to be back
 * on the approval details with the comment shown.
 */
package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalDetailActivity;

import org.junit.Test;

public class CommentTest extends AppTest {

    /** An empty comment is refused; a written one is posted and shows under the order. */
    @Test
    public void commentOnAnApproval() {
        Hands h = Hands.asTeacher();
        h.click("ll_home_shenpi").item("list", 1).click("btn_three_comment");
        // et_context has not been typed into yet, so this toast is the empty-input refusal.
        h.click("btn_comment");
        assertEquals("请输入评论内容！", h.toast());

        h.type("et_context", "请补充病历").click("btn_comment");
        assertEquals("评论成功！", h.toast());
        assertEquals(ApprovalDetailActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("请补充病历"));
    }
}
