/*
 * Base screen for the SDK. It tints the status bar white, binds the shared title bar views and
 * tracks every live instance in a static list, then runs the subclass hooks initView, initListener
 * and initData in that order. On create and on resume it publishes itself as a static context,
 * both here and in YcWater.YcContext, so other code can show dialogs and toasts on the current
 * screen. The empty-state helpers switch a shared layout between its no-network and no-data views.
 */
package com.alreto.yc_water_sdk.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    protected TextView tvTitle;
    protected ImageView ivBack;
    protected ImageView ivRight;
    protected LinearLayout llNoData;
    protected LinearLayout llNoNet;
    protected LinearLayout llNoNetOrData;
    protected TextView tvRight;
    /**
     * Reassigned in onCreate and onResume, so it points at the most recently created or resumed
     * activity.
     */
    public static Context context;

    //维护Activity列表
    public static List<BaseActivity> activities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // From API 23 the bar can ask for dark status icons on a white background. Older versions
        // set the colour through MyUtils instead.
        if (Build.VERSION.SDK_INT>22){
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else if (Build.VERSION.SDK_INT<=22){
            MyUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        }
        context = this;
        YcWater.YcContext=this;
        // These views are looked up before super.onCreate, so a subclass must call setContentView
        // before calling super.onCreate, as BaseH5Activity does. Without that, findViewById
        // returns null and the ivBack listener call throws.
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvRight = (TextView) findViewById(R.id.tvRight);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addActivity(this);

        Log.v("activity-size:", "" + activities.size());

        initView();
        initListener();
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        context = this;
        YcWater.YcContext=this;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Closes the shared loading dialog whenever this screen is paused.
        DialogUtils.dismiss();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each instance removes itself here, balancing the addActivity call in onCreate.
        activities.remove(this);
        super.onDestroy();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideIvBack() {
        ivBack.setVisibility(View.GONE);
    }

    public void showTvRight(String right) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(right);
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    /**
     * Calls finish on each tracked activity. The list itself shrinks only as each activity reaches
     * onDestroy.
     */
    public void finishAllActivity() {
        for (BaseActivity activity : activities) {
            activity.finish();
        }
    }

    public void finishOtherActivity(BaseActivity activity) {
        for (BaseActivity baseActivity : activities) {
            if (baseActivity != activity) {
                baseActivity.finish();
            }
        }
    }

    public void showIvRight(int resource) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resource);
    }

    /**
     * The three layouts are looked up on every call, so the current content view must contain
     * llNoDataOrNet, llNoData and llNoNet.
     */
    public void showNoNet() {
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        llNoNet = (LinearLayout) findViewById(R.id.llNoNet);
        llNoNetOrData = (LinearLayout) findViewById(R.id.llNoDataOrNet);
        llNoNetOrData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        llNoNet.setVisibility(View.VISIBLE);
    }

    public void showNoData() {
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        llNoNet = (LinearLayout) findViewById(R.id.llNoNet);
        llNoNetOrData = (LinearLayout) findViewById(R.id.llNoDataOrNet);
        llNoNetOrData.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.VISIBLE);
        llNoNet.setVisibility(View.GONE);
    }

    public void hideNoNDL() {
        llNoNetOrData = (LinearLayout) findViewById(R.id.llNoDataOrNet);
        llNoNetOrData.setVisibility(View.GONE);
    }
}
