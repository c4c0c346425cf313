package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.ResultDetailsActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.ScanConsumeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.After;
import org.junit.Test;

/** Job 7: scanning a device's code draws water (limit, live amount, resume from the home's tip, stop, details). */
public class ScanTest extends WaterTest {

    @After
    public void noCode() {
        System.clearProperty("standin.scan");
    }

    @Test
    public void scannedDeviceDrawsWaterUntilStopped() {
        Hands h = Hands.asParent().set("scan", "YC1001").click("ivScan");
        on(h, ScanConsumeActivity.class);
        assertTrue(h.screen().contains("5元"));
        h.click("tvRight").type("etNum", "8").click("tvRight");
        assertTrue(h.screen(), h.screen().contains("8元"));
        h.click("flButton");
        assertEquals("结束", text(h, "tvState"));
        JsonArray orders = server.state.list("water", "orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        h.back();
        on(h, MainActivity.class);
        assertEquals(View.VISIBLE, h.view("rlScanConsumeTips").getVisibility());
        h.click("rlScanConsumeTips").await(6);   // the running order is resumed and polled
        assertEquals("结束", text(h, "tvState"));
        h.click("flButton");
        on(h, ResultDetailsActivity.class);
        assertEquals("消费详情", text(h, "tvTitle"));
        assertEquals(2, order.get("status").getAsInt());
        h.click("tvRight");
        on(h, MainActivity.class);
        assertEquals(View.GONE, h.view("rlScanConsumeTips").getVisibility());
    }

    @Test
    public void unreadCodeAndUnknownDeviceAreRefused() {
        Hands h = Hands.asParent().click("ivScan");
        assertEquals("识别失败", h.toast());
        h.set("scan", "XX0000").click("ivScan");
        assertEquals("无法识别该设备", h.toast());
    }
}
