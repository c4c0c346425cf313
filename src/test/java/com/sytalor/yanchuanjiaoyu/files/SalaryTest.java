package com.sytalor.yanchuanjiaoyu.files;


import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiAccessActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiDisagreeActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiGuanLiActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.SignToEnableActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalaryTest extends AppTest {

    /** No fingerprint sensor: the password unlocks (a wrong one does not), the letter is accepted once, then the slips show. */
    @Test
    public void unlocksWithThePasswordAndAcceptsTheLetter() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 7);   // 工资条
        assertEquals(GongZiAccessActivity.class, h.top().getClass());
        h.click("bt_click_to_enter");
        enter(h, "654321");
        assertEquals(GongZiAccessActivity.class, h.top().getClass());

        enter(h, "123456");
        assertEquals(SignToEnableActivity.class, h.top().getClass());
        h.click("rb_agree").click("bt_sure");
        assertEquals(GongZiGuanLiActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("薪资管理") && h.screen().contains("张老师"));

        h.back().item("rv_home_app_list", 7).click("bt_click_to_enter");
        enter(h, "123456");
        assertEquals(GongZiGuanLiActivity.class, h.top().getClass());
    }

    /** The teacher's own pending slip is signed with the typed name. */
    @Test
    public void signsTheSlipWithTheName() {
        Hands h = open();
        assertTrue(h.screen(), h.screen().contains("实发工资") && h.screen().contains("5230.00"));
        h.click("bt_agress").type("et_message", "王老师").click("bt_sign_agree");
        assertEquals("确认成功", h.toast());
        assertEquals(1, wage().get("status").getAsInt());
        assertEquals("王老师", wage().get("signatureInfo").getAsString());
    }

    /** The teacher refuses the slip with a reason, which then shows under it. */
    @Test
    public void refusesTheSlip() {
        Hands h = open();
        h.click("bt_dis");
        assertEquals(GongZiDisagreeActivity.class, h.top().getClass());
        h.click("bt_dis");
        assertEquals("请输入原因", h.toast());
        h.type("et_message", "绩效少算了一天").click("bt_dis");
        assertEquals("提交成功", h.toast());
        assertEquals(-1, wage().get("status").getAsInt());
        assertTrue(h.screen(), h.screen().contains("绩效少算了一天"));
    }

    /** The salary pages of a teacher who has accepted the letter and manages no salaries: just the own slip. */
    private static Hands open() {
        server.state.list("files", "letterConfirmed").add(1);
        server.state.part("files").add("salaryManagers", new com.google.gson.JsonArray());
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 7).click("bt_click_to_enter");
        enter(h, "123456");
        return h;
    }

    private static void enter(Hands h, String password) {
        h.type("et_password", password).enter("et_password");
    }

    private static com.google.gson.JsonObject wage() {
        return server.state.find("files", "wages", "id", 1);
    }
}
