package com.sytalor.yanchuanjiaoyu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Shows a fragment built by the caller (e.g. a BaseRecyclerFragment with its adapter) as a screen
 * of its own. The instance is handed over in memory, since it cannot travel in an intent.
 */
public class FragmentActivity extends BaseActivity {
    private static BaseFragment pending;

    public static void start(Context context, BaseFragment fragment) {
        pending = fragment;
        context.startActivity(new Intent(context, FragmentActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null && pending != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_content, pending).commit();
            pending = null;
        } else if (savedInstanceState == null) {
            finish();
        }
    }
}
