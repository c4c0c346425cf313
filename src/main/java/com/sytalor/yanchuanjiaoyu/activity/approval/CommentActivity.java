/*
 * Lets the user write a comment on an item passed in by Intent and submit it to the server.
 * initData reads the item id, avatar URL, name, title and type from the extras. It shows either
 * the avatar image or a coloured circle with the name's last two characters. A non-empty comment
 * triggers submitData, which picks an address code and JSON fields by type and calls
 * MyHttpUtils.netWork. On a response it sets result code 10 and finishes.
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

public class CommentActivity extends BaseActivity {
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
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    @BindView(R.id.btn_comment)
    Button btnComment;
    private String TAG = getClass().getSimpleName();
    /**
     * Defaults to -1 when the extra is absent, and is then sent as-is in the request body.
     */
    private int shenPiId;
    /**
     * Five background drawables for the placeholder avatar; the index chosen in initData must fall
     * within 0 to 4.
     */
    private int[] colors = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};
    private String comment;
    /**
     * Selects the address code and request fields in submitData; -1 when the extra is missing.
     */
    private int type;
    private String url;
    private String name;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        shenPiId = intent.getIntExtra("shenPiId", -1);
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", -1);
        // name must be non-null on this path, since its hash and length are used directly.
        if (TextUtils.isEmpty(url)) {
            // No avatar: pick a background by the last digit of the name's hash and show the name's last two characters
            final String substring = String.valueOf(name.hashCode());
            // Takes the last character of the decimal hash, which is always a digit even for
            // negative hashes: for example, a hash of -48213 gives "3", so anInt is 3.
            int anInt = Integer.valueOf(substring.substring(substring.length() - 1, substring.length()));
            int index = IntervalUtil.getIndex(anInt);
            Glide.with(this).load(colors[index])
                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this)))
                    .into(ivHead);
            // A one-character name is shown whole; a name such as "abc" shows "bc".
            if (name.length() < 2) {
                tvIconName.setText(name);
            } else {
                final String substring1 = name.substring(name.length() - 2, name.length());
                tvIconName.setText(substring1);
            }
        } else {
            Glide.with(this).load(url)
                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this)))
                    .into(ivHead);
            // When a photo URL is present, no initials are shown over the loaded image.
            tvIconName.setText("");
        }
        // The time shown comes from TimeUtils.getTime, not from the Intent.
        tvTime.setText(TimeUtils.getTime());
        tvTitle.setText(title);
    }

    @OnClick({R.id.rl_setting_back, R.id.btn_comment})
    public void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_back:
                finish();
                break;
            case R.id.btn_comment:
                // Kept in a field for submitData; it is not trimmed, so text made only of spaces
                // passes the emptiness check.
                comment = etContext.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    Toast.makeText(getApplication(), "请输入评论内容！", Toast.LENGTH_SHORT).show();
                } else {
                    submitData();
                }
                break;
        }
    }

    private void submitData() {
        // The type mapping: 1 sends address 9008 with buttonType 1, 12 sends 1435 with diaryId,
        // and 13 sends 1507 with readId. Any other value, including the default -1, sends 7007
        // with buttonType 3.
        JSONObject jsonObject = new JSONObject();
        String address = null;
        try {
            if (type == 1) {
                address = "9008";
                jsonObject.put("buttonType", 1);
                jsonObject.put("userSchooActivityOrderId", shenPiId);
            } else if (type == 12) {
                address = "1435";
                jsonObject.put("diaryId", shenPiId);
            } else if (type == 13) {
                address = "1507";
                jsonObject.put("readId", shenPiId);
            } else {
                address = "7007";
                jsonObject.put("buttonType", 3);
                jsonObject.put("userSchoolFlowOrderId", shenPiId);
            }
            // Every branch also sends the comment text as content.
            jsonObject.put("content", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback runs only on a response; the result code and finish happen there, so the
        // screen stays open until the server answers.
        MyHttpUtils.netWork(this, address, jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog(CommentActivity.this.type + "response:" + response, 2000, CommentActivity.this.TAG);
                Toast.makeText(CommentActivity.this.getApplication(), "评论成功！", Toast.LENGTH_SHORT).show();
                // Result code 10 lets the calling activity tell that a comment was posted.
                CommentActivity.this.setResult(10);
                CommentActivity.this.finish();
            }
        });
    }
}
