package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.approval.FeedbackActivity;

import org.junit.Test;

public class FeedbackTest extends AppTest {

    /** Feedback from the mine tab: an empty one is refused, a written one is sent and the screen closes. */
    @Test
    public void sendFeedback() {
        Hands h = Hands.asTeacher();
        h.click("tv_tab_mine").click("rl_mine_feedback");
        assertEquals(FeedbackActivity.class, h.top().getClass());
        h.click("tv_send");
        assertEquals("请输入意见", h.toast());

        h.type("et_feedback", "希望增加夜间模式").click("tv_send").await(3);
        assertEquals("提交成功", h.toast());
        assertNotEquals(FeedbackActivity.class, h.top().getClass());
    }
}
