/*
 * Logs a user in. It first requests the runtime permissions it needs, then sends the phone and MD5
 * digest of the password as request 2005 and stores the returned profile and pay keys. It routes
 * by the result: users with no campus go to BindOrganizationActivity, first-time users go to
 * FirstLoginActivity and resume in onActivityResult, type 2 users enter a chained YcWater flow,
 * and everyone else goes to TabActivity. The YcWater flow runs request 2012, a registration check,
 * login or register, person info, then organization binding. Session state lives in ShowSP,
 * UserDao and static fields, and onBackPressed wipes it.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1203;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean2005;
import com.sytalor.yanchuanjiaoyu.bean.Bean2012;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.LoginBean;
import com.sytalor.yanchuanjiaoyu.bean.UserBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.MyActivityManager;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.bean.request.BindOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.request.CheckIsRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureToLoginBean;
import com.alreto.yc_water_sdk.bean.result.CheckRegistResultBean;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.SureLoginResutlBean;
import com.alreto.yc_water_sdk.bean.result.SureRegistResultBean;
import com.alreto.yc_water_sdk.ui.activity.Main.AddCompanyActivity;
import com.alreto.yc_water_sdk.ui.activity.Main.MainActivity;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout activityLogin;
    private EditText etLoginPhone;
    private EditText etLoginPassword;
    private TextView tvLogin;
    private TextView tvLoginGetNewUser;
    private TextView tvLoginForgetPassword;
    private TextView tvLoginErrorInfo;
    private UserBean userBean;
    private DataBean mUserInfo;
    private int count = 0;

    /**
     * Request code of the first permission request. onFailed compares against it to decide whether
     * one more request, with an explanation, is still allowed.
     */
    private int requeust = 100;
    /**
     * Permissions not granted when initData last ran. The retry request in onFailed reuses this
     * array.
     */
    private String[] rejectedPermissions;
    public int REQUEST_CODE_PERMISSION_LOCATION = 102;
    /**
     * Receives AndPermission results forwarded from onRequestPermissionsResult. On success the
     * layout is inflated again and initView re-binds the views and click listeners, replacing the
     * ones set up in onCreate.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            setContentView(R.layout.activity_login);
            StatusBarCompatUtils.compat(LoginActivity.this, Color.parseColor("#ffffff"));
            initView();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户第一次拒绝且没有勾选不再提示时，说明后再申请一次；勾选了不再提示或再次拒绝，那么提示用户到设置中授权。
            if (requestCode == requeust && !AndPermission.hasAlwaysDeniedPermission(LoginActivity.this, deniedPermissions)) {
                AndPermission.with(LoginActivity.this)
                        .requestCode(REQUEST_CODE_PERMISSION_LOCATION)
                        .permission(rejectedPermissions)
                        .rationale(rationaleListener)
                        .send();

            } else {
                Toast.makeText(LoginActivity.this, "请去设置中开启读取电话权限，否则将无法使用本app", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Used only by the retry request. The dialog lets the user resume the system permission prompt
     * or cancel it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // 自定义对话框。
            AlertDialog.build(LoginActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过此权限，不开启一些儿功能将无法使用！")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);

        // SytaLorApplication.loginOut runs on every creation, before any view is bound or
        // permission is checked.
        SytaLorApplication.loginOut(mContext);

        initView();
        initData();
    }

    private void initView() {
        activityLogin = (LinearLayout) findViewById(R.id.activity_login);
        etLoginPhone = (EditText) findViewById(R.id.et_login_phone);
        etLoginPassword = (EditText) findViewById(R.id.et_login_password);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLoginGetNewUser = (TextView) findViewById(R.id.tv_login_get_new_user);
        tvLoginForgetPassword = (TextView) findViewById(R.id.tv_login_forget_password);
        tvLoginErrorInfo = (TextView) findViewById(R.id.tv_login_error_info);

        setListener();
    }

    private void setListener() {
        tvLogin.setOnClickListener(this);
        tvLoginForgetPassword.setOnClickListener(this);
        tvLoginGetNewUser.setOnClickListener(this);
    }

    private void initData() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.CALL_PHONE);

        List<String> rejectedList = new ArrayList<>();
        // Below API 23, permissions are granted at install, so rejectedList stays empty and no
        // request is sent.
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < permissionList.size(); i++) {
                if (ContextCompat.checkSelfPermission(this, permissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    rejectedList.add(permissionList.get(i));
                }
            }
        }
        // Copies the list into the String array that AndPermission.permission takes. With an empty
        // array the request below is skipped and the layout set in onCreate stays.
        rejectedPermissions = new String[rejectedList.size()];
        for (int i = 0; i < rejectedList.size(); i++) {
            rejectedPermissions[i] = rejectedList.get(i);
        }

        if (rejectedPermissions.length > 0) {
            AndPermission.with(this)
                    .requestCode(requeust)
                    .permission(rejectedPermissions)
                    .send();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_get_new_user:
                startActivity(new Intent(this, RegisterOneActivity.class));
                break;
            case R.id.tv_login_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * MD5 digest of the typed password. It is kept in a field so the 2005 callback can store the
     * same value under encodePass.
     */
    String encodePass;
    long selectId;

    /**
     * Validates the input, hashes the password, and sends request 2005. Empty phone or password
     * only shows a toast and sends nothing; both are trimmed first, so whitespace-only input
     * counts as empty.
     */
    private void login() {
        final String phone = etLoginPhone.getText().toString().trim();

        String password = etLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // The digest is also stored under "password". toRegist later reads it back to register
            // the same phone with YcWater.
            ShowSP.getInstance(mContext).putString("password", EncryptionUtils.md5(password));
            encodePass = EncryptionUtils.md5(password);
            // Login is sent only if Utils.isOpenReadPhoneStates passes. Otherwise initData
            // re-checks and requests the missing permissions, and the user has to tap login again
            // afterwards.
            if (Utils.isOpenReadPhoneStates(this)) {
                // The LoginBean with phone and digest is serialized by Gson as the body of request
                // 2005. setData receives the response text as AESdecodeCallBack hands it over.
                MyHttpUtils.netWork(this, "2005", new Gson().toJson(new LoginBean(phone, encodePass)), new AESdecodeCallBack() {
                    @Override
                    public void setData(String response) {
                        super.setData(response);
                        LogUtil.e(TAG, "2005response:" + response);
                        ShowSP.getInstance(mContext).putString("encodePass", encodePass);
                        // checkWater later reads this "tel" value back as the phone for the
                        // YcWater registration check.
                        ShowSP.getInstance(mContext).putString("tel", phone);
                        // The progress dialog opened here is closed in parsedData once the user
                        // has been stored.
                        DialogUtils.show(mContext);
                        parsedData(response);
                    }
                });
            } else {
                initData();
            }
        }
    }

    /**
     * Reads this package's versionName through PackageManager. parsedData stores it under
     * LastVersionCode.
     */
    private String getVersion() {
        //获取packagemanager的实例
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        Log.e("versionName：", version + "");
        return version;
    }

    /**
     * userType is kept in a field so onActivityResult can apply the same routing after
     * FirstLoginActivity returns. waterId is set by checkWater and read by getPersonInfo to find
     * or bind the matching organization.
     */
    int userType;
    long waterId;

    /**
     * Parses the same response twice: the field userBean as UserBean, and a local userBean as
     * Bean2005 that shadows it. Below, plain userBean means the Bean2005 copy and this.userBean
     * means the UserBean copy.
     */
    private void parsedData(String response) {
        userBean = new Gson().fromJson(response, UserBean.class);
        Bean2005 userBean = new Gson().fromJson(response, Bean2005.class);

        DataBean.PayParamBean payParam = userBean.getData().getPayParam();
        Entity1203 entity1203 = new Entity1203();
        userType = this.userBean.getData().getType();
        ShowSP.getInstance(mContext).putInt("login_user_type", userType);
        ShowSP.getInstance(mContext).putString("LastVersionCode", getVersion() + "");
        // Without payParam, entity1203 stays an empty Entity1203. It still replaces
        // SytaLorApplication.entity1203, so pay keys from an earlier login do not carry over.
        if (payParam != null) {
            entity1203.setPayPasswordAdded(userBean.getData().isPayPasswordAdded());
            entity1203.setAccessKeyId(payParam.getAccessKeyId());
            entity1203.setMobile(this.userBean.getData().getPhoneNum());
            entity1203.setAccessKeySecret(payParam.getAccessKeySecret());
            entity1203.setSdkRequestPublicKey(payParam.getSdkRequestPublicKey());
            entity1203.setSdkResponsePrivateKey(payParam.getSdkResponsePrivateKey());

        }
        SytaLorApplication.entity1203 = entity1203;
        // Push is resumed here when it was stopped, for example by a previous logout. The same
        // check repeats after mUserInfo is read and again in onActivityResult.
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        mUserInfo=this.userBean.getData();
        Log.i("userid",this.userBean.getData().getImUserName());
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }

        // The save time is stamped before the profile is marked as logged in and inserted through
        // UserDao, so the stored record carries it.
        mUserInfo.setSaveTime(System.currentTimeMillis());
        UserDao.setLoged(mUserInfo);
        UserDao.insert(mUserInfo);

        DialogUtils.dismiss();
        // A null campus id sends the user to BindOrganizationActivity and closes this screen. A
        // non-null id is saved as school_id, which checkWater reads back.
        if (userBean.getData().getCampusId() != null) {
            ShowSP.getInstance(mContext).putLong("school_id", userBean.getData().getCampusId());
            Intent intent = new Intent();
            // When isFirst is 1, the remaining routing is deferred to onActivityResult, and this
            // activity stays open underneath FirstLoginActivity.
            if (this.userBean.getData().getIsFirst() == 1) {//第一次登陆=1
                intent.setClass(this,FirstLoginActivity.class);
                startActivityForResult(intent,REQUEST);
                return;
            }
            // Type 2 takes the YcWater path and this screen stays open until getPersonInfo or
            // toRegist moves on. Every other type opens TabActivity with the IM user name and
            // closes this screen.
            if (userType == 2) {
                checkWater();//跳转到多模块
                Config.isStudent = true;
            } else {
                Config.isStudent = false;
                intent.setClass(this, TabActivity.class);
                intent.putExtra("imUserName", mUserInfo.getImUserName());
                startActivity(intent);
                finish();
            }
        } else {
            startActivity(new Intent(mContext, BindOrganizationActivity.class));
            finish();
        }
    }
    /**
     * Request code for FirstLoginActivity.
     */
    public static final int REQUEST =300;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 continues the login. Any other result, including backing out of
        // FirstLoginActivity, leaves the user on the login screen.
        if (requestCode==REQUEST&&resultCode==200){
        if (userType == 2) {
            checkWater();//跳转到多模块
            Config.isStudent = true;
        } else {
            Config.isStudent = false;
            Intent intent = new Intent(this, TabActivity.class);
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
            intent.putExtra("imUserName", mUserInfo.getImUserName());
            startActivity(intent);
            finish();
        }
        }
    }

    //将获取权限的结果传递到Permission中。
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //参数1:requestCode，因为AndPermission可以在从不同地方发起请求，这个参数是请求码。
        //参数2:permissions，请求权限的时候放入了什么就是什么，这里就会返回什么。
        //参数3:grantResults，请求之后的结果，成功还是失败，包装在这里。
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    /**
     * Sends the school id saved by parsedData as request 2012 to get the school's water
     * organization id. It stores that as waterId, then checks YcWater registration for the saved
     * phone. If the response has no data or no school, the chain stops silently.
     */
    private void checkWater() {
        // The default of 0 applies only if school_id was never stored. parsedData stores it before
        // any type 2 user reaches this point.
        selectId = ShowSP.getInstance(mContext).getLong("school_id", 0);
        Log.v("selectId----", selectId + "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolId", selectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "2012", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                Log.v("2012", response);
                Bean2012 bean2012 = new Gson().fromJson(response, Bean2012.class);
                if (bean2012.getData() == null || bean2012.getData().getSchool() == null) {
                    return;
                }
                waterId = bean2012.getData().getSchool().getWaterOrganizationId();
                ShowSP.getInstance(mContext).putLong("waterId", waterId);
                final String phone = ShowSP.getInstance(mContext).getString("tel", "");
                // Hands this activity's context to YcWater before the first YcWater call in the
                // chain.
                YcWater.YcContext = mContext;
                checkRegist(phone);//查询该手机号是否在安校云上已注册
            }
        });
    }

    //查询该手机号是否在安校云上已注册
    private void checkRegist(final String phone) {
        // A true flag leads to toLogin and false leads to toRegist. onError does nothing, so a
        // failed check leaves the user on the login screen with no message.
        YcWater.checkRegist(new CheckIsRegistBean(phone), new YcCallback<CheckRegistResultBean>() {
            @Override
            public void onSuccess(CheckRegistResultBean checkRegistResultBean) {
                if (checkRegistResultBean.isFlag()) {
                    //有注册 直接登录
                    toLogin(phone);
                } else {
                    //没有注册，然后注册
                    toRegist(phone);
                }
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    //直接登录
    private void toLogin(final String phone) {
        // Tokens go into the static YcNetService fields for the requests that follow and into the
        // SDK's own ShowSP for later runs. yc_userId is stored only on this path, not after
        // registration.
        YcWater.sureToLogin(new SureToLoginBean(phone), new YcCallback<SureLoginResutlBean>() {
            @Override
            public void onSuccess(SureLoginResutlBean sureLoginResutlBean) {
                YcNetService.platform_token = sureLoginResutlBean.getPlatformToken();
                YcNetService.system_token = sureLoginResutlBean.getSystemToken();
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token", sureLoginResutlBean.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token", sureLoginResutlBean.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone", phone);
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putLong("yc_userId", sureLoginResutlBean.getUser().getUserId());
                getPersonInfo();
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    //注册
    private void toRegist(final String phone) {
        // Registers with the digest saved in login() and an empty third argument. On success the
        // SDK's AddCompanyActivity opens with addCompanyType 4, and this activity is not finished.
        String password = ShowSP.getInstance(mContext).getString("password", "");
        YcWater.sureToRegist(new SureRegistBean(phone, password, ""), new YcCallback<SureRegistResultBean>() {
            @Override
            public void onSuccess(SureRegistResultBean sureRegistResultBean) {
                YcNetService.platform_token = sureRegistResultBean.getPlatformToken();
                YcNetService.system_token = sureRegistResultBean.getSystemToken();
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token", sureRegistResultBean.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token", sureRegistResultBean.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone", phone);
                //绑定角色信息
                mContext.startActivity(new Intent(mContext, AddCompanyActivity.class).putExtra("addCompanyType", 4));
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    //获取用户信息
    private void getPersonInfo() {
        MyUtils.showMyLog("waterId:" + waterId);
        Log.v("waterId----", waterId + "");
        // Looks for waterId among the user's organizations. A match opens MainActivity and
        // finishes this screen. With no match, or a null list, the organization is bound first and
        // MainActivity opens only if binding succeeds.
        YcWater.getUserInfo(new YcCallback<PersonInfoResultBean>() {
            @Override
            public void onSuccess(PersonInfoResultBean personInfoResultBean) {
                boolean IdMaches = false;
                if (personInfoResultBean.getOrganizationList() != null) {
                    for (int i = 0; i < personInfoResultBean.getOrganizationList().size(); i++) {
                        if (personInfoResultBean.getOrganizationList().get(i).getOrganizationId() == waterId) {
                            //跳转到主页
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                            IdMaches = true;

                        }
                    }
                }
                // IdMaches stays false when the list is null or no entry equals waterId, and only
                // then is binding attempted.
                if (!IdMaches) {
                    //绑定机构
                    YcWater.bindOrganization(new BindOrganizationRequestBean(waterId), new YcCallback<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            //跳转到主页
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                        }

                        // A failed bind resets the session keys in ShowSP, then clears it and
                        // removes the stored user through UserDao. After that the user is sent to
                        // AddCompanyActivity to bind a role.
                        @Override
                        public void onError(YcException e) {
                            ShowSP.getInstance(mContext).putString("platform_token", "");
                            ShowSP.getInstance(mContext).putString("system_token", "");
                            ShowSP.getInstance(mContext).putString("phone", "");
                            ShowSP.getInstance(mContext).putString("startPath", "");
                            ShowSP.getInstance(mContext).putLong("school_id", 0);
                            ShowSP.getInstance(mContext).clear();
                            UserDao.clearUser();
                            //绑定角色信息
                            mContext.startActivity(new Intent(mContext, AddCompanyActivity.class).putExtra("addCompanyType", 4));
                        }
                    });
                }
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }
/**
 * Back from the login screen closes the app. It runs the same session wipe as a failed bind, then
 * MyActivityManager.finishAllActivity, and the default back handling is not called.
 */
@Override
public void onBackPressed() {
    ShowSP.getInstance(mContext).putString("platform_token", "");
    ShowSP.getInstance(mContext).putString("system_token", "");
    ShowSP.getInstance(mContext).putString("phone", "");
    ShowSP.getInstance(mContext).putString("startPath", "");
    ShowSP.getInstance(mContext).putLong("school_id", 0);
    ShowSP.getInstance(mContext).clear();
    UserDao.clearUser();
    MyActivityManager.finishAllActivity();
}
}
