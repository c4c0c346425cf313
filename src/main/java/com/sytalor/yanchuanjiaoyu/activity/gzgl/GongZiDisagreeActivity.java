/*
 * Lets the user reject a salary record with a written reason. onCreate binds the views and reads
 * the record id, photo URL and name from the launching intent to show the avatar and name. The
 * reject button calls disagree, which checks that the reason is not blank and posts it with the id
 * as request 1804. On status ok it sets result 1 and finishes; otherwise it shows the server's
 * error message and stays open.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1804;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GongZiDisagreeActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.bt_dis)
    Button mBtDis;
    @BindView(R.id.tvIconName)
    TextView tvIconName;
    /**
     * id falls back to 0 when the intent carries no id extra, and name and photoUrl are null when
     * their extras are missing.
     */
    long id;
    String name;
    String photoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_zi_disagree);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        id = getIntent().getLongExtra("id", 0);
        photoUrl = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        IconLoader.load(mIvIcon, tvIconName, name, photoUrl);
        mTvName.setText(name);
    }

    @OnClick(R.id.bt_dis)
    void disagree() {
        // Trimming means a reason made only of spaces counts as empty and gets the prompt instead
        // of a request.
        String message = mEtMessage.getText().toString().trim();
        if (StringUtils.isEmpty(message)) {
            Toast.makeText(mContext, "请输入原因", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("refusedDes", message);
                object.put("wageId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyHttpUtils.netWork(mContext, "1804", object.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void setData(String data) {
                    super.setData(data);
                    Bean1804 bean = new Gson().fromJson(data, Bean1804.class);
                    // Only the exact string ok counts as success; a null status would throw here,
                    // and any other value shows the failure toast.
                    if (bean.getStatus().equals("ok")) {
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                        // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so a
                        // caller has to compare against 1 itself.
                        setResult(1);
                        finish();
                    } else {
                        Toast.makeText(mContext, "提交失败:" + bean.getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                    Log.i("1804", data);
                }
            });
        }

    }

    /**
     * Launches with only the id extra through startActivity; a caller that needs the url and name
     * extras or the result code has to build its own intent.
     */
    public static void start(Context context, long id) {
        context.startActivity(new Intent(context, GongZiDisagreeActivity.class).putExtra("id", id));
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("拒绝");
    }
}
