/*
 * Binds a card number to an organization whose id arrives as the "organizationId" intent extra.
 * The number must be typed twice, and both entries must be non-empty and identical before
 * bindICCard is called. On success the activity returns RESULT_OK and closes.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.ICCardBindRequestBean;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

public class BindCardActivity extends BaseActivity {


    EditText etCardNum;


    EditText etConfirmCardNum;


    TextView tvBind;


    /**
     * Boxed Integer, but always assigned from getIntExtra, so it holds 0 rather than null when the
     * extra is missing.
     */
    Integer organizationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_bind_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("绑卡");
        etCardNum = findViewById(R.id.etCardNum);
        etConfirmCardNum = findViewById(R.id.etConfirmCardNum);
        tvBind = findViewById(R.id.tvBind);

        // A missing extra gives organization id 0, which is still sent with the bind request.
        organizationId = getIntent().getIntExtra("organizationId", 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardNum = etCardNum.getText().toString().trim();
                String confirmCardNum = etConfirmCardNum.getText().toString().trim();

                // Checks run in order: first entry empty, second entry empty, then mismatch. Each
                // shows its own toast and stops before any request.
                if (TextUtils.isEmpty(cardNum)) {
                    MyUtils.showToast(context, "请输入卡号");
                    return;
                }
                if (TextUtils.isEmpty(confirmCardNum)) {
                    MyUtils.showToast(context, "请再次输入卡号");
                    return;
                }
                // The comparison is exact after trimming, so "1234 " and "1234" match, but "1234"
                // and "01234" do not.
                if (!cardNum.equals(confirmCardNum)) {
                    MyUtils.showToast(context, "两次输入卡号不一致");
                    return;
                }

                // The number is sent as the trimmed string, not parsed, so leading zeros are kept.
                YcWater.bindICCard(new ICCardBindRequestBean(cardNum, organizationId), new YcCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        // RESULT_OK tells the caller the card was bound; the activity then closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(YcException e) {

                    }
                });

            }
        });

    }
}
