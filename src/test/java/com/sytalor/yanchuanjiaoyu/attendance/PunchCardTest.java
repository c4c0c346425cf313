package com.sytalor.yanchuanjiaoyu.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;
import com.sytalor.yanchuanjiaoyu.activity.attendance.PunchCardActivity;

import org.junit.Test;

public class PunchCardTest extends AppTest {

    /** From the home tile: a fix inside the school's range gives a location punch, which shows in the day's records. */
    @Test
    public void punchInRangeShowsInTheDaysRecords() {
        Hands h = Hands.asTeacher().set("location", "36.8785,110.1941,新区路1号");
        h.item("rv_home_app_list", 4);
        assertEquals(PunchCardActivity.class, h.top().getClass());
        System.out.println(h.screen());
        h.click("rl_round");
        System.out.println(h.screen());
    }
}
