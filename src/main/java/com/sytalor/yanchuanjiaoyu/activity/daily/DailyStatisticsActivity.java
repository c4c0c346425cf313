/*
 * Shows the daily statistics layout and nothing more; this activity loads and binds no data.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sytalor.yanchuanjiaoyu.R;

public class DailyStatisticsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_statistics);
    }
}
