package com.sytalor.yanchuanjiaoyu.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.WaitMeApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.WriteApprovalActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WriteApprovalTest extends AppTest {

    /** A leave request from the home tile: required fields are checked, then it is submitted and shows in "我发起的". */
    @Test
    public void writeALeaveRequest() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 3);   // 请假
        assertEquals(WriteApprovalActivity.class, h.top().getClass());

        h.click("tv_updata");
        assertEquals("有必填信息未填", h.toast());

        List<View> pickers = all(h.top(), R.id.rl_select);   // 请假类型, 开始时间
        pickers.get(0).performClick();
        h.click("确认");
        pickers.get(1).performClick();
        h.click("确认");
        h.type("et_input", "2").type("et_textAreaInput", "外出培训");
        ((RecyclerView) h.view("recyclerView")).scrollToPosition(1);   // the footer: 所在部门
        h.settle();
        pickers = all(h.top(), R.id.rl_select);
        pickers.get(pickers.size() - 1).performClick();
        h.click("确认");
        h.click("tv_updata");   // a second submit, a moment after the first (ClickUtils drops taps under a second apart)
        assertEquals("提交成功", h.toast());

        h.click("ll_home_committed_activity");
        assertEquals(WaitMeApprovalActivity.class, h.top().getClass());
        String list = h.screen();
        assertTrue(list, list.contains("王老师的请假") && list.contains("请假事由：外出培训"));
    }

    /** An expense from the work page's 报销: an added row left empty is refused; filled, the saved order carries the real total. */
    @Test
    public void writeAnExpenseWithAnAddedRow() {
        Hands h = Hands.asTeacher();
        h.item("rv_home_app_list", 0).click("报销");
        h.type("et_input", "120").click("rl_select").click("确认");
        h.click("ll_add_expense").click("rl_select#3").click("确认");   // 所在部门
        h.click("tv_updata");
        assertEquals("有必填信息未填", h.toast());

        h.type("et_input#2", "30").click("rl_select#2").click("确认");
        h.click("tv_updata");
        assertEquals("提交成功", h.toast());
        String content = server.state.find("approvals", "orders", "spType", "101").get("content").toString();
        assertTrue(content, content.contains("\"value\":\"150.00元\""));
    }

    private static List<View> all(Activity screen, int id) {
        List<View> found = new ArrayList<>();
        RecyclerView form = (RecyclerView) screen.findViewById(R.id.recyclerView);
        collect(form, id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }
}
