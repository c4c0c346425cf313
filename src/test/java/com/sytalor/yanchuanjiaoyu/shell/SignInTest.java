package com.sytalor.yanchuanjiaoyu.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.login.BindOrganizationActivity;
import com.sytalor.yanchuanjiaoyu.activity.login.FirstLoginActivity;
import com.sytalor.yanchuanjiaoyu.activity.login.LoginActivity;
import com.sytalor.yanchuanjiaoyu.activity.login.StartActivity;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.FileUtil;
import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The ways in: auto sign-in with the start page, first login, forgotten password, registering and binding a school. */
public class SignInTest extends AppTest {

    /** The last SMS code the stand-in server sent. */
    private String smsCode() {
        JsonArray codes = server.state.list("shell", "codes");
        return codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    private Hands restart() {
        MyActivityManager.finishAllActivity();
        return Hands.launch();
    }

    /** A saved user signs in by token; the school's downloaded start page then shows with its skip; after 7 days the login comes. */
    @Test
    public void savedUserSignsInByToken() {
        FileUtil.deleteDir(new File(RuntimeEnvironment.getApplication().getObbDir(), "DownLoad"));
        Hands.asTeacher();
        assertEquals(TabActivity.class, restart().top().getClass());

        Hands h = restart();
        assertEquals(StartActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("跳过"));
        h.click("tvSkip");
        assertEquals(TabActivity.class, h.top().getClass());

        DataBean user = UserDao.queryFirstData();
        user.setSaveTime(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        UserDao.upDataUser(user);
        assertEquals(LoginActivity.class, restart().click("tvSkip").top().getClass());
    }

    /** A saved user whose token the server no longer takes (errCode 1002) is sent to the login. */
    @Test
    public void rejectedTokenGoesToLogin() {
        FileUtil.deleteDir(new File(RuntimeEnvironment.getApplication().getObbDir(), "DownLoad"));
        Hands.asTeacher();
        server.state.find("core", "users", "id", 1).addProperty("token", "signed-in-elsewhere");
        assertEquals(LoginActivity.class, restart().top().getClass());
    }

    /** A first login asks for the SMS code and a new password, then goes on to the tabs. */
    @Test
    public void firstLoginSetsANewPassword() {
        Hands h = Hands.signIn("13800000003", "123456");
        assertEquals(FirstLoginActivity.class, h.top().getClass());
        h.click("tv_first_login_get_code").type("et_first_login_code", smsCode())
                .type("et_first_login_new_password", "abc123").type("et_first_login_confirm_password", "abc123")
                .click("tv_first_login");
        assertEquals(TabActivity.class, h.top().getClass());
        assertEquals(0, UserDao.queryFirstData().getIsFirst());
    }

    /** A forgotten password is reset with an SMS code; the old one no longer signs in, the new one does. */
    @Test
    public void forgottenPasswordIsReset() {
        Hands h = Hands.launch().click("tv_login_forget_password")
                .type("et_forget_password_one_phone", "13800000001").click("tv_forget_password_one_get_code")
                .type("et_forget_password_one_code", smsCode()).click("tv_forget_password_one_next")
                .type("et_forget_password_two_new_password", "654321")
                .type("et_forget_password_two_confirm_password", "654321").click("tv_forget_password_two_complete");
        assertEquals("重置成功", h.toast());
        h.type("et_login_phone", "13800000001").type("et_login_password", "123456").click("tv_login");
        assertEquals("手机号或密码错误", h.toast());
        h.type("et_login_password", "654321").click("tv_login");
        assertEquals(TabActivity.class, h.top().getClass());
    }

    /** A new user registers with an SMS code and, signed in without a school, is asked to bind one. */
    @Test
    public void newUserRegisters() {
        Hands h = Hands.launch().click("tv_login_get_new_user")
                .type("et_register_phone", "13900000001").click("tv_register_get_code")
                .type("et_register_code", smsCode()).type("et_register_password", "pw1234")
                .type("et_register_confirm_password", "pw1234").click("tv_register");
        assertEquals(LoginActivity.class, h.top().getClass());
        h.type("et_login_phone", "13900000001").type("et_login_password", "pw1234").click("tv_login");
        assertEquals(BindOrganizationActivity.class, h.top().getClass());
    }

    /** A teacher with no school searches for one, binds it and reaches the tabs under its name. */
    @Test
    public void teacherBindsASchool() {
        Hands h = Hands.signIn("13800000004", "123456");
        assertEquals(BindOrganizationActivity.class, h.top().getClass());
        h.click("tvSearch").type("et_search_company", "实验").click("tv_search_company").item("rv_search_company", 0);
        assertEquals("延川县实验小学", h.<android.widget.TextView>view("tvCompany").getText().toString());
        h.click("tvFinish");
        assertEquals(TabActivity.class, h.top().getClass());
        assertEquals("2", server.state.find("core", "users", "id", 4).get("campusId").getAsString());
        assertTrue(h.screen().contains("延川县实验小学"));
    }
}
