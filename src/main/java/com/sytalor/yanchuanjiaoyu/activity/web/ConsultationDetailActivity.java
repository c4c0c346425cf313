/*
 * Shows an information detail page in a WebView, taking the URL and a fallback title from the
 * launching intent's "href" and "title" extras. onCreate reads the extras and looks up views in
 * initView, then initData either loads the page or shows a toast when the URL is empty. The header
 * title follows the page's own title and falls back to the intent title when the page offers none
 * usable. Tapping the back area finishes the activity.
 */
package com.sytalor.yanchuanjiaoyu.activity.web;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultationDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Bound by ButterKnife; rlconsultation_detail_back and wv_consultation_detail below are looked
     * up again by findViewById from the same ids, and those copies are the ones the code uses.
     */
    @BindView(R.id.rlconsultation_detail_back)
    RelativeLayout rlconsultationDetailBack;
    private RelativeLayout rlconsultation_detail_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_consultation_detail)
    WebView wvConsultationDetail;
    private WebView wv_consultation_detail;
    @BindView(R.id.activity_consultation_detail)
    LinearLayout activityConsultationDetail;
    private Context context;
    private String href;
    private DataBean userInfo;
    private String TAG = getClass().getSimpleName();
    String intentTitle;

    /**
     * 显示资讯详情
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_detail);
        ButterKnife.bind(this);
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        context = this;
        initView();
        initData();
    }

    /**
     * Builds a JSON body with msgId and msgtype and sends it through MyHttpUtils.netWork under
     * request code "5003"; the response handed to setData is only logged.
     */
    private void getdata() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException here does not stop the request; the body is sent with whatever keys were
        // put before it.
        try {
            jsonObject.put("msgId", 28);
            jsonObject.put("msgtype", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(context, "5003", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "5003response:" + response);
            }
        });
    }


    /**
     * Must run before initData, which needs href and the WebView reference set here.
     */
    private void initView() {
        href = getIntent().getStringExtra("href");
        intentTitle = getIntent().getStringExtra("title");
        wv_consultation_detail = (WebView) findViewById(R.id.wv_consultation_detail);
        rlconsultation_detail_back = (RelativeLayout) findViewById(R.id.rlconsultation_detail_back);
        setListener();
    }

    private void setListener() {
        rlconsultation_detail_back.setOnClickListener(this);
    }

    private void initData() {
        userInfo = UserDao.queryFirstData();
        // A null or empty href stops here with a toast and leaves the WebView blank.
        if (TextUtils.isEmpty(href)) {
            Toast.makeText(context, "详情网址为空", Toast.LENGTH_SHORT).show();
        } else {
            WebSettings settings = wv_consultation_detail.getSettings();
            settings.setJavaScriptEnabled(true);//支持js
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page
            // load some HTTP content such as images.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // LOAD_NO_CACHE sends every load to the network, so the latest version of the page is
            // shown on each open.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中cache
            wv_consultation_detail.loadUrl(href);
            Log.v("webUrl", "" + href);
            wv_consultation_detail.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e(TAG, url);
                    view.loadUrl(url);
                    return true;
                }
            });
            wv_consultation_detail.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // A blank title, or one contained in the current URL (as when a page has no
                    // title of its own and the address is reported), falls back to intentTitle;
                    // any other title replaces it.
                    if (TextUtils.isEmpty(title) || view.getUrl().contains(title)) {
                        tvTitle.setText(intentTitle);
                    } else {
                        tvTitle.setText(title);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlconsultation_detail_back:
                finish();
                break;
        }
    }
}
