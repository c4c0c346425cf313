/*
 * Runs the bank-card screens of the pay SDK from the Mine tab. It unbinds the one bound card,
 * binds a new one from the empty list, then binds another from the title bar, and checks both the
 * bank names on screen and the server's "cards" list.
 */
package com.sytalor.yanchuanjiaoyu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

import www.yckj.com.ycpay_sdk.ui.BindBankCardActivity;
import www.yckj.com.ycpay_sdk.ui.MyBankCardActivity;
import www.yckj.com.ycpay_sdk.ui.UnbindCardActivity;

public class BankCardTest extends AppTest {

    /**
     * Returns the code of the newest SMS record, so it has to run after the tv_getCode click that
     * created it. An empty list makes get(-1) throw.
     */
    private String lastSms() {
        JsonArray sms = server.state.list("pay", "sms");
        return sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** Mine -> my cards (1022): the card is unbound after an SMS code (1018, 1010), a new one bound (1018, 1008), then another with the title bar's icon. */
    @Test
    public void cardIsUnboundAndAnotherBound() {
        Hands h = Hands.asTeacher().click("tv_tab_mine").click("rl_mine_card");
        assertEquals(MyBankCardActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("中国建设银行"));

        h.click("pay_cardView");
        assertEquals(UnbindCardActivity.class, h.top().getClass());
        // The wrong code "000000" comes first to check the rejection toast; the screen stays open,
        // so the real code can be typed into the same field.
        h.click("tv_unbind").click("tv_getCode").type("et_messageCode", "000000").click("tv_sure");
        assertEquals("验证码错误", h.toast());
        h.type("et_messageCode", lastSms()).click("tv_sure");
        assertEquals(MyBankCardActivity.class, h.top().getClass());
        assertEquals(0, server.state.list("pay", "cards").size());

        h.click("pay_tv_bind");
        assertEquals(BindBankCardActivity.class, h.top().getClass());
        // lastSms() is evaluated only when its type call is reached in the chain, which is after
        // tv_getCode, so it reads this request's code.
        h.type("et_name", "王老师").type("et_idCardNum", "610622198001010011").type("et_cardNum", "6228480012345678901")
                .type("et_leavePhone", "13800000001").click("tv_getCode").type("et_messageCode", lastSms()).click("tv_bind");
        assertEquals(MyBankCardActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("中国农业银行"));

        h.click("titleBarRight");   // the title bar's add icon, once a card is bound
        h.type("et_name", "王老师").type("et_idCardNum", "610622198001010011").type("et_cardNum", "6013820012345678")
                .type("et_leavePhone", "13800000001").click("tv_getCode").type("et_messageCode", lastSms()).click("tv_bind");
        // Two cards here, because the list was emptied by the unbind and then got one card from
        // each bind.
        assertEquals(2, server.state.list("pay", "cards").size());
        assertTrue(h.screen().contains("中国银行"));
    }
}
