/*
 * Shows a back button and the app's version name, read from its own package info.
 */
package com.sytalor.yanchuanjiaoyu.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Tints the status bar with the primary colour.
        StatusBarCompatUtils.compat(this, getResources().getColor(R.color.colorPrimary));
        findViewById(R.id.rl_about_us_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Stays empty if the package lookup fails, so the label shows no version.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_about_us_version)).setText("版本号：" + version);
    }
}
