/*
 * SMS-code login screen, reached from LoginActivity and returning to it by link or by swiping
 * down. The user requests a code with type 2 and then logs in with phone plus code. On success it
 * stores tokens and phone in YcNetService and ShowSP as password login does, then routes to
 * MainActivity or AddCompanyActivity by organization count. It extends plain Activity, so it sets
 * its own context field and status-bar color and calls initView, initData and initListener itself,
 * in that order, because the listeners use the context set in initView.
 */
package com.alreto.yc_water_sdk.ui.activity.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.bean.request.GetMessageRequestBean;
import com.alreto.yc_water_sdk.bean.request.MsgLoginRequestBean;
import com.alreto.yc_water_sdk.bean.result.MsgLoginResultBean;
import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.utils.ShowSP;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

public class MsgLoginActivity extends Activity {

    EditText etPhone, etCode;
    GetMessageCodeTextView tvGetCode;
    TextView tvLogin, tvRegister, tvMsgLogin;
    Context context;
    LinearLayout llMsgLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // API 23 and above color the status bar through the window and request dark status-bar
        // icons; older versions go through MyUtils.setStatusBarColor. This runs before
        // super.onCreate and setContentView.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.ycBlue));
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                MyUtils.setStatusBarColor(this, getResources().getColor(R.color.ycBlue));
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yc_activity_msg_login);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Must run before initListener, because the click callbacks and dialogs all use this
        // field.
        context = this;
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvGetCode = (GetMessageCodeTextView) findViewById(R.id.tvGetCode);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvRegister = (TextView) findViewById(R.id.tvRegister);
        llMsgLogin = (LinearLayout) findViewById(R.id.llMsgLogin);
        tvMsgLogin = (TextView) findViewById(R.id.tv_msg_login);
    }

    private void initData() {

    }

    private void initListener() {
        tvMsgLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here tvMsgLogin links back to password login, the reverse of the same id on
                // LoginActivity.
                startActivity(new Intent(context, LoginActivity.class));
                overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
                finish();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                if (MyUtils.checkPhone(context, phone)) {
                    // The progress dialog is shown only after the phone check passes and is
                    // dismissed in both onSuccess and onError.
                    DialogUtils.show(context);
                    YcWater.getMsgCode(new GetMessageRequestBean(phone, 2), new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            DialogUtils.dismiss();
                            // The countdown starts only on success; after an error the button
                            // stays clickable.
                            tvGetCode.countDown(true);
                            tvGetCode.setClickable(false);
                        }

                        @Override
                        public void onError(YcException e) {
                            DialogUtils.dismiss();
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                }
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (checkEditText(phone, code)) {
                    // YcWater's dialog flag is switched off for this call while DialogUtils shows
                    // its own dialog; both callbacks dismiss it and set the flag back to
                    // Config.ShowDialog.
                    YcWater.showDialog(false);
                    DialogUtils.show(context);
                    YcWater.msgLogin(new MsgLoginRequestBean(phone, code), new YcCallback<MsgLoginResultBean>() {
                        @Override
                        public void onSuccess(MsgLoginResultBean loginResultBean) {
                            DialogUtils.dismiss();
                            YcWater.showDialog(Config.ShowDialog);
                            YcNetService.platform_token = loginResultBean.getPlatformToken();
                            YcNetService.system_token = loginResultBean.getSystemToken();
                            ShowSP.getInstance(context).putString("platform_token", loginResultBean.getPlatformToken());
                            ShowSP.getInstance(context).putString("system_token", loginResultBean.getSystemToken());
                            ShowSP.getInstance(context).putString("phone", loginResultBean.getUser().getMobile());
                            // Unlike password login, this path also stores yc_userId.
                            ShowSP.getInstance(context).putLong("yc_userId",loginResultBean.getUser().getUserId());
                            // With organizations bound, the user goes to MainActivity and this
                            // screen finishes; otherwise AddCompanyActivity opens with no
                            // addCompanyType extra and this screen stays underneath.
                            if (loginResultBean.getUserBindOrganizationCount() > 0) {
                                startActivity(new Intent(context, MainActivity.class));
                                finish();
                            } else startActivity(new Intent(context, AddCompanyActivity.class));
                        }

                        @Override
                        public void onError(YcException e) {
                            DialogUtils.dismiss();
                            YcWater.showDialog(Config.ShowDialog);
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                }
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });

        // Mirror of the password screen's gesture: a downward drag of more than 150 pixels returns
        // to LoginActivity. Example: down at y=300 and up at y=480 gives 180 > 150 and switches;
        // an upward drag gives a negative difference and is ignored.
        llMsgLogin.setOnTouchListener(new View.OnTouchListener() {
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
                        if ((upY - downY) > 150) {
                            startActivity(new Intent(context, LoginActivity.class));
                            overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
                            finish();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * A failed phone check returns false without a toast here; an empty code toasts and returns
     * false; the result is true only when the phone passes and the code is non-empty.
     */
    private boolean checkEditText(String phone, String code) {
        if (MyUtils.checkPhone(context, phone)) {
            if (!TextUtils.isEmpty(code))
                return true;
            else MyUtils.showToast(context, "验证码不能为空");
        }
        return false;
    }

    float downY, moveY, upY;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every teardown, whether or not a countdown was started.
        tvGetCode.clear();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_f100_0, R.anim.anim_0_100);
    }
}
