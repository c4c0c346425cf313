package com.sytalor.yanchuanjiaoyu.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.FragmentActivity;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.VideoRecorderActivity;
import com.sytalor.yanchuanjiaoyu.activity.login.LoginActivity;
import com.sytalor.yanchuanjiaoyu.activity.message.MessageDetailActivity;
import com.sytalor.yanchuanjiaoyu.activity.message.NoticeDetialActivity;
import com.sytalor.yanchuanjiaoyu.activity.setting.PersonalInformationActivity;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

/** The teacher's screens after signing in: tabs, home, work and news, mine, messages, settings. */
public class ScreensTest extends AppTest {

    private String text(Hands h, String id) {
        return h.<TextView>view(id).getText().toString();
    }

    /** The tabs switch by hiding and showing; home coming back refreshes its counts; camera grants reach the circle. */
    @Test
    public void tabsKeepTheirPagesAndHomeRefreshes() {
        Hands h = Hands.asTeacher();
        assertEquals("1", text(h, "tv_home_up_exp"));
        h.click("tv_tab_mine");
        assertEquals("王老师", text(h, "tv_mine_name"));
        server.state.list("approvals", "orders").remove(1);   // 502, the one waiting for the teacher
        h.click("tv_tab_home");
        assertEquals("0", text(h, "tv_home_up_exp"));
        h.top().onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{0, 0});
        h.settle();
        assertEquals(VideoRecorderActivity.class, h.top().getClass());
    }

    /** Home shows the welcome, counts and the live urgent notice (not the expired one), which opens its list. */
    @Test
    public void homeShowsDataAndUrgentNotices() {
        Hands h = Hands.asTeacher();
        assertEquals("王老师，欢迎使用延川教育", text(h, "tv_welcome"));
        assertEquals("1", text(h, "tv_committed_activity"));
        assertEquals("1、今日午后有大风，请各班关好门窗         ", text(h, "tv_notice"));
        h.click("tv_notice");
        assertEquals(NoticeDetialActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("大风预警"));
        assertFalse(h.screen().contains("停水通知"));
    }

    /** The news tile lists 5001's first page, opens an article and, pulled up, page 2; the office tile lists 6001's function groups. */
    @Test
    public void newsAndWorkOpenFromHomeTiles() {
        Hands h = Hands.asTeacher().item("rv_home_app_list", 1);
        assertEquals(FragmentActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("我县举办中小学教师技能大赛"));
        h.click("ll_item_consultation_list");
        assertEquals(server.base + "h5/news1", shadowOf((WebView) h.view("wv_consultation_detail")).getLastLoadedUrl());
        assertFalse(h.back().screen().contains("春季传染病防控培训"));
        h.pull("my_list", false).pull("my_list", false);   // loads page 2, then scrolls down to it
        assertTrue(h.screen().contains("春季传染病防控培训"));
        h.back().item("rv_home_app_list", 0);
        String work = h.screen();
        assertTrue(work, work.contains("张老师的请假") && work.contains("抄送我的"));
    }

    /** Mine shows 4001; a new avatar is uploaded and saved with 3001; the password is changed with 2003. */
    @Test
    public void mineUploadsAvatarAndChangesPassword() throws Exception {
        Hands h = Hands.asTeacher().click("tv_tab_mine");
        assertEquals("教务主任", text(h, "tv_mine_gride"));
        h.click("ll_mine_personal_information").click("rl_personal_information_icon");
        File picture = new File(h.top().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        Activity info = h.top();
        assertEquals(PersonalInformationActivity.class, info.getClass());
        shadowOf(info).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        h.settle();
        assertEquals("修改头像成功", h.toast());
        assertTrue(server.state.user(1).get("photoUrl").getAsString().contains("/files/"));

        h.click("rl_personal_information_back").click("rl_mine_modif_password")
                .type("et_modify_password_old_password", "123456").type("et_modify_password_new_password", "888888")
                .type("et_modify_password_confirm_password", "888888").click("tv_modify_password_complete");
        assertEquals("修改密码成功", h.toast());
        h.click("rl_mine_modif_password").type("et_modify_password_old_password", "123456")
                .type("et_modify_password_new_password", "1").type("et_modify_password_confirm_password", "1")
                .click("tv_modify_password_complete");
        assertEquals("原密码错误", h.toast());
    }

    /** The messages list (3002) is newest first and a message opens its detail. */
    @Test
    public void messagesOpenTheirDetail() {
        Hands h = Hands.asTeacher().click("tv_tab_mine").click("rl_mine_messages").item("list", 1);
        assertEquals(MessageDetailActivity.class, h.top().getClass());
        assertEquals("教务处发来《期中考试安排》，请查阅", text(h, "tv_content"));
    }

    /** Settings: an offered update shows the upgrade dialog; logout clears the user and the tokens, stops push and shows the login. */
    @Test
    public void settingsCheckUpdateAndLogout() {
        JsonObject update = new JsonObject();
        update.addProperty("version", "2.0.0");
        update.addProperty("apkUrl", "files/shell/ycjy.apk");
        update.addProperty("type", "2");
        update.addProperty("upgradeMsg", "修复了已知问题");
        Hands h = Hands.asTeacher();
        server.state.part("shell").add("update", update);
        h.click("tv_tab_mine").click("rl_mine_setting").click("checkUpdata");
        assertNotNull(h.dialog());
        assertTrue(h.screen().contains("修复了已知问题"));
        // the water SDK keeps its sign-in where the app's logout clears it
        com.alreto.yc_water_sdk.utils.ShowSP.getInstance(h.top()).putString("platform_token", "water-token");
        h.click("tv_upgrade_later").click("tv_login_out").click("确定");
        assertEquals(LoginActivity.class, h.top().getClass());
        assertEquals(null, UserDao.queryFirstData());
        assertEquals("", com.alreto.yc_water_sdk.utils.ShowSP.getInstance(h.top()).getString("platform_token", ""));
        assertTrue(JPushInterface.isPushStopped(h.top()));
    }
}
