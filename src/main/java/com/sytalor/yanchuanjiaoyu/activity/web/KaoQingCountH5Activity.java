/*
 * Shows an attendance statistics web page and gives its script a bridge object for opening detail
 * screens, date pickers and a calendar screen. getUrl uses the "url" extra when it is non-empty;
 * otherwise it builds an address from a config base, the logged-in token and a user id. The bridge
 * methods are not called on the main thread, so picker requests are posted to mHandler as message
 * 0 (year and month) or 1 (full date). The chosen date goes back to the page through its
 * getMonthFromApp script function.
 */
package com.sytalor.yanchuanjiaoyu.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.bigkoo.pickerview.TimePickerView;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.activity.attendance.AttendanceDetailsActivity;
import com.sytalor.yanchuanjiaoyu.activity.attendance.CalendarActivity;
import com.sytalor.yanchuanjiaoyu.base.BaseH5Activity;
import com.sytalor.yanchuanjiaoyu.base.bean.H5InterfaceBean;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 考勤统计 页面
 */
public class KaoQingCountH5Activity extends BaseH5Activity<KaoQingCountH5Activity.KaoQingCountInterface> {

    /**
     * User whose attendance is shown; 0 means no "userId" extra was given, and then getUrl and
     * showCalendar fall back to the logged-in user's id.
     */
    int userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.userId = getIntent().getIntExtra("userId", 0);
    }

    @Override
    public KaoQingCountInterface getH5Interface() {
        return new KaoQingCountInterface();
    }

    @Override
    public String getUrl() {
        // A null or empty extra falls through to the built address below.
        String url = getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)) {
            Log.i("url", url);
            return url;
        }
        long userId = this.userId != 0 ? this.userId : UserDao.getLoged().getUser_id().longValue();
        url = Config.H5.KAOQING_COUNT + "?token=" + UserDao.getLoged().getToken() +
                "&version=1.9.18.1&userId=" + userId;
        return url;
    }


    @Override
    public void onBackPressed() {

        // Closes the screen directly instead of the default back handling.
        finish();
    }

    /**
     * Created as a field, so it is bound to the thread that builds the activity; the pickers
     * therefore open on that thread even though the bridge calls arrive on another.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Log.i("handlerMessage", "0");
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so month 1 here is February; together with
                // endDate the picker allows only dates from then up to today.
                startDate.set(2000, 1, 1);
                endDate.setTime(new Date());
                TimePickerView pickerView = new TimePickerView.Builder(KaoQingCountH5Activity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Log.i("onTimeSelect", date.toString());
                        // Only year and month are sent, in "yyyy-MM" form.
                        String min = (new SimpleDateFormat("yyyy-MM")).format(date);
                        web.loadUrl("javascript:getMonthFromApp('" + min + "')");
                    }
                })
                        .setTitleText("请选择时间")
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setTitleSize(16)
                        .setContentSize(14)
                        .setOutSideCancelable(false)
                        .setType(TimePickerView.Type.YEAR_MONTH)
                        .setRangDate(startDate, endDate)
                        .isDialog(true)
                        .build();
                // Opens the picker on the current date.
                pickerView.setDate(Calendar.getInstance());
                pickerView.show();
            } else if (msg.what == 1) {
                Log.i("handlerMessage", "0");
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(2000, 1, 1);
                endDate.setTime(new Date());
                TimePickerView pickerView = new TimePickerView.Builder(KaoQingCountH5Activity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Log.i("onTimeSelect", date.toString());
                        // Same script function as the month picker, but this one receives the full
                        // "yyyy-MM-dd" date.
                        String min = (new SimpleDateFormat("yyyy-MM-dd")).format(date);
                        web.loadUrl("javascript:getMonthFromApp('" + min + "')");
                    }
                })
                        .setTitleText("请选择时间")
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setTitleSize(16)
                        .setContentSize(14)
                        .setOutSideCancelable(false)
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .setRangDate(startDate, endDate)
                        .isDialog(true)
                        .build();
                pickerView.setDate(Calendar.getInstance());
                pickerView.show();
            }
        }
    };

    class KaoQingCountInterface implements H5InterfaceBean {

        @Override
        public String toString() {
            return "itemClick";
        }

        @JavascriptInterface
        public void onItemClick(int studentId, String date) {
            Log.i("onItemClick", studentId + "_" + date);
            // The value "my" is ignored, so no detail screen opens for it.
            if (!date.equals("my")) {
                AttendanceDetailsActivity.start(KaoQingCountH5Activity.this, studentId, date);

            }
        }


        @JavascriptInterface
        public void showDateSeleter() {
            mHandler.sendEmptyMessage(0);
        }


        @JavascriptInterface
        public void showDateYMDSelecter() {
            mHandler.sendEmptyMessage(1);
        }



        @JavascriptInterface
        public void showCalendar(String strTime) {
            String showTime = strTime;
            // A three-part value such as "yyyy-MM-dd" is cut at its last dash to "yyyy-MM"; any
            // other value is passed on unchanged.
            String[] splitStr = strTime.split("-");
            if (splitStr.length == 3) {
                showTime = strTime.substring(0, strTime.lastIndexOf("-"));
            }
            startActivity(new Intent(KaoQingCountH5Activity.this, CalendarActivity.class)
                    .putExtra("strTime", showTime)
                    .putExtra("dismiss", true)
                    .putExtra("userId", KaoQingCountH5Activity.this.userId != 0 ? KaoQingCountH5Activity.this.userId : UserDao.getLoged().getUser_id().intValue()));
        }
    }


}
