/*
 * Lets the user change their password. It checks that the old, new and confirmation fields are all
 * filled and that the new password matches the confirmation. Then it sends MD5 hashes of the
 * trimmed old and new passwords as request "2003". A successful response shows a toast and closes
 * the screen.
 */
package com.sytalor.yanchuanjiaoyu.activity.setting;

import android.os.Bundle;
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
import com.sytalor.yanchuanjiaoyu.bean.ModifyPasswordNetBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlModifyPasswordBack;
    private EditText etModifyPasswordOldPassword;
    private EditText etModifyPasswordNewPassword;
    private EditText etModifyPasswordConfirmPassword;
    private TextView tvModifyPasswordComplete;
    private DataBean userInfo;
    private String TAG=getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_modify_password);
//        初始化状态栏
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        initView();
        initData();
    }
/**
 * 初始化视图
 * */
    private void initView() {
        etModifyPasswordOldPassword = (EditText) findViewById(R.id.et_modify_password_old_password);
        etModifyPasswordNewPassword = (EditText) findViewById(R.id.et_modify_password_new_password);
        etModifyPasswordConfirmPassword = (EditText) findViewById(R.id.et_modify_password_confirm_password);
        tvModifyPasswordComplete = (TextView) findViewById(R.id.tv_modify_password_complete);
        rlModifyPasswordBack = (RelativeLayout) findViewById(R.id.rl_modify_password_back);
        setListener();
    }
    /**
     * 设置监听
     * */
    private void setListener() {
        tvModifyPasswordComplete.setOnClickListener(this);
        rlModifyPasswordBack.setOnClickListener(this);
    }
    /**
     * 从数据库读取当前用户信息
     * */
    private void initData() {
        // Keeps the first user record stored in the local database.
        userInfo = UserDao.queryFirstData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_password_back:
                finish();
                break;
            case R.id.tv_modify_password_complete:
                completeModify();
                break;
            default:
                break;
        }
    }
    /**
    *完成密码修改
    * */
    private void completeModify() {
        String confirmPassword = etModifyPasswordConfirmPassword.getText().toString();
        String newPassword = etModifyPasswordNewPassword.getText().toString();
        String oldPassword = etModifyPasswordOldPassword.getText().toString();
        // The checks run in a fixed order and stop at the first failure, so only one toast is
        // shown for each tap.
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(this, "请输入旧密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(this, "请输入新密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, "请确认新密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison uses the text before trimming, so "abc " and "abc" count as different
        // here even though both are hashed as "abc".
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this, "两次新密码输入不一致！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimming comes before hashing, so leading and trailing spaces do not change the password
        // that is sent.
        String newPwd = EncryptionUtils.md5(newPassword.trim());
        String oldPwd=EncryptionUtils.md5(oldPassword.trim());
        // The bean takes the new hash first and then the old one.
        MyHttpUtils.netWork(this, "2003", new Gson().toJson(new ModifyPasswordNetBean(newPwd, oldPwd)), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "2003response:" + response);
                Toast.makeText(ModifyPasswordActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }
}
