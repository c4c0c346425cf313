package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalDetailActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalListActivity;

import org.junit.After;
import org.junit.Test;

public class ActivityTest extends AppTest {

    @After
    public void noScanner() {
        System.clearProperty("standin.scan");
    }

    /** An activity I am invited to: join it, then sign in by scanning its code; a wrong code is refused. */
    @Test
    public void joinAndSignIn() {
        Hands h = Hands.asTeacher();
        h.click("ll_home_uncommitted_activity");
        assertEquals(ActivityApprovalListActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("张老师发起的会议"));

        h.item("list", 1);
        assertEquals(ActivityApprovalDetailActivity.class, h.top().getClass());
        h.click("参与");
        assertEquals("参加成功", h.toast());

        h.set("scan", "SIGN-000-0000").click("签到");
        assertEquals("签到码无效", h.toast());
        assertTrue(h.screen(), h.screen().contains("签到失败，请重新签到!"));
        h.back();

        h.set("scan", "SIGN-601-7f3a").click("签到");
        assertEquals(ActivityApprovalDetailActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("签到成功!"));
    }

    /** My own activity (work page 活动 → 我发起的), reloaded after a comment: 修改 lists each participant once, and saving (9003) stores them once. */
    @Test
    public void editMyActivityAfterAReload() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 0).item("rv_work_list", 4).click("ll_work_list_two#2").item("list", 1);
        h.click("评论#2").type("et_context", "好").click("btn_comment");
        assertEquals(ActivityApprovalDetailActivity.class, h.top().getClass());

        h.click("修改");
        assertEquals(ActivityApprovalActivity.class, h.top().getClass());
        String screen = h.screen();
        assertEquals(screen, screen.indexOf("tv_name: \"张老师\""), screen.lastIndexOf("tv_name: \"张老师\""));
        h.click("tv_updata");
        assertEquals("提交成功", h.toast());
        assertEquals(1, server.state.find("approvals", "activities", "id", 602).getAsJsonArray("partakers").size());
    }

    /** The form of my activity closes when its model (9001) is refused because the login has ended (errCode 1002). */
    @Test
    public void formClosesWhenTheLoginHasEnded() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 0).item("rv_work_list", 4).click("ll_work_list_two#2").item("list", 1);
        server.state.find("core", "users", "id", 1).addProperty("token", "signed-in-elsewhere");
        h.click("修改");
        assertEquals(ActivityApprovalDetailActivity.class, h.top().getClass());
    }
}
