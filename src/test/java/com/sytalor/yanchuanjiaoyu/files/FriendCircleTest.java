/*
 * Drives the friend-circle screens as the signed-in teacher through Hands and checks each step
 * against both the screen text and the server's stored "circle" posts. Every test edits
 * server.state before or during the flow, and the post helper reads a post back by id so that
 * results come from the server's record rather than from the UI. The tests cover liking,
 * commenting, viewing and deleting a post; publishing a picture that is then fetched back over
 * HTTP; and paging after extra posts are added.
 */
package com.sytalor.yanchuanjiaoyu.files;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.CheckPhotoActivity;
import com.sytalor.yanchuanjiaoyu.activity.friendcircle.PublicAtricalActivity;
import com.sytalor.yanchuanjiaoyu.bean.PublishFileBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FriendCircleTest extends AppTest {

    /** The Friends tab shows the school's posts; the teacher likes, comments on and views one, then deletes it. */
    @Test
    public void likesCommentsAndDeletes() {
        Hands h = Hands.asTeacher();
        h.click("tv_tab_circle");
        String feed = h.screen();
        assertTrue(feed, feed.contains("七年级语文教研活动") && feed.contains("春季运动会圆满结束，感谢各位老师的付出！"));

        // Hands clicks the first matching cb_like, so the assertion on post 2 depends on that post
        // being at the top of the feed.
        h.click("cb_like");   // the newest post, the teacher's own
        assertEquals(1, post(2).getAsJsonArray("laud").size());
        h.click("iv_discuss").type("et_comment", "下周继续").click("bt_send");
        assertEquals("评论成功", h.toast());
        assertTrue(h.screen(), h.screen().contains("王老师:下周继续"));

        h.click("iv_singleImage");
        assertEquals(CheckPhotoActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("1/1"));
        // Going back to the feed matters, because the tv_delete below has to be found there and
        // not on the photo viewer.
        h.back();

        h.click("tv_delete");
        // The post helper returns whatever find gives for id 2, so a null here shows the server
        // dropped the record and not just the row.
        assertEquals(null, post(2));
        assertFalse(h.screen(), h.screen().contains("七年级语文教研活动"));
    }

    /** A picked picture is uploaded to object storage with 1106's keys and published with its address. */
    @Test
    public void publishesAPicture() throws IOException {
        // An 8 by 8 JPEG is written so the upload has real bytes, and its length is compared later
        // with what the server serves.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sports.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The compress path points at the same file, so the publisher reads the written picture
        // whichever path it uses.
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> selected = new ArrayList<>();
        selected.add(media);
        Bundle extras = new Bundle();
        // The "selectList" key hands the picked media to the publish screen as if it came back
        // from the picker.
        extras.putParcelableArrayList("selectList", selected);

        Hands h = Hands.asTeacher();
        h.open(PublicAtricalActivity.class, new Intent().putExtra("type", PublishFileBean.TYPE_IMAGE).putExtras(extras));
        // Waits at most 30 one-step awaits while a dialog is showing; if it never closes, the loop
        // just ends and the publish assertions fail instead.
        for (int i = 0; i < 30 && h.dialog() != null; i++) {
            h.await(1);   // the upload runs on the storage SDK's own threads
        }
        h.type("et_content", "运动会剪影").click("tv_right");
        assertEquals("发布动态成功", h.toast());

        JsonArray posts = server.state.list("files", "circle");
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertEquals("运动会剪影", post.get("content").getAsString());
        String url = post.getAsJsonArray("url").get(0).getAsString();
        assertTrue(url, url.startsWith(server.base + "files/circle/1/"));
        // Fetching the stored address and comparing its content length with the local file's
        // length shows the server kept the whole picture.
        HttpURLConnection kept = (HttpURLConnection) new URL(url).openConnection();   // the stored picture
        assertEquals(200, kept.getResponseCode());
        assertEquals(picture.length(), kept.getContentLengthLong());
    }

    /** With 27 posts, pulling up at the end appends page 2 (posts 15 to 6). */
    @Test
    public void loadsTheSecondPage() {
        // There are 25 copies of the post at index 1, with ids 101 to 125 and contents 动态1 to
        // 动态25. If the feed lists newest first, 动态25 down to 动态16 fill page 1, so 动态15 opens page
        // 2.
        JsonArray posts = server.state.list("files", "circle");
        for (int i = 1; i <= 25; i++) {
            // deepCopy keeps each added post separate; changing id and content on posts.get(1)
            // itself would overwrite the original post.
            JsonObject p = posts.get(1).getAsJsonObject().deepCopy();
            p.addProperty("id", 100 + i);
            p.addProperty("content", "动态" + i);
            posts.add(p);
        }
        Hands h = Hands.asTeacher().click("tv_tab_circle").pull("listView", false);
        assertTrue(h.screen(), h.screen().contains("tv_content: \"动态15\""));   // page 2's newest
    }

    private static JsonObject post(long id) {
        return server.state.find("files", "circle", "id", id);
    }
}
