/*
 * Turns x-axis positions of a chart into labels by looking up the month text of the consume-count
 * entry at that index, using a list copied at construction.
 */
package com.alreto.device_management_sdk.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.alreto.device_management_sdk.bean.result.ConsumeCountResult;

import java.util.ArrayList;
import java.util.List;

public class MyXLineValueFormatter implements IAxisValueFormatter {

    /**
     * Holds a copy of the constructor's list, so later additions or removals in the caller's list
     * don't shift the labels.
     */
    List<ConsumeCountResult.ConsumeListVOListBean> datas = new ArrayList<>();

    public MyXLineValueFormatter(List<ConsumeCountResult.ConsumeListVOListBean> beanList) {
        datas.addAll(beanList);
    }

    /**
     * Truncates the position to an index, so 2.7 reads entry 2. The position must stay within the
     * list or get throws.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        return datas.get((int) value).getCountMonth();
    }
}
