/*
 * Settings screen that shows the app's cache size, clears the cache, checks for a new version and
 * logs the user out. onCreate wires four click targets to the single onClick, which dispatches by
 * view id to finish, the cache dialog, the version check or the logout dialog. Both dialogs act
 * only on their confirm button, and cancel just dismisses. Logout wipes stored preferences and the
 * local user record, closes all activities, signs out of the chat and push services on a worker
 * thread, and opens the login screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.login.LoginActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.CheckAppVersionUtils;
import com.sytalor.yanchuanjiaoyu.util.DataCleanManagerUtils;
import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;

/**
 *
 * 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout activitySetting;
    private RelativeLayout rlSettingBack;
    private RelativeLayout rlSettingCache;
    private TextView tvSettingCache;
    /**
     * Filled by ButterKnife.bind in onCreate, while the other view fields are looked up by hand
     * with findViewById.
     */
    @BindView(R.id.checkUpdata)
    RelativeLayout checkUpdata;
    private RelativeLayout rl_loginOut;
    private TextView tv_login_out;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //取消标题
        setContentView(R.layout.activity_setting);
        // Must run after setContentView so checkUpdata can be found in the inflated layout.
        ButterKnife.bind(this);
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        activitySetting = (LinearLayout) findViewById(R.id.activity_setting);
        rlSettingBack= (RelativeLayout) findViewById(R.id.rl_setting_back);
        rlSettingCache= (RelativeLayout) findViewById(R.id.rl_setting_cache);
        tvSettingCache= (TextView) findViewById(R.id.tv_setting_cache);
        tv_login_out = (TextView) findViewById(R.id.tv_login_out);
        // getTotalCacheSize declares a checked exception; if it fails, the label keeps its layout
        // text and the screen still opens.
        try {
            tvSettingCache.setText(DataCleanManagerUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlSettingBack.setOnClickListener(this);
        rlSettingCache.setOnClickListener(this);
        checkUpdata.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_back:
                finish();
                break;
            case R.id.rl_setting_cache:
                showDialog();
                break;
            case R.id.checkUpdata:
                CheckAppVersionUtils.checkVersionWithDialog(mContext,2);
                break;
            case R.id.tv_login_out:
                showLoginOutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then empties both the app cache and the image picker's cache
     * directory and measures again so the label reflects what is left.
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要清楚缓存？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DataCleanManagerUtils.clearAllCache(SettingActivity.this);
                        PictureFileUtils.deleteCacheDirFile(SettingActivity.this);
                        try {
                            // Measured again after clearing rather than set to a fixed value; if
                            // measuring fails, the old size stays on screen.
                            tvSettingCache.setText(DataCleanManagerUtils.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Confirmation dialog for logout; the steps in its positive handler run in order on the main
     * thread, except the two sign-outs handed to a worker thread.
     */
    private void showLoginOutDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要退出登录？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清除保存在sharedPreference的数据
                        ShowSP.getInstance(SettingActivity.this.mContext).putString("platform_token","");
                        ShowSP.getInstance(SettingActivity.this.mContext).putString("system_token","");
                        ShowSP.getInstance(SettingActivity.this.mContext).putString("phone","");
                        ShowSP.getInstance(SettingActivity.this.mContext).putString("startPath","");
                        ShowSP.getInstance(SettingActivity.this.mContext).putLong("school_id",0);
                        // clear() removes every entry in this preference store, including the keys
                        // blanked just above, so tokens, phone, start path and school id are all
                        // gone afterwards.
                        ShowSP.getInstance(SettingActivity.this.mContext).clear();
                        //清除普通数据库中的数据
                        UserDao.clearUser();
                        //退出当前所有的Activity
                        MyActivityManager.finishAllActivity();
                        //用子线程做
                        new Thread(new Runnable() {
                            // Runs on a worker thread so the main thread does not wait on the chat
                            // logout and the push shutdown; the login screen below opens without
                            // waiting for them to finish.
                            @Override
                            public void run() {
                                //退出环信账号
                                EMClient.getInstance().logout(true);
                                //停止该设备的推送服务
                                JPushInterface.stopPush(SettingActivity.this);
                            }
                        }).start();

                        //跳转到登录界面
                        Intent intent = new Intent(SettingActivity.this,LoginActivity.class);
                        // The login screen is started right after the sign-out thread is launched,
                        // not after that thread completes.
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
}
