/*
 * Tests drawing water by scanning a device's code in the water SDK. A scanned code is set on
 * Hands, the consume screen starts an order on the server, and the home's tip resumes that order
 * until it is stopped. noCode clears the scan property after each test so a code set in one test
 * cannot reach the next. Order status is read straight from the shared server state.
 */
package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.ResultDetailsActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.ScanConsumeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.After;
import org.junit.Test;

/** Scanning a device's code draws water (limit, live amount, resume from the home's tip, stop, details). */
public class ScanTest extends WaterTest {

    @After
    public void noCode() {
        System.clearProperty("standin.scan");
    }

    @Test
    public void scannedDeviceDrawsWaterUntilStopped() {
        Hands h = parent().set("scan", "YC1001").click("ivScan");
        on(h, ScanConsumeActivity.class);
        see(h, "5元");
        // Changes the limit from the shown 5 yuan to 8 yuan before starting.
        h.click("tvRight").type("etNum", "8").click("tvRight");
        see(h, "8元");
        h.click("flButton");
        see(h, "已消费金额", "结束");
        JsonArray orders = server.state.list("water", "orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // Status 1 marks the order as running on the server. Stopping it below turns it into 2.
        assertEquals(1, order.get("status").getAsInt());
        h.back();
        on(h, MainActivity.class);
        // The tip can appear late, so the loop waits up to 15 rounds of await(1) before asserting.
        for (int i = 0; i < 15 && !shown(h, "rlScanConsumeTips"); i++) {
            h.await(1);
        }
        assertTrue(shown(h, "rlScanConsumeTips"));
        h.click("rlScanConsumeTips").await(6);   // the running order is resumed and polled
        see(h, "本次消费时间", "结束");
        h.click("flButton");
        on(h, ResultDetailsActivity.class);
        see(h, "消费详情", "YC1001");
        assertEquals(2, order.get("status").getAsInt());
        h.click("tvRight");
        on(h, MainActivity.class);
        h.await(1);
        assertFalse(shown(h, "rlScanConsumeTips"));
    }

    @Test
    public void unreadCodeAndEmptyAccountAreRefused() {
        // With a zero balance, starting is refused. The first scan, with no code set, fails to
        // read.
        water("accounts", "userAccountId", 1).addProperty("money", 0);
        Hands h = parent().click("ivScan");
        toast(h, "识别失败");
        h.set("scan", "YC1001").click("ivScan");
        on(h, ScanConsumeActivity.class);
        see(h, "5元");
        h.click("flButton");
        toast(h, "余额不足，请先充值");
        assertEquals("开始", text(h, "tvState"));
    }

    @Test
    public void failedAccountLookupLeavesTheButtonsHarmless() {
        Hands h = parent().set("scan", "YC1001");
        // After the token changes, the account lookup fails. The taps that follow must leave the
        // user on the consume screen.
        water("users", "userId", 1).addProperty("platformToken", "gone");   // every request answers 401
        h.click("ivScan");
        on(h, ScanConsumeActivity.class);
        toast(h, "登录已失效，请重新登录");
        h.click("tvRight").click("flButton").click("确定");
        on(h, ScanConsumeActivity.class);
    }
}
