package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alreto.yc_water_sdk.ui.activity.Main.RechargeActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.ResultDetailsActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** A recharge order is made, paid through the billing stand-in (which answers unpaid), and cancelled. */
public class RechargeTest extends WaterTest {

    @Test
    public void unpaidOrderWaitsAndIsCancelled() {
        Hands h = parent().click("tvRecharge");
        on(h, RechargeActivity.class);
        see(h, "138****0002", "支付宝", "50.0元");
        h.type("etRechargeNum", "5");
        h.item("recyclerPayModel", 0).click("tvRecharge");
        toast(h, "输入金额小于最小金额");
        h.item("recyclerRechargeNum", 1).click("tvRecharge");   // 50 yuan by Alipay
        on(h, ResultDetailsActivity.class);
        waiting(h);
        JsonArray orders = server.state.list("water", "recharges");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(50.0, order.get("money").getAsDouble(), 0);
        h.click("tvContinue");
        toast(h, "您已取消支付");
        waiting(h);
        h.click("tvRight");
        see(h, "订单取消");
        assertFalse(shown(h, "tvContinue"));
        assertEquals(5, order.get("status").getAsInt());
    }

    /** By WeChat: WeChat answers at the app's pay entry (WXPayEntryActivity) that the user backed out; the order still waits. */
    @Test
    public void weChatPaymentIsCancelledAndTheOrderWaits() {
        Hands h = parent().click("tvRecharge");
        see(h, "138****0002");
        h.click("rlCompanyChoose").item("wheelCompany", 1).click("tvSure");   // the unit picker is local: no wait
        see(h, "宝塔区第二中学", "微信", "10.0元");
        h.item("recyclerRechargeNum", 0).item("recyclerPayModel", 0).click("tvRecharge");
        on(h, ResultDetailsActivity.class);
        waiting(h);
        h.click("tvContinue");
        toast(h, "您已取消支付");
        on(h, ResultDetailsActivity.class);
        waiting(h);
    }

    /** The order shows as waiting: its time left to pay, "取消" and "继续支付". */
    private static void waiting(Hands h) {
        see(h, "支付剩余时间", "继续支付");
        assertEquals("取消", text(h, "tvRight"));
    }
}
