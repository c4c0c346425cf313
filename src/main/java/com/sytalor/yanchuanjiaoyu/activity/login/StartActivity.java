/*
 * Runs the launch screen: once runtime permissions are granted, it may show a cached splash (a
 * Lottie animation, a downloaded picture or the bundled image, with a skippable countdown) and
 * then tries to resume the saved session by token. A changed app version, a missing saved user or
 * phone, a session older than seven days, or most request failures send the user to LoginActivity
 * after wiping preferences and the stored user. A successful token login sends type-2 users
 * through a chain of YcWater calls (request "2012", registration check, register or login,
 * organization lookup and binding), sends other users to TabActivity, and sends users without a
 * campus to BindOrganizationActivity. Splash content for later launches is fetched with request
 * "1702" and cached under the OBB directory; its folder, end time and countdown length are kept in
 * ShowSP. The countdown thread and the "2012" result both reach the main thread through the shared
 * Handler.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.TabActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1203;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1702;
import com.sytalor.yanchuanjiaoyu.bean.Bean2001;
import com.sytalor.yanchuanjiaoyu.bean.Bean2012;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.UserTokenBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.FileUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.UrlConstant;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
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
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {
    private static final int REQUECT_CODE_SDCARD = 2;
    /**
     * Root folder for downloaded splash content, set in initView; getStartPage builds each entry's
     * folder under it as path + schoolId + "/" + id + "/".
     */
    private static String path;
    Context context;
    @BindView(R.id.lottie_bg)
    LottieAnimationView lottieBg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    /**
     * Countdown thread, created once in initView; at most one branch of loadStartPage starts it.
     */
    MyThread t;
    /**
     * Countdown length in seconds, read from the "deadSecond" preference that getStartPage stores;
     * 0 or less means the splash is not held on screen.
     */
    int deadSecond;
    /**
     * Animation JSON and image folder of the cached Lottie splash, resolved in loadStartPage.
     */
    File jsonFile, imagesDir;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Stores the launch-time state, then hands control to checkPermission, which drives all the
     * later steps.
     */
    private void initView() {
        context = this;
        t = new MyThread();
        path = this.getObbDir().getAbsolutePath() + "/DownLoad/";
        // Reads the value saved by an earlier run of getStartPage, so a newly fetched countdown
        // length only applies from the next launch on.
        deadSecond = ShowSP.getInstance(mContext).getInt("deadSecond", 0);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        checkPermission();
    }

    /**
     * Chooses what the splash shows from the cached startPath, in this order: Lottie JSON, then
     * start.jpg, then the bundled start_bg image. Every path ends in tokenLogin, either at once or
     * when the countdown ends or is skipped.
     */
    private void loadStartPage() {  //尝试加载欢迎页
        YcNetService.device_code = MyUtils.getMacAddress(context);
        String startPath = ShowSP.getInstance(context).getString("startPath", "");
        // An empty startPath means no splash has been cached for this user, so the token login
        // starts with no splash.
        if (!startPath.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
            String now = sdf.format(new Date());// new Date()为获取当前系统时间
            String endTime = ShowSP.getInstance(context).getString("endTime", "");
            // If the stored endTime has already passed, the cached splash is skipped entirely;
            // "now" is formatted in the same yyyy-MM-dd HH:mm:ss pattern before the comparison.
            if (com.sytalor.yanchuanjiaoyu.util.net.MyUtils.isDateOneBigger(now, endTime)) {
                tokenLogin();
                return;
            }

            // These file names match what getStartPage downloads: start.jpg for pictures, and a
            // zip unpacked into start/ that holds loading.json and images/.
            File picFile = new File(startPath + "start.jpg");
            String jsonPath = startPath + "start/loading.json";
            String imagesPath = startPath + "start/images/";
            jsonFile = new File(jsonPath);
            imagesDir = new File(imagesPath);
            FileInputStream jsonStream = null;
            if (jsonFile.exists()) {
                try {
                    jsonStream = new FileInputStream(jsonFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (jsonStream == null || !imagesDir.exists()) {
                    Log.v("lot", "图片不存在");
                }
                // The animation names its frames by file name; the delegate loads each one from
                // the unpacked images folder instead of from app assets.
                if (imagesDir.exists()) {
                    final String absolutePath = imagesDir.getAbsolutePath();
                    lottieBg.setImageAssetDelegate(new ImageAssetDelegate() {
                        @Override

                        public Bitmap fetchBitmap(LottieImageAsset asset) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inScaled = true;
                            // inDensity tells BitmapFactory the source density of the decoded
                            // frames, as a 160 dpi baseline.
                            options.inDensity = 160;

                            Bitmap image = BitmapFactory.decodeFile(absolutePath + File.separator + asset.getFileName(), options);
                            return image;
                        }
                    });
                }
                // The composition is parsed asynchronously; the animation is made visible only
                // after parsing succeeds. tokenLogin is called right after playback starts, so the
                // animation runs while the network login is in flight and no countdown is used.
                LottieComposition.Factory.fromInputStream(context, jsonStream, new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(@Nullable LottieComposition composition) {
                        lottieBg.setVisibility(View.VISIBLE);
                        ivBg.setVisibility(View.GONE);
                        lottieBg.setComposition(composition);
                        lottieBg.playAnimation();
                        tokenLogin();
                    }
                });
            } else if (picFile.exists()) {
                Glide.with(this).load(picFile).apply(new RequestOptions().centerCrop()).into(ivBg);
                lottieBg.setVisibility(View.GONE);
                ivBg.setVisibility(View.VISIBLE);
                // With a positive countdown the login waits for the thread to reach 0 or for the
                // skip button; otherwise it starts straight away.
                if (deadSecond > 0) {
                    t.running = true;
                    t.start();
                } else {
                    tokenLogin();
                }
            } else {    //加载默认图片
                Glide.with(this).load(R.mipmap.start_bg).into(ivBg);
                lottieBg.setVisibility(View.GONE);
                ivBg.setVisibility(View.VISIBLE);
                if (deadSecond > 0) {
                    t.running = true;
                    t.start();
                } else {
                    tokenLogin();
                }
            }
        } else {    //进入登录页面
            tokenLogin();
        }

    }

    /**
     * Returns the integer versionCode from this app's PackageInfo and logs it.
     */
    private int getVersionCode() {

        PackageManager pm = getPackageManager();
        PackageInfo pi = null;

        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionCode = pi.versionCode;
        Log.e("versionCode：", versionCode + "");
        return versionCode;
    }

    /**
     * Returns versionName, the string that checkPermission and tokenLogin compare with the saved
     * "LastVersionCode".
     */
    private String getVersion() {

        PackageManager pm = getPackageManager();
        PackageInfo pi = null;

        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionCode = pi.versionName;
        Log.e("versionName：", versionCode + "");
        return versionCode;
    }

    /**
     * Drops every saved session value and the stored user, then opens LoginActivity and closes
     * this screen.
     */
    private void login() {  //登录页
        ShowSP.getInstance(mContext).putString("platform_token", "");
        ShowSP.getInstance(mContext).putString("system_token", "");
        ShowSP.getInstance(mContext).putString("phone", "");
        ShowSP.getInstance(mContext).putString("startPath", "");
        ShowSP.getInstance(mContext).putLong("school_id", 0);
        // clear() wipes the whole preference file, which also removes LastVersionCode.
        ShowSP.getInstance(mContext).clear();
        UserDao.clearUser();

        // LastVersionCode is written again after the clear; without it the next launch would see a
        // blank value, treat the app as upgraded and force yet another login.
        ShowSP.getInstance(mContext).putString("LastVersionCode", "" + getVersion());
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    @SuppressLint("CheckResult")
    public void checkPermission() {
        // The request goes through RxPermissions, which reports one combined result: true only if
        // every permission in the list is granted.
        final String[] ps = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(ps)
                .subscribe(granted -> {
                    if (granted) {
                        String lastVersionCode = ShowSP.getInstance(mContext).getString("LastVersionCode", "");
                        String versionCode = getVersion();
                        // After an install or update the version name differs from the saved one,
                        // so the saved session is dropped and the user must log in again.
                        // Otherwise the splash step runs.
                        if (!versionCode.equals(lastVersionCode)) {
                            ShowSP.getInstance(mContext).putString("LastVersionCode", "" + getVersion());
                            Log.v("LoginTag-versioncode", versionCode + ";" + lastVersionCode);
                            login();
                        } else {
                            loadStartPage();
                        }
                    } else {
                        Toast.makeText(this, "未获取到需要运行的所有权限", Toast.LENGTH_SHORT).show();
                        // canAskAgain becomes true if at least one permission is still denied and
                        // the system would still show its prompt. In that case the request is
                        // repeated; if every denied permission is blocked from asking, the screen
                        // closes.
                        boolean canAskAgain = false;
                        for (String p : ps) {
                            canAskAgain |= ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.shouldShowRequestPermissionRationale(this, p);
                        }
                        if (canAskAgain) {
                            checkPermission();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Token登录
     */
    private void tokenLogin() {
        // The version check is repeated because this method is also reached from the countdown,
        // the skip button and the Lottie callback.
        String lastVersionCode = ShowSP.getInstance(mContext).getString("LastVersionCode", "");
        String versionCode = getVersion();
        if (!versionCode.equals(lastVersionCode)) {
            ShowSP.getInstance(mContext).putString("LastVersionCode", "" + getVersion());
            Log.v("LoginTag-versioncode", versionCode + ";" + lastVersionCode);
            login();
            return;
        }
        String phone = ShowSP.getInstance(mContext).getString("tel", "");
        Log.v("MyTest", "phone:" + phone);
        userDataBean = UserDao.queryFirstData();
        // A token login needs both the stored user row and the "tel" preference; without either,
        // the user goes to the login screen.
        if (userDataBean == null || TextUtils.isEmpty(phone)) {
            Log.v("LoginTag-dataPhone", userDataBean + ";" + phone);
            login();
            return;
        } else {
            Log.e("token login", userDataBean.toString());
            Long saveTime = userDataBean.getSaveTime();

            if (saveTime == null) {
                Log.v("LoginTag-saveTime", saveTime + "");
                login();
                return;
            } else {
                // The first entry of Utils.dateDiff's result is treated as a day count. For
                // example, a session saved 8 days ago gives 8 > 7 and forces a new login, while
                // exactly 7 days still passes.
                List<Long> lDays = Utils.dateDiff(saveTime, System.currentTimeMillis());
                Long days = lDays.get(0);
                if (days > 7) {
                    Log.v("LoginTag-LargeDay", days + "");
                    login();
                    return;
                }
            }

            // Sends the stored token; userDataBean is a field so this callback can update the same
            // record afterwards.
            MyHttpUtils.netWork(this, UrlConstant.TOKENLOGIN, new Gson().toJson(new UserTokenBean(userDataBean.getToken())), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Log.v("LoginTag-TokenError", e + "");
                    login();
                }

                @Override
                public void setData(String response) {
                    super.setData(response);
                    Gson gson = new Gson();
                    Bean2001 bean = gson.fromJson(response, Bean2001.class);

                    if (bean.getData() != null) {
                        Log.i("startactivity", String.valueOf(bean.getData().isPayPasswordAdded()));
                    }

                    if (bean.getStatus().equals("ok")) {
                        // The user row is read again here. isFirst == 1 sends the user back to the
                        // login screen even though the token was accepted.
                        final DataBean data = UserDao.queryFirstData();
                        if (data == null) {
                            login();
                            return;
                        }
                        if (data.getIsFirst() == 1) {
                            login();
                            return;
                        }
                        // The entity is stored in the application even when the reply has no
                        // payParam; in that case it is left with default values.
                        Entity1203 entity1203 = new Entity1203();
                        Bean2001.DataBean.PayParamBean payParamBean = bean.getData().getPayParam();
                        if (payParamBean != null) {
                            entity1203.setPayPasswordAdded(bean.getData().isPayPasswordAdded());
                            entity1203.setAccessKeyId(payParamBean.getAccessKeyId());
                            entity1203.setMobile(userDataBean.getPhoneNum());
                            entity1203.setAccessKeySecret(payParamBean.getAccessKeySecret());
                            entity1203.setSdkRequestPublicKey(payParamBean.getSdkRequestPublicKey());
                            entity1203.setSdkResponsePrivateKey(payParamBean.getSdkResponsePrivateKey());

                        }
                        SytaLorApplication.entity1203 = entity1203;
                        Log.i("startactivity", String.valueOf(entity1203.isPayPasswordAdded()));
                        // Resetting saveTime to now restarts the seven-day window checked above on
                        // every successful token login.
                        userDataBean.setSaveTime(System.currentTimeMillis());
                        userDataBean.setCampusId(bean.getData().getCampusId());
                        userDataBean.setName(bean.getData().getName());
                        userDataBean.setPhoneNum(bean.getData().getMobile());
                        userDataBean.setPhotoUrl(bean.getData().getPhotoUrl());
                        userDataBean.setImAdded(bean.getData().getImAdded());
                        userDataBean.setImUserName(bean.getData().getImUserName());
                        int type = bean.getData().getType();
                        userDataBean.setType(type);
                        UserDao.setLoged(userDataBean);
                        UserDao.upDataUser(userDataBean);
                        //登录成功
                        if (data.getCampusId() != null) {
                            ShowSP.getInstance(context).putLong("school_id", data.getCampusId());
                            // "login_user_type" stores 2 for a parent and 1 for a teacher, per the
                            // inline note; only 2 takes the YcWater route.
                            ShowSP.getInstance(mContext).putInt("login_user_type", type);//2,家长；1，老师；
                            if (type == 2) {    //家长登录
                                checkWater();
                                // checkWater only starts an asynchronous request, so this flag is
                                // set before any of its callbacks run.
                                Config.isStudent = true;
                            } else {    //老师登录
                                Config.isStudent = false;
                                startActivity(new Intent(context, TabActivity.class)
                                        .putExtra("imUserName", userDataBean.getImUserName()));
                                finish();
                            }
                        } else {
                            startActivity(new Intent(context, BindOrganizationActivity.class));
                            finish();
                        }
                    } else if (bean.getStatus().equals("error")) {
                        if (bean.getErrCode().equals("1002")) {
                            login();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the school's splash entries with request "1702" and caches their content. It does
     * not change what the current launch shows; the results take effect on later launches.
     */
    private void getStartPage(final Long id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWorkWithOutDialog(context, "1702", jsonObject.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog(response, 4000, "1702");
                Gson gson = new Gson();
                Bean1702 bean = gson.fromJson(response, Bean1702.class);
                if (bean == null)
                    return;
                if (bean.getStatus().equals("ok")) {
                    if (bean.getData() != null && bean.getData().getStartPageList() != null) {
                        Log.v("1702", bean.getData().getStartPageList().size() + "");
                        // Each entry overwrites "endTime" and "deadSecond", so when several
                        // entries are returned the last one wins. Example folder: with path
                        // ".../DownLoad/", schoolId 5 and id 12, the files go to
                        // ".../DownLoad/5/12/".
                        for (Bean1702.DataBean.StartPageListBean data : bean.getData().getStartPageList()) {
                            String photoUrl = data.getPhotoUrl();
                            ShowSP.getInstance(context).putString("endTime", data.getStrEndTime());
                            final String downloadPath = path + data.getSchoolId() + "/" + data.getId() + "/";
                            // A missing folder means the entry has not been downloaded yet; an
                            // entry with no URL is skipped.
                            if (!new File(downloadPath).exists()) {
                                if (TextUtils.isEmpty(photoUrl)) {
                                    continue;
                                }
                                if (photoUrl.endsWith("zip")) {
                                    // The zip is unpacked into start/, which yields the
                                    // start/loading.json and start/images/ layout that
                                    // loadStartPage looks for. If unpacking or the download fails,
                                    // the folder is deleted so a later call tries again.
                                    MyHttpUtils.downLoad(photoUrl, new FileCallBack(downloadPath, "start.zip") {
                                        @Override
                                        public void onResponse(File response, int id) {
                                            Log.v("download", response.getAbsolutePath());
                                            try {
                                                File file = new File(response.getAbsolutePath());
                                                String localPath = downloadPath + "start/";
                                                com.sytalor.yanchuanjiaoyu.util.net.MyUtils.upZipFile(file, localPath);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                FileUtil.deleteDir(new File(downloadPath));
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            FileUtil.deleteDir(new File(downloadPath));
                                        }
                                    });
                                } else {
                                    // A picture entry gets the countdown length; the animation
                                    // branch does not set it.
                                    ShowSP.getInstance(context).putInt("deadSecond", data.getAlive());
                                    MyHttpUtils.downLoad(photoUrl, new FileCallBack(downloadPath, "start.jpg") {
                                        @Override
                                        public void onResponse(File response, int id) {
                                            Log.v("download", response.getAbsolutePath());
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            FileUtil.deleteDir(new File(downloadPath));
                                        }
                                    });
                                }
                            } else {
                                ShowSP.getInstance(context).putInt("deadSecond", data.getAlive());
                                if (id == data.getSchoolId()) {
                                    if (data.getIsShow() == 1 && !TextUtils.isEmpty(photoUrl)) {
                                        ShowSP.getInstance(context).putString("startPath", downloadPath);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the school_id that tokenLogin has just saved, and sends it with request "2012".
     */
    private void checkWater() {

        long schoolId = ShowSP.getInstance(mContext).getLong("school_id", 0);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "2012", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                login();
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                Log.v("2012", response);
                Gson gson = new Gson();
                Bean2012 bean = gson.fromJson(response, Bean2012.class);
                // Without school data the chain cannot continue, so the user goes to the login
                // screen.
                if (bean.getData() == null || bean.getData().getSchool() == null) {
                    login();
                    return;
                }
                // waterId is kept in a field because getPersonInfo and bindOrganization read it
                // later in this chain.
                waterId = bean.getData().getSchool().getWaterOrganizationId();
                ShowSP.getInstance(mContext).putLong("waterId", waterId);
                String phone = ShowSP.getInstance(mContext).getString("tel", "");
                // Posting message 2 makes checkRegist run on the main thread, in the Handler,
                // after YcWater.YcContext has been set.
                Message message = Message.obtain();
                message.what = 2;
                message.obj = phone;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Asks YcWater whether this phone is registered. A true flag leads to toLogin and a false flag
     * to toRegist; an error leads to the login screen.
     */
    private void checkRegist(String phone) {
        YcWater.checkRegist(new CheckIsRegistBean(phone), new YcCallback<CheckRegistResultBean>() {
            @Override
            public void onSuccess(CheckRegistResultBean bean) {
                if (bean.isFlag()) {
                    toLogin(phone);
                } else {
                    toRegist(phone);
                }
            }

            @Override
            public void onError(YcException e) {
                login();
            }
        });
    }

    /**
     * Registers with the password from preferences, saves the returned tokens both in YcNetService
     * and in the SDK's own ShowSP, and opens AddCompanyActivity with type 4.
     */
    private void toRegist(String phone) {

        String password = ShowSP.getInstance(mContext).getString("password", "");
        SureRegistBean sureRegistBean = new SureRegistBean(phone, password, "");
        YcWater.sureToRegist(sureRegistBean, new YcCallback<SureRegistResultBean>() {
            @Override
            public void onSuccess(final SureRegistResultBean bean) {
                // The splash fetch runs on a separate thread so that the next screen opens without
                // waiting for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getStartPage(ShowSP.getInstance(mContext).getLong("school_id", 0));
                    }
                }).start();
                YcNetService.platform_token = bean.getPlatformToken();
                YcNetService.system_token = bean.getSystemToken();
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token", bean.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token", bean.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone", phone);
                mContext.startActivity(new Intent(mContext, AddCompanyActivity.class).putExtra("addCompanyType", 4));
            }

            @Override
            public void onError(YcException e) {
                login();
            }
        });
    }

    /**
     * Logs in to YcWater and saves the same tokens plus "yc_userId". It then starts the splash
     * fetch in the background and moves on to the organization check.
     */
    private void toLogin(final String phone) {
        SureToLoginBean sureToLoginBean = new SureToLoginBean(phone);
        YcWater.sureToLogin(sureToLoginBean, new YcCallback<SureLoginResutlBean>() {
            @Override
            public void onSuccess(final SureLoginResutlBean bean) {
                YcNetService.platform_token = bean.getPlatformToken();
                YcNetService.system_token = bean.getSystemToken();
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("platform_token", bean.getPlatformToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("system_token", bean.getSystemToken());
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putString("phone", phone);
                com.alreto.yc_water_sdk.utils.ShowSP.getInstance(mContext).putLong("yc_userId", bean.getUser().getUserId());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getStartPage(ShowSP.getInstance(mContext).getLong("school_id", 0));
                    }
                }).start();
                getPersonInfo();
            }

            @Override
            public void onError(YcException e) {
                login();
            }
        });
    }
    long waterId;
    /**
     * Goes to MainActivity if the user's organizations already include waterId; if the list is
     * null or has no match, bindOrganization runs instead.
     */
    private void getPersonInfo() {
        MyUtils.showMyLog("id:"+waterId);
        YcWater.getUserInfo(new YcCallback<PersonInfoResultBean>() {

            @Override
            public void onSuccess(PersonInfoResultBean bean) {
                boolean isHaveData = false;
                if (bean.getOrganizationList() != null) {
                    for (int i = 0; i < bean.getOrganizationList().size(); i++) {
                        // The organization id is compared with == against the long waterId that
                        // checkWater stored.
                        if (bean.getOrganizationList().get(i).getOrganizationId() == (waterId)) {
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            finish();
                            isHaveData = true;
                        }
                    }
                }

                if (!isHaveData) {
                    bindOrganization();
                }
            }

            @Override
            public void onError(YcException e) {
                login();
            }
        });
    }

    /**
     * Binds the user to waterId, then opens the same MainActivity as an existing member would see.
     * A failed bind leads to the login screen.
     */
    private void bindOrganization() {
        BindOrganizationRequestBean requestBean = new BindOrganizationRequestBean(waterId);
        YcWater.bindOrganization(requestBean, new YcCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }

            @Override
            public void onError(YcException e) {
                login();
            }
        });
    }

    /**
     * Assigned in tokenLogin and updated inside its success callback.
     */
    DataBean userDataBean;

    /**
     * Handles two message types on the main thread: what == 1 for countdown ticks from MyThread,
     * and what == 2 for the phone number posted by checkWater.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The tick carrying 0 ends the countdown and starts the login; every higher
                    // value only updates the skip label. Example: deadSecond 3 shows 3, 2 and 1,
                    // then logs in.
                    if (msg.arg1 == 0) {
                        t.running = false;
                        tokenLogin();
                    } else {
                        tvSkip.setVisibility(View.VISIBLE);
                        tvSkip.setText("跳过( " + msg.arg1 + " )");
                    }
                    break;
                case 2:
                    String phone = (String) msg.obj;
                    YcWater.YcContext = mContext;
                    checkRegist(phone);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Stopping the countdown here keeps later ticks from calling tokenLogin again once this screen
     * has closed.
     */
    @Override
    public void finish() {
        t.running = false;
        super.finish();
    }

    /**
     * Skip stops the countdown first, so the pending ticks (including the final 0 tick that would
     * call tokenLogin) are dropped and the login starts only once.
     */
    @OnClick(R.id.tvSkip)
    public void onViewClicked() {
        t.running = false;
        tokenLogin();
    }

    /**
     * Sends one tick per second, counting down from deadSecond to 0. The running flag is checked
     * before each tick, so skip or finish stops it within about a second.
     */
    class MyThread extends Thread {
        public boolean running = false;

        @Override
        public void run() {
            while (running) {
                for (int i = deadSecond; i >= 0; i--) {
                    if (running) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = i;
                        handler.sendMessage(message);
                        SystemClock.sleep(1000);
                    }
                }
            }
        }
    }


    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Only a second press within 2000 ms exits. For example, presses at 0 ms and 1500 ms exit;
        // presses at 0 ms and 2500 ms show the hint again and restart the window.
        if ((secondTime - firstTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }

}
