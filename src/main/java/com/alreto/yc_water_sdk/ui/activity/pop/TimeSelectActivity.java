/*
 * Shows a full-width picker anchored to the bottom of the screen, with six wheels that pick a
 * start date and an end date as year, month and day, and returns both dates to the caller.
 * onCreate sizes the window, then calls initView and then initListener. initView fills the year
 * list from 2000 to the current year and the month list from 01 to 12. It builds each day wheel
 * from MyUtils.calcDays for that side's selected year and month, and attaches listeners that
 * rebuild a day wheel whenever its year or month is selected. It then preselects the date from
 * MyUtils on both sides. Confirming returns both dates as result extras; cancelling only closes.
 */
package com.alreto.yc_water_sdk.ui.activity.pop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeSelectActivity extends AppCompatActivity {

    /**
     * Start year wheel, fed from list; its selected index also drives the start day lookup.
     */
    private WheelView wheelView;

    /**
     * wheelView2 and wheelView3 hold the start month and day, and wheelView4 to wheelView6 hold
     * the end year, month and day, as the confirm handler reads them.
     */
    private WheelView wheelView2;
    private WheelView wheelView3;
    private WheelView wheelView4;
    private WheelView wheelView5;
    private WheelView wheelView6;
    int mPosition;

    /**
     * list feeds both year wheels and list2 both month wheels. list3 feeds the start day wheel;
     * the end day wheel gets a list of its own whenever its year or month is selected.
     */
    List<String> list,list2,list3;
    Context context;
    /**
     * Maps every year string to list2, so looking up any selected year gives the same month list,
     * which the day lookups then index by the month wheel's selection.
     */
    HashMap<String,List<String>> hashMap1=new HashMap<String,List<String>>();
    /**
     * Maps every month string to the current day list. Each listener replaces it with a fresh map
     * before using it, so it points at list3 or at an end-side list depending on which side
     * changed last.
     */
    HashMap<String,List<String>> hashMap2=new HashMap<String,List<String>>();
    HashMap<String,List<String>> hashMap3=new HashMap<String,List<String>>();
    HashMap<String,List<String>> hashMap4=new HashMap<String,List<String>>();
    /**
     * Captured once in initView; it bounds the year list and anchors the year index arithmetic in
     * initTimeSelect.
     */
    int currentYear;

    TextView tvCancel,tvSure;
    int mPositionEnd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yc_activity_time_select);

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕的1.0
        p.alpha = 1.0f;      //设置本身透明度
        this.getWindow().setAttributes(p);     //设置生效
        this.getWindow().setGravity(Gravity.BOTTOM); //设置靠底部显示
        // An outside tap closes the picker through finish(), so the override below still plays its
        // animation, and no result is set.
        setFinishOnTouchOutside(true);
        // initView must run first: it assigns tvCancel and tvSure, which initListener
        // dereferences.
        initView();
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Months and days are already zero-padded, so picking 2023, 3 and 5 yields
                // startTime "2023-03-05".
                String year = (String) wheelView.getSelectionItem();
                String month = (String) wheelView2.getSelectionItem();
                String day = (String) wheelView3.getSelectionItem();
                String year2 = (String) wheelView4.getSelectionItem();
                String month2 = (String) wheelView5.getSelectionItem();
                String day2 = (String) wheelView6.getSelectionItem();
                Log.v("timeSelected",year+"年"+month+"月"+day+"日"+"----"+year2+"年"+month2+"月"+day2+"日");
                // Both dates travel as extras on the intent that launched this activity, returned
                // with RESULT_OK.
                setResult(RESULT_OK, getIntent().putExtra("startTime", year+"-"+month+"-"+day).putExtra("endTime", year2+"-"+month2+"-"+day2));
                finish();
            }
        });
    }

    private void
    initView() {

        context=this;
        list=new ArrayList<>();
        list2=new ArrayList<>();
        list3=new ArrayList<>();

        currentYear = MyUtils.getYear();
        // Years run ascending from 2000, so the newest year is the last entry; initTimeSelect
        // depends on this order.
        for (int i = 2000; i <=currentYear; i++) {
            list.add(i+"");
        }


        // Months are zero-padded to two digits so the date strings have a fixed width and match
        // the day format.
        for (int i = 1; i <=12; i++) {
            if (i < 10) {
                list2.add("0" + i);
            } else {
                list2.add(i + "");
            }
        }

        wheelView= (WheelView) findViewById(R.id.wheelview);
        wheelView2= (WheelView) findViewById(R.id.wheelview2);
        wheelView3= (WheelView) findViewById(R.id.wheelview3);
        wheelView4= (WheelView) findViewById(R.id.wheelview4);
        wheelView5= (WheelView) findViewById(R.id.wheelview5);
        wheelView6= (WheelView) findViewById(R.id.wheelview6);
        MyUtils.setWheelStyle(wheelView);
        MyUtils.setWheelStyle(wheelView2);
        MyUtils.setWheelStyle(wheelView3);
        MyUtils.setWheelStyle(wheelView4);
        MyUtils.setWheelStyle(wheelView5);
        MyUtils.setWheelStyle(wheelView6);
        tvCancel=(TextView) findViewById(R.id.tvCancel);
        tvSure=(TextView) findViewById(R.id.tvSure);

        wheelView.setWheelData(list);
        for (int i=0;i<list.size();i++){
            hashMap1.put(list.get(i), list2);
        }
        wheelView2.setWheelData(list2);

        // The first day list is sized by calcDays for whatever the year and month wheels select
        // right after their data is set. Padding matches the months, so day 9 becomes "09".
        for (int i=1;i<=MyUtils.calcDays((String) wheelView.getSelectionItem(),(String) wheelView2.getSelectionItem());i++){
            if (i<10){
                list3.add("0"+i);
            }else{
                list3.add(i+"");
            }
        }

        for (int i=0;i<list2.size();i++){
            hashMap2.put(list2.get(i), list3);
        }

        // Both map lookups end at list3, because every month key maps to it; the chain only
        // decides which list the start day wheel shows.
        wheelView3.setWheelData(hashMap2.get(hashMap1.get(list.get(wheelView.getSelection())).get(wheelView2.getSelection())));
        mPosition=wheelView3.getCurrentPosition();

        wheelView4.setWheelData(list);
        for (int i=0;i<list.size();i++){
            hashMap1.put(list.get(i), list2);
        }
        wheelView5.setWheelData(list2);

        for (int i=1;i<=MyUtils.calcDays((String) wheelView4.getSelectionItem(),(String) wheelView5.getSelectionItem());i++){
            if (i<10){
                list3.add("0"+i);
            }else{
                list3.add(i+"");
            }
        }

        for (int i=0;i<list2.size();i++){
            hashMap2.put(list2.get(i), list3);
        }
        // This also resolves to list3, the same list object the start day wheel holds, until an
        // end-side listener swaps in a list of its own.
        wheelView6.setWheelData(hashMap2.get(hashMap1.get(list.get(wheelView4.getSelection())).get(wheelView5.getSelection())));
        mPositionEnd=wheelView6.getCurrentPosition();



        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // list3, the start day wheel's list, is cleared and refilled in place.
                list3.clear();
                Log.v("chen",wheelView.getSelectionItem()+""+wheelView2.getSelectionItem());
                // The count uses the current selection of both start wheels, so a change in either
                // gives a matching list; if calcDays returns 29, the list runs from 01 to 29.
                for (int i=1;i<=MyUtils.calcDays((String)wheelView.getSelectionItem(), (String)wheelView2.getSelectionItem());i++){
                    if (i<10){
                        list3.add("0"+i);
                    }else{
                        list3.add(i+"");
                    }
                }
                // A fresh map is built each time, which drops any entries pointing at an end-side
                // list left by an earlier end change.
                hashMap2 = new HashMap<String, List<String>>();

                for (int i=0;i<list2.size();i++){
                    hashMap2.put(list2.get(i), list3);
                }
                wheelView3.setWheelData(hashMap2.get(hashMap1.get(list.get(wheelView.getSelection())).get(wheelView2.getSelection())));
            }
        });

        wheelView2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Same rebuild as the start year listener, run when the start month changes
                // instead.
                list3.clear();
                Log.v("chen",wheelView.getSelectionItem()+""+wheelView2.getSelectionItem());
                for (int i=1;i<=MyUtils.calcDays((String)wheelView.getSelectionItem(), (String)wheelView2.getSelectionItem());i++){
                    if (i<10){
                        list3.add("0"+i);
                    }else{
                        list3.add(i+"");
                    }
                }
                hashMap2 = new HashMap<String, List<String>>();

                for (int i=0;i<list2.size();i++){
                    hashMap2.put(list2.get(i), list3);
                }
                wheelView3.setWheelData(hashMap2.get(hashMap1.get(list.get(wheelView.getSelection())).get(wheelView2.getSelection())));
            }
        });


        wheelView4.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The end side builds a new list each time rather than clearing list3, so the
                // start day wheel's data is left untouched.
                List<String> endDays = new ArrayList<>();
                Log.v("chen",wheelView4.getSelectionItem()+""+wheelView5.getSelectionItem());
                for (int i=1;i<=MyUtils.calcDays((String)wheelView4.getSelectionItem(), (String)wheelView5.getSelectionItem());i++){
                    if (i<10){
                        endDays.add("0"+i);
                    }else{
                        endDays.add(i+"");
                    }
                }
                hashMap2 = new HashMap<String, List<String>>();

                for (int i=0;i<list2.size();i++){
                    hashMap2.put(list2.get(i), endDays);
                }
                wheelView6.setWheelData(hashMap2.get(hashMap1.get(list.get(wheelView4.getSelection())).get(wheelView5.getSelection())));
            }
        });

        // Mirrors the end year listener, run when the end month changes.
        wheelView5.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                List<String> endDays = new ArrayList<>();
                Log.v("chen",wheelView4.getSelectionItem()+""+wheelView5.getSelectionItem());
                for (int i=1;i<=MyUtils.calcDays((String)wheelView4.getSelectionItem(), (String)wheelView5.getSelectionItem());i++){
                    if (i<10){
                        endDays.add("0"+i);
                    }else{
                        endDays.add(i+"");
                    }
                }
                hashMap2 = new HashMap<String, List<String>>();

                for (int i=0;i<list2.size();i++){
                    hashMap2.put(list2.get(i), endDays);
                }
                wheelView6.setWheelData(hashMap2.get(hashMap1.get(list.get(wheelView4.getSelection())).get(wheelView5.getSelection())));
            }
        });

        // Runs last, after every listener is attached, so both sides start at the date MyUtils
        // reports.
        initTimeSelect(currentYear,MyUtils.getMonth(),MyUtils.getDay(),currentYear,MyUtils.getMonth(),MyUtils.getDay());
    }

    /**
     * Selects a start and end date on the wheels by index. Months and days map to their value
     * minus one because their lists start at 01. Years must lie between 2000 and currentYear, and
     * days within the shown day list, for each index to point at a real entry.
     */
    public void initTimeSelect(int start_year,int start_month,int start_day,int end_year,int end_month,int end_day){
        // the year wheel runs from 2000 up to the current year, so count back from its last entry
        int yearOffset=wheelView.getWheelCount()-1-(currentYear-start_year);

        // With currentYear 2024 the wheel has 25 entries, so start_year 2022 gives 24 - 2 = 22,
        // which is the entry "2022".
        wheelView.setSelection(yearOffset);
        wheelView2.setSelection(start_month-1);
        wheelView3.setSelection(start_day-1);

        // Uses the start year wheel's count, which equals the end wheel's because both show list.
        int yearOffset2=wheelView.getWheelCount()-1-(currentYear-end_year);
        wheelView4.setSelection(yearOffset2);
        wheelView5.setSelection(end_month-1);
        wheelView6.setSelection(end_day-1);
    }

    @Override
    public void finish() {
        // super runs first, then the transition is replaced, so every close, whether by cancel,
        // confirm or an outside tap, plays the same pair of animations.
        super.finish();
        overridePendingTransition(R.anim.anim_f100_0,R.anim.anim_0_100);
    }
}
