/*
 * Collects a number and submits it, together with the `userAccountId` taken from the launching
 * intent, through `YcWater.setMaxConsumeNum`. On success it returns `RESULT_OK` to the caller and
 * closes. The "完成" text in the title bar is the submit button. `setContentView` runs before
 * `super.onCreate`, so the layout already exists when the base class's `onCreate` runs.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.SetMaxConsumeNumRequestBean;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

public class ScanConsumeSetActivity extends BaseActivity {


    EditText etNum;
    /**
     * Falls back to 0 when the launching intent carries no "userAccountId" extra.
     */
    int userAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_scan_consume_set);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#007AFF"));
        userAccountId=getIntent().getIntExtra("userAccountId",0);
        etNum = findViewById(R.id.etNum);
    }

    @Override
    protected void initListener() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Only a lone "0" is cleared, so the field cannot begin with zero when typed from
                // empty; for example, "0" becomes empty, while "10" is kept.
                if (s.toString().length() == 1 && str.equals("0")) {
                    s.clear();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etNum.getText().toString().trim();
                // The text is trimmed before this check, so input made only of spaces also counts
                // as empty and sends no request.
                if (TextUtils.isEmpty(num)) {
                    MyUtils.showToast(context, "请输入消费金额");
                    return;
                }
                // The text must parse as an int; `parseInt` throws `NumberFormatException` for
                // non-digits or for values above 2147483647.
                SetMaxConsumeNumRequestBean bean = new SetMaxConsumeNumRequestBean(Integer.parseInt(num), userAccountId);
                YcWater.setMaxConsumeNum(bean, new YcCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody mBean) {
                        // `RESULT_OK` tells the caller that the new value was saved.
                        setResult(RESULT_OK);
                        finish();
                    }

                    // On failure nothing is shown and the screen stays open.
                    @Override
                    public void onError(YcException e) {

                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }


}
