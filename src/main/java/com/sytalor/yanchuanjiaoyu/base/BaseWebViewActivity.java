package com.sytalor.yanchuanjiaoyu.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * A toolbar screen showing one web page. The subclass binds the toolbar, sets url and calls
 * initView, which titles the screen with the "title" extra and loads the page.
 */
public abstract class BaseWebViewActivity extends BaseToolbarActivity {
    protected WebView webview;
    protected String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        webview = (WebView) findViewById(R.id.webview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }
}
