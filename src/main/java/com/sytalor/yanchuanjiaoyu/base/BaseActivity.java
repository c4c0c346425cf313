package com.sytalor.yanchuanjiaoyu.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;

/**
 * Base of the app's screens: mContext is the screen itself, TAG its simple class name. Each screen
 * is registered with MyActivityManager while it lives, so a logout can close them all.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyActivityManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
