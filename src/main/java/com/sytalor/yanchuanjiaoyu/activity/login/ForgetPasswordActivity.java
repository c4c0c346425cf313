/*
 * Runs a two-step password reset inside one container: step one shows on a fresh start, and a step
 * fragment calls nextPage() to swap in step two. The phone and verSign fields are shared state for
 * the two step fragments, read and written through the public getters and setters. Both values go
 * into the saved-instance bundle so they survive recreation. The back button in the layout only
 * finishes the activity.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.fragment.login.ForgetPasswordOneFragment;
import com.sytalor.yanchuanjiaoyu.fragment.login.FrogetPasswordTwoFragment;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rlForgetPasswordBack;
    private FrameLayout flForgetPasswordParent;
    private List<BaseFragment> fragments;
    private String phone;
    private String verSign;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the bundle holds the values written in onSaveInstanceState. On first
        // launch both fields stay null until a step fragment sets them.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
            verSign = savedInstanceState.getString("verSign");
        }
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forget_password);
        StatusBarCompatUtils.compat(this, Color.parseColor("#ffffff"));
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putString("verSign", verSign);
    }

    private void initView() {
        rlForgetPasswordBack = findViewById(R.id.rl_forget_password_back);
        flForgetPasswordParent = findViewById(R.id.fl_forget_password_parent);
        setListener();
    }

    private void setListener() {
        rlForgetPasswordBack.setOnClickListener(this);
    }

    private void initData() {
        // Both step fragments are built anew on every onCreate. After recreation, this list holds
        // fresh instances, not the fragment the manager restored into the container.
        fragments = new ArrayList<>();
        //添加布局
        ForgetPasswordOneFragment forgetPasswordOneFragment = new ForgetPasswordOneFragment();
        FrogetPasswordTwoFragment forgetPasswordTwoFragment = new FrogetPasswordTwoFragment();
        fragments.add(forgetPasswordOneFragment);
        fragments.add(forgetPasswordTwoFragment);
        // This check keeps a restored fragment in place after recreation. Adding unconditionally
        // would stack a second step-one fragment on top of the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_forget_password_parent) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //设置默认布局
            fragmentTransaction.add(R.id.fl_forget_password_parent,fragments.get(0));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_forget_password_back:
                finish();
                break;
        }
    }

    public void nextPage(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace drops whatever is in the container and shows step two. No back-stack entry is
        // added, so the system back key leaves the activity instead of returning to step one.
        fragmentTransaction.replace(R.id.fl_forget_password_parent,fragments.get(1));
        fragmentTransaction.commit();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerSign() {
        return verSign;
    }

    public void setVerSign(String verSign) {
        this.verSign = verSign;
    }
}
