/*
 * Shows one user's profile. onCreate binds the views with ButterKnife, shows a loading dialog and
 * posts request 1202 with the integer id from the "userid" extra. The reply is parsed into
 * Bean1202, and its user, school, group and role data fill the text views, with the avatar drawn
 * as a circle by Glide. Tapping the phone number opens the dialer, and the chat button opens a
 * one-to-one ChatActivity with "u" plus the same id. start is the launcher that supplies the id.
 */
package com.sytalor.yanchuanjiaoyu.activity.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1202;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    /**
     * These fields are filled by UserInfoActivity_ViewBinding when ButterKnife.bind runs, so they
     * are null before bind and after unbind.
     */
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.iv_icon)
    ImageView icon;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_school_name)
    TextView school;
    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.tv_group)
    TextView group;
    @BindView(R.id.tv_job_title)
    TextView job;
    @BindView(R.id.tv_email)
    TextView email;
    @BindView(R.id.bt_chart)
    Button bt_chart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // The loading dialog is dismissed in onError, at the end of setData, or when the id is missing.
        DialogUtils.show(this);
        // -1 marks a missing extra; start always puts an int, so -1 arises only when the activity
        // is opened another way or given that value.
        int id = getIntent().getIntExtra("userid", -1);
        Log.i("id", id + "");
        if (id != -1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MyHttpUtils.netWork(this, "1202", jsonObject.toString(), new AESdecodeCallBack() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    DialogUtils.dismiss();
                }

                @Override
                public void setData(String data) {
                    super.setData(data);
                    Log.i("1202", data);
                    // The user info and its sysUser part are read without null checks, so the
                    // reply must contain data.userInfo.sysUser for the rest of this method to run.
                    Bean1202.DataBean.UserInfoBean userInfo = new Gson().fromJson(data, Bean1202.class).getData().getUserInfo();
                    final Bean1202.DataBean.UserInfoBean.SysUserBean item = userInfo.getSysUser();

                    // A null or empty photo URL falls back to the bundled default avatar; both
                    // paths use the same circular transform.
                    if (TextUtils.isEmpty(item.getPhotoUrl())) {
                        Glide.with(UserInfoActivity.this).load(R.drawable.ease_default_avatar).apply(new RequestOptions().transform(new GlideCircleTransform(UserInfoActivity.this))).into(icon);
                    } else {
                        Glide.with(UserInfoActivity.this).load(item.getPhotoUrl()).apply(new RequestOptions().transform(new GlideCircleTransform(UserInfoActivity.this))).into(icon);
                    }
                    name.setText(item.getName());
                    school.setText(userInfo.getSchool().getName());
                    // Each group name is added with a leading space, so groups "A" and "B" give "
                    // A B".
                    StringBuffer groupname = new StringBuffer();
                    for (int i = 0; i < userInfo.getSchoolGroupList().size(); i++) {
                        groupname.append(" " + userInfo.getSchoolGroupList().get(i).getName());
                    }
                    group.setText(groupname);

                    phone.setText(item.getMobile());
                    // Tapping the number opens the dialer with "tel:" plus the number filled in;
                    // ACTION_DIAL does not place the call itself.
                    phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + item.getMobile());
                            intent.setData(data);
                            startActivity(intent);
                        }


                    });
                    StringBuffer rolename = new StringBuffer();
                    int k = 0;
                    // A null role list leaves the job text empty; otherwise role names are joined
                    // with leading spaces, as for groups.
                    if (userInfo.getSchoolRoleList() != null) {
                        while (k < userInfo.getSchoolRoleList().size()) {
                            rolename.append(" " + userInfo.getSchoolRoleList().get(k++).getName());
                        }
                    }
                    job.setText(rolename);

                    email.setText(item.getEmail());
                    bt_chart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Here id is the intent's user id captured from onCreate, not the
                            // onError parameter of the same name; user 42 is chatted with as
                            // "u42", the same prefix NewGroupActivity uses for member ids.
                            ChatActivity.start(UserInfoActivity.this, 1, "u" + id, item.getName());

                        }
                    });
                    // The dialog is dismissed only after every view has been filled.
                    DialogUtils.dismiss();
                }
            });
        }else{
            // Without a valid id no request is sent; the dialog is closed and a toast reports the
            // bad id.
            DialogUtils.dismiss();
            Toast.makeText(this,"接收到错误的id数据",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Puts the id as an int extra, matching the getIntExtra read in onCreate.
     */
    public static void start(Context mContext, int userId) {
        mContext.startActivity(new Intent(mContext, UserInfoActivity.class).putExtra("userid", userId));
    }
}
