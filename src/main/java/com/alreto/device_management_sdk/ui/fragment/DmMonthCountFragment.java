/*
 * Fetches one organization's consumption counts for a month through DeviceManager.getConsumeCount
 * and shows them as a line chart with a summary line. The month and organization arrive in the
 * fragment arguments and are read in onCreate. initView binds the chart and text view, and
 * initData sends the request and fills them from the callback, so initView must run before a
 * callback arrives. The static DmCountActivity.requestMonth is shared with the activity. An empty
 * list and an error both end with a cleared chart and the 暂无数据 text.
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
import com.alreto.device_management_sdk.bean.request.ConsumeCountRequest;
import com.alreto.device_management_sdk.bean.result.ConsumeCountResult;
import com.alreto.device_management_sdk.custom.MyAxisValueFormatter;
import com.alreto.device_management_sdk.custom.MyXLineValueFormatter;
import com.alreto.device_management_sdk.dm_api.DeviceManager;
import com.alreto.device_management_sdk.dm_api.DmCallback;
import com.alreto.device_management_sdk.dm_api.YcException;
import com.alreto.device_management_sdk.ui.activity.DmCountActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月统计: the monthly trend up to the chosen month (device/trend), one point a month, with the totals.
 */
public class DmMonthCountFragment extends BaseFragment {
    /**
     * Starts as the argument value and is overwritten by each non-null requestMonth, so it holds
     * the month last sent.
     */
    String month;
    String organizationId;
    LineChart lineChart;
    TextView tvSum;

    /**
     * month is "yyyy-MM"; later choices are read from DmCountActivity.requestMonth on each load.
     * Both are kept in the arguments, from which the system builds the fragment anew (with the
     * constructor without parameters) when the activity is recreated.
     */
    public DmMonthCountFragment(String month, String organizationId) {
        Bundle arguments = new Bundle();
        arguments.putString("month", month);
        arguments.putString("organizationId", organizationId);
        setArguments(arguments);
    }

    /**
     * Leaves the arguments unset, and onCreate calls getArguments() without a null check, so this
     * form relies on the system restoring the saved arguments.
     */
    public DmMonthCountFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        month = getArguments().getString("month");
        organizationId = getArguments().getString("organizationId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the view itself; the
        // container still supplies the layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_dm_month_count, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        lineChart = rootView.findViewById(R.id.lineChart);
        tvSum = rootView.findViewById(R.id.tvMonthSum);
        lineChart.getAxisLeft().setValueFormatter(new MyAxisValueFormatter());
        // Entries use the list index as x, so a step of 1 gives one axis label per item and none
        // at fractional positions.
        lineChart.getXAxis().setGranularity(1f);
    }

    @Override
    protected void initData() {
        if (DmCountActivity.requestMonth != null) {
            month = DmCountActivity.requestMonth;
        }
        // the interface takes the month as yyyyMM
        DeviceManager.getConsumeCount(new ConsumeCountRequest(month.replace("-", ""), organizationId), new DmCallback<ConsumeCountResult>() {
            @Override
            public void onSuccess(ConsumeCountResult result) {
                List<ConsumeCountResult.ConsumeListVOListBean> list = result.getConsumeListVOList();
                // Clears the previous series so an earlier month's curve is not left on screen.
                if (list == null || list.isEmpty()) {
                    lineChart.setData(null);
                    tvSum.setText("暂无数据");
                    return;
                }
                List<Entry> entries = new ArrayList<>();
                double money = 0;
                int unusual = 0;
                int done = 0;
                // Example: totalMoney values of 12.5 and 7.25 give the points (0, 12.5) and (1,
                // 7.25) and a sum of 19.75; the counts add up the same way.
                for (int i = 0; i < list.size(); i++) {
                    ConsumeCountResult.ConsumeListVOListBean bean = list.get(i);
                    // The float cast affects only the plotted point; the total keeps the double
                    // value.
                    entries.add(new Entry(i, (float) bean.getTotalMoney()));
                    money += bean.getTotalMoney();
                    unusual += bean.getUnusualTime();
                    done += bean.getDoneTime();
                }
                // A new formatter is built on each load from the same list, so x index i is
                // labelled from item i.
                lineChart.getXAxis().setValueFormatter(new MyXLineValueFormatter(list));
                lineChart.setData(new LineData(new LineDataSet(entries, "消费金额(元)")));
                lineChart.invalidate();
                // %.2f rounds the money to two decimals, so the example above reads 合计：19.75元
                // followed by the summed counts.
                tvSum.setText(String.format("合计：%.2f元，异常%d次，处理%d次", money, unusual, done));
            }

            @Override
            public void onError(YcException exception) {
                // An error is shown exactly like an empty month.
                lineChart.setData(null);
                tvSum.setText("暂无数据");
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
