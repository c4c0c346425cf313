/*
 * Shows the signed-in user's profile from the user details held by the application object, and
 * lets the user replace their avatar. initData fills in the name, roles, a masked phone number,
 * the group names joined together and the email, using "未设置" for empty values. If there is no head
 * image, it draws a colored circle with the last two characters of the name. Tapping the avatar
 * opens the image picker with request code 188. onActivityResult uploads the compressed image, and
 * the upload callback then sends the new path as request "3001". Leaving the screen returns result
 * 200 if the avatar was changed and 201 if not.
 */
package com.sytalor.yanchuanjiaoyu.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.IntervalUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.UpImageBean;
import com.sytalor.yanchuanjiaoyu.bean.UserDataBean;
import com.sytalor.yanchuanjiaoyu.bean.UserDetailInforBean;
import com.sytalor.yanchuanjiaoyu.bean.UserDetailInforDataBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.mine.MineFragment;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.SDUrl;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlPersonalInformationBack;
    private LinearLayout activityPersonalInformation;
    private RelativeLayout rlPersonalInformationIcon;
    private TextView tvPersonalInformationName;
    private TextView tvPersonalInformationDepartment;
    private TextView tvPersonalInformationGride;
    private TextView tvPersonalInformationPhoneNum;
    private TextView tvPersonalInformationEmail;
    private ImageView ivPersonalInformationRightArrow;
    private UserDetailInforBean userDetailInforBean;
    private ImageView ivPersonalInformationIcon;
    private UserDataBean userInfo;
    private UserDetailInforDataBean userDetailInfo;
    private int SELECT_PIC_KITKAT = 300;
    /**
     * Set to true only after request "3001" succeeds. The back button and onKeyUp read it to
     * choose result code 200 or 201.
     */
    private boolean isModifyIcon = false;
    private String foreImageUrl;
    private RequestOptions requestOptions;
    private TextView tv_iconName;
    private Uri uri;
    /**
     * Five background drawables for the default avatar; which one is used depends on the user
     * name's hash.
     */
    private int[] colors = {R.drawable.p1, R.drawable.p2,
            R.drawable.p3, R.drawable.p4, R.drawable.p5};
    private String mFilename;
    private String path= SDUrl.picPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_personal_information);
        //初始化状态栏
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The same user details object that initData reads its data from.
        userDetailInforBean= SytaLorApplication.getApplication().getUserDetailInforBean();
        rlPersonalInformationBack = findViewById(R.id.rl_personal_information_back);
        ivPersonalInformationIcon = findViewById(R.id.iv_personal_information_icon);
        activityPersonalInformation = findViewById(R.id.activity_personal_information);
        rlPersonalInformationIcon = findViewById(R.id.rl_personal_information_icon);
        ivPersonalInformationRightArrow = findViewById(R.id.iv_personal_information_right_arrow);
        tvPersonalInformationName = findViewById(R.id.tv_personal_information_name);
        tvPersonalInformationDepartment = findViewById(R.id.tv_personal_information_department);
        tvPersonalInformationGride = findViewById(R.id.tv_personal_information_gride);
        tvPersonalInformationPhoneNum = findViewById(R.id.tv_personal_information_phone_num);
        tvPersonalInformationEmail = findViewById(R.id.tv_personal_information_email);
        tv_iconName = findViewById(R.id.tv_iconName);
        setListener();
    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        rlPersonalInformationIcon.setOnClickListener(this);
        rlPersonalInformationBack.setOnClickListener(this);
    }

    /**
     * 填充数据到指定位置
     */
    private void initData() {

        UserDetailInforBean.DataBean data = SytaLorApplication.getApplication().getUserDetailInforBean().getData();
//        填充数据并显示头像
        tvPersonalInformationName.setText(data.getUserName());
        if (TextUtils.isEmpty(data.getRoleNames())) {
            tvPersonalInformationGride.setText("未设置");
        } else {
            tvPersonalInformationGride.setText(data.getRoleNames());
        }
        if (!TextUtils.isEmpty(data.getPhoneNum())) {
            // Hides the middle four characters, for example "12345678901" becomes "123xxxx8901".
            // The number is expected to have at least seven characters.
            tvPersonalInformationPhoneNum.setText(data.getPhoneNum().substring(0, 3) + "xxxx" + data.getPhoneNum().substring(7));
        }
        // Joins the non-empty group names with "、", for example "A", "" and "B" give "A、B".
        StringBuffer sb = new StringBuffer();
        if (data.getOtherJob()!=null) {
            for (int i = 0; i < data.getOtherJob().size(); i++) {
                if (!TextUtils.isEmpty(((UserDetailInforBean.DataBean.OtherJobBean) data.getOtherJob().get(i)).getGroupName())) {
                    sb.append(((UserDetailInforBean.DataBean.OtherJobBean) data.getOtherJob().get(i)).getGroupName() + "、");
                }
            }
        }
        if (sb.length() > 0) {
            // Removes the separator left after the last name.
            sb.delete(sb.length() - 1, sb.length());
        }
        if (TextUtils.isEmpty(sb.toString())) {
            tvPersonalInformationDepartment.setText("未设置");
        } else {
            tvPersonalInformationDepartment.setText(sb);
        }
        String email = data.getEmail();
        if (TextUtils.isEmpty(email)) {
            tvPersonalInformationEmail.setText("未设置");
        } else {
            tvPersonalInformationEmail.setText(email);
        }
        String userName = data.getUserName();
        final String headImg = data.getHeadImg();

        requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideCircleTransform(PersonalInformationActivity.this));
        // With no head image, the avatar is one of the colored drawables with text drawn over it.
        if (TextUtils.isEmpty(headImg)) {
            String key = String.valueOf(userName.hashCode());
            // Takes the last decimal digit of the name's hashCode, for example 12345 gives 5 (a
            // negative hash still ends in a digit), and passes it to IntervalUtil.getIndex to
            // choose a drawable.
            int indexInt = IntervalUtil.getIndex(Integer.valueOf(key.substring(key.length() - 1, key.length())));
            Glide.with(this).load(colors[indexInt]).apply(requestOptions).into(ivPersonalInformationIcon);

            // Names shorter than two characters are shown whole; otherwise the last two are used,
            // for example "ABC" shows "BC".
            if (userName.length() < 2) {
                tv_iconName.setText(userName);
            } else {
                String lastTwoString = userName.substring(userName.length() - 2, userName.length());
                tv_iconName.setText(lastTwoString);
            }
        } else {
            Glide.with(this).load(headImg).apply(requestOptions).into(ivPersonalInformationIcon);
            // Clears the initials so they do not cover the real photo.
            tv_iconName.setText("");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_information_back:
//                通知上一个界面显示用户信息改变，修改头像
                if (isModifyIcon) {
                    // 200 tells the calling screen that the avatar changed; 201 means nothing
                    // changed.
                    setResult(200);
                } else {
                    setResult(201);
                }

                finish();
                break;
            case R.id.rl_personal_information_icon:
                // Stops before opening the picker if read/write permission is not granted, and
                // only shows a toast.
                if (!Utils.isOpenReadWritePermission(this)) {
                    Toast.makeText(this, "请去设置中开启读写权限，否则将无法使用部分功能", Toast.LENGTH_SHORT).show();
                    return;
                }
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
//        通知上一个界面显示用户信息改变，修改头像，返回码为200，返回码为201则表示用户信息不变
        if (isModifyIcon) {
            setResult(200);

        } else {
            setResult(201);
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * 显示选择图片的对话框
     */
    private void showPopupWindow() {
        // Single selection with cropping and compression; images under 100 KB are not compressed.
        // The result comes back to onActivityResult with request code 188.
        PictureSelector.create(PersonalInformationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)//最大选择张数
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .enableCrop(true)//是否裁剪
                .circleDimmedLayer(true)//是否圆形
                .isGif(false)//是否显示gif图片
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .compress(true)
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code passed to forResult in showPopupWindow.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() == 0) {
                        Toast.makeText(this, "选择图片失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // Uploads the compressed file, which the picker creates because
                        // compress(true) was set; only the first selected image is used.
                        uploadMultiFile(new File(selectList.get(0).getCompressPath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
            }
        }
    }


    /**
     * 上传图片
     */
    private void uploadMultiFile(File file) throws IOException {
        // A progress dialog stays up until the upload callback dismisses it, on error or on
        // response.
        DialogUtils.show(this);
        MyHttpUtils.upLoad(file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "上传图片onError:" + e.getMessage());
                DialogUtils.dismiss();
                Toast.makeText(PersonalInformationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "上传图片onResponse:" + response);
                DialogUtils.dismiss();
                final UpImageBean upImageBean = new Gson().fromJson(response, UpImageBean.class);
                // Any status other than "ok" shows the server's error message. On "ok",
                // MineFragment.userInfoUpdate is set to true, which happens before request "3001"
                // has replied.
                if (upImageBean.getStatus().equals("ok")) {
                    // Posting to a view runs the profile update and the image load on the UI
                    // thread.
                    rlPersonalInformationBack.post(new Runnable() {
                        @Override
                        public void run() {
                            // Sends the first uploaded path to the server as the new head image,
                            // then shows the same path in the avatar view.
                            imageModify(((UpImageBean.DataBean.ImgUploadResBeanBean) upImageBean.getData().getImgUploadResBean().get(0)).getPath());
                            Glide.with(PersonalInformationActivity.this).load(((UpImageBean.DataBean.ImgUploadResBeanBean) upImageBean.getData().getImgUploadResBean().get(0)).getPath()).apply(new RequestOptions().transform(new GlideCircleTransform(PersonalInformationActivity.this))).into(ivPersonalInformationIcon);
                        }
                    });
//                    置标志为true表示用户有修改，置false表示用户无修改
                    MineFragment.userInfoUpdate = true;
                } else {
                    Toast.makeText(PersonalInformationActivity.this, upImageBean.getErrMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 修改头像
     */
    private void imageModify(String headImage) {
        try {
            // Request "3001" sends the uploaded image path under the key "headUrl".
            MyHttpUtils.netWork(this, "3001", new JSONObject().put("headUrl", headImage).toString(), new AESdecodeCallBack() {
                @Override
                public void setData(String response) {
                    super.setData(response);
                    // Only this success path marks the avatar as changed, which gives result 200
                    // when the screen is closed.
                    isModifyIcon = true;
                    Toast.makeText(PersonalInformationActivity.this, "修改头像成功", Toast.LENGTH_SHORT).show();
                    tv_iconName.setText("");

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
