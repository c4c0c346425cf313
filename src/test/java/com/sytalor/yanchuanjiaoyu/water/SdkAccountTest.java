/*
 * Covers the water SDK's own sign-in screens: password reset, registration that adds a unit, and
 * SMS login. SMS codes are fetched through code(h, phone, n) rather than typed as fixed values.
 * Each step confirms the expected activity with on before typing into it.
 */
package com.sytalor.yanchuanjiaoyu.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alreto.yc_water_sdk.ui.activity.Login.LoginActivity;
import com.alreto.yc_water_sdk.ui.activity.Login.MsgLoginActivity;
import com.alreto.yc_water_sdk.ui.activity.Login.ResetPasswordActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.ui.activity.Web.UserAgreementActivity;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** The SDK's own account screens (its LoginActivity, reached by signing out on 个人信息). */
public class SdkAccountTest extends WaterTest {

    @Test
    public void forgottenPasswordIsResetAndSignsIn() {
        // Signing out with tvRight on person info is the way into the SDK login.
        Hands h = parent().click("ivPersonInfo").click("tvRight");
        on(h, LoginActivity.class);
        h.click("tv_forget").type("etPhone", "13900000009").click("tvGetCode");
        h.type("etCode", code(h, "13900000009", 3)).click("tvNext");
        on(h, ResetPasswordActivity.class);
        h.type("etPassword", "newpass88").type("etConfirmPassword", "newpass88").click("tvFinish");
        on(h, LoginActivity.class);
        // The old password must now be refused, which proves the reset replaced it.
        h.type("et_account", "13900000009").type("et_password", "abc12345").click("tv_login");
        toast(h, "账号或密码错误");
        h.type("et_password", "newpass88").click("tv_login");
        on(h, AddCompanyActivity.class);   // signed in; no unit bound yet
    }

    @Test
    public void registeredUserAddsAUnitThenSignsInBySms() {
        // Opens the SDK login directly, with no school-app sign-in before it.
        Hands h = Hands.launch().open(LoginActivity.class, null);
        h.click("tv_register").click("tvAgreement");
        on(h, UserAgreementActivity.class);
        WebView web = h.view("web");
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/water/app/userAgreement.html"));
        h.back().type("etPhone", "13700000007").click("tvGetCode");
        h.type("etCode", code(h, "13700000007", 1)).type("etName", "周同学")
                .type("etPassword", "abc12345").type("etConfirmPassword", "abc12345").click("tvNext");
        // Registration is refused until the agreement box is ticked.
        toast(h, "尚未同意《用户协议》");
        h.click("checkAgree").click("tvNext");
        on(h, AddCompanyActivity.class);
        h.click("tvSearch").type("etSearch", "第一中学");
        // The enter key below is sent while this field is the focused view.
        shadowOf(h.top()).setCurrentFocus(h.view("etSearch"));   // the user's finger is in the search field
        h.enter("etSearch");
        see(h, "延川县第一中学");
        h.item("recyclerSearchList", 0).click("tvFinish");
        on(h, LoginActivity.class);
        h.click("tv_msg_login");
        on(h, MsgLoginActivity.class);
        h.type("etPhone", "13700000007").click("tvGetCode").type("etCode", code(h, "13700000007", 2)).click("tvLogin");
        on(h, MainActivity.class);
        // A new account with a single unit shows a zero balance on the water home.
        see(h, "0.00");
    }
}
