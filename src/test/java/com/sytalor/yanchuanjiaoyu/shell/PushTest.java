/*
 * Signs in as a teacher and then sends push intents through the JPush PushService. After each
 * delivery the test calls settle so the app handles it before any view is read. Before the first
 * push the test changes the server state, so the refetch that push causes has a new notice to
 * show.
 */
package com.sytalor.yanchuanjiaoyu.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

/** Pushes reach the receiver: an alarm message refetches the urgent notices, a tapped notification opens its screen. */
public class PushTest extends AppTest {

    @Test
    public void pushesReachTheApp() {
        Hands h = Hands.asTeacher();
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "地震演练");
        notice.addProperty("content", "下午三点全校地震演练");
        notice.addProperty("deadTime", "2099-01-01T00:00:00Z");
        server.state.list("shell", "urgentMessages").add(notice);
        // The payload carries type 8. The notice must already be in the server's urgent list, or
        // the refetch this push causes would find nothing new to show.
        PushService.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_MESSAGE_RECEIVED, "", "", "{\"type\":\"8\"}");
        h.settle();
        assertTrue(h.<TextView>view("tv_notice").getText().toString().contains("下午三点全校地震演练"));

        // Moving to the mine tab first means the final check proves that opening a type 11
        // notification brings back the tabs and the home welcome.
        h.click("tv_tab_mine");
        PushService.deliver(RuntimeEnvironment.getApplication(), JPushInterface.ACTION_NOTIFICATION_OPENED, "通知", "回到首页", "{\"type\":\"11\"}");
        h.settle();
        assertEquals(TabActivity.class, h.top().getClass());
        assertTrue(h.screen().contains("王老师，欢迎使用延川教育"));
    }
}
