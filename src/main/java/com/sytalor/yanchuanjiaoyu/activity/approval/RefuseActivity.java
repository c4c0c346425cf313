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

/**
 * Rejects (type 0) or withdraws (type 1) an approval through request 7007, then finishes with
 * result 10.
 */
public class RefuseActivity extends BaseActivity {


    @BindView(R.id.rl_setting_back)
    RelativeLayout rlSettingBack;
    @BindView(R.id.iv_head)
    ImageView ivHead; //头像
    @BindView(R.id.tv_title)
    TextView tvTitle; //审批标题
    @BindView(R.id.tv_time)
    TextView tvTime; //审批时间
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.btn_refuse)
    Button btnRefuse; //拒绝按钮
    @BindView(R.id.textTitle)
    TextView textTitle; //顶部的title
    @BindView(R.id.tv_tishi)
    TextView tvTishi; //下面拒绝按钮上面提示
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    private int type;
    private String name, title;
    private long time;
    private int shenPiId;
    private String url;
    private String comment;
    /**
     * Avatar backgrounds chosen from the name's hash when there is no photo URL. There are five,
     * so the chosen index must be 0–4.
     */
    private int[] colors = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4
            , R.drawable.p5};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        time = intent.getLongExtra("time", 0);
        // Is -1 when the extra is missing, and is sent as userSchoolFlowOrderId.
        shenPiId = intent.getIntExtra("shenPiId", -1);
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", -1);

        if (TextUtils.isEmpty(url)) {
            // Takes the last character of the hash as a decimal string. A negative hash still ends
            // in a digit, e.g. "-1234" gives "4".
            String nameHash = String.valueOf(name.hashCode());
            nameHash = nameHash.substring(nameHash.length() - 1, nameHash.length());
            int i = IntervalUtil.getIndex(Integer.valueOf(nameHash));
            Glide.with(this).load(colors[i]).apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this))).into(ivHead);
            // The text avatar shows the last two characters of the name, or the whole name if it
            // is shorter, e.g. "张三丰" gives "三丰".
            if (name.length() < 2) {
                tvIconName.setText(name);
            } else {
                String substring = name.substring(name.length() - 2, name.length());
                tvIconName.setText(substring);
            }

        } else {
            Glide.with(this).load(url).apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this))).into(ivHead);
            // With a photo, the initials text is cleared so it does not cover the image.
            tvIconName.setText("");
        }
        tvTitle.setText(title);
        tvTime.setText(TimeUtils.toData(time));
        // Any type other than 0 or 1 keeps the layout's default texts and colours.
        if (type == 0) {
            textTitle.setText("拒绝审批");
            tvTishi.setText("您将拒绝该审批");
            tvTishi.setTextColor(getResources().getColor(R.color.refuse));
            btnRefuse.setBackgroundResource(R.drawable.refurse_bg);
            btnRefuse.setText("拒 绝");
        } else if (type == 1) {
            textTitle.setText("撤销审批");
            tvTishi.setText("您将撤销该审批");
            tvTishi.setTextColor(getResources().getColor(R.color.callbackText));
            btnRefuse.setBackgroundResource(R.drawable.callback_bg);
            btnRefuse.setText("撤 销");
        }
    }


    @OnClick({R.id.rl_setting_back, R.id.btn_refuse})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_back: //返回
                finish();
                break;
            case R.id.btn_refuse: //拒绝
                // The comment is read at click time and may be empty.
                comment = etContext.getText().toString();
                submitData();
                break;
        }
    }


    private void submitData() {
        JSONObject jsonObject = new JSONObject();
        // buttonType is 2 for reject and 4 for withdraw. For any other type it stays -1 and is
        // sent that way.
        int buttonType = -1;
        String tishi = "";
        try {
            if (type == 0) { //拒绝
                buttonType = 2;
                tishi = "拒绝审批成功！";
            } else if (type == 1) { //撤销
                buttonType = 4;
                tishi = "撤销审批成功！";
            }
            jsonObject.put("buttonType", buttonType);
            jsonObject.put("content", comment);
            jsonObject.put("userSchoolFlowOrderId", shenPiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Copied to a final local so the anonymous callback can read it.
        String finalTishi = tishi;
        MyHttpUtils.netWork(this, "7007", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog("7007response:" + response, 2000, RefuseActivity.this.TAG);
                Toast.makeText(RefuseActivity.this.getApplication(), finalTishi, Toast.LENGTH_SHORT).show();
                // Runs only inside the response callback, so the toast, the result and finish all
                // follow the server reply.
                RefuseActivity.this.setResult(10);
                RefuseActivity.this.finish();
            }
        });
    }
}
