/*
 * Statistics screen for one organization, with day counts and month counts on a two-page pager
 * that the radio group switches. The month shown defaults to the current one and is changed
 * through DmTimeSelectActivity. The picked year and month go into three public static fields that
 * are reachable without a reference to this activity.
 */
package com.alreto.device_management_sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alreto.device_management_sdk.R;
import com.alreto.device_management_sdk.adapter.MyPagerAdapter;
import com.alreto.device_management_sdk.base.BaseActivity;
import com.alreto.device_management_sdk.custom.view.CustomRadioButton;
import com.alreto.device_management_sdk.custom.view.CustomViewPager;
import com.alreto.device_management_sdk.ui.activity.pop.DmTimeSelectActivity;
import com.alreto.device_management_sdk.ui.fragment.DmDayCountFragment;
import com.alreto.device_management_sdk.ui.fragment.DmMonthCountFragment;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class DmCountActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTime;
    RadioGroup radioGroup;
    CustomRadioButton rbDayCount,rbMonthCount;
    CustomViewPager viewPager;
    List<Fragment>fragments=new ArrayList<>();
    MyPagerAdapter adapter;
    String organizationId;
    DmDayCountFragment dayCountFragment;
    DmMonthCountFragment monthCountFragment;

    /**
     * Static, so they outlive any one instance and are shared by all; initView resets them to the
     * current month each time the screen opens. requestMonth is always selectYear and selectMonth
     * joined by a hyphen, in yyyy-MM form.
     */
    public static String selectYear,selectMonth,requestMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dm_count);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        bindView();
        organizationId=getIntent().getStringExtra("organizationId");
        selectYear=MyUtils.getCurrentCustomTime("yyyy");
        selectMonth=MyUtils.getCurrentCustomTime("MM");
        requestMonth=selectYear+"-"+selectMonth;
        tvTime.setText(selectYear+"年"+selectMonth+"月");
        // Both fragments receive the starting month as a yyyy-MM string and the organization id
        // when they are built; a later month pick does not rebuild them.
        dayCountFragment=new DmDayCountFragment(selectYear+"-"+selectMonth,organizationId);
        monthCountFragment=new DmMonthCountFragment(selectYear+"-"+selectMonth,organizationId);
        // Insertion order fixes the pages: day counts at index 0 and month counts at index 1, the
        // indexes the radio listener selects.
        fragments.add(dayCountFragment);
        fragments.add(monthCountFragment);
        adapter=new MyPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
    }

    private void bindView(){
        viewPager=findViewById(R.id.viewPager);
        ivBack=findViewById(R.id.ivBack);
        tvTime=findViewById(R.id.tvTime);
        radioGroup=findViewById(R.id.radioGroup);
        rbDayCount=findViewById(R.id.rbDayCount);
        rbMonthCount=findViewById(R.id.rbMonthCount);
    }

    @Override
    public void initListener() {
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext,DmTimeSelectActivity.class), 1);
                overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rbDayCount){
                    viewPager.setCurrentItem(0);
                }else if(checkedId==R.id.rbMonthCount){
                    viewPager.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the time picker, request 1, changes the month; a cancelled
        // pick keeps the current selection.
        if (requestCode == 1&&resultCode==RESULT_OK) {
            selectYear=data.getStringExtra("year");
            selectMonth=data.getStringExtra("month");
            requestMonth=selectYear+"-"+selectMonth;
            tvTime.setText(selectYear+"年"+selectMonth+"月");
            // Runs after the static fields and the label are updated, so they already hold the new
            // month when the pager is refreshed.
            adapter.notifyDataSetChanged();
        }
    }
}
