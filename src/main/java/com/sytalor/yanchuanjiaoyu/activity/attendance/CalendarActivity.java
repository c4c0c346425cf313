/*
 * Shows one user's attendance as a swipeable month calendar, with the punch records of a chosen
 * day listed below it. initData reads the month, user and mode from the intent and starts the
 * pager at page 500 of 1000. Each page built by initCalendarView gets that month's per-day
 * statistics through requestTotalLog, either from bean8006Cache or from request 8006, and
 * setLogToCalendar merges them into the grid. Tapping a day, or opening the start month in type 1,
 * calls requestPunchLog, whose 8003 response fills the two punch lists. currentYear/currentMonth
 * stay fixed as the reference for page offsets, while checkYear/checkMonth follow the selected
 * page.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.StringUtils;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.activity.approval.WriteApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.KaoQingCountH5Activity;
import com.sytalor.yanchuanjiaoyu.adapter.PunchCardAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.PunchCardElseAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean8001;
import com.sytalor.yanchuanjiaoyu.bean.Bean8006;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.CalendarAdapter;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.DateInfo;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.MyViewPager;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.OnItemClickListenerImpl;
import com.sytalor.yanchuanjiaoyu.util.mycalendar.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarActivity extends BaseActivity {


    private MyPagerAdapter pagerAdapter;
    /**
     * Set in setPrimaryItem to the grid of the page the pager treats as current.
     */
    private GridView currentView = null;


    /**
     * Start instant in milliseconds from the "time" extra. It is read only when no strTime is
     * given and defaults to 0.
     */
    private long time;
    private String strTime;
    /**
     * 1 opens as attendance statistics and preselects the start day; any other value opens as
     * month statistics.
     */
    private int type;
    /**
     * User whose records are requested. It is 0 when the extra is absent, and 0 also counts as the
     * signed-in user for the fill-card button.
     */
    private int userId;
    /**
     * When true, the statistics link in the title bar is hidden.
     */
    private boolean dismissRight;

    /**
     * Start month and day from the intent. They are not changed after initData and are the
     * reference for turning a pager position into a year and month.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Month of the selected page, updated in onPageSelected and used in day requests and the
     * statistics link. checkDay is set once and not updated.
     */
    private int checkYear;
    private int checkMonth;
    private int checkDay;




    /**
     * 当前月所有日期集合
     */
    public List<DateInfo> currList = null;


    public int lastSelected;

    /**
     * The main punch list (types 1, 2, 7, 8) and the list for every other punch type, both
     * refilled by requestPunchLog.
     */
    private PunchCardAdapter listAdapter;
    private PunchCardElseAdapter cardElseAdapter;


    /**
     * Placeholder avatar backgrounds for users without a photo; setUserData picks one from the
     * name's hash.
     */
    private int[] colors = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};

    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.linear_week)
    LinearLayout linearWeek;
    @BindView(R.id.viewpager)
    MyViewPager viewPager;
    @BindView(R.id.listView)
    MListView listView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    @BindView(R.id.tv_punchCount)
    TextView tvPunchCount;
    @BindView(R.id.tv_fillCard)
    TextView tvFillCard;
    @BindView(R.id.rl_fill)
    RelativeLayout rlFill;
    @BindView(R.id.listView_else)
    MListView listViewElse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Binding must come before initData, because initData writes to the bound views.
        ButterKnife.bind(this);
        initData();
        initOnClick();
    }


    private void initData() {
        /**
         * 1 考勤统计进来 显示当前月的考勤信息
         * 2 月历统计进来
         */

        type = getIntent().getIntExtra("type", 0);
        // Either "yyyy-MM" or "yyyy-MM-dd". When it is empty, the start comes from the millisecond
        // extra instead.
        strTime = getIntent().getStringExtra("strTime");
        userId = getIntent().getIntExtra("userId", 0);
        dismissRight = getIntent().getBooleanExtra("dismiss", false);

        if (dismissRight) {
            tvRight.setVisibility(View.GONE);
        }

        if (type == 1) {
            tvTitle.setText("考勤统计");
        } else {
            tvTitle.setText("月历统计");
        }


        // With no month string, year, month and day are formatted from the "time" extra in the
        // device's default time zone.
        if (StringUtils.isEmpty(strTime)) {
            time = getIntent().getLongExtra("time", 0);

            // Parsed as (data present && ids match) || userId == 0, so a zero userId shows the
            // fill-card button even when the user detail data is null.
            if (SytaLorApplication.getApplication().getUserDetailInforBean().getData()!=null && userId == SytaLorApplication.getApplication().getUserDetailInforBean().getData().getUserId() || userId ==0) {
                tvFillCard.setVisibility(View.VISIBLE);
            } else {
                tvFillCard.setVisibility(View.GONE);
            }

            tvTime.setText(new SimpleDateFormat("yyyy-MM").format(new Date(time)));
            currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date(time)));
            currentMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date(time)));
            currentDay = Integer.parseInt(new SimpleDateFormat("dd").format(new Date(time)));
        } else {

            // Only year and month are shown: for a three-part string the text before the last dash
            // is kept, so "yyyy-MM-dd" becomes "yyyy-MM".
            tvTime.setText(strTime.split("-").length == 2 ? strTime : strTime.substring(0, strTime.lastIndexOf("-")));

            String[] times = strTime.split("-");
            currentYear = Integer.valueOf(times[0]);
            currentMonth = Integer.valueOf(times[1]);
            // currentDay stays 0 for a two-part string, so no cell matches it in the type 1
            // preselect.
            if (times.length > 2) {
                currentDay = Integer.valueOf(times[2]);
            }

            if (SytaLorApplication.getApplication().getUserDetailInforBean().getData()!=null && userId == SytaLorApplication.getApplication().getUserDetailInforBean().getData().getUserId() || userId ==0) {
                tvFillCard.setVisibility(View.VISIBLE);
            } else {
                tvFillCard.setVisibility(View.GONE);
            }

        }

        // The selected month starts equal to the start month.
        checkMonth = currentMonth;
        checkYear = currentYear;
        checkDay = currentDay;


        listAdapter = new PunchCardAdapter(this);

        listView.setAdapter(listAdapter);
        listAdapter.canPunch(false);
        listAdapter.showButton(false);
        cardElseAdapter = new PunchCardElseAdapter(this);
        listViewElse.setAdapter(cardElseAdapter);

        pagerAdapter = new MyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Starting at page 500 of 1000 leaves room to swipe both ways. TimeUtils.getTimeByPosition
        // turns each position into a year and month relative to currentYear/currentMonth.
        viewPager.setCurrentItem(500);
        viewPager.setPageMargin(0);
    }


    /**
     * 初始化日历
     *
     * @param position 需要加载位置
     * @return View
     */
    private GridView initCalendarView(int position) {
        // This page's year and month are derived from its position relative to the start month.
        int year = TimeUtils.getTimeByPosition(position, currentYear, currentMonth, "year");
        int month = TimeUtils.getTimeByPosition(position, currentYear, currentMonth, "month");
        String date = TimeUtils.getFormatDate(year, month);
        // Writes the shared list field. If initCalendar throws, the grid is built from the empty
        // list.
        list = new ArrayList<>();
        try {
            list = TimeUtils.initCalendar(date, month);
        } catch (Exception ignored) {
        }
        // Move events are consumed here without reaching the grid, so the grid never scrolls
        // itself while taps still pass through.
        GridView view = new GridView(this) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;    //禁止GridView滑动
                }
                return super.dispatchTouchEvent(ev);
            }
        };

        final  CalendarAdapter adapter = new CalendarAdapter(this);
        adapter.addAll(list);
        view.setAdapter(adapter);
        //修改要显示的日历数据，加入旷工上班数据
        requestTotalLog(list, position, adapter);
        // Only the starting page publishes its cells as currList.
        if (position == 500) {
            currList = list;
        }
        view.setNumColumns(7);
        view.setBackgroundColor(Color.parseColor("#ffffff"));
        view.setVerticalScrollBarEnabled(false);
        view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        view.setGravity(Gravity.CENTER);
        view.setOnItemClickListener(new OnItemClickListenerImpl(adapter, this) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                super.onItemClick(parent, view, position, id);
                adapter.setSelectedPosition(position);

                // The tapped cell's day is joined with checkYear/checkMonth without zero padding.
                // For example, day 7 of month 3 gives "<year>-3-7".
                int day = ((DateInfo) adapter.getList().get(position)).getDate();
                // The lists are emptied before the request so the previous day's rows do not stay
                // visible. They stay empty if the response has no details.
                listAdapter.clear();
                cardElseAdapter.clear();
                requestPunchLog(checkYear + "-" + checkMonth + "-" + day);


            }
        });

        // In type 1, a page whose year and month equal the start month preselects the start day and
        // loads its punches at once.
        if (type == 1) {

            if (year == currentYear && month == currentMonth) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDate() == currentDay) {
                        adapter.setSelectedPosition(i);
                        break;
                    }
                }
                listAdapter.clear();
                cardElseAdapter.clear();
                requestPunchLog(checkYear + "-" + checkMonth + "-" + currentDay);
            }
        }
        return view;
    }


    /**
     * Month statistics already fetched, one single-entry map per month keyed "year-month" without
     * padding. A page rebuilt after destroyItem reuses this data instead of fetching again.
     */
    private List<Map<String, Bean8006>> bean8006Cache = new ArrayList<>();

    /**
     * 请求月份打卡统计
     */
    private void requestTotalLog(List<DateInfo> list, int position, CalendarAdapter adapter) {
        int year = TimeUtils.getTimeByPosition(position, currentYear, currentMonth, "year");
        int month = TimeUtils.getTimeByPosition(position, currentYear, currentMonth, "month");
        JSONObject object = new JSONObject();
        String year_month = null;
        try {
            // Serves as both the cache key and the request date; month 3 gives "<year>-3".
            year_month = year + "-" + month;
            object.put("date", year_month);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On a cache hit, the stored statistics are merged and no network request is made.
        for (int i = 0; i < bean8006Cache.size(); i++) {
            if (bean8006Cache.get(i).containsKey(year_month)) {
                Bean8006 bean8006 = bean8006Cache.get(i).get(year_month);
                setLogToCalendar(bean8006, adapter, list, year_month);
                return;

            }
        }
        String finalYear_month = year_month;
        // Request 8006 for one month of userId; the callback parses the reply with Gson into
        // Bean8006.
        MyHttpUtils.netWork(this, "8006", object.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog("8006response:" + response, 3500, TAG);
                Bean8006 bean8006 = new Gson().fromJson(response, Bean8006.class);

                boolean have = false;
                for (int i = 0; i < bean8006Cache.size(); i++) {
                    have = bean8006Cache.get(i).containsKey(finalYear_month);
                }
                // Each network fetch refreshes the header with the returned user info; cache hits
                // do not.
                setUserData(bean8006.getData().getUserInfo());
                // The month is added only when the check above did not find it already cached.
                if (!have) {
                    Map map = new HashMap<String, Bean8006>();
                    map.put(finalYear_month, bean8006);
                    bean8006Cache.add(map);
                }
                // Merges into the list and adapter captured for this page, not into the shared
                // list field.
                setLogToCalendar(bean8006, adapter, list, finalYear_month);
            }
        });

    }

    /**
     * Without a photo, the last decimal digit of the name's hashCode goes through
     * IntervalUtil.getIndex to pick a colors entry, and the last two characters of the name are
     * drawn over it. For example, a three-character name shows its second and third characters.
     */
    private void setUserData(Bean8006.DataBean.UserInfoBean userInfo) {
        String userName = userInfo.getUserName();
        tvName.setText(userName);
        if (TextUtils.isEmpty(userInfo.getUserPhoto())) {
            // The last character is a digit even for a negative hash, because the minus sign comes
            // first.
            String str = String.valueOf(userName.hashCode());
            int size = IntervalUtil.getIndex(Integer.valueOf(str.substring(str.length() - 1, str.length())));

            Glide.with(this).load(colors[size]).apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this))).into(ivUser);

            if (userName.length() < 2) {
                tvIconName.setText(userName);
            } else {
                String name = userName.substring(userName.length() - 2, userName.length());
                tvIconName.setText(name);
            }

        } else {
            //上传头像
            Glide.with(this).load(userInfo.getUserPhoto()).apply(new RequestOptions().transform(new GlideCircleTransform(this))).into(ivUser);
        }

        tvPosition.setText(userInfo.getGroup());
    }

    /**
     * Maps each current-month cell to statisticsList by its distance from the first current-month
     * cell. With three leading cells from the previous month, cell 3 reads entry 0 and cell 4
     * reads entry 1. The statistics list needs an entry for every day of the month. A day's type
     * is copied only when the flag taken from isIfWork is true.
     */
    private void setLogToCalendar(Bean8006 bean8006, CalendarAdapter adapter, List<DateInfo> list, String yearMonth) {
        int offset = 0;//上个月填充的天数
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isThisMonth()) {//找到了当前月的一号
                offset = i;
                break;
            }
        }
        LogUtil.e("index", offset + "");

        //修改要显示的日历本月数据

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isThisMonth()) {

                DateInfo info = list.get(i);

                List<Bean8006.DataBean.StatisticsListBean> statisticsList = bean8006.getData().getStatisticsList();
                info.setPunch(statisticsList.get(i - offset).isIfWork());
                if (list.get(i).isPunch()) {
                    list.get(i).setType(bean8006.getData().getStatisticsList().get(i - offset).getType());
                }
            }
        }
        //重新填充到数据源中


        adapter.clear();
        // The cells were changed in place; reloading the same list and notifying redraws the grid
        // with the new flags.
        adapter.addAll(list);
        adapter.notifyDataSetChanged();

    }

    /**
     * 请求日签卡打卡记录
     *
     * @param day 日期
     */
    private void requestPunchLog(String day) {

        // Request 8003 for one "year-month-day" of userId.
        JSONObject object = new JSONObject();
        try {
            object.put("date", day);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(CalendarActivity.this, "8003", object.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.e(TAG, "8003response:" + response);

                Bean8001 bean8001 = new Gson().fromJson(response, Bean8001.class);
                // With no attendance entry, only the count text is reset; the lists keep what the
                // caller left, normally cleared.
                if (bean8001.getData().getAttendanceList().size() == 0) {
                    tvPunchCount.setText("今日打卡0次");
                } else {
                    // Only the first attendance entry is read, for both details and count.
                    List<Bean8001.DataBean.AttendanceListBean.DetailListBean> detailList = bean8001.getData().getAttendanceList().get(0).getDetailList();
                    // Empty details leave both lists as the caller left them, cleared, and reset the
                    // count text.
                    if (detailList.size() == 0) {
                        // 无打卡明细时不更新列表
                        tvPunchCount.setText("今日打卡0次");
                    } else {
                        List<Bean8001.DataBean.AttendanceListBean.DetailListBean> booleanList = new ArrayList<>();
                        List<Bean8001.DataBean.AttendanceListBean.DetailListBean> elseList = new ArrayList<>();
                        // type 为 1、2、7、8 的记录进主列表，其余进另一列表
                        for (int i = 0; i < detailList.size(); i++) {
                            Bean8001.DataBean.AttendanceListBean.DetailListBean detailListBean = detailList.get(i);
                            if (detailListBean.getType() == 1 || detailListBean.getType() == 2 || detailListBean.getType() == 7 || detailListBean.getType() == 8) {
                                booleanList.add(detailListBean);
                            } else {
                                elseList.add(detailListBean);
                            }
                        }

                        // Each response replaces the lists, so when two day requests overlap, the
                        // one answered last wins.
                        listAdapter.clear();
                        cardElseAdapter.clear();
                        listAdapter.addAll(booleanList);
                        cardElseAdapter.addAll(elseList);
                        if (detailList.size() == 0) {
                            rlFill.setVisibility(View.GONE);
                        } else {
                            // The fill row appears once a day has details. The button inside it
                            // follows the same own-user rule as initData.
                            rlFill.setVisibility(View.VISIBLE);
                            if (SytaLorApplication.getApplication().getUserDetailInforBean().getData()!=null && userId == SytaLorApplication.getApplication().getUserDetailInforBean().getData().getUserId() || userId ==0) {
                                tvFillCard.setVisibility(View.VISIBLE);
                            }
                        }
                        tvPunchCount.setText("今日打卡" + bean8001.getData().getAttendanceList().get(0).getCount() + "次");
                    }
                }
            }
        });

    }


    /**
     * Pages are built per position and removed in destroyItem, so revisiting a page rebuilds its
     * grid and reruns requestTotalLog, served from the cache if already fetched.
     */
    class MyPagerAdapter extends PagerAdapter {
        /**
         * The fixed count of 1000 bounds how far the user can swipe from page 500.
         */
        @Override
        public int getCount() {
            //设置viewPager的数量为1000
            return 1000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the grid itself as the page key.
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentView = (GridView) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = initCalendarView(position);
            // The grid's id is its pager position.
            gridView.setId(position);
            container.addView(gridView);
            return gridView;
        }
    }

    private void initOnClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                int year = TimeUtils.getTimeByPosition(position, currentYear, currentMonth, "year");
                int month = TimeUtils.getTimeByPosition(position, currentYear, currentMonth, "month");
                // The title is zero-padded, for example month 3 shows as "<year>-03". Request
                // dates and cache keys are not padded.
                tvTime.setText(String.format("%04d-%02d", year, month));
                checkYear = year;
                checkMonth = month;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    /**
     * Cells of the grid most recently built by initCalendarView. The async callbacks use the list
     * passed to them, not this field.
     */
    List<DateInfo> list;

    @OnClick({R.id.rl_mine_message_back, R.id.tv_fillCard, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_message_back:
                finish();
                break;
            case R.id.tv_fillCard:
                //补卡
                Intent intent = new Intent(this, WriteApprovalActivity.class);
                intent.putExtra("title", "补卡申请");
                // The title and spType "8" tell the approval form to open as a fill-card request.
                intent.putExtra("spType", "8");
                startActivity(intent);
                break;
            case R.id.tv_right:
                // Opens the statistics page for checkYear-checkMonth, unpadded, with the signed-in
                // token and userId in the query string.
                startActivity(new Intent(this, KaoQingCountH5Activity.class).
                        putExtra("url", Config.H5.KAOQING_COUNT + "?token=" + UserDao.getLoged().getToken() + "&version=1.9.18.1&userId=" + userId + "&type=0&date=" + checkYear + "-" + checkMonth).
                        putExtra("userId", userId));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super, letting the punch list adapter do its own teardown.
        listAdapter.onDestory();
    }
}
