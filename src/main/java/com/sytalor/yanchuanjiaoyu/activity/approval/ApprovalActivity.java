/*
 * Hosts an approval web page in a WebView and exposes a JavaScript bridge named "common" to it. To
 * each URL it loads itself, it appends the stored user's token, the device id and a fixed version.
 * initData loads the first page and picks the bridge from the "jump_web" mode. The WebViewClient
 * reloads same-host navigations with those parameters, and switches to mode 2 and the mine bridge
 * when a URL contains mine.html. The back button either finishes or asks the page to go back
 * through backAction. onActivityResult turns a returned selection into JSON and hands it to the
 * page's copyReceive.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.DataBean;
import com.sytalor.yanchuanjiaoyu.bean.ShenPiLaunchBean;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.StatusBarCompatUtils;
import com.sytalor.yanchuanjiaoyu.web_javascript.MineApprovalJavaScript;
import com.sytalor.yanchuanjiaoyu.web_javascript.RequestApprovalJavaScript;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批界面
 */
public class ApprovalActivity extends BaseActivity implements View.OnClickListener {


    //WebView
    private WebView wvmineAproval;
    //标题栏
    private TextView tv_mine_approval_title;
    //返回按钮
    private RelativeLayout rl_mine_approval_back;
    /**
     * The first stored user, read once in initData; its token is appended to every URL this
     * activity loads.
     */
    private DataBean userInfo;

    /**
     * The request code that onActivityResult checks before treating returned data as an approval
     * selection.
     */
    public static final int requestCode = 300;
    private WebSettings setting;
    /**
     * The mode from "jump_web": 1 attaches the request bridge, 2 attaches the mine bridge, and 3
     * only affects back handling. The default -1 attaches no bridge, and the back button then does
     * nothing.
     */
    private int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mine_approval);
        StatusBarCompatUtils.compat(this, R.color.colorPrimary);
        initView();
        initData();
    }

    /**
     * 将获取控件
     */
    private void initView() {

        tv_mine_approval_title = findViewById(R.id.tv_mine_approval_title);
        wvmineAproval = findViewById(R.id.wv_mine_aproval);
        rl_mine_approval_back = findViewById(R.id.rl_mine_approval_back);

        // Only the back area gets a listener, so onClick handles just that id.
        rl_mine_approval_back.setOnClickListener(this);
    }

    /**
     * 加载请求审批数据
     */
    @SuppressLint("JavascriptInterface")
    private void initData() {
        userInfo = UserDao.queryFirstData();
        //获取查看详情数据
        Intent intent = getIntent();
        final String h5Url = intent.getStringExtra("H5Url");
        String title = intent.getStringExtra("title");
        // Becomes -1 when the extra is absent, which leaves the page without a bridge.
        state = intent.getIntExtra("jump_web", -1);


        //设置标题
        tv_mine_approval_title.setText(title);

        //获取WebView的数据
        setting = wvmineAproval.getSettings();
        //设置可执行JavaScript语句
        setting.setJavaScriptEnabled(true);
        //允许H5调用H5存储
        setting.setDomStorageEnabled(true);
        //启用数据库
        setting.setDatabaseEnabled(true);


        //重写WebViewClient的方法
        wvmineAproval.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On a different host, the bridge is removed and the WebView loads the URL itself
                // without the parameters. For example, if h5Url is on a.com, a link to b.com gets
                // no token.
                if (!isSameHost(url, h5Url)) {
                    view.removeJavascriptInterface("common");
                    return false;
                }
                // getDeviceId needs the phone-state permission and throws a SecurityException
                // without it.
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                String shopUrl = null;
                // The log line masks the token but prints the real device id.
                Log.e(TAG, url + "&token=***"
                        + "&deviceId=" + tm.getDeviceId()
                        + "&version=1.0.0");
                //查看用户中心的请求审批详情
                if (url.contains("mine.html")) {
                    // Entering mine.html switches to mode 2, so the back button calls backAction
                    // and onActivityResult ignores results from then on.
                    state = 2;
                    tv_mine_approval_title.setText("我审批的");
                    // The old "common" object is removed before the new one is added, so only one
                    // object answers to that name.
                    wvmineAproval.removeJavascriptInterface("common");
                    wvmineAproval.addJavascriptInterface(new MineApprovalJavaScript(ApprovalActivity.this), "common");
                    shopUrl = "?token=" + userInfo.getToken()
                            + "&deviceId=" + tm.getDeviceId()
                            + "&version=1.0.0";

                } else {
                    // Other same-host URLs get parameters starting with "&", so they are expected
                    // to already carry a query string.
                    shopUrl = "&token=" + userInfo.getToken()
                            + "&deviceId=" + tm.getDeviceId()
                            + "&version=1.0.0";
                }
                //去加载url
                view.loadUrl(url + shopUrl);
                // Returning true stops the WebView from also loading the unmodified url after the
                // reload with parameters.
                return true;
            }
        });

        String shopUrl = null;


        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        Log.e(TAG, h5Url + "&token=***"
                + "&deviceId=" + tm.getDeviceId()
                + "&version=1.0.0");
        // The initial URL is likewise expected to already contain a "?", since the parameters
        // start with "&".
        shopUrl = "&token=" + userInfo.getToken()
                + "&deviceId=" + tm.getDeviceId()
                + "&version=1.0.0";
        //获取了数据URL去加载页面
        wvmineAproval.loadUrl(h5Url + shopUrl);


        // Only modes 1 and 2 attach a bridge; other values leave the page without a "common"
        // object.
        switch (state) {
            case 1:
                //发起审批
                wvmineAproval.addJavascriptInterface(new RequestApprovalJavaScript(this), "common");
                break;
            case 2:
                //处理我审批的请求
                wvmineAproval.addJavascriptInterface(new MineApprovalJavaScript(this), "common");
                break;
        }


    }




    private static boolean isSameHost(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(baseUrl).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_approval_back:
                // Modes 1 and 3 close the screen; mode 2 leaves back navigation to the page; any
                // other value ignores the click.
                switch (state) {
                    case 1:
                        finish();
                        break;
                    case 2:
                        //去加载Js方法 返回
                        wvmineAproval.loadUrl("javascript:backAction()");
                        break;
                    case 3:
                        finish();
                        break;


                }
        }
    }

    //获取接受数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static field is fully qualified because the parameter requestCode shadows it. Only
        // result 200 in mode 1 is handled.
        if (requestCode == com.sytalor.yanchuanjiaoyu.activity.approval.ApprovalActivity.requestCode && resultCode == 200 && state == 1) {
            //js发起审批
            String[] str = data.getStringArrayExtra("return");
            if (str != null) {
                if (str.length > 0) {
                    List<ShenPiLaunchBean.DataBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < str.length; i++) {
                        String[] split = str[i].split(",");
                        // A three-field entry such as "a,b,c" throws on split[3]; the catch then
                        // adds it with an empty fourth field. Fewer than three fields throws again
                        // inside the catch.
                        try {
                            dataBeans.add(new ShenPiLaunchBean.DataBean(split[0], split[1], split[2], split[3]));
                        } catch (Exception e) {
                            dataBeans.add(new ShenPiLaunchBean.DataBean(split[0], split[1], split[2], ""));
                        }
                    }
                    ShenPiLaunchBean shenPiLaunchBean = new ShenPiLaunchBean(dataBeans);
                    Gson gson = new Gson();
                    String s = gson.toJson(shenPiLaunchBean);
                    Log.e("数数据数据数据据", s + "");
                    // The list is serialised by Gson and passed as a string argument to the page's
                    // copyReceive function.
                    wvmineAproval.loadUrl("javascript:copyReceive('" + s + "')");
                }
            }
        }

    }
}
