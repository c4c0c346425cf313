/*
 * Pays the teacher's waiting order by card from the Mine tab and checks how the failed payment
 * ends. It seeds a pay password, walks the password, SMS and confirm steps, then checks the result
 * screen, the newest payment record and order 501 on the server.
 */
package com.sytalor.yanchuanjiaoyu.pay;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.pay.PayResultInfoActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.PaymentConfirmationActivity;

import org.junit.Test;

public class CardPayTest extends AppTest {

    /** An order paid by card: password (1305), gateway request (1012), SMS (1018), confirmation (1306, 1013); the gateway leaves it unpaid. */
    @Test
    public void cardPaymentEndsUnpaid() {
        // The pay password record for user 1, together with the payPasswordAdded flag, lets the
        // flow ask for "135790" instead of sending the user to set a password.
        JsonObject pwd = new JsonObject();
        pwd.addProperty("userId", 1);
        pwd.addProperty("payPassword", "135790");
        server.state.list("pay", "payPasswords").add(pwd);
        server.state.user(1).addProperty("payPasswordAdded", true);

        Hands h = Hands.asTeacher().click("tv_tab_mine").click("rl_mine_orders").click("pay");
        assertEquals(PaymentConfirmationActivity.class, h.top().getClass());
        // No card has been picked yet, so confirming only shows the toast.
        h.click("bt_confirmation");
        assertEquals("请选择银行卡", h.toast());

        h.item("listView", 0).click("bt_confirmation").type("et_pop_pay_password", "135790");
        h.click("tv_getCode");
        JsonArray sms = server.state.list("pay", "sms");
        h.type("et_messageCode", sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString()).click("tv_sure");

        assertEquals("交易未支付", h.toast());
        assertEquals(PayResultInfoActivity.class, h.top().getClass());
        assertEquals("缴费失败", h.<TextView>view("tv_info").getText().toString());
        JsonArray payments = server.state.list("pay", "payments");
        // The payment is marked -1, while order 501 keeps status 1, so after the failed payment
        // the order can still be paid.
        assertEquals(-1, payments.get(payments.size() - 1).getAsJsonObject().get("status").getAsInt());
        assertEquals(1, server.state.find("pay", "orders", "id", 501).get("status").getAsInt());
    }
}
