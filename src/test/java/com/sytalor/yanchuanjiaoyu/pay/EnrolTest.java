/*
 * Fills the enrolment form from My orders and checks that it creates an order without paying for
 * it. The test checks that a missing required choice blocks the form, that the total shown on the
 * next screen matches the stored order, and that closing the summary returns to the order list.
 */
package com.sytalor.yanchuanjiaoyu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.pay.EnrolActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.EnrolNextActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.PayListActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.PayOverActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class EnrolTest extends AppTest {

    /** My orders -> 报名 (1301): the second class picked on the wheel, a required choice is checked, the form makes an order (1303), "pay later" (1309) ends on the summary. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void enrolmentMakesAnOrderToPayLater() {
        Hands h = Hands.asTeacher().click("tv_tab_mine").click("rl_mine_orders").click("报名");
        assertEquals(EnrolActivity.class, h.top().getClass());

        // The class is set by typing into the number picker's input and confirming it; the time
        // dialog is confirmed with its preset value.
        h.type("et_name", "王小明").type("et_phoneNum", "13800000011").click("tv_class").type("numberpicker_input", "高一（2）班").click("确定").click("tv_time").click("确定");
        h.click("tv_button");
        // The accommodation choice is still unset, so the first submit stays on the form with this
        // toast.
        assertEquals("住宿未选择", h.toast());

        h.click("住校(600元/期)").click("tv_button");
        assertEquals(EnrolNextActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("4080.0元"));

        h.click("tv_dont_pay");
        assertEquals(PayOverActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("缴纳学杂费"));
        JsonArray orders = server.state.list("pay", "orders");
        JsonObject made = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, made.get("status").getAsInt());
        // The stored payMoney, 4080.0, has to equal the 4080.0元 shown on the next screen, and
        // status 1 matches the unpaid order 501 in the card test.
        assertEquals(4080.0, made.get("payMoney").getAsDouble(), 0);

        h.click("tv_close");
        assertEquals(PayListActivity.class, h.top().getClass());
    }
}
