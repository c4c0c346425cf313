package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alreto.yc_water_sdk.ui.activity.Main.ResultDetailsActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.RoCHistoryActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** Job 6: the last month's water and recharge records, one record's details, and the date filter. */
public class HistoryTest extends WaterTest {

    @Test
    public void recordsOfTheLastMonthOpenAndFilter() {
        Hands h = Hands.asParent().item("recyclerButton", 0);
        on(h, RoCHistoryActivity.class);
        String list = h.screen();
        assertTrue(list, list.contains("订单号1") && list.contains("-1.80") && list.contains("订单号2") && !list.contains("订单号3"));
        h.item("listRecharge", 0);
        on(h, ResultDetailsActivity.class);
        assertEquals("-1.80", text(h, "tvTag1"));
        assertEquals("扫码消费", text(h, "tvTag2"));
        assertTrue(h.screen().contains("YC1001"));
        h.back().click("tvRight").click("tvSure");   // the filter opens on today .. today: no water used today
        assertEquals(View.VISIBLE, h.view("llNoData").getVisibility());

        h.back().item("recyclerButton", 1);
        list = h.screen();
        assertTrue(list, list.contains("充值成功") && list.contains("订单取消") && list.contains("充值失败"));
        h.item("listRecharge", 1);   // newest first: the 50 yuan paid 5 days ago
        assertEquals("+￥50.0", text(h, "tvTag1"));
    }
}
