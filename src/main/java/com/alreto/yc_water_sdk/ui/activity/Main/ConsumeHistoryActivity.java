/*
 * Shows the user's consumption records in a vertical list and lets the user narrow them by a time
 * range picked on a separate screen. initView binds the list to mList through the adapter,
 * initData fetches records with requestBean and refills mList, and initListener wires the filter
 * button and row taps. A range returned from the picker is stored in requestBean and triggers
 * initData again. A tapped row opens a details screen for that record's order id.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alreto.yc_water_sdk.Interface.OnItemClickListener;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.ConsumeOrRechargeHistoryAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.ConsumeOrRechargeBean;
import com.alreto.yc_water_sdk.bean.request.ConsumeListRequestBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeListResultBean;
import com.alreto.yc_water_sdk.ui.activity.pop.TimeSelectActivity;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录查询
 */

public class ConsumeHistoryActivity extends BaseActivity {

    /**
     * mList is refilled in place by the network callback, and the item-click handler reads ids
     * from it by position.
     */
    RecyclerView mRecycler;
    ConsumeOrRechargeHistoryAdapter mAdapter;
    List<ConsumeOrRechargeBean> mList = new ArrayList<>();
    /**
     * Stays null until a time range first comes back from the filter screen, so the first load
     * sends a null request.
     */
    ConsumeListRequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_consume_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("消费记录查询");
        showTvRight("筛选");
        tvRight.setTextColor(Color.parseColor("#53ACFC"));
        mRecycler = findViewById(R.id.recyclerCost);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mAdapter = new ConsumeOrRechargeHistoryAdapter(mList);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Called for the initial load and again after each filter change, always with the current
        // requestBean.
        YcWater.getConsumeList(requestBean, new YcCallback<ConsumeListResultBean>() {

            @Override
            public void onSuccess(ConsumeListResultBean consumeListResultBean) {
                // 请求结果
                if(consumeListResultBean.getConsumeList()!=null){
                    // Old rows are cleared only when a list actually arrives, so a null list
                    // leaves the previous rows on screen.
                    mList.clear();
                    for(ConsumeListResultBean.ConsumeListBean itemBean:consumeListResultBean.getConsumeList()){
                        ConsumeOrRechargeBean bean = new ConsumeOrRechargeBean();
                        bean.setIcon(itemBean.getIco());
                        bean.setId(itemBean.getOrderId());
                        // String concatenation turns whatever type getMoney returns into the text
                        // for the right-hand column.
                        bean.setRightNum(""+itemBean.getMoney());
                        bean.setTag(itemBean.getDeviceCode());
                        bean.setTime(itemBean.getCreateTime());
                        mList.add(bean);
                    }
                    // mList was changed in place, so the adapter has to be told to redraw.
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(YcException apiException) {

            }
        });
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(context, TimeSelectActivity.class), 1);
                overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The label tells the details screen the record is a consumption record, and the
                // order id identifies it.
                startActivity(new Intent(context, ResultDetailsActivity.class)
                        .putExtra("from", "消费")
                        .putExtra("orderId", mList.get(position).getId()));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checking the result first means a cancelled picker, whose data may be null, is never
        // read.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                MyUtils.showMyLog(startTime + ";" + endTime);
                // The existing bean is reused, so any other fields on it are kept and only the two
                // times are replaced.
                if (requestBean == null) {
                    requestBean = new ConsumeListRequestBean();
                }
                requestBean.setStartTime(startTime);
                requestBean.setEndTime(endTime);
                initData();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
