package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alreto.yc_water_sdk.ui.activity.Main.RechargeActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.ResultDetailsActivity;
import com.renreren.www.myopenschool.wxapi.WXPayEntryActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** Job 5: a recharge order is made, paid through the billing stand-in (which answers unpaid), and cancelled. */
public class RechargeTest extends WaterTest {

    @Test
    public void unpaidOrderWaitsAndIsCancelled() {
        Hands h = Hands.asParent().click("tvRecharge");
        on(h, RechargeActivity.class);
        assertEquals("138****0002", text(h, "tvRechargeAccount"));
        h.type("etRechargeNum", "5");
        h.item("recyclerPayModel", 0).click("tvRecharge");
        assertEquals("输入金额小于最小金额", h.toast());
        h.item("recyclerRechargeNum", 1).click("tvRecharge");   // 50 yuan by Alipay
        on(h, ResultDetailsActivity.class);
        waiting(h);
        JsonArray orders = server.state.list("water", "recharges");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(50.0, order.get("money").getAsDouble(), 0);
        h.click("tvContinue");
        assertEquals("您已取消支付", h.toast());
        waiting(h);
        h.click("tvRight");
        assertTrue(h.screen(), h.screen().contains("订单取消"));
        assertEquals(View.GONE, h.view("tvContinue").getVisibility());
        assertEquals(5, order.get("status").getAsInt());
    }

    @Test
    public void weChatOrderFindsNoWeChatAndItsAnswerIsRead() {
        Hands h = Hands.asParent().click("tvRecharge").click("rlCompanyChoose").item("wheelCompany", 1).click("tvSure");
        assertEquals("宝塔区第二中学", text(h, "tvCompany"));
        h.item("recyclerRechargeNum", 0).item("recyclerPayModel", 0).click("tvRecharge");
        waiting(h);
        h.click("tvContinue");
        assertEquals("未安装微信或当前微信版本不支持", h.toast());
        // what WeChat hands the app's pay entry when the user backs out of paying
        Intent answer = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2);
        h.open(WXPayEntryActivity.class, answer);
        assertEquals("您已取消支付", h.toast());
        on(h, ResultDetailsActivity.class);
        waiting(h);
    }

    /** The order shows as waiting: "取消" and "继续支付" (the payment countdown runs on a worker thread). */
    private static void waiting(Hands h) {
        for (int i = 0; i < 200 && !(h.view("tvRight").getVisibility() == View.VISIBLE && "取消".equals(text(h, "tvRight"))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("取消", text(h, "tvRight"));
        assertEquals(View.VISIBLE, h.view("tvContinue").getVisibility());
    }
}
