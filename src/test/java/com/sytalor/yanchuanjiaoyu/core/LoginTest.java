package com.sytalor.yanchuanjiaoyu.core;

import static org.junit.Assert.assertEquals;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.login.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    /** A first start goes from the splash to the login screen; a wrong password is refused, the right one signs the teacher in. */
    @Test
    public void teacherSignsInFromTheStart() {
        Hands h = Hands.launch();
        assertEquals(LoginActivity.class, h.top().getClass());

        h.type("et_login_phone", "13800000001").type("et_login_password", "654321").click("tv_login");
        assertEquals("手机号或密码错误", h.toast());
        assertEquals(LoginActivity.class, h.top().getClass());

        h.type("et_login_password", "123456").click("tv_login");
        assertEquals(TabActivity.class, h.top().getClass());
    }
}
