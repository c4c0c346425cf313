/*
 * Shows the user's water balance and quick links, and starts scanning and consumption screens.
 * initView lays out the title bar, lists and a placeholder gauge. initData and updateScanStatus
 * fill the screen from two YcWater calls. initData runs again on pull-to-refresh, on resume after
 * a return whose "from" extra is "扫码消费", and on result code 3. The `number` list is shared state:
 * initData rebuilds it and setData turns it into one pie slice per value. Camera and storage
 * permissions are checked before the scanner or person-info screen opens. Both of those use
 * request code 300, so their results are told apart only by result code.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.alreto.google.zxing_chen.activity.CaptureActivity;
import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.Interface.OnItemClickListener;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.CompanyRemainAdapter;
import com.alreto.yc_water_sdk.adapter.MainHistoryAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.MainHistoryBean;
import com.alreto.yc_water_sdk.bean.request.ScanConsumeUserInfoBean;
import com.alreto.yc_water_sdk.bean.result.BalanceResultBean;
import com.alreto.yc_water_sdk.bean.result.ScanLastOrderBean;
import com.alreto.yc_water_sdk.ui.activity.Web.BillHistoryH5Activity;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("all")
public class MainActivity extends BaseActivity {
    ImageView ivPersonInfo;
    ImageView ivScan;
    ImageView ivMainBack;
    TextView tvTotal;
    RecyclerView recyclerCompany;
    TextView tvRecharge;
    RecyclerView recyclerButton;
    RelativeLayout rlScanConsumeTips;
    /**
     * Drawn as an open ring gauge; its slices come from `number`.
     */
    PieChart mPieChart;
    SwipeRefreshLayout swipeRefresh;
    NestedScrollView nestedScrollView;
    RelativeLayout rlMainTitle;
    MainHistoryAdapter mainHistoryAdapter;
    CompanyRemainAdapter companyRemainAdapter;
    /**
     * Formats the displayed total in the device's default locale, which may use a comma as the
     * decimal separator.
     */
    DecimalFormat numFormat = new DecimalFormat("##0.00");
    List<MainHistoryBean> mainHistoryBeans = new ArrayList<>();
    /**
     * Slice values for the pie chart, one per account balance, or a single 1 when there is no
     * money to show.
     */
    List<Float> number = new ArrayList<>();
    /**
     * Balance rounded to two decimals; only compared with zero to choose between the grey
     * placeholder and the coloured slices.
     */
    float total;
    BalanceResultBean mBean;
    PopupWindow window;
    LinearLayout llPop, llConsuming;
    TextView tvUnidentified, tvHandle;
    /**
     * Device code of the latest open order, set by updateScanStatus and passed on when the tip
     * banner is tapped.
     */
    String deviceCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_main);
        super.onCreate(savedInstanceState);
    }

    List<BalanceResultBean.WaterUserAccountListBean> companyRemainBeans = new ArrayList<>();

    @Override
    protected void initView() {
        //findView
        ivPersonInfo = (ImageView) findViewById(R.id.ivPersonInfo);
        ivScan = (ImageView) findViewById(R.id.ivScan);
        ivMainBack = (ImageView) findViewById(R.id.ivMainBack);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        recyclerCompany = (RecyclerView) findViewById(R.id.recyclerCompany);
        tvRecharge = (TextView) findViewById(R.id.tvRecharge);
        recyclerButton = (RecyclerView) findViewById(R.id.recyclerButton);
        rlScanConsumeTips = (RelativeLayout) findViewById(R.id.rlScanConsumeTips);
        mPieChart = (PieChart) findViewById(R.id.chart);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestScroll);
        rlMainTitle = (RelativeLayout) findViewById(R.id.rlMainTitle);
        //判断水控
        if (MyUtils.isYcWater(context) || Config.isStudent) {
            //水控版本
            rlMainTitle.removeView(ivPersonInfo);
            ivMainBack.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPersonInfo.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.setMargins(MyUtils.dp2px(context, 10), 0, 0, 0);
            ivPersonInfo.setLayoutParams(params);
            rlMainTitle.addView(ivPersonInfo, params);
        } else {
            rlMainTitle.removeView(ivPersonInfo);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPersonInfo.getLayoutParams();
            params.addRule(RelativeLayout.LEFT_OF, ivScan.getId());
            ivPersonInfo.setLayoutParams(params);
            rlMainTitle.addView(ivPersonInfo, params);
        }
        //初始化列表item集合
        initMainHistoryList();
        mainHistoryAdapter = new MainHistoryAdapter(mainHistoryBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerButton.setLayoutManager(gridLayoutManager);
        recyclerButton.setAdapter(mainHistoryAdapter);
        companyRemainAdapter = new CompanyRemainAdapter(companyRemainBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCompany.setLayoutManager(linearLayoutManager);
        recyclerCompany.setAdapter(companyRemainAdapter);
        View m = LayoutInflater.from(context).inflate(R.layout.yc_pop_dont_konw_layout, null, false);
        llPop = (LinearLayout) m.findViewById(R.id.llPop);
        tvUnidentified = (TextView) m.findViewById(R.id.tvUnidentified);
        tvHandle = (TextView) m.findViewById(R.id.tvHandle);
        llConsuming = (LinearLayout) m.findViewById(R.id.llPopConsuming);
        // The popup fills the screen and is focusable, so a tap on it reaches llPop's click
        // handler.
        window = new PopupWindow(m, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // A single value of 1 draws one full grey arc as a placeholder until the balance arrives.
        number.add((float) 1);
        initPie(1);

    }

    private void initPie(int type) {
        // Each call re-runs the 1.4-second sweep animation, so every balance reload animates the
        // gauge again.
        mPieChart.animateX(1400);
        mPieChart.setUsePercentValues(false);
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);
        mPieChart.setRotationEnabled(false);//是否能旋转
        mPieChart.setHoleRadius(92f);//设置环中间的洞大小 0 - 100

        mPieChart.setDrawSliceText(true);
        // The ring starts 150 degrees round and sweeps only 240 degrees, leaving a 120-degree gap,
        // so the chart reads as a gauge rather than a full circle.
        mPieChart.setRotationAngle(150f);//起始角度，从右下角开始转的度数

        mPieChart.setMaxAngle(240f);// 240 表示半圆半圆结束的角度

        Description description = new Description();
        description.setText("");
        mPieChart.setDescription(description);

        mPieChart.setHighlightPerTapEnabled(false);//点击后是否放大

        setData(type);
    }


    /**
     * t == 1 paints every slice grey (placeholder); t == 2 uses the six-colour palette. Any other
     * value leaves the data set's default colours. Each entry's data object is its index in
     * `number`.
     */
    private void setData(int t) {
        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < number.size(); i++) {
            yVals1.add(new PieEntry(number.get(i), i));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
//        设置不绘制值
        dataSet.setDrawValues(false);
        if (t == 1) {
            dataSet.setColors(Color.parseColor("#cccccc"));
        } else if (t == 2) {
            dataSet.setColors(
                    Color.parseColor("#58AEF8"),
                    Color.parseColor("#6C6CFB"),
                    Color.parseColor("#5AD9DA"),
                    Color.parseColor("#5FD65B"),
                    Color.parseColor("#F6CE51"),
                    Color.parseColor("#FB5628")
            );
        }
        PieData data = new PieData(dataSet);
        mPieChart.setData(data);
    }

    /**
     * 初始化充值消费记录列表
     */
    private void initMainHistoryList() {
        mainHistoryBeans.add(new MainHistoryBean("消费记录", R.drawable.xiaofei));
        mainHistoryBeans.add(new MainHistoryBean("充值记录", R.drawable.chongzhi));
        mainHistoryBeans.add(new MainHistoryBean("账单查询", R.drawable.zhangdan));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so onResume reads the "from" extra of the latest launch
        // rather than the first one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateScanStatus();
        // The extra stays on the intent, so once "from" is "扫码消费" every later resume reloads the
        // balance until a new intent replaces it.
        String temp = getIntent().getStringExtra("from");
        if ("扫码消费".equals(temp)) {
            initData();
        }
    }

    @Override
    protected void initData() {
        updateScanStatus();
        // Runs alongside the scan-status query; the two callbacks touch different views and can
        // arrive in any order.
        YcWater.getBalance(new YcCallback<BalanceResultBean>() {
            @Override
            public void onSuccess(BalanceResultBean bean) {
                // Stops the pull-to-refresh spinner when this load came from a swipe; plain loads
                // leave it alone.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                mBean = bean;
                companyRemainBeans.clear();
                companyRemainBeans.addAll(mBean.getWaterUserAccountList());
                number.clear();
                // The money is formatted with US symbols so the string always uses '.', which
                // Float.parseFloat accepts on any device locale. For example, 0.004 becomes "0.00"
                // and parses to 0, so a tiny balance still shows the grey placeholder.
                total = Float.parseFloat(new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(mBean.getTotalMoney()));
                MyUtils.showMyLog("total:" + total);
                tvTotal.setText(numFormat.format(mBean.getTotalMoney()));
                if (total == 0) {
                    number.clear();
                    number.add((float) 1);
                    initPie(1);
                } else {
                    // One slice per account, in list order, so slice colours follow the account
                    // order of the response.
                    for (int i = 0; i < companyRemainBeans.size(); i++) {
                        number.add(companyRemainBeans.get(i).getMoney());
                    }
                    initPie(2);
                }
                // With zero or one account the per-company list adds nothing beyond the total, so
                // it is hidden and the adapter is not refreshed.
                if (companyRemainBeans.size() <= 1) {
                    recyclerCompany.setVisibility(View.GONE);
                } else {
                    companyRemainAdapter.notifyDataSetChanged();
                    recyclerCompany.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(YcException e) {
                // Only the spinner is reset; the previous balance, list and chart stay on screen.
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    private void updateScanStatus() {
        //查询目前有没有未结单的消费者订单
        YcWater.lastConsume(new ScanConsumeUserInfoBean(), new YcCallback<ScanLastOrderBean>() {
            @Override
            public void onSuccess(ScanLastOrderBean response) {
                deviceCode = response.getDeviceCode();
                // Status 1 means an unfinished order exists, and the banner lets the user reopen
                // it with `deviceCode`. A failed query leaves the banner as it was.
                if (response.getStatus() == 1) {
                    //展示提示
                    rlScanConsumeTips.setVisibility(View.VISIBLE);
                } else {
                    //隐藏提示
                    rlScanConsumeTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(YcException e) {

            }
        });
    }

    @Override
    protected void initListener() {
        rlScanConsumeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ScanConsumeActivity.class).putExtra("deviceId", deviceCode));
            }
        });
        mainHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions match the order of entries added in initMainHistoryList: records of
                // type 1, records of type 2, then the bill web page. Any other position does
                // nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(context, RoCHistoryActivity.class).putExtra("type", 1));
                        break;
                    case 1:
                        startActivity(new Intent(context, RoCHistoryActivity.class).putExtra("type", 2));
                        break;
                    case 2:
                        startActivity(new Intent(context, BillHistoryH5Activity.class));
                        break;
                }
            }
        });
        ivPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both camera and storage must already be granted. Otherwise the permissions are
                // requested and the user has to tap again; nothing opens automatically after a
                // grant.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(context, PersonInfoActivity.class), 300);
                } else {
                    //启动Permission
                    requestPermission();
                }
            }
        });
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Shares request code 300 with the person-info screen; onActivityResult
                    // handles both by result code alone.
                    startActivityForResult(new Intent(context, CaptureActivity.class), 300);
                    overridePendingTransition(R.anim.animx_100_0, R.anim.animx_0_f100);
                } else {
                    //启动Permission
                    requestPermission();
                }
            }
        });
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RechargeActivity.class));
            }
        });
        llPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the popup background close it only while the "unidentified" text is
                // shown.
                if (tvUnidentified.getVisibility() == View.VISIBLE) {
                    window.dismiss();
                }
            }
        });
        ivMainBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Status-bar colouring is only available from API 21, so older versions keep their
                // default bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
                }
            }
        });
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means the first press always shows
     * it.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (Config.isStudent) {
            // Example: a press at t shows the hint and stores t. A second press at t+1500 exits;
            // one at t+2500 shows the hint again and stores the new time. Outside student mode
            // back always exits at once.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) {
            // 1 carries the scanned text, used as the device id for a consumption screen. 2
            // reports a failed read. 3 reloads the balance. Other codes are ignored.
            switch (resultCode) {
                //扫二维码成功
                case 1:
                    final String result = data.getStringExtra("result");
                    MyUtils.showMyLog(result);
                    startActivity(new Intent(context, ScanConsumeActivity.class).putExtra("deviceId", result));
                    break;
                //扫二维码失败
                case 2:
                    MyUtils.showToast(context, "识别失败");
                    break;
                case 3:
                    initData();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // The order of this array fixes the indexes read in onRequestPermissionsResult: 0 is
        // camera, 1 is storage.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22) {
            // 请求被中断时结果数组为空
            if (grantResults.length < 2) {
                return;
            }
            // Each refusal of one of the two permissions gets its own toast. Granting both, or
            // denying both, shows nothing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                //相机权限同意但是内存读写权限未申请到
                MyUtils.showToast(context, "未授予读写存储空间权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                MyUtils.showToast(context, "未授予打开相机权限");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }
}
