/*
 * Screen that hosts a single WebView page. The subclass supplies the URL and a JavaScript bridge
 * object; this class configures the WebView, loads the page, shows a loading dialog during loads
 * and switches to the no-data layout on failure. mErrorCode links the callbacks: onPageStarted
 * clears it, onReceivedError records it, and onReceivedTitle checks it to choose between the page
 * title and a fixed title.
 */
package com.alreto.yc_water_sdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alreto.yc_water_sdk.Interface.H5InterfaceBean;
import com.alreto.yc_water_sdk.R;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;

public abstract class BaseH5Activity<T extends H5InterfaceBean> extends BaseActivity {

    protected String url;
    protected WebView web;
    protected Context mContext;
    protected int mErrorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate because BaseActivity looks up the title
        // bar views and calls initView there.
        setContentView(R.layout.yc_activity_base_h5);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        mContext = this;
        web = (WebView) findViewById(R.id.web);
        WebSettings webSettings = web.getSettings();
        // Mixed-content mode exists from API 21 on. It lets an HTTPS page load some HTTP
        // resources.
        if (Build.VERSION.SDK_INT >= 21) {   //android版本5.0及以上，解决https/http混合的问题
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A negative code means the last load failed, so a fixed title replaces the error
                // page's own title.
                if (mErrorCode < 0) {
                    setTitle("账单查询");
                } else {
                    setTitle(view.getTitle());
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling stops the load on any certificate error instead of going ahead.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                MyUtils.showMyLog("errorCode:" + errorCode);
                mErrorCode = errorCode;
                // WebViewClient's ERROR_ constants are negative, so these load failures show the
                // no-data layout.
                if (errorCode < 0) {
                    showNoData();
                }

            }


            @Override
            public void onPageStarted(WebView view, String arg1, Bitmap arg2) {
                // Resets the error state before each load, so a successful reload restores the
                // real title and hides the empty layout.
                mErrorCode = 0;
                hideNoNDL();
                DialogUtils.show(mContext);
                super.onPageStarted(view, arg1, arg2);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtils.dismiss();
                super.onPageFinished(view, url);
            }

        });
        // The bridge object is exposed to page scripts under the name returned by its toString().
        web.addJavascriptInterface(getH5Interface(), getH5Interface().toString());
        web.loadUrl(loadUrl());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Reloads the url field, which this class never assigns, so a subclass must set it first.
     */
    protected void refreshUrl() {
        web.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the screen only when there is no earlier
        // page.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public abstract String loadUrl();

    public abstract T getH5Interface();
}
