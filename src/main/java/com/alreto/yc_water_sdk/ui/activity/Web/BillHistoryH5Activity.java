/*
 * Shows the bill query page in the `WebView` from `BaseH5Activity`. The URL is the server base
 * from the "app.server" system property, or its default, plus the platform and system tokens and
 * the device type and code from `YcNetService`. The calendar icon opens `TimeSelectActivity` for a
 * result. When that returns `RESULT_OK`, the chosen start and end times are handed to the page by
 * calling its JavaScript `dateTime` function.
 */
package com.alreto.yc_water_sdk.ui.activity.Web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alreto.yc_water_sdk.Interface.H5InterfaceBean;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.base.BaseH5Activity;
import com.alreto.yc_water_sdk.ui.activity.pop.TimeSelectActivity;
import com.alreto.yc_water_sdk.utils.MyUtils;

public class BillHistoryH5Activity extends BaseH5Activity<BillHistoryH5Activity.BillHistoryH5Interface> {

    String startTime;
    String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The calendar icon is set up before the base class's `initView` runs.
        showIvRight(R.drawable.yc_calendar);
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the value `onActivityResult` checks for when reading the
                // chosen times.
                startActivityForResult(new Intent(mContext, TimeSelectActivity.class), 1);
                overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
            }
        });
        super.initListener();
    }

    @Override
    public BillHistoryH5Interface getH5Interface() {
        return new BillHistoryH5Interface();
    }

    @Override
    public String loadUrl() {
        // Query parameters are joined with "&&", and token values are appended as they are,
        // without URL encoding.
        return System.getProperty("app.server", "http://203.0.113.42:8666/") + "water/app/billQuery.html?platform-token=" + YcNetService.platform_token +
                "&&system-token=" + YcNetService.system_token +
                "&&device-type=" + YcNetService.device_type + "&&device-code=" + YcNetService.device_code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` is handled; a cancelled picker leaves the page and the stored times
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1) {
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    // Posting queues the JavaScript call on the `WebView`'s message queue. The
                    // times are placed inside single quotes, producing `dateTime('start','end')`.
                    web.post(new Runnable() {
                        @Override
                        public void run() {
                            web.loadUrl("javascript:dateTime('" + startTime + "','" + endTime + "')");
                            MyUtils.showMyLog(startTime + ";" + endTime);
                        }
                    });
                    // This re-runs `initData`, which only calls the base implementation.
                    initData();
                }
                break;
        }
    }


    /**
     * An empty bridge object returned by `getH5Interface`; it adds no methods of its own.
     */
    class BillHistoryH5Interface implements H5InterfaceBean {


    }
}
