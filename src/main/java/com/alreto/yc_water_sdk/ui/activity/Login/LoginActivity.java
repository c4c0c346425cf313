/*
 * Password login screen, and also an entry point that skips itself when a platform token was saved
 * by an earlier login. A successful login stores both tokens in the static YcNetService fields for
 * the current process and in ShowSP for later launches. It then routes by organization count: to
 * MainActivity, closing this screen, or to AddCompanyActivity, leaving this screen on the back
 * stack. Tapping the SMS link or swiping up on flLogin swaps to MsgLoginActivity with a slide
 * animation and finishes this screen.
 */
package com.alreto.yc_water_sdk.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.LoginRequestBean;
import com.alreto.yc_water_sdk.bean.result.LoginResultBean;
import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.utils.MD5Utils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.utils.ShowSP;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

public class LoginActivity extends BaseActivity {

    EditText etAccount, etPassword;
    TextView tvLogin, tvForget, tvRegister, tvMsgLogin;
    FrameLayout flLogin;
    ImageView ivPwdShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views exist while the base onCreate runs.
        setContentView(R.layout.yc_activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // A non-empty saved platform_token counts as logged in, and both tokens are reloaded into
        // YcNetService before jumping to MainActivity. finish() does not return early, so the view
        // lookups below still run on the closing activity.
        if (!TextUtils.isEmpty(ShowSP.getInstance(context).getString("platform_token", ""))) {
            YcNetService.platform_token = ShowSP.getInstance(context).getString("platform_token", "");
            YcNetService.system_token = ShowSP.getInstance(context).getString("system_token", "");
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
        setTitle("登录");
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvForget = (TextView) findViewById(R.id.tv_forget);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvMsgLogin = (TextView) findViewById(R.id.tv_msg_login);
        ivPwdShow = (ImageView) findViewById(R.id.ivPwdShow);
        flLogin = (FrameLayout) findViewById(R.id.flLogin);
        if (MyUtils.isYcWater(context)) {//不显示返回
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks run in order and only the first failure is toasted: empty account, then phone format,
     * then empty password; the method returns true only when all three pass. Example: account
     * "123" is non-empty but fails isPhoneNum, so the format toast shows and the password is never
     * checked.
     */
    private boolean checkEditText(String account, String psw) {
        if (TextUtils.isEmpty(account)) {
            MyUtils.showToast(context, "手机号不能为空");
        } else if (!MyUtils.isPhoneNum(account)) {
            MyUtils.showToast(context, "手机号格式不正确");
        } else if (TextUtils.isEmpty(psw)) {
            MyUtils.showToast(context, "密码不能为空");
        } else return true;
        return false;
    }

    @Override
    protected void initListener() {
        tvLogin.setOnClickListener(new View.OnClickListener() {//登录
            @Override
            public void onClick(View view) {
                String account = etAccount.getText().toString().trim();
                String psw = etPassword.getText().toString().trim();
                if (checkEditText(account, psw)) {
                    // The password is trimmed and passed through MD5Utils.encrypt before it goes
                    // into the request.
                    YcWater.login(new LoginRequestBean(account, MD5Utils.encrypt(psw)), new YcCallback<LoginResultBean>() {
                        @Override
                        public void onSuccess(LoginResultBean loginResultBean) {
                            MyUtils.showLargeLog("Chen",""+loginResultBean.getUser().getName());
                            // Tokens go both to the in-memory YcNetService fields used right away
                            // and to ShowSP, where initView finds platform_token on the next
                            // launch.
                            YcNetService.platform_token = loginResultBean.getPlatformToken();
                            YcNetService.system_token = loginResultBean.getSystemToken();
                            ShowSP.getInstance(context).putString("platform_token", loginResultBean.getPlatformToken());
                            ShowSP.getInstance(context).putString("system_token", loginResultBean.getSystemToken());
                            ShowSP.getInstance(context).putString("phone", loginResultBean.getUser().getMobile());
                            if (loginResultBean.getUserBindOrganizationCount() > 0) {//如果不是0，有企业加入
                                startActivity(new Intent(context, MainActivity.class));
                                finish();
                            } else startActivity(new Intent(context, AddCompanyActivity.class)
                                    .putExtra("addCompanyType", 3));
                        }

                        @Override
                        public void onError(YcException e) {

                        }
                    });
                }
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {//忘记密码
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ForgetActivity.class));
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {//注册
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });

        tvMsgLogin.setOnClickListener(new View.OnClickListener() {//验证码登录
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MsgLoginActivity.class));
                overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                finish();
            }
        });

        // Swipe-up detection: ACTION_DOWN returns true so the view keeps receiving this gesture's
        // later events, and on ACTION_UP a rise of more than 150 pixels switches to SMS login.
        // Example: down at y=700 and up at y=520 gives 180 > 150, so it switches; up at y=600
        // gives 100 and nothing happens.
        flLogin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        Log.v("chen-down", event.getY() + ";" + event.getRawY());
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getY();
                        Log.v("chen-move", event.getY() + ";" + event.getRawY());
                        break;
                    case MotionEvent.ACTION_UP:
                        upY = event.getY();
                        Log.v("chen-up", event.getY() + ";" + event.getRawY());
                        if ((downY - upY) > 150) {
                            startActivity(new Intent(context, MsgLoginActivity.class));
                            overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                            finish();
                        }
                        break;
                }
                return false;
            }
        });
        MyUtils.setPwdListener(etPassword, ivPwdShow);
    }

    /**
     * Touch coordinates are kept between callbacks of one gesture; downY is set by ACTION_DOWN
     * before ACTION_UP compares against it.
     */
    float downY, moveY, upY;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back calls finishAllActivity instead of the default single-screen back.
        finishAllActivity();
    }
}
