/*
 * Registers a new account. A phone number is checked and used to request an SMS code, and the form
 * is validated when the user presses next. After the server accepts the registration, the returned
 * tokens are kept both in memory and in preferences, and the user moves on to adding an
 * organization. The code button's countdown starts only after a successful code request, and that
 * button is cleared when the activity is destroyed.
 */
package com.alreto.yc_water_sdk.ui.activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.GetMessageRequestBean;
import com.alreto.yc_water_sdk.bean.request.RegisterRequestBean;
import com.alreto.yc_water_sdk.bean.result.RegisterResultBean;
import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Web.UserAgreementActivity;
import www.yckj.com.ycpay_sdk.view.GetMessageCodeTextView;
import com.alreto.yc_water_sdk.utils.MD5Utils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.utils.ShowSP;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

public class RegisterActivity extends BaseActivity {


    EditText etPhone;


    EditText etCode;


    GetMessageCodeTextView tvGetCode;


    EditText etPassword;


    ImageView ivPwdShow;


    EditText etConfirmPassword;


    ImageView ivCPwdShow;


    CheckBox checkAgree;


    TextView tvAgreement;


    TextView tvNext;


    EditText etName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before the base onCreate runs, so any view lookup the base setup
        // triggers finds these views.
        setContentView(R.layout.yc_activity_register);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setTitle("创建您的账户");
        etPhone = findViewById(R.id.etPhone);
        etCode = findViewById(R.id.etCode);
        tvGetCode = findViewById(R.id.tvGetCode);
        etPassword = findViewById(R.id.etPassword);
        ivPwdShow = findViewById(R.id.ivPwdShow);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        ivCPwdShow = findViewById(R.id.ivCPwdShow);
        checkAgree = findViewById(R.id.checkAgree);
        tvAgreement = findViewById(R.id.tvAgreement);
        tvNext = findViewById(R.id.tvNext);
        etName = findViewById(R.id.etName);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each password field is paired with its own eye icon, so the two visibility toggles work
        // independently.
        MyUtils.setPwdListener(etPassword, ivPwdShow);
        MyUtils.setPwdListener(etConfirmPassword, ivCPwdShow);


        // 点击获取验证码
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                // The code request is sent only when MyUtils.checkPhone accepts the trimmed
                // number; otherwise the click does nothing more here.
                if (MyUtils.checkPhone(context, phone)) {

                    // The request carries the phone number with the fixed type argument 1.
                    YcWater.getMsgCode(new GetMessageRequestBean(phone, 1), new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody result) {
                            // The countdown starts and the button is disabled only after the
                            // server accepts the request, so a failed request leaves the button
                            // usable for a retry.
                            tvGetCode.countDown(true);
                            tvGetCode.setClickable(false);
                        }

                        @Override
                        public void onError(YcException e) {

                        }
                    });

                }
            }
        });

        // 查看用户协议
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UserAgreementActivity.class));
            }
        });
        // 点击下一步
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String confirmPassword = etConfirmPassword.getText().toString().trim();
                String name = etName.getText().toString().trim();
                // check stops at the first failing rule, so only one toast is shown per press and
                // no request is sent.
                if (check(phone, code, password, confirmPassword, name)) {

                    // The password is sent through MD5Utils.md5Password, while the phone, code and
                    // name are sent as typed (trimmed).
                    YcWater.register(new RegisterRequestBean(phone, MD5Utils.md5Password(password), code, name), new YcCallback<RegisterResultBean>() {
                        @Override
                        public void onSuccess(RegisterResultBean result) {
                            // The tokens are stored in YcNetService's static fields for immediate
                            // use and under the keys platform_token and system_token in ShowSP, so
                            // they outlive this process.
                            YcNetService.platform_token = result.getPlatformToken();
                            YcNetService.system_token = result.getSystemToken();
                            ShowSP.getInstance(context).putString("platform_token", result.getPlatformToken());
                            ShowSP.getInstance(context).putString("system_token", result.getSystemToken());
                            // addCompanyType 1 tells AddCompanyActivity to simply finish after a
                            // successful bind.
                            startActivity(new Intent(context, AddCompanyActivity.class).putExtra("addCompanyType", 1));
                            // Finishing here means Back from the next screen does not return to
                            // the registration form.
                            finish();
                        }

                        @Override
                        public void onError(YcException e) {

                        }
                    });

                }
            }
        });

    }

    /**
     * Rules are checked in this fixed order: phone, code, both passwords, match, agreement,
     * password format, name. For example, "abc" against "abd" reports the mismatch before format
     * or name are ever looked at. The first failure shows a toast and returns false.
     */
    private boolean check(String phone, String code, String password, String confirmPassword, String name) {
        if (!MyUtils.checkPhone(context, phone)) {
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            MyUtils.showToast(context, "验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            // One toast covers either password field being empty.
            MyUtils.showToast(context, "密码不能为空");
            return false;
        }
        if (!password.equals(confirmPassword)) {
            MyUtils.showToast(context, "两次输入密码不一致");
            return false;
        }
        if (!checkAgree.isChecked()) {
            MyUtils.showToast(context, "尚未同意《用户协议》");
            return false;
        }
        // Format is judged only after the two entries match, so it is checked once, on the shared
        // value.
        if (!MyUtils.isPwd(password)) {
            MyUtils.showToast(context, "密码格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            MyUtils.showToast(context, "姓名不能为空");
            return false;
        }

        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code button's clear runs after the base teardown, when the activity is going away.
        tvGetCode.clear();
    }
}
