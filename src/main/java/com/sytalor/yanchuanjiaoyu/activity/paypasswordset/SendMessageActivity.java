/*
 * First step of changing the pay password. It shows the account's masked mobile number and lets
 * the user request an SMS code for that number. Submitting the typed code sends it under request
 * code 1313. When setData is reached, it opens CardPassWordSetActivity in edit mode with that code
 * and closes itself. The code-button countdown starts on each tap and is cleared on a request
 * error and when the screen is destroyed.
 */
package com.sytalor.yanchuanjiaoyu.activity.paypasswordset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;

public class SendMessageActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    GetMessageCodeTextView tvGetCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initView();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("设置支付密码");
    }

    private void initView() {
        // Runs after setToolbar in onCreate, so this title replaces the one set there.
        setTitle("修改支付密码");
        mobile = SytaLorApplication.getEntity1203().getMobile();
        final StringBuffer stringBuffer = new StringBuffer();
        // Keeps the first three and last four of eleven characters; for example, 12345678901 is
        // shown as 123****8901.
        stringBuffer.append(mobile.substring(0, 3))
                .append("****")
                .append(mobile.substring(7, 11));
        tvNotice.setText("向"+stringBuffer.toString()+"发送验证码");
    }

    @OnClick({R.id.tv_getCode, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The countdown starts before the request is sent; onError calls clear to reset
                // it.
                tvGetCode.countDown(false);
                getCode();
                break;
            case R.id.tv_sure:
                confirmCode();
                break;
        }
    }

    private void getCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phoneNum", mobile);
            jsonObject.put("type", 6);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, UrlConstant.GETVERIFICATIONCODE, jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                tvGetCode.clear();
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                Toast.makeText(SendMessageActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void confirmCode() {
        // Stops before any request when the field is empty; the loading dialog is only shown after
        // this check.
        if(TextUtils.isEmpty(etCode.getText().toString())) {
            Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
            return ;
        }
        DialogUtils.show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("verificationCode", etCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(mContext, "1313", jsonObject.toString(), new AESdecodeCallBack(){
            @Override
            public void setData(String data) {
                super.setData(data);
                // The typed code is read again from the field and sent on, because
                // CardPassWordSetActivity submits it with the new password.
                startActivity(new Intent(SendMessageActivity.this, CardPassWordSetActivity.class)
                        .putExtra("type",CardPassWordSetActivity.TYPE_EDIT)
                        .putExtra("verificationCode", etCode.getText().toString()));
                SendMessageActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the code button's countdown when the screen goes away.
        tvGetCode.clear();
    }
}
