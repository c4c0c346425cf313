/*
 * Controls entry to the salary screens through fingerprint or password verification. onCreate
 * reads the stored encoded password and phone number from preferences and the logged-in user's
 * name, photo and id, then sets up the fingerprint core. onResume checks fingerprint support,
 * starts authentication after a one-second delay and shows the matching hint views. Fingerprint
 * callbacks arrive on mResultListener, which posts the codes -1, 0 or 1 to mHandler, so they are
 * handled on the main thread; a password typed after tapping the enter button is MD5-hashed
 * instead. Both paths end in requestToEnter, which sends request 1808 and opens the next screen
 * before finishing.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sytalor.fingerprint.KeyguardLockScreenManager;
import com.sytalor.fingerprint.core.FingerprintCore;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1808;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.EncryptionUtils;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.ShowSP;
import com.sytalor.yanchuanjiaoyu.util.T;
import com.sytalor.yanchuanjiaoyu.util.VibrationUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = 3)
public class GongZiAccessActivity extends BaseToolbarActivity {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_finger)
    ImageView mIvFinger;
    @BindView(R.id.tv_finger_info)
    TextView mTvFingerInfo;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.tv_face_info)
    TextView mTvFaceInfo;
    @BindView(R.id.bt_click_to_enter)
    TextView mBtClickToEnter;
    @BindView(R.id.tv_pleaseEnter)
    TextView mTvPleaseEnter;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tvIconName)
    TextView tvIconName;
    /**
     * supportFinger is true only when the hardware is supported and at least one fingerprint is
     * enrolled.
     */
    boolean supportFinger;
    boolean supportFace;
    private FingerprintCore mFingerprintCore;
    private KeyguardLockScreenManager mKeyguardLockScreenManager;
    String password;
    /**
     * encodePass is the stored, already encoded password sent on fingerprint success, and tel is
     * the stored phone number sent as mobile on both paths.
     */
    String encodePass, tel;
    /**
     * Set once the user switches to typed password entry; it silences the vibration and toasts in
     * mHandler but does not block the request that follows a fingerprint success.
     */
    boolean edit_to_enter;
    String name, icon;
    long id;

    @Override
    protected void onResume() {
        super.onResume();
        supportFace = false;
        // This is evaluated again on every resume, so enrolling a fingerprint in settings and
        // coming back takes effect without restarting the screen.
        supportFinger = mFingerprintCore.isSupport() && mFingerprintCore.isHasEnrolledFingerprints();
        if (mFingerprintCore.isSupport()) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                T.show(mContext, R.string.fingerprint_recognition_not_enrolled);
            } else {
                // The progress dialog stays up until message 1 reports that authentication has
                // started; the null check covers onDestroy clearing mFingerprintCore before this
                // delayed task runs.
                DialogUtils.show(mContext);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFingerprintCore != null) {
                            mFingerprintCore.startAuthenticate();
                        }
                    }
                }, 1000);
            }
        }
        // initViews runs on every resume, and setOnClickListener and setOnEditorActionListener
        // replace the earlier listeners, so listeners do not pile up.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values fall back to the empty string when nothing is stored, and that empty value
        // is then sent as-is.
        encodePass = ShowSP.getInstance(mContext).getString("encodePass", "");
        tel = ShowSP.getInstance(mContext).getString("tel", "");
        setContentView(R.layout.activity_gong_zi_access);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initFingerprintCore();
        // If UserDao.getLoged() returns null, these calls throw a NullPointerException and the
        // screen fails to open.
        name = UserDao.getLoged().getName();
        icon = UserDao.getLoged().getPhotoUrl();
        id = UserDao.getLoged().getUser_id();
    }

    /**
     * Message codes: -1 is an error, 0 is a success and 1 means scanning started. On success the
     * stored encodePass is sent, never anything the user typed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {      //失败
                if (!edit_to_enter) {
                    VibrationUtils.vibrate(mContext, 300);
                    T.show(mContext, "指纹识别错误");
                }
            } else if (msg.what == 0) {    //成功
                if (!edit_to_enter) {
                    VibrationUtils.vibrate(mContext, 100);
                    T.show(mContext, "指纹识别成功");
                }
                requestToEnter(tel, encodePass);
            } else if (msg.what == 1) { //开始识别
                DialogUtils.dismiss();
            }
        }
    };

    private void initFingerprintCore() {
        mFingerprintCore = new FingerprintCore(this);
        // mResultListener is a field initializer, so it is already set at construction and is
        // non-null when passed here.
        mFingerprintCore.setFingerprintManager(mResultListener);
        mKeyguardLockScreenManager = new KeyguardLockScreenManager(this);
    }

    private void initViews() {
        // The fingerprint hint views are made visible only when supportFinger is true; otherwise
        // they keep the visibility set in the layout.
        IconLoader.load(mIvIcon, tvIconName, name, icon);
        mTvName.setText(name);
        if (supportFace) {
            mIvFace.setVisibility(View.VISIBLE);
            mTvFaceInfo.setVisibility(View.VISIBLE);
        } else if (supportFinger) {
            mIvFinger.setVisibility(View.VISIBLE);
            mTvFingerInfo.setVisibility(View.VISIBLE);
        }
        mBtClickToEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to typed entry cancels any running fingerprint scan, hides every
                // biometric hint and the button itself, and then shows the password field.
                edit_to_enter = true;
                mFingerprintCore.cancelAuthenticate();
                mBtClickToEnter.setVisibility(View.GONE);
                mIvFace.setVisibility(View.GONE);
                mTvFaceInfo.setVisibility(View.GONE);
                mIvFinger.setVisibility(View.GONE);
                mTvFingerInfo.setVisibility(View.GONE);
                mEtPassword.setVisibility(View.VISIBLE);
                mTvPleaseEnter.setVisibility(View.VISIBLE);
            }
        });

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action submits, and returning false leaves the event to the editor's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    password = mEtPassword.getText().toString().trim();
                    // The text is hashed before the empty check, so an empty field still gets a
                    // hash, but the check below reads the field again and rejects it.
                    password = EncryptionUtils.md5(password);
                    edit_to_enter = true;
                    if (TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                        Toast.makeText(GongZiAccessActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                    } else {
                        requestToEnter(tel, password);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts {mobile, pwd} as request 1808 without a dialog. If letterConfirm is 1 it opens the
     * salary screen for the user id; any other value opens SignToEnableActivity. Either way it
     * cancels a running scan and finishes. The parameters shadow the fields of the same name, so
     * the typed-password path sends its freshly hashed value. Errors are only logged, and the user
     * stays on this screen.
     */
    private void requestToEnter(String tel, String encodePass) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", tel);
            object.put("pwd", encodePass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWorkWithOutDialog(mContext, "1808", object.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.i("1808 onError", String.valueOf(e.getMessage()));
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                Log.i("1808", data);
                Bean1808 bean = new Gson().fromJson(data, Bean1808.class);
                if (bean.getData().getLetterConfirm() == 1) {
                    GongZiGuanLiActivity.start(mContext, id);
                } else {
                    mContext.startActivity(new Intent(mContext, SignToEnableActivity.class));
                }
                if (mFingerprintCore != null && mFingerprintCore.isAuthenticating()) mFingerprintCore.cancelAuthenticate();
                finish();
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GongZiAccessActivity.class));
    }

    /**
     * onAuthenticateFailed only logs and posts nothing, so only onAuthenticateError leads to the
     * vibration and error toast.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            Log.i("finger", "onAuthenticateSuccess");
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            Log.i("finger", "onAuthenticateFailed:" + helpId);
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            Log.i("finger", "onAuthenticateError:" + errMsgId);
            mHandler.sendEmptyMessage(-1);
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
            // Message 1 is posted whether or not starting succeeded, so the progress dialog is
            // dismissed in both cases.
            mHandler.sendEmptyMessage(1);
            Log.i("finger", "onStartAuthenticateResult:" + isSuccess);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 answers a system lock-screen password check, and the result is reported
        // only with a toast.
        if (requestCode == 0) {//开启系统锁屏密码，密码正确验证回调

            if (resultCode == RESULT_OK) {
                Toast.makeText(mContext, R.string.sys_pwd_recognition_success, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, R.string.sys_pwd_recognition_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting these to null is what the null checks in the delayed start task and in
        // requestToEnter rely on after the screen is gone.
        if (mFingerprintCore != null) {
            mFingerprintCore.onDestroy();
            mFingerprintCore = null;
        }
        if (mKeyguardLockScreenManager != null) {
            mKeyguardLockScreenManager.onDestroy();
            mKeyguardLockScreenManager = null;
        }
        mResultListener = null;
        super.onDestroy();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("我的薪资");
    }
}
