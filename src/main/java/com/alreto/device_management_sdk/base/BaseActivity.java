/*
 * Base for the SDK's screens: it fixes each activity to portrait with a translucent-status theme
 * and default font scale, and drives subclass setup from onCreate through initView, initData and
 * initListener in that order. It implements BaseView with a reusable message dialog and toasts,
 * while the progress methods do nothing here. On resume it registers itself as DeviceManager's
 * context, which MyBaseSubscriber uses for its loading dialog and toasts. It also forwards
 * activity results to the fragments that started the request.
 */
package com.alreto.device_management_sdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected Activity mContext;
    protected String TAG = this.getClass().getSimpleName();
 private Dialog progress;
    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume so that request dialogs and toasts attach to the activity currently
        // in front.
        DeviceManager.setDmContext(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        Log.d("BaseActivity", getClass().getSimpleName());

        // 设置竖屏,禁止横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status bar icons plus layout behind the status bar; the light status bar flag
            // exists only from API 23, hence the version check.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
       MyActivityManager.addActivity(this);
        setTheme(R.style.AppTheme_TranslucentStatus);
        // Subclass hooks run after the theme and window flags are in place, so the views they
        // build see those settings.
        initView();
        initData();
        initListener();
    }
    @Override
    public Resources getResources() {//还原字体大小，不被用户的手机字体大小设置所影响
        Resources res = super.getResources();
        // Resetting the configuration to defaults on every call means a user font scale of, say,
        // 1.3 becomes 1.0, so text keeps its designed size.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showProgressGIF(int sc_hyd_wg) {
    }

    @Override
    public void dismissProgress() {
    }
    @Override
    public void dismissProgressGIF() {
    }
    // 报文提示框
    AlertDialog messageDialg;
Dialog  dialog;
    @Override
    public void showDialog( String message) {

        // A single AlertDialog is built on first use and reused; later calls only swap its message
        // and show it again.
        if (messageDialg == null) {
            messageDialg = new AlertDialog.Builder(mContext)
                    .setMessage(message)
                    .setPositiveButton("确定", null)
                    .create();
        }
        messageDialg.setMessage(message);
        messageDialg.show();
    }
    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDebugToast(String message) {
    }

    /**
     * 在 activity中使用fragment中的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fm = getSupportFragmentManager();
        // The support library puts (fragment index + 1) in the upper 16 bits; e.g. requestCode
        // 0x10005 gives index 1, so fragment 0 receives local code 5, while index 0 means the
        // activity's own request and nothing is forwarded.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // A missing or too short fragment list is logged and the result dropped instead of
            // throwing.
            if (fm.getFragments() == null || index < 0 || index >= fm.getFragments().size()) {
                Log.w(TAG, "Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // Masks off the upper 16 bits so the fragment sees the code it passed, then recurses so
        // every child fragment, at any depth, receives the same result.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }
}
