/*
 * Shows a bar chart of daily spending for one month of an organization, with a summary line of
 * totals. The month and organization id travel in the fragment arguments and are read back in
 * onCreate. initView sets up the chart axes. Each time initData runs, it takes the month last
 * chosen in DmCountActivity if there is one, requests the daily counts from DeviceManager, and
 * fills the chart and summary in the callback.
 */
package com.alreto.device_management_sdk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.base.BaseFragment;
import com.alreto.device_management_sdk.bean.request.DailyCountRequest;
import com.alreto.device_management_sdk.bean.result.DailyCountResult;
import com.alreto.device_management_sdk.custom.MyAxisValueFormatter;
import com.alreto.device_management_sdk.custom.MyXValueFormatter;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.ui.activity.DmCountActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日统计: one bar a day of the chosen month (device/today/count), with the month's totals.
 */
public class DmDayCountFragment extends BaseFragment {
    /**
     * Holds "yyyy-MM". initData may replace it with DmCountActivity.requestMonth.
     */
    String month;
    String organizationId;
    BarChart barChart;
    TextView tvSum;

    /**
     * month is "yyyy-MM"; later choices are read from DmCountActivity.requestMonth on each load.
     * Both are kept in the arguments, from which the system builds the fragment anew (with the
     * constructor without parameters) when the activity is recreated.
     */
    public DmDayCountFragment(String month, String organizationId) {
        Bundle arguments = new Bundle();
        arguments.putString("month", month);
        arguments.putString("organizationId", organizationId);
        setArguments(arguments);
    }

    /**
     * The system calls this when it recreates the fragment. onCreate then restores both fields
     * from the saved arguments.
     */
    public DmDayCountFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through the
        // two-argument constructor or be given arguments some other way.
        month = getArguments().getString("month");
        organizationId = getArguments().getString("organizationId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dm_day_count, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        barChart = rootView.findViewById(R.id.barChart);
        tvSum = rootView.findViewById(R.id.tvDaySum);
        // MyAxisValueFormatter sets how the left axis labels money values.
        barChart.getAxisLeft().setValueFormatter(new MyAxisValueFormatter());
        // A granularity of 1 places X labels only at whole indices, one per bar, never between
        // bars.
        barChart.getXAxis().setGranularity(1f);
    }

    @Override
    protected void initData() {
        // requestMonth is static and shared, so a month picked in DmCountActivity applies on the
        // next load. When it is null, no month has been picked and the argument month is kept.
        if (DmCountActivity.requestMonth != null) {
            month = DmCountActivity.requestMonth;
        }
        // the interface takes the month as yyyyMM
        DeviceManager.getDailyCount(new DailyCountRequest(month.replace("-", ""), organizationId), new DmCallback<DailyCountResult>() {
            @Override
            public void onSuccess(DailyCountResult result) {
                List<DailyCountResult.consumeListVOListBean> list = result.getConsumeListVO();
                // An empty or missing list clears the chart, removing the previous month's bars,
                // and shows the no-data text instead of totals of zero.
                if (list == null || list.isEmpty()) {
                    barChart.setData(null);
                    tvSum.setText("暂无数据");
                    return;
                }
                List<BarEntry> entries = new ArrayList<>();
                float money = 0;
                int unusual = 0;
                int done = 0;
                // The list index i becomes the bar's X position. MyXValueFormatter receives the
                // same list, so label i matches bar i. For example, daily totals of 1.5 and 2.25
                // add up to 3.75, which the summary shows as "3.75".
                for (int i = 0; i < list.size(); i++) {
                    DailyCountResult.consumeListVOListBean bean = list.get(i);
                    entries.add(new BarEntry(i, bean.getTotalMoney()));
                    money += bean.getTotalMoney();
                    unusual += bean.getUnusualTime();
                    done += bean.getDoneTime();
                }
                barChart.getXAxis().setValueFormatter(new MyXValueFormatter(list));
                barChart.setData(new BarData(new BarDataSet(entries, "消费金额(元)")));
                // Calling invalidate redraws the chart immediately with the new data.
                barChart.invalidate();
                // Money is rounded to two decimals. The abnormal and handled counts are whole sums
                // across all days of the month.
                tvSum.setText(String.format("合计：%.2f元，异常%d次，处理%d次", money, unusual, done));
            }

            @Override
            public void onError(YcException exception) {
                // Any failure is shown the same way as an empty month: the chart is cleared and
                // the no-data text is shown.
                barChart.setData(null);
                tvSum.setText("暂无数据");
            }
        });
    }

    /**
     * The fragment has no listeners to register, so this is empty.
     */
    @Override
    protected void initListener() {
    }
}
