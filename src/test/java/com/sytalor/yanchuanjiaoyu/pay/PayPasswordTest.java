/*
 * Sets the teacher's pay password from the Mine tab, then changes it after an SMS check. After
 * each step it reads the stored value back from the server's "payPasswords" record for user 1.
 */
package com.sytalor.yanchuanjiaoyu.pay;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.paypasswordset.CardPassWordSetActivity;
import com.sytalor.yanchuanjiaoyu.activity.paypasswordset.SendMessageActivity;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;

import org.junit.Test;

public class PayPasswordTest extends AppTest {

    private String payPassword() {
        return server.state.find("pay", "payPasswords", "userId", 1).get("payPassword").getAsString();
    }

    /** Mine -> pay password: set twice-typed (1311); then changed after an SMS check (2007 type 6, 1313, 1312). */
    @Test
    public void payPasswordIsSetThenChanged() {
        Hands h = Hands.asTeacher().click("tv_tab_mine").click("rl_mine_payPassWord");
        assertEquals(CardPassWordSetActivity.class, h.top().getClass());
        // The password is typed twice, with an await after each entry: the first entry and the
        // confirming second one each move the screen on before the next step.
        h.type("et_passWord", "135790").await(1).type("et_passWord", "135790").await(1);
        assertEquals("135790", payPassword());
        // The four-step await lets the finish screen's countdown close it and return to the tabs.
        h.await(4);   // the finish screen counts down and closes
        assertEquals(TabActivity.class, h.top().getClass());

        // The same entry now opens the SMS check instead of the set screen, because a password
        // exists.
        h.click("rl_mine_payPassWord");
        assertEquals(SendMessageActivity.class, h.top().getClass());
        h.click("tv_getCode").type("et_code", "000000").click("tv_sure");
        assertEquals("验证码错误", h.toast());
        // Codes for this check are read from the "shell" list, not from the "pay" SMS list that
        // the card screens use.
        JsonArray codes = server.state.list("shell", "codes");
        h.type("et_code", codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString()).click("tv_sure");
        assertEquals(CardPassWordSetActivity.class, h.top().getClass());
        h.type("et_passWord", "246802").await(1).type("et_passWord", "246802").await(1);
        assertEquals("246802", payPassword());
    }
}
