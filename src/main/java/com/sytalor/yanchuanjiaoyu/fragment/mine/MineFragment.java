/*
 * Shows the signed-in user's profile on the "mine" tab and opens the account screens from it.
 * Profile data comes from the `UserDetailInforBean` cached on `SytaLorApplication`, or from a
 * network request when nothing is cached. The static `userInfoUpdate` flag and a result from the
 * personal-information screen trigger a reload. `setUserInfo` both re-caches the bean and fills
 * the views. When there is no avatar URL, it draws a placeholder circle picked from the user
 * name's hash and labelled with the name's last two characters. `onClick` maps each menu row to
 * the activity it opens, and the pay-password row chooses between two screens based on an
 * application-level flag.
 */
package com.sytalor.yanchuanjiaoyu.fragment.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.AboutUsActivity;
import com.sytalor.yanchuanjiaoyu.activity.UseBookActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.FeedbackActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.MyFilesActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.PayListActivity;
import com.sytalor.yanchuanjiaoyu.activity.paypasswordset.CardPassWordSetActivity;
import com.sytalor.yanchuanjiaoyu.activity.paypasswordset.SendMessageActivity;
import com.sytalor.yanchuanjiaoyu.activity.setting.MineMessageActivity;
import com.sytalor.yanchuanjiaoyu.activity.setting.ModifyPasswordActivity;
import com.sytalor.yanchuanjiaoyu.activity.setting.PersonalInformationActivity;
import com.sytalor.yanchuanjiaoyu.activity.setting.SettingActivity;
import com.sytalor.yanchuanjiaoyu.bean.UserDataBean;
import com.sytalor.yanchuanjiaoyu.bean.UserDetailInforBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.fragment.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import java.util.List;

import okhttp3.Call;

import www.yckj.com.ycpay_sdk.ui.MyBankCardActivity;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the personal-information screen; `onActivityResult` matches it to decide
     * whether to reload.
     */
    private static final int REQUEST_CODE = 300;
    //设置头像的背景
    private int[] colors = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4,R.drawable.p5};
    private LinearLayout rlMineModifPassword;
    private LinearLayout rlMineMessages;
    private LinearLayout rlMineSetting;
    private LinearLayout rlMineAbout;
    private LinearLayout rlMineFiles;
    private LinearLayout llMinePersonalInformation;
    private LinearLayout rlMineFeedback;
    private TextView tvMineName;
    private TextView tvMineGride;
    private TextView tvMinePhone;
    private TextView tvMineTeachingAndResearch;
    private TextView tvMineMark;
    private ImageView ivMineIcon;
    private UserDataBean userInfo;
    /**
     * 若為TRUE則数据更新了
     */
    public static boolean userInfoUpdate;
    private TextView tv_iconName;
    private LinearLayout rl_useBook;
    private LinearLayout rl_mineCard;
    private LinearLayout rl_mineOrders;
    private LinearLayout rl_payPassword;
    private LinearLayout personalInforLinear;
    private LinearLayout linear_groupName;

    @Override
    protected View initView() {
        View inflate = View.inflate(getContext(), R.layout.fragment_mine, null);
        findId(inflate);
        setListener();
        return inflate;
    }

    private void setListener() {
        rlMineModifPassword.setOnClickListener(this);
        rlMineMessages.setOnClickListener(this);
        rlMineSetting.setOnClickListener(this);
        llMinePersonalInformation.setOnClickListener(this);
        rl_mineCard.setOnClickListener(this);
        rl_mineOrders.setOnClickListener(this);//点击我的订单，查看所有交易记录
        rl_payPassword.setOnClickListener(this);//点击进入支付密码
        rlMineFeedback.setOnClickListener(this);//点击进入反馈界面
        rlMineFiles.setOnClickListener(this);//点击进入我的文件管理
        rlMineAbout.setOnClickListener(this);//点击进入关于本app
        rl_useBook.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A cached bean is shown without any network call. Only a null cache triggers
        // `getDataFromNet`, which fills the views when its reply arrives.
        UserDetailInforBean userDetailInforBean = SytaLorApplication.getApplication().getUserDetailInforBean();
        if (userDetailInforBean == null)//如果对象為空則重新獲取數據
            getDataFromNet();
        else
            setUserInfo(userDetailInforBean);
    }

    @Override
    public void onResume() {
        // The flag is cleared right after the request is started, not when the reply arrives, so a
        // failed request is not retried on the next resume.
        if (userInfoUpdate) {
            getDataFromNet();
            userInfoUpdate = false;
        }
        super.onResume();
    }

    /**
     * 获取用戶信息
     */
    private void getDataFromNet() {
        // Sends request "4001" with an empty body. The reply is parsed and handed to
        // `setUserInfo`, which also refreshes the application-level cache.
        MyHttpUtils.netWork(getActivity(), "4001", "", new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);

                UserDetailInforBean userDetailInforBean = new Gson().fromJson(response, UserDetailInforBean.class);
                setUserInfo(userDetailInforBean);
            }
        });
    }

    private void setUserInfo(UserDetailInforBean userDetailInforBean) {
        //获取成功则缓存新数据
        SytaLorApplication.getApplication().setUserDetailInforBean(userDetailInforBean);
        // The bean is cached even when `getData()` is null. In that case no view is touched and
        // the previous values stay on screen.
        if (userDetailInforBean.getData() != null) {
            String userName = userDetailInforBean.getData().getUserName();
            tvMineName.setText(userName);
            String headImg = userDetailInforBean.getData().getHeadImg();
            if (TextUtils.isEmpty(headImg)) {
                // The avatar colour comes from the last decimal digit of the name's hash. For
                // example, "ab".hashCode() is 97*31+98 = 3105, so the digit is 5. For a negative
                // hash such as -123, the minus sign is the first character, so the last character
                // is still a digit.
                String str = String.valueOf(userName.hashCode());
                String str2 = str.substring(str.length() - 1, str.length());
                // The digit 0–9 is passed through `IntervalUtil.getIndex`, and the result indexes
                // `colors`, which holds five drawables. The same name therefore always gets the
                // same background.
                int index = IntervalUtil.getIndex(Integer.valueOf(str2));
                Glide.with(getActivity()).load(colors[index]).apply(new RequestOptions().centerCrop()
                        .transform(new GlideCircleTransform(getActivity()))).into(ivMineIcon);
                // The placeholder label is the whole name when it is shorter than two characters,
                // otherwise its last two characters; for example, "张三丰" gives "三丰".
                if (userName.length() < 2)
                    tv_iconName.setText(userName);
                else {
                    String iconName = userName.substring(userName.length() - 2, userName.length());
                    tv_iconName.setText(iconName);//头像没有图片则显示名字
                }
            } else {
                // With an avatar URL, Glide loads it as a centre-cropped circle, and the text
                // label is cleared so it does not overlay the picture.
                Glide.with(getActivity()).load(headImg).apply(new RequestOptions().centerCrop()
                        .transform(new GlideCircleTransform(getActivity()))).into(ivMineIcon);
                tv_iconName.setText("");
            }
            // The `xzJob` line is hidden when empty, so its space collapses.
            if (TextUtils.isEmpty(userDetailInforBean.getData().getXzJob())){
                tvMineGride.setVisibility(View.GONE);
            }else{
                tvMineGride.setVisibility(View.VISIBLE);
                tvMineGride.setText(userDetailInforBean.getData().getXzJob());
            }
            tvMinePhone.setText("手机号：" + userDetailInforBean.getData().getPhoneNum());
            List<UserDetailInforBean.DataBean.OtherJobBean> otherJob = userDetailInforBean.getData().getOtherJob();
            // Old rows are removed first because `setUserInfo` can run more than once for the same
            // view, for example after a cached display and then a refresh. Without this, job rows
            // would be appended twice.
            linear_groupName.removeAllViews();
            for (int i = 0; i < otherJob.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(otherJob.get(i).getJobGroup() + " : " + otherJob.get(i).getJobName());
                // A row whose job name is empty is still added but set to `GONE`, so it takes no
                // space. Its text would otherwise end in " : ".
                if (TextUtils.isEmpty(otherJob.get(i).getJobName())){
                    textView.setVisibility(View.GONE);
                }
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.textColor));
                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The top margin of 8 is in pixels, not dp, so the gap looks smaller on denser
                // screens.
                linearLayoutParam.setMargins(0,8,0,0);
                linear_groupName.addView(textView,linearLayoutParam);
            }
        }
    }

    private void findId(View inflate) {
        personalInforLinear = inflate.findViewById(R.id.personal_information_linear);
        rlMineModifPassword = (LinearLayout) inflate.findViewById(R.id.rl_mine_modif_password);
        ivMineIcon = (ImageView) inflate.findViewById(R.id.iv_mine_icon);
        tvMineName = (TextView) inflate.findViewById(R.id.tv_mine_name);
        tvMineGride = (TextView) inflate.findViewById(R.id.tv_mine_gride);
        tvMinePhone = (TextView) inflate.findViewById(R.id.tv_mine_phone);
        tvMineTeachingAndResearch = (TextView) inflate.findViewById(R.id.tv_mine_teaching_and_research);
        tvMineMark = (TextView) inflate.findViewById(R.id.tv_mine_mark);
        rlMineMessages = (LinearLayout) inflate.findViewById(R.id.rl_mine_messages);
        rlMineSetting = (LinearLayout) inflate.findViewById(R.id.rl_mine_setting);
        rlMineAbout = (LinearLayout) inflate.findViewById(R.id.rl_mine_about);
        rlMineFeedback = (LinearLayout) inflate.findViewById(R.id.rl_mine_feedback);
        rlMineFiles = (LinearLayout) inflate.findViewById(R.id.rl_mine_files);
        llMinePersonalInformation = (LinearLayout) inflate.findViewById(R.id.ll_mine_personal_information);
        linear_groupName = (LinearLayout) inflate.findViewById(R.id.linear_groupName);
        tv_iconName = (TextView) inflate.findViewById(R.id.tv_iconName);
        rl_useBook = (LinearLayout) inflate.findViewById(R.id.rl_mine_useBook);
        rl_mineCard = (LinearLayout) inflate.findViewById(R.id.rl_mine_card);
        rl_mineOrders = (LinearLayout) inflate.findViewById(R.id.rl_mine_orders);
        rl_payPassword = inflate.findViewById(R.id.rl_mine_payPassWord);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_personal_information://个人信息
                // This is the only screen started for a result. A return with result code 200
                // triggers the reload in `onActivityResult`.
                startActivityForResult(new Intent(getContext(), PersonalInformationActivity.class), REQUEST_CODE);
                break;
            case R.id.rl_mine_modif_password://修改密码
                startActivity(new Intent(getContext(), ModifyPasswordActivity.class));
                break;
            case R.id.rl_mine_messages://消息通知
                startActivity(new Intent(getContext(), MineMessageActivity.class));
                break;
            case R.id.rl_mine_setting://设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.rl_mine_card:
                startActivity(new Intent(getActivity(), MyBankCardActivity.class));
                break;
            case R.id.rl_mine_orders:
                startActivity(new Intent(getActivity(), PayListActivity.class));
                break;
            case R.id.rl_mine_payPassWord:
                // If the entity from `getEntity1203` reports that a pay password is already added,
                // `SendMessageActivity` opens. Otherwise `CardPassWordSetActivity` opens with the
                // `TYPE_SET` extra to create one.
                if (SytaLorApplication.getEntity1203().isPayPasswordAdded()) {
                    //信息密码登陆
                    startActivity(new Intent(getActivity(), SendMessageActivity.class));

                } else {
                    startActivity(new Intent(getActivity(), CardPassWordSetActivity.class)
                            .putExtra("type", CardPassWordSetActivity.TYPE_SET));

                }
                break;
            case R.id.rl_mine_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;

            case R.id.rl_mine_files:
                // `MyFilesActivity` provides its own static `start` helper instead of a direct
                // `Intent`.
                MyFilesActivity.start(getActivity());
                break;
            case R.id.rl_mine_useBook:
                startActivity(new Intent(getActivity(), UseBookActivity.class));
                break;
            case R.id.rl_mine_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls `initData`, which refetches only when the cached bean is null; otherwise it
        // redisplays the cached bean.
        if (requestCode == REQUEST_CODE && 200 == resultCode) {
            initData();//刷新个人数据
        }
    }
}
