/*
 * Shows a statistics web page for one report type and one day. The day is picked in a dialog
 * opened from the toolbar's right text. Whenever the day changes, the URL is rebuilt from the type
 * extra, the stored user's token and time, and the web view reloads it. onCreate must set time and
 * type before getUrl() runs.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;

import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseWebViewActivity;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;

import java.text.SimpleDateFormat;

public class DailyCountActivity extends BaseWebViewActivity {
    /**
     * type is read back in onCreate and sent as the type query parameter of the page URL.
     */
    public static void start(Context context, String type, String title) {
        context.startActivity(new Intent(context, DailyCountActivity.class)
                .putExtra("type", type)
                .putExtra("title", title)
        );
    }

    String type;
    /**
     * Formats today as a zero-padded month and day, so 5 March gives 03-05.
     */
    SimpleDateFormat format = new SimpleDateFormat("MM-dd");
    String time;
    String token;
    String version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        time = format.format(System.currentTimeMillis());
        type = getIntent().getStringExtra("type");
        bindToolbar(R.id.toolbar);
        url = getUrl();
        initView();
        setToolbar();
    }


    @Override
    public void setToolbar() {
        enableBackIcon();
        setRightText(time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePicker datePicker = new DatePicker(DailyCountActivity.this);
                datePicker.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                AlertDialog.Builder builder = new AlertDialog.Builder(DailyCountActivity.this)
                        .setTitle("选择时间")
                        .setView(datePicker)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // DatePicker months start at 0, so 1 is added. Month and day are
                                // not padded, so 5 March gives 3-5.
                                time = (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                                right_text.setText(time);
                                url = getUrl();
                                webview.loadUrl(url);
                            }
                        });
                builder.create().show();
            }
        });
    }

    public String getUrl() {
        // The token is read from UserDao.queryFirstData() each time the URL is built, so every day
        // change picks up the currently stored record.
        return Config.H5.DAILY_COUNT + "?version=1.9.18.1&token=" + UserDao.queryFirstData().getToken() + "&time=" + time + "&type=" + type;
    }
}
