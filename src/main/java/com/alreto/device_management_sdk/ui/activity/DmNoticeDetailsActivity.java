/*
 * Shows one notice, passed in as JSON by the notice list, and lets the user mark it handled.
 * initView parses the "bean" extra into item and fills the text views, showing the handle button
 * only when userShow is 1. Tapping the button sends a HandleMessageRequest with the message's
 * userMessageId, and on success the screen sets result code 1 and closes.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.base.BaseToolbarActivity;
import com.alreto.device_management_sdk.bean.request.HandleMessageRequest;
import com.alreto.device_management_sdk.bean.result.MessagesResult;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;

import okhttp3.ResponseBody;

/**
 * 消息详情
 */
public class DmNoticeDetailsActivity extends BaseToolbarActivity {
    TextView tvContent;
    TextView tvTime;
    TextView tvHandle;

    MessagesResult.MessageListBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_notice_details);
        super.onCreate(savedInstanceState);
        bindToolbar(R.id.toolbar);
        setToolbar();
    }

    @Override
    public void initView() {
        bindView();

        String bean = getIntent().getStringExtra("bean");
        // Gson returns null when the extra is missing, and in that case the views are left
        // unfilled.
        item = new Gson().fromJson(bean, MessagesResult.MessageListBean.class);
        if (item != null) {
            tvContent.setText(item.getMessage());
            tvTime.setText(item.getPublishTime());
            // The list set userShow to 1 for rows from the unhandled tab.
            if (item.getUserShow() == 1) {
                tvHandle.setVisibility(View.VISIBLE);
            } else {
                tvHandle.setVisibility(View.GONE);
            }
        }
    }

    private void bindView() {
        tvContent = findViewById(R.id.tvContent);
        tvTime = findViewById(R.id.tvTime);
        tvHandle = findViewById(R.id.tvHandle);
    }

    @Override
    public void initListener() {
        tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceManager.handleMessge(new HandleMessageRequest(item.getUserMessageId()), new DmCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // DmNoticeActivity.onActivityResult checks result code 1 and then reloads
                        // its list from page 1.
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onError(YcException e) {

                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("消息详情");
    }
}
