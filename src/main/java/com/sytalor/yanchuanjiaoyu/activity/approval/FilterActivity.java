package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean7008;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;
import com.alreto.yc_water_sdk.utils.MyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filter screen for the approval list. It returns the chosen type, date range and initiators to
 * the caller with result code 1.
 */
public class FilterActivity extends BaseToolbarActivity {


    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.write_gridView)
    MGridView writeGridView;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Type names in the same order as the bean's type list, so one picker index selects from both.
     */
    List<String> option = new ArrayList<>();
    Bean7008 bean7008;
    /**
     * Stays 0 until a type is picked, and is sent as spType either way.
     */
    int type; // 审批类型
    private WritePeopleGridAdapter writeGridAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initView();
        initListener();
    }

    private void initListener() {
        writeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//GridView子项点击监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the data size is the cell after the last person. Tapping it
                // opens the initiator picker with request code 10. Any other position removes that
                // person.
                if (position == writeGridAdapter.getDatas().size()) {
                    Bundle bundle = new Bundle();
                    // Passes the current selection so the picker opens with it already chosen.
                    bundle.putSerializable("iconBean", (Serializable) writeGridAdapter.getDatas());
                    startActivityForResult(new Intent(mContext, AddWritePeopleActivity.class).putExtras(bundle).
                            putExtra("title", "选择发起人").putExtra("type", 0), 10);
                } else {
                    writeGridAdapter.getDatas().remove(position);
                    writeGridAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        // The "bean" extra holds Bean7008 as JSON and is parsed with Gson.
        String string = getIntent().getStringExtra("bean");
        Gson gson = new Gson();
        bean7008 = gson.fromJson(string, Bean7008.class);
        writeGridAdapter = new WritePeopleGridAdapter(this);
        writeGridView.setAdapter(writeGridAdapter);
        // The start date is prefilled with the previous month's date, in the same yyyy-MM-dd form
        // the date pickers write.
        tvStartTime.setText(MyUtils.getPreviousMonthYMD());
        for (Bean7008.DataBean.SchoolFlowModelTypeListBean schoolFlowModelTypeListBean : bean7008.getData().getSchoolFlowModelTypeList()) {
            option.add(schoolFlowModelTypeListBean.getName());
        }
    }


    private void showSelect() {
        // With no types there is nothing to pick, so no dialog is shown.
        if (option.size() == 0) return;
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(
                this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvType.setText(option.get(options1));
                // options1 is valid for the bean's list too, because option was filled from it in
                // the same order.
                type = bean7008.getData().getSchoolFlowModelTypeList().get(options1).getType();
            }
        }).setCancelText("取消").setSubmitText("确认").setTitleSize(16)
                .setContentTextSize(20).setOutSideCancelable(false).setSelectOptions(0).isDialog(true)//弹出Dialog对话框
                .build();
        optionsPickerView.setPicker(option);
        optionsPickerView.show();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("筛选");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 10 for request 10 is taken. The returned list replaces the grid's data
        // rather than adding to it.
        if (requestCode == 10 && resultCode == 10) {//返回界面
            List<SchoolFlowModelCopyerBean> writeBeanList = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
            writeGridAdapter.clear();
            writeGridAdapter.addAll(writeBeanList);
        }
    }

    @OnClick({R.id.tvType, R.id.tvStartTime, R.id.tvEndTime, R.id.tvCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType:
                showSelect();
                break;
            case R.id.tvStartTime:
                // Dates are written as yyyy-MM-dd, matching the prefilled start and the fallback
                // end date.
                TimePickerView pvTimeBegin = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartTime.setText(TimeUtils.getTimeWithFormat(date, "yyyy-MM-dd"));
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setTitleText("请选择时间").setCancelText("取消")
                        .setSubmitText("确认").setTitleSize(16).setContentSize(14).setOutSideCancelable(false)
                        .setLabel("年", "月", "日", "时", "分", "秒").setOutSideCancelable(true).build();
                pvTimeBegin.show();
                break;
            case R.id.tvEndTime:
                TimePickerView pvTimeEnd = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndTime.setText(TimeUtils.getTimeWithFormat(date, "yyyy-MM-dd"));
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setTitleText("请选择时间").setCancelText("取消")
                        .setSubmitText("确认").setTitleSize(16).setContentSize(14).setOutSideCancelable(false)
                        .setLabel("年", "月", "日", "时", "分", "秒").setOutSideCancelable(true).build();
                pvTimeEnd.show();
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    private void commit() {
        Intent intent = new Intent();
        // "请选择" is the placeholder text: a field still showing it has no chosen date.
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        ArrayList<SchoolFlowModelCopyerBean> beans =  (ArrayList<SchoolFlowModelCopyerBean>) writeGridAdapter.getDatas();
        if (!startTime.equals("请选择")) {
            intent.putExtra("start",startTime);
        }
        // An unset end date falls back to today, so "end" is always in the result.
        if (!endTime.equals("请选择")) {
            intent.putExtra("end",endTime);
        }else {
            intent.putExtra("end",MyUtils.getCurrentYMD());
        }
        if(beans != null){
            intent.putExtra("beans",beans);
        }
        // spType is sent even when no type was picked, in which case it is 0.
        intent.putExtra("spType",type);
        setResult(1,intent);
        finish();
    }
}
