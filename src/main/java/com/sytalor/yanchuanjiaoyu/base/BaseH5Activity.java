package com.sytalor.yanchuanjiaoyu.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.bean.H5InterfaceBean;

/**
 * A page of the school's web app in a toolbar screen. The page may call the object getH5Interface
 * gives, under the name its toString returns. The page of getUrl is loaded once the subclass's
 * onCreate has run; the screen takes the page's own title.
 */
public abstract class BaseH5Activity<T extends H5InterfaceBean> extends BaseToolbarActivity {
    protected WebView web;

    public abstract T getH5Interface();

    public abstract String getUrl();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_h5);
        bindToolbar(R.id.toolbar);
        setToolbar();
        web = (WebView) findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                setTitle(pageTitle);
            }
        });
        T h5Interface = getH5Interface();
        web.addJavascriptInterface(h5Interface, h5Interface.toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        web.loadUrl(getUrl());
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
    }
}
