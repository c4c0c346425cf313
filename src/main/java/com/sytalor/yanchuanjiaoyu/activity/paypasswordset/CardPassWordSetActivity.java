/*
 * Collects a six-digit pay password twice through a PassWordEditText and submits it when both
 * entries match. A complete entry triggers checkPassword after a 500 ms pause. The first entry is
 * stored and the field cleared; the second is compared with it, and a mismatch restarts from the
 * first entry. On a match, setPassWord sends the first entry with the verificationCode intent
 * extra under code 1312 or 1311, chosen by the "type" extra. On success it marks the shared
 * Entity1203 as having a pay password and moves on to ChangePassFinishActivity.
 */
package com.sytalor.yanchuanjiaoyu.activity.paypasswordset;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.ThreadUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.PassWordEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPassWordSetActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_passWord)
    PassWordEditText etPassWord;

    /**
     * True while waiting for the first entry; checkPassword flips it to false, and reStart sets it
     * back to true.
     */
    private boolean isFirst = true;
    /**
     * The first entry is the value submitted; passWord_two is only used for the comparison.
     */
    private String passWord_one;
    private String passWord_two;
    private String messageCode;
    /**
     * Matched against the "type" intent extra to pick the request code; SendMessageActivity starts
     * this screen with TYPE_EDIT.
     */
    public static String TYPE_EDIT ="XIUGAI" ;
    public static String TYPE_SET = "SHEZHI";
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pass_word_set);
        ButterKnife.bind(this);
        tvTag.getPaint().setFakeBoldText(true);
        bindToolbar(R.id.toolbar);
        setToolbar();
        type = getIntent().getStringExtra("type");
        initListener();
    }

    private void initListener() {
        etPassWord.setOnTextEndListener(new PassWordEditText.OnTextEndListener() {
            @Override
            public void onTextEndListener(String s) {
                // Only the sixth character starts the check, so shorter input is ignored until
                // complete.
                if (s.length() == 6) {
                    ThreadUtil.runOnBackThread(new Runnable() {
                        @Override
                        public void run() {
                            // The wait happens on a background thread, and checkPassword is then
                            // posted back to the UI thread because it changes views.
                            SystemClock.sleep(500);
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkPassword();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    private void checkPassword() {
        if (isFirst) {
            passWord_one = etPassWord.getText().toString().trim();
            etPassWord.setText("");
            tvTips.setText("");
            tvTips.setTextColor(Color.parseColor("#b2b2b2"));
            tvTag.setText("再次输入");
            isFirst = false;
        } else {
            passWord_two = etPassWord.getText().toString().trim();
            // passWord_one was set on the first pass, so it is non-null here; both values are
            // trimmed before comparing.
            if (passWord_one.equals(passWord_two)) {
                setPassWord();
            } else {
                tvTips.setText("两次密码不一致，请重新输入");
                tvTips.setTextColor(Color.RED);
                // The red mismatch message stays shown while reStart clears both stored entries
                // and returns to first-entry mode.
                reStart();
            }
        }
    }

    /**
     * Returns to first-entry mode: clears the field, restores the heading and blanks both stored
     * entries.
     */
    private void reStart() {
        etPassWord.setText("");
        tvTag.setText("重置支付密码");
        isFirst = true;
        passWord_one = "";
        passWord_two = "";
    }

    private void setPassWord() {
        DialogUtils.show(CardPassWordSetActivity.this);
        JSONObject jsonObject = new JSONObject();
        // Stays "" if the "type" extra equals neither TYPE_EDIT nor TYPE_SET.
        String netWorkCode = "";
        try {
            // This is the code the user typed in SendMessageActivity, passed along as an intent
            // extra.
            messageCode = getIntent().getStringExtra("verificationCode");
            jsonObject.put("verificationCode", messageCode);
            if(TYPE_EDIT.equals(type)) {
                netWorkCode = "1312";
            }else if(TYPE_SET.equals(type)) {
                netWorkCode = "1311";
            }

            jsonObject.put("payPassword", passWord_one);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(mContext, netWorkCode, jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    // optString gives "" when "status" is absent, so any reply other than "error"
                    // is handled as success.
                    if (status.equals("error")) {
                        tvTips.setText("由6位数字组成");
                        reStart();
                    } else {
                        // Updating the shared entity lets other screens see that a pay password
                        // now exists.
                        SytaLorApplication.getEntity1203().setPayPasswordAdded(true);
                        startActivity(new Intent(CardPassWordSetActivity.this, ChangePassFinishActivity.class));
                        CardPassWordSetActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("修改支付密码");
    }
}
