package com.sytalor.yanchuanjiaoyu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.pay.Details_Activity;
import com.sytalor.yanchuanjiaoyu.activity.pay.PayListActivity;

import org.junit.Test;

public class OrdersTest extends AppTest {

    /** Mine -> my orders (1304): the waiting order is cancelled (1310), a paid one shows its payment (1302). */
    @Test
    public void ordersAreListedCancelledAndOpened() {
        // no stand-in takes money: the test itself marks order 502 and its payment paid
        server.state.find("pay", "orders", "id", 502).addProperty("status", 4);
        server.state.find("pay", "payments", "orderId", 502).addProperty("status", 2);
        Hands h = Hands.asTeacher().click("tv_tab_mine").click("rl_mine_orders");
        assertEquals(PayListActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("等待缴费"));

        h.click("cancel");
        assertEquals("取消订单成功", h.toast());
        assertEquals(-1, server.state.find("pay", "orders", "id", 501).get("status").getAsInt());
        assertTrue(h.screen().contains("订单已取消"));

        h.item("list", 1);   // row 0 is the list's header
        assertEquals(Details_Activity.class, h.top().getClass());
        assertEquals("已缴费", h.<TextView>view("pay_state").getText().toString());
        assertEquals("PT502001", h.<TextView>view("tv_order_content_id").getText().toString());
    }
}
