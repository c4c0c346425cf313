package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.alreto.yc_water_sdk.ui.activity.Main.ResultDetailsActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.RoCHistoryActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** The last month's water and recharge records, one record's details, and the date filter. */
public class HistoryTest extends WaterTest {

    @Test
    public void recordsOfTheLastMonthOpenAndFilter() {
        Hands h = parent().item("recyclerButton", 0);
        on(h, RoCHistoryActivity.class);
        see(h, "订单号1", "-1.80", "订单号2", "-3.00");
        assertFalse(h.screen().contains("订单号3"));   // 45 days ago
        h.item("listRecharge", 0);
        on(h, ResultDetailsActivity.class);
        see(h, "-1.80", "扫码消费", "YC1001");
        h.back().click("tvRight").click("tvSure");   // the filter opens on today .. today: no water used today
        for (int i = 0; i < 15 && !shown(h, "llNoData"); i++) {
            h.await(1);
        }
        assertTrue(shown(h, "llNoData"));

        h.back().item("recyclerButton", 1);
        see(h, "充值成功", "订单取消", "充值失败");
        h.item("listRecharge", 1);   // newest first: the 50 yuan paid 5 days ago
        see(h, "+￥50.0");
        assertEquals("充值记录详情", text(h, "tvTitle"));
    }

    @Test
    public void failedReloadLeavesNoStaleRows() {
        Hands h = parent().item("recyclerButton", 0);
        see(h, "订单号1");
        water("users", "userId", 1).addProperty("platformToken", "gone");   // the next request answers 401
        h.click("tvRight").click("tvSure");
        on(h, RoCHistoryActivity.class);
        assertEquals(0, ((ListView) h.view("listRecharge")).getCount());
    }
}
