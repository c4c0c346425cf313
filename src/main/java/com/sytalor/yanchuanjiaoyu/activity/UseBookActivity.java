/*
 * Shows the user-manual layout with its status bar tinted colorPrimary; the back area only closes
 * the screen, with no result and nothing saved.
 */
package com.sytalor.yanchuanjiaoyu.activity;

import android.os.Bundle;
import android.view.View;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;

/**
 * 使用手册: how the app's tabs and screens are used.
 */
public class UseBookActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_book);
        StatusBarCompatUtils.compat(this, getResources().getColor(R.color.colorPrimary));
        findViewById(R.id.rl_use_book_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
