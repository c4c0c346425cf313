/*
 * Registers a new account on one screen in two steps: getCode checks the phone number, requests an
 * SMS code and then locks the code button behind a 60-second countdown; register validates the
 * form and sends phone, code and the MD5 of the password, closing the screen on success. onClick
 * routes the three clickable views, and onDestroy stops any countdown still running.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.VerificationCodeNetBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新用户注册: phone number, SMS code (verification code type "3") and a password, sent with 2009.
 * The new account has no school yet; after signing in the user binds one.
 */
public class RegisterOneActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone, etCode, etPassword, etConfirmPassword;
    private TextView tvGetCode;
    /**
     * Set only after a code is sent, and held so onDestroy can cancel it; null otherwise.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);
        StatusBarCompatUtils.compat(this, getResources().getColor(R.color.colorPrimary));
        etPhone = findViewById(R.id.et_register_phone);
        etCode = findViewById(R.id.et_register_code);
        etPassword = findViewById(R.id.et_register_password);
        etConfirmPassword = findViewById(R.id.et_register_confirm_password);
        tvGetCode = findViewById(R.id.tv_register_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.rl_register_back).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would keep writing to tvGetCode after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_register_back:
                finish();
                break;
            case R.id.tv_register_get_code:
                getCode();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // The trimmed number is checked before any request, so invalid input sends nothing.
        if (!Utils.isPhoneNum(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        MyHttpUtils.netWork(this, UrlConstant.GETVERIFICATIONCODE, new Gson().toJson(new VerificationCodeNetBean(phone, "3")), new AESdecodeCallBack() {
            @Override
            public void setData(String data) {
                super.setData(data);
                Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                // The button is locked only once the response comes back, not at tap time.
                tvGetCode.setClickable(false);
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished / 1000 is integer division, so 59,400 ms left shows
                        // 59秒.
                        tvGetCode.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        // Restores the original label and lets the user ask for a new code.
                        tvGetCode.setText(R.string.get_messageCode);
                        tvGetCode.setClickable(true);
                    }
                }.start();
            }
        });
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The password is not trimmed, unlike phone and code, so spaces count and must match the
        // confirmation exactly.
        String password = etPassword.getText().toString();
        // Checks run in order and only the first failure is shown; nothing is sent until all of
        // them pass.
        if (!Utils.isPhoneNum(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.messageCode_empty_notice, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(etConfirmPassword.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("phoneNum", phone);
                json.put("verCode", code);
                // Only the MD5 of the password is sent, under the key newPwd.
                json.put("newPwd", EncryptionUtils.md5(password));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyHttpUtils.netWork(this, "2009", json.toString(), new AESdecodeCallBack() {
                @Override
                public void setData(String data) {
                    super.setData(data);
                    Toast.makeText(mContext, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                    // Closing the screen returns to the activity below it, matching the toast that
                    // asks the user to sign in.
                    finish();
                }
            });
        }
    }
}
