/*
 * Uses one password entry screen either to unbind an IC card or to report it lost, choosing the
 * action from the "unbindOrLoss" string passed in. The same string sets the title and the button
 * text. Both actions pass the entered password through MD5Utils.md5Password and send it with the
 * card id. Reporting a loss is sent as soon as the button is pressed. Unbinding first opens a
 * confirmation dialog. On success the screen returns RESULT_OK and closes.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.ICCardLossRequestBean;
import com.alreto.yc_water_sdk.bean.request.ICCardUnbindRequestBean;
import com.alreto.yc_water_sdk.utils.MD5Utils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

/**
 * 解绑或挂失
 */
public class LossOrUnbindActivity extends BaseActivity {

    /**
     * Read from the launching Intent; a missing extra gives 0.
     */
    Integer cardId, organizationId;
    String type;
    EditText etInput;
    TextView tvConfirm;
    AlertDialog dialog;
    AlertDialog.Builder builder;
    TextView tvCancel, tvSure;
    /**
     * Set by the confirm button and read later by the dialog's sure button, so the unbind request
     * sends the password entered before the dialog opened.
     */
    String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_loss_or_unbind);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("unbindOrLoss");
        // organizationId is read here but none of the requests below use it.
        organizationId = getIntent().getIntExtra("organizationId", 0);
        cardId = getIntent().getIntExtra("cardId", 0);
        setTitle(type);
        etInput = findViewById(R.id.etInput);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText(type);
        // The dialog is built once here and is only shown or dismissed afterwards.
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.yc_alert_unbind_layout, null);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvSure = view.findViewById(R.id.tvSure);
        builder.setView(view);
        dialog = builder.create();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The height follows the display width, not its height; on a display 1080 px wide it is
        // (int)(1080 × 0.65) = 702 px.
        params.height = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.65);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request is sent, so the dialog cannot be confirmed twice
                // for one request.
                dialog.dismiss();
                ICCardUnbindRequestBean unbindRequestBean = new ICCardUnbindRequestBean(cardId, MD5Utils.md5Password(pwd));
                YcWater.unbindICCard(unbindRequestBean, new YcCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Tells the calling screen the card state changed before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(YcException apiException) {

                    }
                });
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a password made only of spaces counts as empty.
                pwd = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    MyUtils.showToast(context, "请输入密码");
                    return;
                }
                // Any value other than the two labels does nothing after the password check.
                if (type.equals("解绑")) {
                    dialog.show();
                } else if (type.equals("挂失")) {
                    ICCardLossRequestBean lossRequestBean = new ICCardLossRequestBean(cardId, MD5Utils.md5Password(pwd));
                    YcWater.lossICCard(lossRequestBean, new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(YcException apiException) {

                        }
                    });
                }
            }
        });
    }

}
