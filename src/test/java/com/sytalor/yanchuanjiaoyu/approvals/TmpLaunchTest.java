package com.sytalor.yanchuanjiaoyu.approvals;

import android.content.Intent;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.activity.ActivityApprovalActivity;

import org.junit.Test;

public class TmpLaunchTest extends AppTest {
    @Test
    public void launch() {
        Hands h = Hands.asTeacher();
        h.open(ActivityApprovalActivity.class, new Intent().putExtra("title", "发起会议").putExtra("spType", "1"));
        System.out.println(h.screen());
        h.type("et_input", "家长会筹备");
        h.item("add_gridView", 0);
        System.out.println(h.screen());
        h.item("listView", 0);
        h.click("tv_finish");
        System.out.println(h.screen());
        h.item("add_gridView", 0);
        System.out.println(h.screen());
        h.back();
        System.out.println(h.screen());
    }
}
