package com.sytalor.yanchuanjiaoyu;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric's Activity.onBackPressed() marks the screen finished without calling its finish(),
 * so a screen that sets its result in an overridden finish() would return none. As on a device,
 * back calls the screen's own finish().
 */
@Implements(Activity.class)
public class RealBackPress extends ShadowActivity {

    @Implementation
    protected void onBackPressed() {
        realActivity.finish();
    }
}
