/*
 * A ViewPager with a scanScroll switch. While the switch is false, the pager neither intercepts
 * nor handles touch, so swipes cannot change the page. setCurrentItem still works as usual.
 */
package com.alreto.device_management_sdk.custom.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off, so that only setCurrentItem changes the page.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Starts as true, so the pager behaves like a plain ViewPager until setScanScroll(false) is
     * called.
     */
    private boolean scanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, this returns false without calling super, so the touch passes on to child
        // views and no page drag begins.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When false, no touch is consumed here, so a drag that reaches the pager cannot move it.
        return scanScroll && super.onTouchEvent(ev);
    }
}
