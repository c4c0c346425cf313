/*
 * Shows the signature confirmation letter as a web page and, unless opened with hide set, lets the
 * user tick a box and press confirm to send request "1809". A successful answer closes this screen
 * and opens the wage management screen for the logged-in user, while a failed one leaves the user
 * here. With hide true the whole footer is hidden, so the page can only be read.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import okhttp3.Call;

public class SignToEnableActivity extends BaseToolbarActivity {

    @BindView(R.id.web)
    WebView mWeb;
    @BindView(R.id.rb_agree)
    CheckBox mRbAgree;
    @BindView(R.id.bt_sure)
    Button mBtSure;
    @BindView(R.id.fl_foot)
    FrameLayout mFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_to_enable);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        // Read before the views are set up, because it decides whether the footer listeners are
        // installed at all.
        hide = getIntent().getBooleanExtra("hide", false);
        WebSettings mWebSettings = mWeb.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);    //设置此属性，可任意比例缩放
        mWebSettings.setLoadWithOverviewMode(true); //适配屏幕
        mWebSettings.setLoadsImagesAutomatically(true);    //支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        //设置缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The mixed content setting exists only from API 21; compatibility mode lets an HTTPS page
        // load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //当加载的网页需要重新判定是否是http或者https时
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWeb.loadUrl(Config.H5.SIGN_TO_ENABLE);
        if (hide)
            mFrameLayout.setVisibility(View.GONE);
        else {
            // The confirm button follows the checkbox: checking it enables the button, and
            // unchecking disables it again.
            mRbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        mBtSure.setEnabled(true);
                    else
                        mBtSure.setEnabled(false);

                }
            });
            mBtSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request carries an empty body; only the code "1809" identifies it.
                    MyHttpUtils.netWork(mContext, "1809", "", new AESdecodeCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }

                        @Override
                        public void setData(String tdata) {
                            super.setData(tdata);
                            Log.i("1809", tdata);
                            // This screen closes first, then the wage screen starts with the
                            // current user's id.
                            finish();
                            GongZiGuanLiActivity.start(mContext, UserDao.getLoged().getUser_id());
                        }
                    });
                }
            });
        }
    }

    /**
     * Set from the intent in onCreate; MyGongziFragment passes true when opening the letter from
     * its link.
     */
    boolean hide;


    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("签字确认函");
    }
}
