/*
 * Runs the second step of password recovery: it checks that the new password and its confirmation
 * match, then sends the reset request. The password is MD5-hashed with `EncryptionUtils.md5`
 * before sending. The request carries that hash together with the phone number and `verSign` that
 * the first step stored on the hosting `ForgetPasswordActivity`. When the server replies, the
 * result is shown in a toast and the activity is finished.
 */
package com.sytalor.yanchuanjiaoyu.fragment.login;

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
import com.sytalor.yanchuanjiaoyu.bean.ForgetPasswordTwoNetBean;
import com.sytalor.yanchuanjiaoyu.bean.ReturnInfoBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

/**
 * 忘记密码第二步：设置新密码
 */
public class FrogetPasswordTwoFragment extends BaseFragment implements View.OnClickListener {
    private ForgetPasswordActivity forgetPasswordActivity;
    private EditText etForgetPasswordTwoNewPassword;
    private EditText etForgetPasswordTwoConfirmPassword;
    private TextView tvForgetPasswordTwoComplete;

    @Override
    protected View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_forget_password_two, null, false);
        findId(inflate);
        setListener();
        return inflate;
    }

    private void setListener() {
        tvForgetPasswordTwoComplete.setOnClickListener(this);
    }

    private void findId(View view) {
        etForgetPasswordTwoNewPassword = (EditText) view.findViewById(R.id.et_forget_password_two_new_password);
        etForgetPasswordTwoConfirmPassword = (EditText) view.findViewById(R.id.et_forget_password_two_confirm_password);
        tvForgetPasswordTwoComplete = (TextView) view.findViewById(R.id.tv_forget_password_two_complete);
    }

    @Override
    protected void initData() {
        // The host must be `ForgetPasswordActivity`, because `completeReSet` reads the phone
        // number and `verSign` from it.
        forgetPasswordActivity = (ForgetPasswordActivity) this.getContext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget_password_two_complete://完成
                completeReSet();
                break;
        }
    }


    private void completeReSet() {
        String newPassword = etForgetPasswordTwoNewPassword.getText().toString();
        String confirmPassword = etForgetPasswordTwoConfirmPassword.getText().toString();
        // Emptiness is checked first, so two empty fields report "password cannot be empty" rather
        // than a mismatch. The comparison is exact and case-sensitive.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(forgetPasswordActivity, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(forgetPasswordActivity, "两次输入密码不相同", Toast.LENGTH_SHORT).show();
        } else {
            // Only the MD5 hash of the new password is sent; the plain text stays on the device.
            String password = EncryptionUtils.md5(newPassword);
            // If `Utils.isOpenReadPhoneStates` returns false, a toast asks the user to enable the
            // phone permission and no request is sent.
            if(!Utils.isOpenReadPhoneStates(getContext())){
                Toast.makeText(getContext(),"请去设置中开启读取电话权限，否则将无法使用本app",Toast.LENGTH_SHORT).show();
                return;
            }
            // The request body combines the hashed password with the phone number and `verSign`
            // saved in the first step. If the first step did not run, these values come from
            // whatever the activity holds.
            MyHttpUtils.netWork(getActivity(), "2006", new Gson().toJson(new ForgetPasswordTwoNetBean(password, forgetPasswordActivity.getPhone(), forgetPasswordActivity.getVerSign())), new AESdecodeCallBack() {


                @Override
                public void setData(String response) {
                    super.setData(response);
                    Log.e(TAG, response);
                    ReturnInfoBean returnInfoBean = new Gson().fromJson(response, ReturnInfoBean.class);
                    if (returnInfoBean.getStatus().equals("ok"))
                        Toast.makeText(getContext(), "重置成功", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getContext(), "重置失败:" + returnInfoBean.getErrMessage(), Toast.LENGTH_SHORT).show();
                    // The activity is finished after either toast, so a failed reset also closes
                    // the flow and the user must start over.
                    forgetPasswordActivity.finish();
                }

            });
        }
    }
}
