/*
 * Runs the first step of password recovery: it requests an SMS code for the entered phone number
 * and then checks the phone number and code with the server. A successful code request starts a
 * countdown on the get-code button, driven by `handler` re-posting message 0 once a second and
 * tracked in `timeCount`. A successful check stores the phone number and the returned `verSign` on
 * the hosting `ForgetPasswordActivity` before asking it to show the next page. Each request body
 * is a bean serialized by Gson and sent through `MyHttpUtils.netWork`, and the reply arrives in
 * `AESdecodeCallBack.setData`.
 */
package com.sytalor.yanchuanjiaoyu.fragment.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.login.ForgetPasswordActivity;
import com.sytalor.yanchuanjiaoyu.bean.ForgetPasswordOneBean;
import com.sytalor.yanchuanjiaoyu.bean.ForgetPasswordOneNetBean;
import com.sytalor.yanchuanjiaoyu.bean.ReturnInfoBean;
import com.sytalor.yanchuanjiaoyu.bean.VerificationCodeNetBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

/**
 * 忘记密码第一步：校验手机号和验证码
 */
public class ForgetPasswordOneFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Seconds left in the resend countdown. It is shared by the handler, which decrements it, and
     * by `onDestroyView`, which resets it to 60.
     */
    private long timeCount = 60;

    /**
     * 发送验证码【记时器】
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick shows the current value and then decrements it, so the button reads "60s",
            // "59s" … "1s". The tick that finds 0 runs the else branch instead.
            if (timeCount > 0) {//timecount倒计时
                tvForgetPasswordOneGetCode.setText(timeCount + "s");
                timeCount--;
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // When the countdown ends, the button is made clickable again, its label is
                // restored, and the counter is reset so the next request starts from 60.
                tvForgetPasswordOneGetCode.setClickable(true);
                tvForgetPasswordOneGetCode.setText("获取验证码");
                timeCount = 60;
            }
        }
    };
    private ForgetPasswordActivity forgetPasswordActivity;
    private EditText etForgetPasswordOnePhone;
    private EditText etForgetPasswordOneCode;
    private TextView tvForgetPasswordOneGetCode;
    private TextView tvForgetPasswordOneNext;

    @Override
    protected View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_forget_password_one, null, false);
        findId(inflate);
        setListener();
        return inflate;
    }

    private void setListener() {
        tvForgetPasswordOneNext.setOnClickListener(this);
        tvForgetPasswordOneGetCode.setOnClickListener(this);
    }

    private void findId(View view) {
        etForgetPasswordOnePhone = (EditText) view.findViewById(R.id.et_forget_password_one_phone);
        etForgetPasswordOneCode = (EditText) view.findViewById(R.id.et_forget_password_one_code);
        tvForgetPasswordOneGetCode = (TextView) view.findViewById(R.id.tv_forget_password_one_get_code);
        tvForgetPasswordOneNext = (TextView) view.findViewById(R.id.tv_forget_password_one_next);
    }

    @Override
    protected void initData() {
        // Requires this fragment to be hosted by `ForgetPasswordActivity`; any other host makes
        // this cast throw `ClassCastException`.
        forgetPasswordActivity = (ForgetPasswordActivity) this.getContext();
    }

    @Override
    public void onDestroyView() {
        // Drops any pending tick so no message reaches the button of a destroyed view. It also
        // resets the counter so a recreated view starts a fresh 60-second wait.
        handler.removeCallbacksAndMessages(null);
        timeCount = 60;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password_one_get_code://获取验证码
                // Only an empty phone field is rejected here; any other text is sent to the server
                // as typed.
                if (TextUtils.isEmpty(etForgetPasswordOnePhone.getText().toString()))
                    Toast.makeText(forgetPasswordActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
                else
                    getCodeFromNet();
                break;
            case R.id.tv_forget_password_one_next://下一步
                next();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCodeFromNet() {
        String phoneNumber = etForgetPasswordOnePhone.getText().toString();
        // The phone number and a fixed second argument are serialized by Gson as the request body.
        VerificationCodeNetBean verificationCodeNetBean = new VerificationCodeNetBean(phoneNumber, "2");

        String json = new Gson().toJson(verificationCodeNetBean);
        MyHttpUtils.netWork(getActivity(), UrlConstant.GETVERIFICATIONCODE, json, new AESdecodeCallBack() {


            @Override
            public void setData(String response) {
                super.setData(response);
                Log.e(TAG, response);
                ReturnInfoBean returnInfoBean = new Gson().fromJson(response, ReturnInfoBean.class);
                // A status of "ok" starts the countdown; any other status shows the server's error
                // message and leaves the button usable.
                if (returnInfoBean.getStatus().equals("ok")) {
                    // While a countdown runs, a tick is always queued, so this check keeps a
                    // second success reply from starting a second, twice-as-fast chain.
                    if (!handler.hasMessages(0))
                        handler.sendEmptyMessage(0);
                    tvForgetPasswordOneGetCode.setClickable(false);
                } else
                    Toast.makeText(forgetPasswordActivity, returnInfoBean.getErrMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void next() {
        String code = etForgetPasswordOneCode.getText().toString();
        final String phoneNumber = etForgetPasswordOnePhone.getText().toString();
        // The phone number is checked before the code, so with both fields empty only the
        // phone-number prompt appears.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(getActivity(), "请输入验证码！", Toast.LENGTH_SHORT).show();
        } else {
            ForgetPasswordOneNetBean forgetPasswordOneBean = new ForgetPasswordOneNetBean(phoneNumber, code);
            String json = new Gson().toJson(forgetPasswordOneBean);
            MyHttpUtils.netWork(getActivity(), "2002", json, new AESdecodeCallBack() {

                @Override
                public void setData(String response) {
                    super.setData(response);
                    Log.e(TAG, response);
                    ForgetPasswordOneBean forgetPasswordOneReturnBean = new Gson().fromJson(response, ForgetPasswordOneBean.class);
                    // Only an "ok" status advances the flow; any other status leaves the user on
                    // this step without a message.
                    if (forgetPasswordOneReturnBean.getStatus().equals("ok")) {
                        // Both values are stored before `nextPage()` so that the second step can
                        // read them when it sends the reset request.
                        forgetPasswordActivity.setPhone(phoneNumber);
                        forgetPasswordActivity.setVerSign(forgetPasswordOneReturnBean.getData().getVerSign());
                        forgetPasswordActivity.nextPage();
                    }

                }
            });
        }
    }
}
