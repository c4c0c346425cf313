/*
 * Shows the activity's initiator, title and time taken from the intent, and sends the typed text
 * as one barrage line through 9008 with the activity's order id. The input box is cleared only
 * when the server's reply reaches setData, so a failed send leaves the text in place to try again.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends lines to an activity's barrage (the on-screen comments shown while the barrage is on),
 * with 9008 buttonType 6. The activity comes in the extras the detail screen passes: shenPiId,
 * title, name, url (photo), time.
 */
public class SendBarrageActivity extends BaseActivity {
    private EditText etContext;
    private int shenPiId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_barrage);
        Intent intent = getIntent();
        // This is -1 when the extra is absent, and it is sent as userSchooActivityOrderId
        // unchanged.
        shenPiId = intent.getIntExtra("shenPiId", -1);
        String name = intent.getStringExtra("name");
        // A null name is passed as an empty string.
        IconLoader.load((ImageView) findViewById(R.id.iv_head), (TextView) findViewById(R.id.tv_iconName),
                name == null ? "" : name, intent.getStringExtra("url"));
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(TimeUtils.toData(intent.getLongExtra("time", 0)));
        etContext = (EditText) findViewById(R.id.et_context);
        findViewById(R.id.rl_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // The text is trimmed, so a line of only spaces counts as empty and is refused with a
        // toast.
        String content = etContext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入弹幕内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buttonType", 6);
            jsonObject.put("content", content);
            // buttonType 6 marks a barrage line; ScanningActivity uses the same 9008 code with
            // buttonType 5 to sign in.
            jsonObject.put("userSchooActivityOrderId", shenPiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "9008", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                // The box is cleared only here, on success, so the user can type the next line
                // without deleting the last one.
                etContext.setText("");
                Toast.makeText(SendBarrageActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
