/*
 * Shows a list of monthly statistics under a header with the logged-in user's name, avatar and
 * position. onCreate builds the header and adapter, fills in the user through cached or freshly
 * requested details ("4001"), and then requests the statistics for checkTime's month ("8005").
 * Picking a month clears the list and re-requests it, and requestSeq drops replies to older
 * requests so they cannot overwrite newer results. The calendar link opens CalendarActivity for
 * the same date and the logged-in user.
 */
package com.sytalor.yanchuanjiaoyu.activity.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.adapter.LeaveTotalAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean8005;
import com.sytalor.yanchuanjiaoyu.bean.UserDetailInforBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveTotalActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;

    private ImageView ivUser;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvCalendar;
    private TextView tvPosition;
    private TextView tvIconName;

    private View vHead;

    private LeaveTotalAdapter adapter;
    /**
     * Format for the header label; the request body uses a separate "yyyy-MM" format.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");

    /**
     * Placeholder avatars, one of which is picked from the name's hash when the user has no head
     * image.
     */
    private int[] colors = {
            R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5
    };

    /**
     * Milliseconds inside the chosen month, starting at now; both the request date and the
     * calendar extra are derived from it.
     */
    private long checkTime = System.currentTimeMillis();
    /**
     * Counts statistics requests; only the response to the latest one is shown.
     */
    private int requestSeq;
    @BindView(R.id.rl_mine_message_back)
    RelativeLayout rlMineMessageBack;
    @BindView(R.id.lv_leave_total)
    ListView lvLeaveTotal;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_total);
        ButterKnife.bind(this);
        initView();
        initUserInfo();
        initData();
    }

    private void initView() {
        // Inflated without a parent and added as a list header so it scrolls with the rows.
        vHead = View.inflate(this, R.layout.leave_total_include, null);

        ivUser = vHead.findViewById(R.id.iv_user);
        tvName = vHead.findViewById(R.id.tv_name);
        tvPosition = vHead.findViewById(R.id.tv_position);
        tvTime = vHead.findViewById(R.id.tv_time);
        tvCalendar = vHead.findViewById(R.id.calendar);
        tvIconName = vHead.findViewById(R.id.tv_iconName);
        tvTime.setOnClickListener(this);
        tvCalendar.setOnClickListener(this);
        tvTime.setText(format.format(new Date(System.currentTimeMillis())));
        // The header is added before setAdapter, which older Android versions require.
        lvLeaveTotal.addHeaderView(vHead);

        adapter = new LeaveTotalAdapter(this);
        lvLeaveTotal.setAdapter(adapter);
    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        // Only the year and month are sent, e.g. a four-digit year, a dash and a two-digit month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        // Captured before the request is sent. If the user picks month A and then month B, the
        // requests carry seq 2 and 3, so A's late reply sees requestSeq 3 and is dropped.
        final int seq = ++requestSeq;
        try {
            jsonObject.put("date", format.format(new Date(checkTime)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "8005", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                if (seq != requestSeq) {
                    return;
                }
                LogUtil.showLargeLog(response, 3500, TAG);
                Bean8005 bean8005 = new Gson().fromJson(response, Bean8005.class);
                // addAll appends, so callers clear the adapter before requesting another month, as
                // setDate does.
                adapter.addAll(bean8005.getData().getStatisticsList());
            }
        });
    }

    private void initUserInfo() {
        // Uses the details cached on the application object and makes a request only when their
        // data part is absent, so getUserDetailInforBean() must return a bean.
        UserDetailInforBean.DataBean dataBean = SytaLorApplication.getApplication().getUserDetailInforBean().getData();
        if (dataBean == null) {
            MyHttpUtils.netWork(this, "4001", "", new AESdecodeCallBack() {
                @Override public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void setData(String response) {
                    super.setData(response);
                    Log.e(TAG, "4001response:" + response);
                    UserDetailInforBean userDetailInforBean = new Gson().fromJson(response, UserDetailInforBean.class);
                    // Caches the reply so later screens can skip this request.
                    SytaLorApplication.getApplication().setUserDetailInforBean(userDetailInforBean);
                    setUserData(userDetailInforBean.getData());
                }
            });
        } else {
            setUserData(dataBean);
        }
    }

    private void setUserData(UserDetailInforBean.DataBean dataBean) {
        String name = dataBean.getUserName();
        tvName.setText(name);
        if (TextUtils.isEmpty(dataBean.getHeadImg())) {
            // The last character of the hash's decimal text is always a digit, even for negative
            // hashes; e.g. hash 123457 gives "7". IntervalUtil.getIndex must map it into the
            // five-entry colors range.
            String n = String.valueOf(name.hashCode());
            final String index = n.substring(n.length() - 1, n.length());
            final int index2 = IntervalUtil.getIndex(Integer.valueOf(index));
            Glide.with(this)
                    .load(colors[index2])
                    .apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this)))
                    .into(ivUser);
            // The placeholder shows the whole name when it is shorter than two characters,
            // otherwise its last two characters.
            if (name.length() < 2) {
                tvIconName.setText(name);
            } else {
                String iconName = name.substring(name.length() - 2, name.length());
                tvIconName.setText(iconName);
            }
        } else {
            // With a head image, the URL is loaded with only the circle transform, without the
            // center crop used for placeholders.
            Glide.with(this)
                    .load(dataBean.getHeadImg())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                    .into(ivUser);
        }
        // Shown as "job:roles" from the two fields.
        tvPosition.setText(dataBean.getXzJob() + ":" + dataBean.getRoleNames());
    }

    @OnClick({R.id.rl_mine_message_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.rl_mine_message_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                setDate();
                break;
            case R.id.calendar:
                // Passes the chosen date as yyyy-MM-dd, a dismiss flag of true and the logged-in
                // user's id.
                Intent intent = new Intent(getApplicationContext(), CalendarActivity.class);
                intent.putExtra("strTime", TimeUtils.getTime(checkTime, "yyyy-MM-dd"));
                intent.putExtra("dismiss", true);
                intent.putExtra("userId", UserDao.getLoged().getUser_id());
                startActivity(intent);
                break;
        }
    }

    private void setDate() {
        // The picker shows only year and month, and the later setOutSideCancelable(true) overrides
        // the earlier false, so tapping outside dismisses it. On confirm it stores the date,
        // relabels the header, clears the list and requests that month.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                checkTime = date.getTime();
                tvTime.setText(format.format(date));
                adapter.clear();
                initData();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setTitleText("请选择时间")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentSize(14)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)
                .build();
        pvTime.show();
    }
}
