/*
 * Labels x-axis positions of a daily-count chart with one-based day numbers computed from the
 * position alone, so position 0 reads "1".
 */
package com.alreto.device_management_sdk.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.alreto.device_management_sdk.bean.result.DailyCountResult;

import java.util.ArrayList;
import java.util.List;

public class MyXValueFormatter implements IAxisValueFormatter {

    List<DailyCountResult.consumeListVOListBean> datas = new ArrayList<>();

    public MyXValueFormatter(List<DailyCountResult.consumeListVOListBean> beanList) {
        datas.addAll(beanList);
    }

    /**
     * Adds one before truncating, so 4.0 and 4.6 both give "5" and -0.5 gives "0".
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        return "" + (int) (value + 1);
    }
}
