package com.sytalor.yanchuanjiaoyu.files;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.db.UserBeanDao;
import com.hyphenate.easeui.utils.DbUtils;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.im.ChatActivity;
import com.sytalor.yanchuanjiaoyu.activity.im.GroupDetailsActivity;
import com.sytalor.yanchuanjiaoyu.activity.im.NewGroupActivity;
import com.sytalor.yanchuanjiaoyu.activity.im.UserInfoActivity;
import com.sytalor.yanchuanjiaoyu.activity.im.WorkContactsActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.ConsultationDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsAndChatTest extends AppTest {

    /** Contacts from the home tile: a group, a colleague's profile, then a chat with them. */
    @Test
    public void findsAColleagueAndChats() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 2);   // 通讯录
        assertEquals(WorkContactsActivity.class, h.top().getClass());
        h.item("listView", 0);   // 教务处
        assertTrue(h.screen(), h.screen().contains("张老师"));
        h.item("listView", 2);
        assertEquals(UserInfoActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("13800000003") && h.screen().contains("延川县第一中学"));
        UserBeanDao cached = DbUtils.getHxDaoSession(RuntimeEnvironment.getApplication()).getUserBeanDao();
        assertEquals(1, cached.queryBuilder().where(UserBeanDao.Properties.Username.eq("u3")).count());

        h.click("bt_chart");
        assertEquals(ChatActivity.class, h.top().getClass());
        h.type("et_sendmessage", "下午开会").click("btn_send");
        assertTrue(h.screen(), h.screen().contains("王老师: 下午开会"));
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("u3", EMMessage.ChatType.Chat).size());
    }

    /** 发起群聊 on the contacts: a new group needs a name, gets the picked colleague and the teacher as members, and
     *  opens its chat, whose details list the members from 1206. */
    @Test
    public void createsAGroup() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 2).click("发起群聊");   // 通讯录
        assertEquals(NewGroupActivity.class, h.top().getClass());
        h.click("tv_save");
        assertTrue(String.valueOf(h.dialog()), h.dialog() != null);
        h.back().type("edit_group_name", "教务群").click("tv_save");
        h.item("listView", 0).item("listView", 2).click("tv_finish");   // 教务处, 张老师
        assertEquals("创建成功", h.toast());
        com.google.gson.JsonArray groups = server.state.list("files", "imGroups");
        assertEquals("[\"u1\",\"u3\"]", groups.get(groups.size() - 1).getAsJsonObject().get("members").toString());
        assertEquals(ChatActivity.class, h.top().getClass());
        h.click("chat_details");
        assertEquals(GroupDetailsActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("王老师") && h.screen().contains("张老师") && h.screen().contains("群成员(2)"));
    }

    /** With no group kinds (7002 lists no tabs) the contacts still open. */
    @Test
    public void opensWithoutGroupKinds() {
        JsonArray kinds = server.state.list("approvals", "groupKinds");
        while (kinds.size() > 0) {
            kinds.remove(0);
        }
        assertEquals(WorkContactsActivity.class, Hands.asTeacher().item("rv_home_app_list", 2).top().getClass());   // 通讯录
    }

    /** A web tile of the home opens its page at the address it is given. */
    @Test
    public void showsAWebPage() {
        Hands h = Hands.asTeacher().click("校园网");
        assertEquals(ConsultationDetailActivity.class, h.top().getClass());
        assertEquals(server.base + "h5/school", shadowOf((WebView) h.view("wv_consultation_detail")).getLastLoadedUrl());
    }
}
