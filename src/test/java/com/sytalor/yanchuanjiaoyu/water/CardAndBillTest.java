/*
 * Opens the water SDK's bill page and card screens from the parent's water home, reached through
 * parent(). The test checks both the screens and the server records they change. The card steps
 * must run in order: report lost, unfreeze, unbind, then bind. Each step starts from the card
 * state the step before it left.
 */
package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alreto.yc_water_sdk.ui.activity.Main.BindCardActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MyCardActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.PersonInfoActivity;
import com.alreto.yc_water_sdk.ui.activity.Web.BillHistoryH5Activity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** The bill page and the IC card (report lost, unfreeze, unbind, bind). */
public class CardAndBillTest extends WaterTest {

    @Test
    public void billPageIsAskedForTheChosenDates() {
        Hands h = parent().item("recyclerButton", 2);
        on(h, BillHistoryH5Activity.class);
        WebView web = h.view("web");
        String page = shadowOf(web).getLastLoadedUrl();
        // The first load passes the platform token as a query parameter of the bill page URL.
        assertTrue(page, page.contains("/water/app/billQuery.html?platform-token=yc-"));
        h.click("ivRight").click("tvSure");
        // The chosen dates reach the page that is already loaded as a javascript: call, not as a
        // new page load. The await gives that call time to arrive before the last loaded URL is
        // read.
        h.await(1);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:dateTime('"));
    }

    @Test
    public void cardIsReportedLostUnfrozenUnboundAndBound() {
        Hands h = parent().click("ivPersonInfo");
        see(h, "8800123456");
        h.item("recyclerPersonInfo", 4);
        on(h, MyCardActivity.class);
        assertEquals("卡号：8800123456", text(h, "tvCardNum"));
        h.click("tvLoss").type("etInput", "123456").click("tvConfirm");
        on(h, PersonInfoActivity.class);
        see(h, "8800123456");
        // After the lost report, the server keeps cardStatus 2 on account 1.
        assertEquals(2, water("accounts", "userAccountId", 1).get("cardStatus").getAsInt());
        h.item("recyclerPersonInfo", 4).click("tvLoss").click("tvSure");   // 解冻 -> confirm
        assertEquals("挂失", text(h, "tvLoss"));
        // Unbinding asks for the card password. The wrong 000000 must be refused before the right
        // 123456 goes on to unbind the card.
        h.click("tvRight").type("etInput", "000000").click("tvConfirm").click("tvSure");
        toast(h, "密码错误");
        h.type("etInput", "123456").click("tvConfirm").click("tvSure");
        on(h, PersonInfoActivity.class);
        see(h, "未绑定");
        h.item("recyclerPersonInfo", 4);
        on(h, BindCardActivity.class);
        h.type("etCardNum", "8800999999").type("etConfirmCardNum", "8800999999").click("tvBind");
        on(h, PersonInfoActivity.class);
        see(h, "8800999999");
    }
}
