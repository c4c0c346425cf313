/*
 * Runs the attendance punch-card screen. It loads the day's attendance template and punch records
 * from the server, watches the phone's location and WiFi, decides whether and how a punch may be
 * made, and submits it. Each network call goes through MyHttpUtils with a numeric code string
 * (4001 user details, 8002 template, 8003 records, 8001 punch), and its response JSON is parsed
 * with Gson inside a setData callback. The location callback and a background WiFi polling thread
 * update loactionState, wifiState, ssid and amapLocation, then call checkCanPunch, which picks the
 * punch mode in type, sets the canPunch flag and redraws the punch circle. A tap on the circle
 * passes the checks in onViewClicked before requestPunch sends the fix and mode, and each
 * non-empty 8003 or 8001 response is split into normalList and elselList for the two adapters and
 * flips timeType. Polling and location updates run only between onResume and onPause, and both
 * wait until the template has arrived and marks a work day.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.approval.WriteApprovalActivity;
import com.sytalor.yanchuanjiaoyu.adapter.PunchCardAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.PunchCardElseAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean8001;
import com.sytalor.yanchuanjiaoyu.bean.Bean8002;
import com.sytalor.yanchuanjiaoyu.bean.UserDetailInforBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.GPS_Presenter;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.NetStateUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchCardActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.iv_round_bg)
    ImageView ivRoundBg;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_fillCard)
    TextView tvFillCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.listView)
    MListView listView;
    @BindView(R.id.listView_else)
    MListView listViewElse;
    @BindView(R.id.tv_punchCount)
    TextView tvPunchCount;
    @BindView(R.id.tv_punchKind)
    TextView tvPunchKind;
    @BindView(R.id.tv_addressKind)
    TextView tvAddressKind;
    @BindView(R.id.tv_wifiState)
    TextView tvWifiState;
    /**
     * Tapping this view hides the field-work comment board without sending anything; its listener
     * is set in initView.
     */
    @BindView(R.id.v_out)
    View out;
    @BindView(R.id.tv_nowTime)
    TextView tvNowTime;
    @BindView(R.id.rl_round)
    RelativeLayout rlRound;
    @BindView(R.id.rl_punch)
    RelativeLayout rlPunch;
    @BindView(R.id.rl_fill)
    RelativeLayout rlFill;
    @BindView(R.id.tv_checkMap)
    TextView tvCheckMap;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    /**
     * Board holding mEtMessage and mBtCommit. It is shown only for field-work punches (type 8) and
     * hidden again after a successful punch, by a tap on out, or by Back.
     */
    @BindView(R.id.ll_comont_board)
    LinearLayout ll_comont_board;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Message view inside the shared alertDialog; callers set its text and then show the dialog,
     * so one dialog serves every notice on this screen.
     */
    private TextView tvMessage;

    private PunchCardAdapter adapter;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Starts as an empty bean so the getData() null checks in onResume, onLocationChanged and
     * checkCanPunch hold before the 8002 response replaces it.
     */
    private Bean8002 bean8002 = new Bean8002();
    /**
     * Filled from the template spots in initData; a spot whose latitude or longitude fails to
     * parse is left out.
     */
    private List<DPoint> school_points = new ArrayList<>();//学校考勤地点的坐标
    private PunchCardElseAdapter cardElseAdapter;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private boolean loactionState = false;//是否在考勤范围内
    private boolean wifiState = false;//是否连接考勤WIFI
    /**
     * Cleared in onPause so the WiFi polling thread leaves its loop after its current sleep, and
     * set again in onResume.
     */
    private boolean loop = true;//定时器标识
    /**
     * Each checkWifiState call overwrites this with its new thread; onResume checks it to decide
     * whether polling needs a new thread.
     */
    private Thread wifiThread;//WiFi轮询线程
    private boolean canPunch = false;//是否可以打卡
    /**
     * Written by the polling thread with its quotes removed, shown in the status line and sent as
     * the punch name for WiFi punches.
     */
    private String ssid;//连接的wifi
    private AlertDialog alertDialog;
    private SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
    private int timeType = 1;//  1 是上班打卡，2是下班打卡
    private GPS_Presenter gps_presenter;
    /**
     * Last successful fix, stored by checkLocationState; while it is null requestPunch refuses to
     * send.
     */
    private AMapLocation amapLocation;
    private int type = 0;//WiFi打卡：1，定位打卡：2，外勤：8

    /**
     * Starts at 0, so the first tap passes the 30-second check; requestPunch and onActivityResult
     * both reset it to the current time.
     */
    private long currentTime;//记录点击打卡按钮的时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the comment
        // box stays visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_punch_card);
        // Binding must come first, because every method called below touches bound views.
        ButterKnife.bind(this);
        initView();
        initUserInfo();
        // Loads today's template; its callback starts record loading and WiFi polling once the
        // response arrives.
        initData(System.currentTimeMillis());
        // The client is only configured here; location updates begin in onResume.
        initLoaction();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the flag again keeps a polling thread that is still sleeping. A thread that has
        // already ended is started again here once the template has loaded.
        loop = true;
        if (bean8002.getData() != null && bean8002.getData().isWork() && (wifiThread == null || !wifiThread.isAlive())) {
            checkWifiState();
        }
        // Paired with stopLocation in onPause, so fixes arrive only while the screen is in the
        // foreground.
        if (mLocationClient != null) {
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 定位初始化
     */
    private void initLoaction() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置定位参数
        mLocationOption.setNeedAddress(true);
        // The second setLocationMode call above replaces the first, so the client runs in
        // Battery_Saving mode. With a 1000 ms interval and addresses enabled, each fix carries the
        // street fields used for punch names and status text, and network requests time out after
        // 20000 ms.
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);

    }

    /**
     * Creates the adapters and the reusable notice dialog; this must run before initData and
     * initListener, whose callbacks use them.
     */
    private void initView() {

        gps_presenter = new GPS_Presenter(this);
        adapter = new PunchCardAdapter(this);
        listView.setAdapter(adapter);
        cardElseAdapter = new PunchCardElseAdapter(this);
        listViewElse.setAdapter(cardElseAdapter);

        alertDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
        View view = LayoutInflater.from(this).inflate(R.layout.notice_dialog_view, null);
        alertDialog.setView(view);
        view.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvMessage = (TextView) view.findViewById(R.id.tv_message);
        // Shows today's date in yyyy.MM.dd using the format field; setDate changes it when another
        // day is picked.
        tvTime.setText(format.format(new Date(System.currentTimeMillis())));

        mLocationOption = new AMapLocationClientOption();
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_comont_board.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Uses the user details cached on the application. Only when they are missing does it fetch
     * them with code 4001, store the result back on the application and then fill the header.
     */
    private void initUserInfo() {
        UserDetailInforBean.DataBean data = SytaLorApplication.getApplication().getUserDetailInforBean().getData();
        if (data == null) {
            MyHttpUtils.netWork(this, "4001", "", new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void setData(String response) {
                    super.setData(response);
                    Log.e(TAG, "4001response:" + response);
                    UserDetailInforBean bean = new Gson().fromJson(response, UserDetailInforBean.class);

                    SytaLorApplication.getApplication().setUserDetailInforBean(bean);
                    setUserData(bean.getData());
                }
            });
        } else {
            setUserData(data);
        }

    }

    /**
     * 设置个人数据
     */
    private void setUserData(UserDetailInforBean.DataBean data) {
        // data.getUserName() must not be null here, because the placeholder logic below hashes it.
        String name = data.getUserName();
        tvName.setText(name);

        if (TextUtils.isEmpty(data.getHeadImg())) {
            // Without a head image a placeholder is chosen from the last character of the name's
            // hash in decimal: a hash of -1234 gives "-1234", its last character "4", and
            // IntervalUtil.getIndex(4) gives the index into colors.
            String substring = String.valueOf(name.hashCode());
            String substring1 = substring.substring(substring.length() - 1, substring.length());
            int i1 = IntervalUtil.getIndex(Integer.valueOf(substring1));
            Glide.with(this).load(colors[i1]).apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this))).into(ivUser);
            //获取名称后两位
            String iconName;
            // The avatar text is the last two characters of the name, so a three-character name
            // keeps its last two and a one-character name is used whole.
            if (name.length() < 2) {
                iconName = name;
            } else {
                iconName = name.substring(name.length() - 2, name.length());
            }
            tvIconName.setText(iconName);
        } else {
            Glide.with(this).load(data.getHeadImg()).apply(new RequestOptions().transform(new GlideCircleTransform(this))).into(ivUser);
        }

        // Roles are appended after a colon only when present; otherwise the job title stands
        // alone.
        if(TextUtils.isEmpty(data.getRoleNames())){
            tvPosition.setText(data.getXzJob());
        }else {
            tvPosition.setText(data.getXzJob() + ":" + data.getRoleNames());
        }
    }

    /**
     * 获取打卡信息
     */
    private void initData(final long time) {
        // The day is sent as yyyy-MM-dd, and the same time is passed on to requestPunchLog so
        // records are asked for the same day.
        JSONObject jsonObject = new JSONObject();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date date = new Date(time);
        try {
            jsonObject.put("date", dff.format(date));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "8002", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog("8002response:" + response, 3000, TAG);
                bean8002 = new Gson().fromJson(response, Bean8002.class);
                // finish() only schedules the close; the rest of this callback still runs for this
                // response.
                if (bean8002.getData().getAttendanceTemplate().getAttendanceOpen() != 1) {
                    Toast.makeText(mContext, "您的打卡功能已被关闭，请联系管理员为您开启", Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Only a work day shows the punch area and starts record loading and WiFi polling;
                // otherwise the whole scroll view is hidden.
                if (bean8002.getData().isWork()) {
                    scrollView.setVisibility(View.VISIBLE);
                    //如果要打卡调取打卡记录和WIFI开启检查

                    List<Bean8002.DataBean.AttendanceTemplateBean.SpotsBean> bean8002spots = bean8002.getData().getAttendanceTemplate().getSpots();
                    for (int i = 0; i < bean8002spots.size(); i++) {
                        try {
                            // DPoint takes latitude first. A spot whose strings don't parse is
                            // skipped by the catch and simply can never match a fix.
                            DPoint dPoint = new DPoint(Double.parseDouble(bean8002spots.get(i).getLatitude()), Double.parseDouble(bean8002spots.get(i).getLongitude()));
                            school_points.add(dPoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    requestPunchLog(time);
                    checkWifiState();
                } else {
                    scrollView.setVisibility(View.GONE);
                }
            }
        });
    }

    private List<Bean8001.DataBean.AttendanceListBean.DetailListBean> normalList = new ArrayList<>();
    private List<Bean8001.DataBean.AttendanceListBean.DetailListBean> elselList = new ArrayList<>();

    /**
     * 获取打卡记录
     */
    private void requestPunchLog(long time) {
        // The day shown decides whether punching is offered: if the requested day is not today,
        // the punch circle is hidden and the adapter is told to hide its buttons, while the
        // fill-card row stays visible.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date dateNow = new Date(System.currentTimeMillis());
        rlFill.setVisibility(View.VISIBLE);
        // Days are compared as yyyy-MM-dd strings, so any two times on the same calendar day
        // match, for example 08:00 and 23:59 of one date.
        if (!dff.format(time).equals(dff.format(dateNow))) {
            rlPunch.setVisibility(View.GONE);
            adapter.showButton(false);
        } else {
            rlPunch.setVisibility(View.VISIBLE);
            adapter.showButton(true);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", dff.format(time));
            jsonObject.put("userId", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Fetches the records (code 8003) for the same day as the template.
        MyHttpUtils.netWork(this, "8003", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "8003response:" + response);
                Bean8001 bean8001 = new Gson().fromJson(response, Bean8001.class);
                // With no attendance entry or no details, the count reads zero and the lists,
                // adapters and timeType are left as they were.
                if (bean8001.getData().getAttendanceList().size() == 0) {
                    tvPunchCount.setText("今日打卡0次");
                    return;
                }
                List<Bean8001.DataBean.AttendanceListBean.DetailListBean> detailList = bean8001.getData().getAttendanceList().get(0).getDetailList();
                if (detailList.size() == 0) {
                    tvPunchCount.setText("今日打卡0次");
                    return;
                }
                // Both lists are rebuilt from scratch; types 1, 2, 7 and 8 go to the main list,
                // every other type to the second list.
                normalList.clear();
                elselList.clear();
                for (int i = 0; i < detailList.size(); i++) {
                    Bean8001.DataBean.AttendanceListBean.DetailListBean bean = detailList.get(i);
                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 7 || bean.getType() == 8) {
                        normalList.add(bean);
                    } else {
                        elselList.add(bean);
                    }
                }
                tvPunchCount.setText("今日打卡" + bean8001.getData().getAttendanceList().get(0).getCount() + "次");
                adapter.addAll(normalList);
                cardElseAdapter.addAll(elselList);
                // The next punch is the opposite of the last record: if the last detail has
                // timeType 1 (on duty), the next is 2 (off duty); any other value gives 1.
                if (detailList.get(detailList.size() - 1).getTimeType() == 1) {
                    timeType = 2;
                } else {
                    timeType = 1;
                }
                setTypeText();

            }
        });
    }

    /**
     * 检查WIFI状态
     */
    private void checkWifiState() {
        // Polls the connected WiFi every 2000 ms on a background thread and compares its SSID with
        // the template's WiFi names.
        final WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // The name list is read once, when the thread is created, so a later template does not
        // reach this thread.
        final List<String> wifis = bean8002.getData().getAttendanceTemplate().getWifis();
        //定时刷新wifi链接状态
        wifiThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is re-read on each pass, so clearing it ends the thread after at most
                // one more sleep.
                while (loop) {
                    // With no WiFi connection the flag is cleared but checkCanPunch is not posted;
                    // the change shows up on the next location fix.
                    if (!NetStateUtils.hasWifiConnection(getApplicationContext())) {
                        wifiState = false;
                    } else {
                        List<Boolean> wifiStates = new ArrayList<>();
                        // WifiInfo.getSSID returns the name in double quotes when it decodes as
                        // UTF-8; they are stripped here, so "Office" with quotes becomes Office,
                        // which must then equal a template name exactly.
                        ssid = wifiManager.getConnectionInfo().getSSID()
                                .replace("\"", "");
                        if (ssid == null) {
                            wifiState = false;
                        } else {
                            for (int i = 0; i < wifis.size(); i++) {
                                if (wifis.get(i).equals(ssid)) {
                                    wifiStates.add(true);
                                } else {
                                    wifiStates.add(false);
                                }
                            }
                            int num = 0;
                            for (int i = 0; i < wifiStates.size(); i++) {
                                if (wifiStates.get(i)) {
                                    num++;
                                }
                            }
                            // Any single match is enough: with names [A, B] and SSID B, the count
                            // is 1 and wifiState becomes true.
                            if (num > 0) {
                                wifiState = true;
                            } else {
                                wifiState = false;
                            }
                           // checkCanPunch changes views, so it is posted to the UI thread rather
                           // than run on this thread.
                           tvNowTime.post(new Runnable() {
                               @Override
                               public void run() {
                                   checkCanPunch();
                               }
                           });
                        }
                    }
                    SystemClock.sleep(2000);
                }
            }
        });
        wifiThread.start();
    }

    private void initListener() {
        // Called by the adapter with a fresh Bean8001; records whose id is already in normalList
        // or elselList replace those entries.
        adapter.ClickUpdata(new PunchCardAdapter.UpdataPunchListener() {
            @Override
            public void setData(Bean8001 bean) {
                Log.v("click_8001", bean.toString());
                List<Bean8001.DataBean.AttendanceListBean.DetailListBean> detailList = bean.getData().getAttendanceList().get(0).getDetailList();
                // An empty detail list leaves both adapters untouched.
                if (detailList.size() == 0) {
                    return;
                }
                adapter.clear();
                cardElseAdapter.clear();
                for (int i = 0; i < detailList.size(); i++) {
                    final Bean8001.DataBean.AttendanceListBean.DetailListBean bean1 = detailList.get(i);
                    if (bean1.getType() == 1 || bean1.getType() == 2 || bean1.getType() == 7 || bean1.getType() == 8) {
                        for (int j = 0; j < normalList.size(); j++) {
                            // Only ids already in the lists are replaced; a record with a new id
                            // is not added. With normalList ids [5, 9] and an update for id 9,
                            // position 1 is replaced.
                            if (normalList.get(j).getId() == bean1.getId()) {
                                normalList.set(j, bean1);
                                String format1 = new SimpleDateFormat("HH:mm:ss").format(bean1.getCreateTime().getTime());
                                Log.v("update", format1);
                            }
                        }
                    } else {
                        for (int j = 0; j < elselList.size(); j++) {
                            if (elselList.get(j).getId() == bean1.getId()) {
                                elselList.set(j, bean1);
                            }
                        }
                    }
                }
                // The count comes from the new bean, while the rows come from the patched lists.
                tvPunchCount.setText("今日打卡" + bean.getData().getAttendanceList().get(0).getCount() + "次");
                adapter.addAll(normalList);
                cardElseAdapter.addAll(elselList);
            }
        });
    }

    @OnClick({R.id.rl_mine_message_back, R.id.tv_fillCard, R.id.tv_Note, R.id.tv_time, R.id.rl_round, R.id.tv_checkMap, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                startActivityForResult(new Intent(this, CodeActivity.class), START_CODEACTIVITY);
                break;
            case R.id.rl_round:
                // When canPunch is false the dialog explains why: GPS off is checked first,
                // otherwise field punching is not allowed.
                if (!canPunch) {
                    if (!gps_presenter.gpsIsOpen()) {
                        tvMessage.setText("未开启GPS定位，请在设置中开启后重试");
                        alertDialog.show();
                        return;
                    } else {
                        tvMessage.setText("不能外勤打卡");
                        alertDialog.show();
                        return;
                    }

                }
                // Integer division of the milliseconds since the last punch: 29,999 ms gives 29
                // and is refused, 30,000 ms gives 30 and passes.
                long timeDet = System.currentTimeMillis() - currentTime;
                if (timeDet / 1000 < 30) {
                    tvMessage.setText("30秒内不能打两次卡");
                    alertDialog.show();
                    return;
                }
                // Normal punches also need defaultDPoint, so even a WiFi punch (type 1) is refused
                // until some fix has fallen within range of a spot.
                if (type != 8) {  //不是外勤
                    if (defaultDPoint == null) {
                        Toast.makeText(PunchCardActivity.this, "无默认办公地点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestPunch();
                } else {
                    // A field-work punch first shows the comment board. Each tap sets the commit
                    // listener again, and the message is read only when Commit is pressed.
                    ll_comont_board.setVisibility(View.VISIBLE);
                    mBtCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            message = mEtMessage.getText().toString().trim();
                            requestPunch();
                        }
                    });
                }
                break;
            case R.id.rl_mine_message_back:
                finish();
                break;
            case R.id.tv_fillCard://补卡
                // Opens the approval form with a title and an spType extra.
                startActivity(new Intent(this, WriteApprovalActivity.class)
                        .putExtra("title", "补卡申请")
                        .putExtra("spType", "8"));
                break;
            case R.id.tv_Note://看记录

                startActivity(new Intent(this, LeaveTotalActivity.class));
                break;
            case R.id.tv_checkMap://看地图
                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                // The spots list is passed as a Serializable and the range string is parsed as an
                // int, so a range such as "300.5" throws here while checkLocationState accepts it
                // as a float.
                List<Bean8002.DataBean.AttendanceTemplateBean.SpotsBean> list_location = bean8002.getData().getAttendanceTemplate().getSpots();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) list_location);
                intent.putExtras(bundle);
                intent.putExtra("radiu", Integer.parseInt(bean8002.getData().getAttendanceTemplate().getRange()));
                intent.putExtra("timeType", timeType);
                // Request code 10 pairs with the map check in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_time:
                setDate();
                break;
            default:
                break;
        }
    }

    /**
     * Field-work comment read from mEtMessage when Commit is pressed; it is sent only with type 8
     * punches.
     */
    String message;
    /**
     * Request code for the scan screen, checked in onActivityResult together with RESULT_OK.
     */
    private final int START_CODEACTIVITY = 100;

    /**
     * 提交打卡
     */
    private void requestPunch() {
        // A punch needs a fix; without one nothing is sent and currentTime stays unchanged, so the
        // 30-second wait does not start.
        if (amapLocation == null) {
            Toast.makeText(PunchCardActivity.this, "正在定位，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stamped before the request, so the 30-second wait counts from sending, whatever the
        // server answers.
        currentTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", amapLocation.getLatitude());
            jsonObject.put("longitude", amapLocation.getLongitude());
            // The matched office point is sent alongside the raw fix when one is known.
            if (defaultDPoint != null) {
                jsonObject.put("latitudeDF", defaultDPoint.getLatitude());
                jsonObject.put("longitudeDF", defaultDPoint.getLongitude());
            }
            // Location and field punches are named by the street address of the fix; WiFi punches
            // use the SSID.
            if (type == 2 || type == 8) {
                jsonObject.put("name", amapLocation.getStreet() + amapLocation.getStreetNum());
            } else {
                jsonObject.put("name", ssid);
            }
            if (type == 8 && message != null) {
                jsonObject.put("message", message);
            }
            jsonObject.put("timeType", timeType);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Code 8001 submits the punch; its response carries the day's full record list, which
        // replaces both lists.
        MyHttpUtils.netWork(this, "8001", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "8001response:" + response);
                Bean8001 bean8001 = new Gson().fromJson(response, Bean8001.class);
                List<Bean8001.DataBean.AttendanceListBean> attendanceList = bean8001.getData().getAttendanceList();
                // The response must hold at least one attendance entry; an empty detail list ends
                // the callback with no change to the screen.
                List<Bean8001.DataBean.AttendanceListBean.DetailListBean> detailList = attendanceList.get(0).getDetailList();
                if (detailList.size() == 0) {
                    return;
                }
                adapter.clear();
                cardElseAdapter.clear();
                normalList.clear();
                elselList.clear();
                for (int i = 0; i < detailList.size(); i++) {
                    Bean8001.DataBean.AttendanceListBean.DetailListBean bean = detailList.get(i);
                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 7 || bean.getType() == 8) {
                        normalList.add(bean);
                    } else {
                        elselList.add(bean);
                    }
                }
                adapter.addAll(normalList);
                cardElseAdapter.addAll(elselList);
                tvPunchCount.setText("今日打卡" + attendanceList.get(0).getCount() + "次");

                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                // As in requestPunchLog, the last record decides the next timeType, and the dialog
                // labels this punch: a last record with timeType 1 is reported as an on-duty punch
                // at the current time.
                if (detailList.get(detailList.size() - 1).getTimeType() == 1) {
                    timeType = 2;
                    tvMessage.setText("打卡成功\n上班时间 " + format.format(new Date(System.currentTimeMillis())));

                } else {
                    timeType = 1;
                    tvMessage.setText("打卡成功\n下班时间 " + format.format(new Date(System.currentTimeMillis())));
                }
                // Scrolls the main list to its last row so the new record is in view.
                listView.smoothScrollToPosition(adapter.getCount() - 1);
                // A field-work punch closes the comment board and clears its text only after the
                // server answers.
                if (ll_comont_board.getVisibility() == View.VISIBLE) {
                    ll_comont_board.setVisibility(View.GONE);
                    mEtMessage.setText("");
                }
                alertDialog.show();
                setTypeText();
            }
        });
    }

    /**
     * Set to the last spot, in school_points order, that is within range; an out-of-range fix
     * leaves it unchanged.
     */
    private DPoint defaultDPoint;//默认办公地点（在考勤范围内的地点）

    /**
     * 检查定位状态,同时保存定位信息
     */
    private void checkLocationState(AMapLocation location) {
        // Marks each spot as within range of the fix or not and stores the fix; checkCanPunch then
        // reads the result.
        List<Boolean> states = new ArrayList<>();
        DPoint dPointFrom = null;
        try {
            dPointFrom = new DPoint(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < school_points.size(); i++) {
            // CoordinateConverter.calculateLineDistance gives the straight-line distance in metres
            // between the two points.
            float aFloat = CoordinateConverter.calculateLineDistance(school_points.get(i), dPointFrom);
            DPoint dPoint = new DPoint(school_points.get(i).getLatitude(), school_points.get(i).getLongitude());
            // The range string is parsed for every spot: with range "300", a spot 250 m away
            // counts and one 320 m away does not.
            if (aFloat <= Float.valueOf(bean8002.getData().getAttendanceTemplate().getRange())) {
                states.add(true);
                defaultDPoint = dPoint;
            } else {
                states.add(false);
            }
        }
        int num = 0;
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i)) {
                num++;
            }
        }
        // The fix is kept even when no spot is in range, so requestPunch can still send it for a
        // field punch.
        amapLocation = location;
        if (num > 0) {
            loactionState = true;
        } else {
            loactionState = false;
        }
        checkCanPunch();
    }

    /**
     * 规定打卡情况，在全局变量type上设置
     * WiFi打卡：1，定位打卡：2，外勤：8
     */
    private void checkCanPunch() {
        // The map link is hidden first, and only the out-of-range branches show it again.
        tvCheckMap.setVisibility(View.GONE);
        // Until the template has arrived there is nothing to decide.
        if (bean8002.getData() == null) {
            return;
        }
        if (bean8002.getData().getAttendanceTemplate() == null) {
            return;
        }
        if (bean8002.getData().getAttendanceTemplate().getType() == null) {
            return;
        }
        // The template type string picks the rule: 1 needs the WiFi, 2 the location, 3 either one.
        // Any other value leaves type and canPunch as they were and only hides the map link.
        int attendanceType = Integer.parseInt(bean8002.getData().getAttendanceTemplate().getType());
        switch (attendanceType) {
            case 1://wifi
                type = 1;
                // WiFi mode also needs a working network connection; without it the punch is
                // blocked.
                if (wifiState) {
                    if (NetStateUtils.hasNetWorkConnection(this)) {
                        canPunch = true;
                        setTypeText();
                        ivRoundBg.setImageResource(R.drawable.zhengc);
                        ivState.setImageResource(R.drawable.duigou);
                        tvWifiState.setText("连接考勤WiFi:" + ssid);
                    } else {
                        canPunch = false;
                        tvAddressKind.setText("外勤打卡");
                        ivRoundBg.setImageResource(R.drawable.waiqin);
                        ivState.setImageResource(R.drawable.jinggao);
                        tvWifiState.setText("网络连接不可用");
                    }
                } else {
                    canPunch = false;
                    tvAddressKind.setText("外勤打卡");
                    ivRoundBg.setImageResource(R.drawable.waiqin);
                    ivState.setImageResource(R.drawable.jinggao);
                    tvWifiState.setText("未连接考勤WiFi");
                }
                break;
            case 2://GPS
                type = 2;
                // When out of range, field work (type 8) is offered only if the template's open
                // flag is 1.
                if (loactionState) {
                    canPunch = true;
                    setTypeText();
                    ivRoundBg.setImageResource(R.drawable.zhengc);
                    ivState.setImageResource(R.drawable.duigou);
                    if (amapLocation != null) {
                        tvWifiState.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                    }
                } else {
                    tvAddressKind.setText("外勤打卡");
                    if (bean8002.getData().getAttendanceTemplate().getOpen() == 1) {
                        type = 8;
                        canPunch = true;
                        ivRoundBg.setImageResource(R.drawable.huise);
                        ivState.setImageResource(R.drawable.jinggao);
                        if (amapLocation != null) {
                            tvWifiState.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                        }
                    } else {
                        canPunch = false;
                        ivRoundBg.setImageResource(R.drawable.waiqin);
                        ivState.setImageResource(R.drawable.jinggao);
                    }
                    // Whenever a fix exists, the out-of-range status text replaces the street
                    // address set just above, and the map link is shown.
                    if (amapLocation != null) {
                        tvWifiState.setText("不在考勤范围");
                        tvCheckMap.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3://WIFI或GPS
                if (loactionState || wifiState) {//正常打卡
                    if (NetStateUtils.hasNetWorkConnection(this)) {
                        // With a network, WiFi wins when both hold, so type is 1 whenever
                        // wifiState is true.
                        if (loactionState && wifiState) {
                            canPunch = true;
                            setTypeText();
                            ivRoundBg.setImageResource(R.drawable.zhengc);
                            ivState.setImageResource(R.drawable.duigou);
                            tvWifiState.setText("连接考勤WiFi:" + ssid);
                            type = 1;
                        } else if (wifiState) {
                            type = 1;
                            canPunch = true;
                            setTypeText();
                            ivRoundBg.setImageResource(R.drawable.zhengc);
                            ivState.setImageResource(R.drawable.duigou);
                            tvWifiState.setText("连接考勤WiFi:" + ssid);
                        } else if (loactionState) {
                            type = 2;
                            canPunch = true;
                            setTypeText();
                            ivRoundBg.setImageResource(R.drawable.zhengc);
                            ivState.setImageResource(R.drawable.duigou);
                            if (amapLocation != null) {
                                tvWifiState.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                            }
                        }
                    } else {
                        // Without a network, location alone still allows a punch; a WiFi-only
                        // match does not. wifiState must be true in the else branch, since the
                        // outer test passed and loactionState is false.
                        if (loactionState) {
                            type = 2;
                            canPunch = true;
                            setTypeText();
                            ivRoundBg.setImageResource(R.drawable.zhengc);
                            ivState.setImageResource(R.drawable.duigou);
                            if (amapLocation != null) {
                                tvWifiState.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                            }
                        } else {
                            if (wifiState) {
                                canPunch = false;
                                tvAddressKind.setText("外勤打卡");
                                ivRoundBg.setImageResource(R.drawable.waiqin);
                                ivState.setImageResource(R.drawable.jinggao);
                                tvWifiState.setText("网络连接不可用");
                            }
                        }
                    }
                } else {//外勤提交审批
                    tvAddressKind.setText("外勤打卡");
                    // Neither matches: an open flag of 1 allows a field-work punch whatever the
                    // network state; otherwise the status text depends on whether a network is
                    // present.
                    if (bean8002.getData().getAttendanceTemplate().getOpen() == 1) {
                        type = 8;
                        canPunch = true;
                        ivRoundBg.setImageResource(R.drawable.huise);
                        ivState.setImageResource(R.drawable.jinggao);
                        if (amapLocation != null) {
                            tvWifiState.setText(amapLocation.getStreet() + amapLocation.getStreetNum());
                        }
                    } else if (NetStateUtils.hasNetWorkConnection(this)) {
                        canPunch = false;
                        tvAddressKind.setText("外勤打卡");
                        ivRoundBg.setImageResource(R.drawable.waiqin);
                        ivState.setImageResource(R.drawable.jinggao);
                        tvWifiState.setText("未连接考勤WiFi");
                        tvCheckMap.setVisibility(View.VISIBLE);
                    } else {
                        canPunch = false;
                        tvAddressKind.setText("外勤打卡");
                        ivRoundBg.setImageResource(R.drawable.waiqin);
                        ivState.setImageResource(R.drawable.jinggao);
                        tvWifiState.setText("不在考勤范围");
                        tvCheckMap.setVisibility(View.VISIBLE);
                    }

                }
                break;

        }
        // Runs after every branch, including unmatched template types, so the adapter always
        // receives the current canPunch.
        adapter.canPunch(canPunch);
    }

    /**
     * 设置上下班的类型
     */
    private void setTypeText() {
        // timeType 1 labels the next punch as on duty, any other value as off duty; both labels
        // always change together.
        if (timeType == 1) {
            tvAddressKind.setText("上班打卡");
            tvPunchKind.setText("上班打卡");
        } else {
            tvAddressKind.setText("下班打卡");
            tvPunchKind.setText("下班打卡");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the polling thread end after its current sleep; onResume starts a new one if it has
        // ended.
        loop = false;
        //关闭定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the location client and helpers; mLocationClient is created in onCreate, so it
        // exists by the time this runs.
        super.onDestroy();
        //移除定位监听
        mLocationClient.unRegisterLocationListener(this);
        //销毁定位
        mLocationClient.onDestroy();
        gps_presenter.onDestroy();
        adapter.onDestory();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored until the template has loaded, and when it says the day is not a work day.
        if (bean8002.getData() == null || !bean8002.getData().isWork()) {
            return;
        }
        if (amapLocation != null) {
            // Error code 0 marks a successful fix; any other code is only logged, leaving the
            // previous location state in place.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                Date date = new Date(System.currentTimeMillis());
                String timeStr = df.format(date);
                // The clock label is refreshed with each good fix.
                tvNowTime.setText(timeStr);
                if (bean8002 != null) {
                    checkLocationState(amapLocation);
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Placeholder avatar images, indexed in setUserData through IntervalUtil.getIndex.
     */
    private int[] colors = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};
    /**
     * Day format for the tvTime label; separate from the yyyy-MM-dd format sent to the server.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * 设置时间
     */
    private void setDate() {
        // Opens a year-month-day picker; choosing a day clears both adapters and reloads that
        // day's template and records.
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(format.format(date));
                adapter.clear();
                cardElseAdapter.clear();
                // Through requestPunchLog, initData decides whether the chosen day still allows
                // punching.
                initData(date.getTime());
            }
        });

        builder.setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setTitleText("请选择时间")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentSize(14)
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity restarts the 30-second wait, since currentTime is
        // reset before either check below.
        currentTime = System.currentTimeMillis();
        //地图页返回
        if (requestCode == 10 && resultCode == 10) {
            // The map screen returning result 10 reloads today's records.
            adapter.clear();
            cardElseAdapter.clear();
            requestPunchLog(currentTime);
        }
        //扫码完成
        if (resultCode == RESULT_OK && requestCode == START_CODEACTIVITY) {
            // A completed scan reloads today's records.
            adapter.clear();
            cardElseAdapter.clear();
            requestPunchLog(currentTime);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment board, and only leaves the screen when the board is
        // already hidden.
        if (ll_comont_board.getVisibility() == View.VISIBLE) {
            ll_comont_board.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
