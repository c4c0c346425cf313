/*
 * Shows one approval item from the starting Intent: the applicant's avatar, a title and a time. It
 * also lets the user type a comment and approve the item. initData reads the extras and fills the
 * views once, after binding. Clicking the agree button copies the comment into a field, and
 * submitData posts it as request "7007" through MyHttpUtils. When the callback receives a
 * response, the activity shows a toast, sets result code 10 and finishes, so the caller can detect
 * approval from that code.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreeActivity extends BaseActivity {
    @BindView(R.id.rl_setting_back)
    RelativeLayout rlSettingBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    /**
     * Five fallback avatar backgrounds, used when no image url is given; the one drawn is picked
     * from the name's hash.
     */
    private int[] colors = {R.drawable.p1, R.drawable.p2, R.drawable.p3,
            R.drawable.p4, R.drawable.p5};
    private String name, url, title, comment;
    private long time;
    private int shenPiId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        time = intent.getLongExtra("time", 0);
        name = intent.getStringExtra("name");
        // Becomes -1 when the caller supplies no id, and that value is sent unchanged in the
        // request.
        shenPiId = intent.getIntExtra("shenPiId", -1);
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // Without a url, the screen draws a coloured circle with text initials instead of a photo;
        // name must be non-null here or hashCode throws.
        if (TextUtils.isEmpty(url)) {
            // Only the last decimal digit of the hash string is used, and a minus sign never
            // reaches it. For example, hash -12345 gives "-12345", then "5", then
            // IntervalUtil.getIndex(5), whose result must fall within 0..4 to index colors.
            String substring = String.valueOf(name.hashCode());
            int index = IntervalUtil.getIndex(Integer.valueOf(substring.substring(substring.length() - 1, substring.length())));
            Glide.with(this)
                    .load(colors[index])
                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this)))
                    .into(ivHead);
            // A one-character name is shown whole; longer names show their last two characters,
            // e.g. "ABCD" shows "CD".
            if (name.length() < 2) {
                tvIconName.setText(name);
            } else {
                String s1 = name.substring(name.length() - 2, name.length());
                tvIconName.setText(s1);
            }

        } else {
            Glide.with(this)
                    .load(url)
                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this)))
                    .into(ivHead);
            // Initials are cleared so no text overlays the loaded photo.
            tvIconName.setText("");
        }
        tvTitle.setText(title);
        // time defaults to 0 when the extra is missing, and that zero is still formatted by
        // TimeUtils.toData.
        tvTime.setText(TimeUtils.toData(time));
    }

    @OnClick({R.id.rl_setting_back, R.id.btn_agree})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_back:
                finish();
                break;
            case R.id.btn_agree:
                // The comment is read at click time, so the text sent is whatever is in the box at
                // that moment.
                comment = etContext.getText().toString();
                submitData();
                break;
        }
    }

    private void submitData() {
        JSONObject object = new JSONObject();
        // This keeps "content" a string even if submitData runs before any click has set comment.
        if (comment == null) {
            comment = "";
        }
        try {
            // buttonType is sent as 1 from this screen, alongside the typed comment and the item
            // id.
            object.put("buttonType", 1);
            object.put("content", comment);
            object.put("userSchoolFlowOrderId", shenPiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is sent as a string under code "7007"; the response text arrives in setData.
        MyHttpUtils.netWork(AgreeActivity.this, "7007", object.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String s) {
                super.setData(s);
                LogUtil.showLargeLog("7007response:" + s, 2000, TAG);
                // The toast and the finish happen without inspecting s, so any response delivered
                // to setData counts as success.
                Toast.makeText(getApplication(), "同意审批成功！", Toast.LENGTH_SHORT).show();
                // Result code 10 tells the starting activity that approval went through before
                // this screen closes.
                setResult(10);
                finish();
            }
        });
    }
}
