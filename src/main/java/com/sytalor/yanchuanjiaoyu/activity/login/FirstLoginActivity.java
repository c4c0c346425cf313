/*
 * First-login screen that shows the stored user's school, name and masked phone, and lets the user
 * set a new password with an SMS code. getCodeFromNet requests a code for the stored phone and, on
 * success, starts a one-second Handler countdown that keeps the button disabled for 60 ticks.
 * login checks the inputs, sends the MD5 of the new password with the code as request "2004", and
 * sets result 200 or 201 before finishing.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.FirstLoginNetBean;
import com.sytalor.yanchuanjiaoyu.bean.ReturnInfoBean;
import com.sytalor.yanchuanjiaoyu.bean.VerificationCodeNetBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

/**
 * 首次登陆界面
 */
public class FirstLoginActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlFirstLoginBack;
    private EditText etFirstLoginSchoolName;
    private TextView tvFirstLoginPhone;
    private EditText etFirstLoginName;
    private EditText etFirstLoginCode;
    private TextView tvFirstLoginGetCode;
    private EditText etFirstLoginNewPassword;
    private EditText etFirstLoginConfirmPassword;
    private TextView tvFirstLogin;
    private DataBean userInfo;

    /**
     * Seconds left on the code button. It counts down to 0 and is reset to 60 when the countdown
     * ends.
     */
    private long timeCount = 60;

    /**
     * Each message shows timeCount, decrements it and posts the next message one second later.
     * Starting from 60, the button shows 60s down to 1s. The message that finds 0 re-enables the
     * button and resets the count.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timeCount > 0) {
                tvFirstLoginGetCode.setText(timeCount + "s");
                timeCount--;
                handler.sendEmptyMessageDelayed(0, 1000);

            }else {
                tvFirstLoginGetCode.setClickable(true);
                tvFirstLoginGetCode.setText("获取验证码");
                timeCount = 60;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_first_login);
        StatusBarCompatUtils.compat(this, Color.parseColor("#ffffff"));
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // Drops pending countdown messages so the handler does not update the view after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        rlFirstLoginBack = (RelativeLayout) findViewById(R.id.rl_first_login_back);
        etFirstLoginSchoolName = (EditText) findViewById(R.id.et_first_login_school_name);
        tvFirstLoginPhone = (TextView) findViewById(R.id.tv_first_login_phone);
        etFirstLoginName = (EditText) findViewById(R.id.et_first_login_name);
        etFirstLoginCode = (EditText) findViewById(R.id.et_first_login_code);
        tvFirstLoginGetCode = (TextView) findViewById(R.id.tv_first_login_get_code);
        etFirstLoginNewPassword = (EditText) findViewById(R.id.et_first_login_new_password);
        etFirstLoginConfirmPassword = (EditText) findViewById(R.id.et_first_login_confirm_password);
        tvFirstLogin = (TextView) findViewById(R.id.tv_first_login);

        //设置监听
        setListener();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        tvFirstLoginGetCode.setOnClickListener(this);
        rlFirstLoginBack.setOnClickListener(this);
        tvFirstLogin.setOnClickListener(this);
    }

    private void initData() {
        //加载用户基础信息
        userInfo = UserDao.queryFirstData();
        etFirstLoginSchoolName.setText("学    校："+userInfo.getSchName());
        etFirstLoginName.setText("姓    名："+userInfo.getName());
        // Keeps the first three characters and everything from index 7 on. For example, an
        // 11-character "abcdefghijk" shows as "abcxxxxhijk".
        tvFirstLoginPhone.setText("手机号："+userInfo.getPhoneNum().substring(0, 3)+"xxxx"+userInfo.getPhoneNum().substring(7));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_first_login_back:
                finish();
                break;
            case R.id.tv_first_login:
                //@加密，修改密码
                login();
                break;
            case R.id.tv_first_login_get_code:
                //@加密，获取短信
                getCodeFromNet();
                break;
        }
    }

    /**
     * 联网登陆
     */
    private void login() {
        String newPassowrd = etFirstLoginNewPassword.getText().toString();
        String confirmPassword = etFirstLoginConfirmPassword.getText().toString();
        String code = etFirstLoginCode.getText().toString();


        // Checks run in this order: the code must be non-empty, then the new password, then the
        // two passwords must match. The first failure shows its toast and returns.
        if (!TextUtils.isEmpty(code)){
            if (!TextUtils.isEmpty(newPassowrd)){
                if (newPassowrd.equals(confirmPassword)){
                    if (TextUtils.isEmpty(newPassowrd)) {
                        Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else if(TextUtils.isEmpty(confirmPassword)){
                        Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(code)) {
                        Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        // Only the MD5 hash of the new password is sent, together with the SMS
                        // code.
                        String entryPassword = EncryptionUtils.md5(newPassowrd);

                        MyHttpUtils.netWork(this, "2004", new Gson().toJson(new FirstLoginNetBean(entryPassword, code)), new AESdecodeCallBack() {

                            @Override
                            public void setData(String data) {
                                super.setData(data);
                                LogUtil.e(TAG, data);
                                ReturnInfoBean info = new Gson().fromJson(data, ReturnInfoBean.class);
                                // A status of "ok" sets isFirst to 0 and passes the stored user to
                                // UserDao.upDataUser. Any other status only changes the result
                                // code.
                                if(info.getStatus().equals("ok")){
                                    UserDao.queryFirstData().setIsFirst(0);
                                    UserDao.upDataUser(UserDao.queryFirstData());
                                    // The caller gets 200 on success and 201 otherwise. The screen
                                    // finishes in both cases.
                                    setResult(200);
                                }else{
                                    setResult(201);
                                }
                                finish();
                            }
                        });
                    }
                } else {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从网络中获取验证码
     */
    private void getCodeFromNet() {
        // Sends the stored phone number with type "1". The countdown starts only after the
        // response, so the button stays clickable until then.
        MyHttpUtils.netWork(this, UrlConstant.GETVERIFICATIONCODE, new Gson().toJson(new VerificationCodeNetBean(userInfo.getPhoneNum(), "1")), new AESdecodeCallBack() {

            @Override
            public void setData(String data) {
                super.setData(data);
                // Removing queued messages first ensures only one countdown chain runs, so
                // timeCount is not decremented twice per second.
                handler.removeMessages(0);
                handler.sendEmptyMessage(0);
                tvFirstLoginGetCode.setClickable(false);
            }
        });
    }
}
