/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code
 * and submits it, and only after the server accepts the code is ResetPasswordActivity opened with
 * the phone and code as extras. The code request and the code check both pass the same type value,
 * 3. When the reset screen finishes with RESULT_OK this screen closes as well, so the user lands
 * back where recovery started.
 */
package com.alreto.yc_water_sdk.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.CheckMsgCodeRequestBean;
import com.alreto.yc_water_sdk.bean.request.GetMessageRequestBean;
import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

public class ForgetActivity extends BaseActivity {

    EditText etPhone, etCode;
    GetMessageCodeTextView tvGetCode;
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist while the base
        // class's onCreate runs.
        setContentView(R.layout.yc_activity_forget);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("验证您的账户");
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvGetCode = (GetMessageCodeTextView) findViewById(R.id.tvGetCode);
        tvNext = (TextView) findViewById(R.id.tvNext);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                if (MyUtils.checkPhone(BaseActivity.context, phone))
                    YcWater.getMsgCode(new GetMessageRequestBean(phone, 3), new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            // The countdown and the disabled click happen only on success, so a
                            // failed request leaves the button clickable for another try.
                            tvGetCode.countDown(true);
                            tvGetCode.setClickable(false);
                        }

                        @Override
                        public void onError(YcException e) {

                        }
                    });
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (MyUtils.checkPhone(BaseActivity.context, phone)) {
                    if (TextUtils.isEmpty(code))
                        MyUtils.showToast(BaseActivity.context, "验证码不能为空");
                    else YcWater.checkMsgCode(new CheckMsgCodeRequestBean(phone, 3, code), new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            startActivityForResult(new Intent(context, ResetPasswordActivity.class)
                                    .putExtra("phone", phone)
                                    .putExtra("code", code), 1);
                        }

                        @Override
                        public void onError(YcException e) {

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen; requestCode is not checked, and 1 is the only request
        // code this activity starts with.
        if (resultCode == RESULT_OK) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every teardown, whether or not a countdown was ever
        // started.
        tvGetCode.clear();
    }
}
