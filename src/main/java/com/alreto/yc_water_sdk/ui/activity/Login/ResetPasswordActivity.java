/*
 * Final step of a password reset. The phone number and SMS code arrive as intent extras, and the
 * user types the new password twice. Once the input passes checkInput, the changed password is
 * sent through forgetPwd. On success the activity returns RESULT_OK to its caller and closes.
 */
package com.alreto.yc_water_sdk.ui.activity.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.ForgetPwdRequestBean;
import com.alreto.yc_water_sdk.utils.MD5Utils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

public class ResetPasswordActivity extends BaseActivity {


    EditText etPassword;


    ImageView ivPwdShow;


    EditText etConfirmPassword;


    ImageView ivCPwdShow;


    TextView tvFinish;

    /**
     * These are filled from the launching intent in initView; either stays null if the caller
     * omits that extra, and it is passed on unchanged.
     */
    String phone;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_reset_password);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setTitle("重置您的登录密码");
        etPassword = findViewById(R.id.etPassword);
        ivPwdShow = findViewById(R.id.ivPwdShow);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        ivCPwdShow = findViewById(R.id.ivCPwdShow);
        tvFinish = findViewById(R.id.tvFinish);

        // The extras are read together with the views, before any listener can fire.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        MyUtils.setPwdListener(etPassword, ivPwdShow);
        MyUtils.setPwdListener(etConfirmPassword, ivCPwdShow);

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInput();
            }
        });

    }

    /**
     * Each check shows its own toast and returns early. Order: new password empty, confirmation
     * empty, mismatch, then format. For example, "abc123" against "abc124" stops at the mismatch
     * toast and no request is made.
     */
    private void checkInput() {
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            MyUtils.showToast(context, "密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            MyUtils.showToast(context, "请输入确认密码");
            return;
        }
        if (!password.equals(confirmPassword)) {
            MyUtils.showToast(context, "两次输入密码不一致");
            return;
        }
        if (!MyUtils.isPwd(password)) {
            MyUtils.showToast(context, "密码格式不正确");
            return;
        }

        // Only the password is transformed, by MD5Utils.md5Password; the phone and code are sent
        // exactly as received.
        YcWater.forgetPwd(new ForgetPwdRequestBean(MD5Utils.md5Password(password), phone, code), new YcCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
                // RESULT_OK lets the caller tell a completed reset apart from the user backing
                // out.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(YcException e) {

            }
        });


    }
}
