/*
 * Shows one card whose number, image URL, status and ids arrive as intent extras, and lets the
 * user report it lost, unfreeze it or unbind it. cardStatus drives the UI. Status 2 shows the "解冻"
 * action, which asks for confirmation in a dialog and then calls YcWater.bindICCard. Status 1
 * opens LossOrUnbindActivity to report the loss. Unbinding always goes through
 * LossOrUnbindActivity. Any successful change sets RESULT_OK so the caller can refresh.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.ICCardBindRequestBean;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import okhttp3.ResponseBody;

@SuppressWarnings("all")
public class MyCardActivity extends BaseActivity {
    ImageView ivCard;
    TextView tvCardNum, tvLoss, tvLossTip, tvCancel, tvSure;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    int cardId = 0;
    int organizationId = 0;
    int id_2 = 0;
    /**
     * 1 and 2 are the states tvLoss acts on; the default 0, used when the extra is missing, makes
     * tvLoss do nothing.
     */
    int cardStatus = 0;
    String serverCardNo;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_my_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("我的一卡通");
        showTvRight("解绑");
        tvRight.setTextColor(Color.parseColor("#4A90E2"));
        ivCard = (ImageView) findViewById(R.id.ivCard);
        tvCardNum = (TextView) findViewById(R.id.tvCardNum);
        tvLoss = (TextView) findViewById(R.id.tvLoss);
        tvLossTip = (TextView) findViewById(R.id.tvLossTip);
        cardId = getIntent().getIntExtra("cardId", 0);
        organizationId = getIntent().getIntExtra("organizationId", 0);
        serverCardNo = getIntent().getStringExtra("serverCardNo");
        cardStatus = getIntent().getIntExtra("cardStatus", 0);
        url = getIntent().getStringExtra("cardUrl");
        // Status 2 labels the action "解冻" and hides the loss tip. Every other status shows "挂失"
        // with the tip.
        if (cardStatus == 2) {
            tvLoss.setText("解冻");
            tvLossTip.setVisibility(View.GONE);
        } else {
            tvLoss.setText("挂失");
            tvLossTip.setVisibility(View.VISIBLE);
        }
        // The confirmation dialog is built once here and reused by each tvLoss tap while
        // cardStatus is 2.
        builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        View m = LayoutInflater.from(context).inflate(R.layout.yc_alert_unloss_layout, null);
        tvCancel = (TextView) m.findViewById(R.id.tvCancel);
        tvSure = (TextView) m.findViewById(R.id.tvSure);
        builder.setView(m);
        dialog = builder.create();
    }

    @Override
    protected void initData() {
        tvCardNum.setText("卡号：" + serverCardNo);
        // The image is cached in memory and on disk, so reopening the screen for the same URL need
        // not download it again.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();//构建完成
        ImageLoader loader = ImageLoader.getInstance();
        loader.displayImage(url, ivCard, options);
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
                dialog.dismiss();
                //解挂失
                YcWater.bindICCard(new ICCardBindRequestBean(serverCardNo, organizationId), new YcCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        // The caller is told of the change even if the user then leaves with
                        // back.
                        setResult(Activity.RESULT_OK);
                        tvLoss.setText("挂失");
                        cardStatus = 1;
                        tvLossTip.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(YcException e) {

                    }
                });
            }
        });
        tvLoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardStatus == 1) {
                    // Loss reporting uses request code 1 and passes the organization; unbinding
                    // below uses code 2 and passes only the card id.
                    startActivityForResult(new Intent(context, LossOrUnbindActivity.class).putExtra("unbindOrLoss", "挂失").putExtra("organizationId", organizationId).putExtra("cardId", cardId), 1);
                } else if (cardStatus == 2) {
                    dialog.show();
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, LossOrUnbindActivity.class).putExtra("unbindOrLoss", "解绑").putExtra("cardId", cardId), 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so a successful loss report or unbind both pass
        // RESULT_OK back and close this screen.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
