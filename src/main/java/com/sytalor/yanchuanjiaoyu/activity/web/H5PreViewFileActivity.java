/*
 * Previews a remote file by loading an online preview page in a WebView and passing the file's URL
 * as that page's url parameter. The launching intent supplies "fileurl" and an optional "title";
 * without a title, the toolbar shows the last path segment of the URL. The toolbar's right icon
 * opens a two-item menu: the first item saves the file to the cache directory or deletes the saved
 * copy, and the second hands the URL to another app. Pressing back returns result code 10.
 */
package com.sytalor.yanchuanjiaoyu.activity.web;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.MyFilesActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.util.IntentUtil;
import com.sytalor.yanchuanjiaoyu.util.T;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class H5PreViewFileActivity extends BaseToolbarActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webview)
    WebView web;
    /**
     * Base address of the preview page; initWebView appends the encoded file URL to it as the
     * query.
     */
    String preview_url = Config.H5.ONLINE_PREVIEW_FILE;
    @BindView(R.id.fl_content)
    FrameLayout content;
    /**
     * options and optionsClick are rebuilt together by initoptions before each menu is shown, so
     * item indexes always match the handler.
     */
    String[] options;
    String fileurl;
    String fileName;
    DialogInterface.OnClickListener optionsClick;
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_pre_view_file);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        fileurl = getIntent().getStringExtra("fileurl");
        Log.i("fileUrl", fileurl);
        // Text after the last slash, e.g. "docs/report.pdf" gives "report.pdf"; with no slash,
        // lastIndexOf is -1 and the whole string is kept. The same name is used for the cached
        // copy.
        fileName = fileurl.substring(fileurl.lastIndexOf("/") + 1);
        title = getIntent().getStringExtra("title");
        // start(context, url) sends no title, which arrives here as null, so fileName is shown
        // instead.
        if (title != null) {
            setTitle(title);
        } else {
            setTitle(fileName);
        }


        initWebView();
    }

    /**
     * Chooses the menu by whether fileName already exists in the cache directory: the first item
     * is delete for a saved file and save otherwise.
     */
    private void initoptions() {
        if (new File(Config.getFileCacheDir(), fileName).exists()) {
            options = new String[]{"删除文件", "其他应用打开"};
            optionsClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        new File(Config.getFileCacheDir(), fileName).delete();
                    } else {
                        startActivity(IntentUtil.systemURLIntent(fileurl));
                    }
                }
            };
        } else {
            options = new String[]{"保存文件", "其他应用打开"};
            optionsClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // Downloads into Config.getFileCacheDir() under fileName, the same path
                        // the existence check above tests, so the next menu offers delete.
                        MyHttpUtils.downLoad(fileurl,
                                new FileCallBack(Config.getFileCacheDir(), fileName) {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        T.show(H5PreViewFileActivity.this, "下载失败");
                                    }

                                    @Override
                                    public void onResponse(File response, int id) {
                                        // The Snackbar is anchored to the content frame, and its
                                        // action opens the saved files list.
                                        Snackbar.make(content, "下载成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                MyFilesActivity.start(H5PreViewFileActivity.this);
                                            }
                                        }).show();
                                    }
                                });
                    } else {
                        startActivity(IntentUtil.systemURLIntent(fileurl));
                    }
                }
            };
        }
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setRightIcon(R.drawable.menuitem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on every tap so that a save or delete since the last tap is reflected in
                // the menu.
                initoptions();
                AlertDialog.Builder builder = new AlertDialog.Builder(H5PreViewFileActivity.this);
                builder.setTitle("选择操作").setItems(options, optionsClick);
                builder.create().show();
            }
        });
    }

    private void initWebView() {
        WebSettings ws = web.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i("progress", "" + newProgress);
                // At 100 the bar hides; a later load reporting less than 100 shows it again before
                // updating the value.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE)
                        progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself rather than passing it to
                // another app.
                return false;
            }
        });
        // Uri.encode leaves ':' and '/' as they are and escapes other reserved characters, so a
        // file URL containing '?' or '&' stays a single parameter value; e.g. "a b.pdf" becomes
        // "a%20b.pdf".
        web.loadUrl(preview_url + "?url=" + Uri.encode(fileurl, ":/"));
    }

    /**
     * Entry point with a title; the overload below leaves the title to the file name.
     */
    public static void start(Context context, String title, String url) {
        context.startActivity(new Intent(context, H5PreViewFileActivity.class).putExtra("title", title).putExtra("fileurl", url));
    }

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, H5PreViewFileActivity.class).putExtra("fileurl", url));
    }

    @Override
    public void onBackPressed() {
        // Result code 10 is set on every back press, so a caller started for result sees 10
        // whether or not anything was saved.
        setResult(10);
        finish();
    }
}
