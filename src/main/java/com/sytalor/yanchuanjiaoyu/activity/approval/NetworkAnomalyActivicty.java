package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.os.Bundle;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;

/**
 * Shows only the no-network layout; it has no logic.
 */
public class NetworkAnomalyActivicty extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_net);
    }
}
