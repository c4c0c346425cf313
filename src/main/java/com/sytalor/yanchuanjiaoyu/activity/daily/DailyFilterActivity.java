/*
 * Lets the user choose a date range and a set of copy recipients, then returns them to the calling
 * screen as a result. The recipient grid adapter's list is the shared state. Tapping one cell past
 * its last entry opens AddWritePeopleActivity with the current list, and that screen's reply
 * replaces the list in onActivityResult; tapping any other cell removes that recipient. The two
 * frame layouts open day pickers that write yyyy-MM-dd text into the start and end labels, and the
 * commit button reads the labels and the list back out.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.AddWritePeopleActivity;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.util.T;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyFilterActivity extends BaseToolbarActivity {

    @BindView(R.id.gv_send_to)
    MGridView mGvSendTo;
    @BindView(R.id.tv_start_selected)
    TextView mTvStartSelected;
    @BindView(R.id.fl_start)
    FrameLayout mFlStart;
    @BindView(R.id.tv_end_selected)
    TextView mTvEndSelected;
    @BindView(R.id.fl_end)
    FrameLayout mFlEnd;
    @BindView(R.id.bt_commit)
    Button commit;


    /**
     * Holds the recipient list; onCreate, onActivityResult and the commit button all read or
     * replace it through getDatas, clear and addAll.
     */
    private WritePeopleGridAdapter writeGridAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_filter);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();

        writeGridAdapter = new WritePeopleGridAdapter(this);
        mGvSendTo.setAdapter(writeGridAdapter);
        mGvSendTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell after the last recipient. For
                // example, with two recipients, position 2 opens the picker, while 0 or 1 deletes
                // that recipient. The current list travels as "iconBean" under request code 10 so
                // the picker can start from it.
                if (position == writeGridAdapter.getDatas().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("iconBean", (Serializable) writeGridAdapter.getDatas());
                    startActivityForResult(new Intent(mContext, AddWritePeopleActivity.class)
                            .putExtras(bundle).putExtra("title", "添加抄送人").putExtra("type", 0), 10);
                } else {
                    // Removal changes the adapter's list in place, so notifyDataSetChanged is
                    // needed to redraw the grid.
                    writeGridAdapter.getDatas().remove(position);
                    writeGridAdapter.notifyDataSetChanged();
                }
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Accepts at least one recipient, or both dates; a start date alone with no
                // recipients fails this test and shows the prompt instead.
                if (writeGridAdapter.getDatas().size() > 0 || (!StringUtils.isEmpty(mTvStartSelected.getText().toString()) && !StringUtils.isEmpty(mTvEndSelected.getText().toString()))) {
                    Intent intent=new Intent();
                    String start=mTvStartSelected.getText().toString().trim();
                    String end=mTvEndSelected.getText().toString().trim();
                    // The cast requires getDatas to return an ArrayList, or a ClassCastException
                    // is thrown here.
                    ArrayList<SchoolFlowModelCopyerBean> beans= (ArrayList<SchoolFlowModelCopyerBean>) writeGridAdapter.getDatas();
                    // Extras are added only for non-empty values, so the caller must treat a
                    // missing "start" or "end" as no bound. Example: recipients picked and no
                    // dates gives only "beans"; both dates and no recipients gives "start", "end"
                    // and an empty "beans" list, since an empty list is still non-null.
                    if(!StringUtils.isEmpty(start)){
                        intent.putExtra("start",start);
                    }
                    if(!StringUtils.isEmpty(end)){
                        intent.putExtra("end",end);
                    }
                    if(beans!=null){
                        intent.putExtra("beans",beans);
                    }
                    // The caller must check for result code 1; leaving by the back button gives
                    // the default cancelled code instead.
                    setResult(1,intent);
                    finish();
                } else {
                    T.show(mContext, "请输入过滤信息");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recipient picker's reply with result code 10 is used; the returned "iconBean"
        // list replaces the grid's whole list rather than being appended.
        if (requestCode == 10 && resultCode == 10) {
            List<SchoolFlowModelCopyerBean> iconbeans = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
            writeGridAdapter.clear();
            writeGridAdapter.addAll(iconbeans);

        }
    }


    @Override
    public void setToolbar() {

        enableBackIcon();
        setTitle("筛选");

    }

    @OnClick(R.id.fl_start)
    public void selectStart(View view) {
        // A new picker is built on every tap; the chosen day replaces the start label text, which
        // the commit button later reads as the start bound.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvStartSelected.setText(TimeUtils.getTimeWithFormat(date, "yyyy-MM-dd"));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setTitleText("请选择时间")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentSize(14)
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .build();
        pvTime.show();


    }

    @OnClick(R.id.fl_end)
    public void selectEnd(View view) {
        // Writes the end label independently of the start label, so both dates are returned
        // exactly as picked.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvEndSelected.setText(TimeUtils.getTimeWithFormat(date, "yyyy-MM-dd"));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setTitleText("请选择时间")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentSize(14)
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .build();
        pvTime.show();


    }

}
