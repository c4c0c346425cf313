package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.SelectPersonOrDepartmentActivity;

import org.junit.Test;

public class H5ApprovalTest extends AppTest {

    /** The work page's web approval opens the H5 approval page; it asks the app for copyers, picks made on two levels go back to the page;
     *  a pick taken off by its chip can be picked again. */
    @Test
    public void pickCopyersForThePage() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 0).click("用车");
        assertEquals(ApprovalActivity.class, h.top().getClass());
        WebView page = h.view("wv_mine_aproval");
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(server.base + "h5/approval.html?spType=car&token="));

        h.js("wv_mine_aproval", "common.copyGotoApp");
        assertEquals(SelectPersonOrDepartmentActivity.class, h.top().getClass());
        assertTrue(h.screen(), h.screen().contains("教务处"));

        h.click("cb_select_person_or_department_expand_group_select").click("text");   // 教务处's chip taken off again
        assertFalse(((CheckBox) h.view("cb_select_person_or_department_expand_group_select")).isChecked());
        h.click("cb_select_person_or_department_expand_group_select").click("iv_select_person_or_department_expand_group_subordinate#2");
        assertTrue(h.screen(), h.screen().contains("赵老师"));
        h.click("cb_select_person_or_department_expand_group_select").click("rl_select_person_or_department_back");
        assertEquals(ApprovalActivity.class, h.top().getClass());
        String js = shadowOf(page).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:copyReceive(") && js.contains("教务处") && js.contains("赵老师"));
    }
}
