package com.sytalor.yanchuanjiaoyu.files;

import android.view.View;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiAccessActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiDisagreeActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.GongZiGuanLiActivity;
import com.sytalor.yanchuanjiaoyu.activity.gzgl.SignToEnableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** A month picked before the salary rights (1606) have come back changes nothing; the tabs then show. */
    @Test
    public void monthPickedBeforeTheRightsArrive() {
        Hands h = Hands.asTeacher();
        ActivityController<GongZiGuanLiActivity> salary = Robolectric.buildActivity(GongZiGuanLiActivity.class);
        synchronized (server.state) {   // the server answers only after the pick
            salary.setup().get().findViewById(R.id.iv_right).performClick();
            ArrayList<View> sure = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确认", View.FIND_VIEWS_WITH_TEXT);
            sure.get(0).performClick();
        }
        h.settle();
        assertNotNull(salary.get().getSupportFragmentManager().findFragmentByTag("all"));
        salary.pause().stop().destroy();
    }

    /** Rights refused because the login has ended (errCode 1002) leave the page without tabs, with the server's message. */
    @Test
    public void rightsRefusedWhenTheLoginHasEnded() {
        Hands h = Hands.asTeacher();
        server.state.find("core", "users", "id", 1).addProperty("token", "signed-in-elsewhere");
        ActivityController<GongZiGuanLiActivity> salary = Robolectric.buildActivity(GongZiGuanLiActivity.class).setup();
        h.settle();
        assertEquals("登录已失效，请重新登录", h.toast());
        salary.pause().stop().destroy();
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
