package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.SelectPersonOrDepartmentActivity;
import com.sytalor.yanchuanjiaoyu.web_javascript.RequestApprovalJavaScript;

import org.junit.Test;

public class H5ApprovalTest extends AppTest {

    /** The H5 approval page asks the app for copyers; the picked department goes back to the page. */
    @Test
    public void pickCopyersForThePage() {
        Hands h = Hands.asTeacher();
        h.open(ApprovalActivity.class, new Intent().putExtra("H5Url", server.base + "h5/approval?p=1")
                .putExtra("title", "发起审批").putExtra("jump_web", 1));
        WebView page = h.view("wv_mine_aproval");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("&token="));

        ((RequestApprovalJavaScript) shadowOf(page).getJavascriptInterface("common")).copyGotoApp();
        h.settle();
        assertEquals(SelectPersonOrDepartmentActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("教务处"));

        h.click("cb_select_person_or_department_expand_group_select").click("rl_select_person_or_department_back");
        assertEquals(ApprovalActivity.class, h.top().getClass());
        String js = shadowOf(page).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:copyReceive(") && js.contains("教务处"));
    }
}
