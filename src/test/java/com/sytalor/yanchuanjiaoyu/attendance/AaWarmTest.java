package com.sytalor.yanchuanjiaoyu.attendance;

import com.sytalor.yanchuanjiaoyu.AppTest;
import com.sytalor.yanchuanjiaoyu.Hands;

import org.junit.Test;

/** Temporary (not to be kept): warms the JVM so the next test's login settles. */
public class AaWarmTest extends AppTest {
    @Test
    public void warm() {
        Hands.asTeacher();
    }
}
