/*
 * Collects feedback text and, after a two-second wait on a background thread, shows a success
 * message and closes. Whitespace-only input is rejected before the dialog opens. The back row
 * simply finishes the activity.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.rl_setting_back)
    RelativeLayout rlSettingBack;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_setting_back, R.id.tv_send})
    public void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_back:
                finish();
                break;
            case R.id.tv_send:
                // Trimmed, so input made only of spaces counts as empty and is rejected.
                String trim = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(this, "请输入意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog stays open until the posted runnable below dismisses it.
                DialogUtils.show(FeedbackActivity.this);
                // Waits two seconds, then reports success on the UI thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(2000);
                        // Posting through tvSend moves the dismiss, finish and toast back onto the
                        // main thread, where UI calls are required.
                        tvSend.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.dismiss();
                                finish();
                                Toast.makeText(FeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();
                break;
        }
    }
}
