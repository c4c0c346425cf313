package com.sytalor.yanchuanjiaoyu.files;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.attendance.DailyTest;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.FileViewDetialActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.FileViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.FileViewerUndoActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.SendFileActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.H5PreViewFileActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FileCirculationTest extends AppTest {

    /** The unread list shows the file sent to the teacher; opening it and its document marks both read. */
    @Test
    public void readsACirculatedFile() {
        Hands h = Hands.asTeacher().item("rv_home_app_list", 0);
        DailyTest.workCell(h, 5, R.id.ll_work_list_one);   // 文件: 未读
        assertEquals(FileViewerActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("张老师传阅的文件") && h.screen().contains("未读(1)"));

        h.item("recycler", 0);
        assertEquals(FileViewDetialActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("期中考试安排.pdf"));

        h.item("recycler_files", 0);
        assertEquals(H5PreViewFileActivity.class, h.top().getClass());
        String page = shadowOf((WebView) h.view("webview")).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Config.H5.ONLINE_PREVIEW_FILE + "?url=") && page.endsWith("files/read/1/exam.pdf"));
        JsonObject reader = reader(1, 1);
        assertTrue(reader.toString(), reader.get("readTime").getAsLong() > 0 && reader.getAsJsonArray("readFiles").size() == 1);

        h.click("iv_right").item("select_dialog_listview", 0);   // 保存文件: into the local files
        assertTrue(new File(Config.getFileCacheDir(), "exam.pdf").isFile());
    }

    /** A reader comments on the circulation and passes it on to the same readers. */
    @Test
    public void commentsAndPassesItOn() {
        Hands h = Hands.asTeacher();
        h.open(FileViewDetialActivity.class, new Intent().putExtra("id", "1"));
        h.click("bt_commit").type("et_context", "已收到").click("btn_comment");
        assertEquals(FileViewDetialActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("已收到"));

        h.click("bt_resend").click("tv_finish");
        assertEquals("传阅成功", h.toast());
        assertTrue(reader(1, 1).get("passed").getAsBoolean());
    }

    /** The sender withdraws the circulation from one reader, who then no longer has it; another's file offers no withdraw. */
    @Test
    public void withdrawsFromAReader() {
        Hands h = Hands.asTeacher().item("rv_home_app_list", 0);
        DailyTest.workCell(h, 5, R.id.ll_work_list_three);   // 文件: 我发的
        h.item("recycler", 0).click("bt_undo");
        assertEquals(FileViewerUndoActivity.class, h.top().getClass());
        h.click("undo");
        assertEquals("请选择要撤销的对象", h.toast());

        h.item("recycler", 0).click("undo");
        assertEquals("撤销成功", h.toast());
        assertEquals(FileViewDetialActivity.class, h.top().getClass());
        assertEquals(1, read(2).getAsJsonArray("readers").size());
        assertEquals(4, reader(2, 4).get("userId").getAsInt());
        h.click("tv_right");   // 下一条: 张老师's file
        assertEquals(View.GONE, h.top().findViewById(R.id.bt_undo).getVisibility());
    }

    /** From the home tile: the form, a local file and a group of readers are sent; each reader gets it. */
    @Test
    public void sendsAFileToAGroup() throws IOException {
        File dir = new File(Config.getFileCacheDir());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "值班表.txt"))) {
            out.write("周一 王老师".getBytes("UTF-8"));
        }
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 6);   // 发文
        assertEquals(SendFileActivity.class, h.top().getClass());
        h.type("et_textAreaInput", "5月底前完成");
        RecyclerView form = h.view("recycler");
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);   // down to the files and readers
        h.settle();
        h.click("tvAddFileTitle").item("recycler", 0).click("tv_right");
        h.item("grid_sendto", 0).item("listView", 0).click("tv_finish");   // 教务处: 王老师, 张老师
        h.click("tv_updata");
        assertEquals("发送成功", h.toast());

        com.google.gson.JsonArray reads = server.state.list("files", "reads");
        JsonObject sent = reads.get(reads.size() - 1).getAsJsonObject();
        assertEquals(1, sent.getAsJsonArray("readers").size());   // the sender is not a reader
        assertEquals("值班表.txt", sent.getAsJsonArray("files").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** A school without the 301 form: 1509 answers an error, and tapping submit leaves the form open. */
    @Test
    public void submitWithoutAForm() {
        server.state.list("files", "readModels").remove(0);
        Hands h = Hands.asTeacher().item("rv_home_app_list", 6).click("tv_updata");   // 发文
        assertEquals(SendFileActivity.class, h.top().getClass());
    }

    private static JsonObject read(long id) {
        return server.state.find("files", "reads", "id", id);
    }

    private static JsonObject reader(long readId, long userId) {
        for (com.google.gson.JsonElement e : read(readId).getAsJsonArray("readers")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no reader " + userId);
    }
}
