package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.os.Bundle;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;

/**
 * Shows only the no-data layout; it has no logic.
 */
public class NoDataActivity extends BaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_data);
    }
}
