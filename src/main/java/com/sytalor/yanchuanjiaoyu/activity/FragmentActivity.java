package com.sytalor.yanchuanjiaoyu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.fragment.consultation.ConsultationFragment;
import com.sytalor.yanchuanjiaoyu.fragment.work.WorkFragment;

/**
 * Shows one tab page on its own: extra START_TAG = CONSULTATION for the news list, WORK for the
 * office page. Each page draws its own title bar with a back button.
 */
public class FragmentActivity extends BaseActivity {
    public static final String START_TAG = "start_tag";
    public static final String CONSULTATION = "consultation";
    public static final String WORK = "work";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            Fragment fragment = WORK.equals(getIntent().getStringExtra(START_TAG))
                    ? new WorkFragment() : new ConsultationFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_content, fragment).commit();
        }
    }
}
