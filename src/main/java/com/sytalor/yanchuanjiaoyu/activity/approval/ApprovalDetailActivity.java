/*
 * Loads an approval order with 7006 and rebuilds the whole screen from each reply in arrangeData,
 * which also runs on pull-to-refresh. The fetched Bean7006 is kept because the action buttons read
 * the order's initiator, time, id and title from it when they open the agree, refuse or comment
 * screens. Those screens open with request 10; when one returns result 10, this screen sets its
 * own result and loads the order again.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.ListViewRenAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean7001;
import com.sytalor.yanchuanjiaoyu.bean.Bean7006;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Detail of one approval order (7006 {userSchoolFlowOrderId}): its initiator, status, fields,
 * approval steps and comments, copyers, and the actions open to this user. The server lists them
 * as 7007 buttonTypes (1 agree, 2 refuse, 3 comment, 4 withdraw); the matching row of buttons is
 * shown. An action that went through reloads the order and gives result 20, so the list that
 * opened it reloads too.
 */
public class ApprovalDetailActivity extends BaseActivity {
    ImageView ivImage;
    TextView tvTitle;
    TextView tvStatus;
    RelativeLayout relativeWhite;
    ListView listViewRen;
    MGridView gridviewRen;
    TextView ren;
    LinearLayout linear;
    LinearLayout linearThree;
    LinearLayout linearTwo;
    LinearLayout linearOne;
    Button btnThreeAgree;
    Button btnThreeRefuse;
    Button btnThreeComment;
    Button btnTwoComment;
    Button btnTwoCallback;
    Button btnOneComment;
    TextView tvTime;
    LinearLayout linearSection;
    RelativeLayout relativeCopy;
    Button btnFourAgree;
    Button btnFourRefuse;
    Button btnFourComment;
    Button btnFourCallback;
    LinearLayout linearFour;
    TextView tvIconName;
    SwipeRefreshLayout swipRefresh;

    /**
     * The order id from the intent, -1 when absent; it is sent as userSchoolFlowOrderId on every
     * load.
     */
    private int shenPiId;
    /**
     * Null until the first reply arrives; OnClicked does nothing until then.
     */
    private Bean7006 bean7006;
    private ListViewRenAdapter renAdapter;
    private WritePeopleGridAdapter copyAdapter;

    public static void start(Context context, int id) {
        // Opened with startActivity, so a screen opened this way passes no result back to its
        // caller.
        context.startActivity(new Intent(context, ApprovalDetailActivity.class).putExtra("shenPiId", id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detail);
        ButterKnife.bind(this);
        shenPiId = getIntent().getIntExtra("shenPiId", -1);
        renAdapter = new ListViewRenAdapter(this);
        listViewRen.setAdapter(renAdapter);
        copyAdapter = new WritePeopleGridAdapter(this, 1);
        gridviewRen.setAdapter(copyAdapter);
        findViewById(R.id.rl_setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the order; the spinner is stopped in onResponse.
                initData();
            }
        });
        initData();
    }

    private void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userSchoolFlowOrderId", shenPiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "7006", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The spinner is stopped before the super call, so it ends for any reply that
                // arrives, whether good or an "error" reply.
                swipRefresh.setRefreshing(false);
                super.onResponse(response, id);
            }

            @Override
            public void setData(String response) {
                super.setData(response);
                // The reply string handed to setData is parsed whole into Bean7006.
                bean7006 = new Gson().fromJson(response, Bean7006.class);
                arrangeData();
            }
        });
    }

    private void arrangeData() {
        Bean7006.DataBean data = bean7006.getData();
        Bean7006.DataBean.UserSchoolFlowOrderBean order = data.getUserSchoolFlowOrder();
        IconLoader.load(ivImage, tvIconName, order.getUserName(), order.getUserPhoto());
        tvTitle.setText(data.getTitle());
        tvTime.setText(TimeUtils.toData(order.getCreateTime().getTime()));
        // The statuses are -2 withdrawn, -1 refused, 1 under approval and 2 approved; any other
        // value leaves the text and color from before.
        switch (order.getStatus()) {
            case -2:
                tvStatus.setText("撤销");
                tvStatus.setTextColor(getResources().getColor(R.color.textcolorgary));
                break;
            case -1:
                tvStatus.setText("拒绝");
                tvStatus.setTextColor(getResources().getColor(R.color.refuse));
                break;
            case 1:
                tvStatus.setText("审批中");
                tvStatus.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 2:
                tvStatus.setText("审批通过");
                tvStatus.setTextColor(getResources().getColor(R.color.green));
                break;
        }

        // Cleared first, so a reload replaces the lines rather than adding to them.
        linearSection.removeAllViews();
        addSectionLine("审批编号：" + order.getId());
        if (order.getContent() != null) {
            for (ContentBean contentBean : order.getContent()) {
                for (ContentBean.GroupBean groupBean : contentBean.getGroup()) {
                    // Writes one line per field of every group as "label：value"; a null value
                    // shows as empty.
                    addSectionLine(groupBean.getLabel() + "：" + (groupBean.getValue() == null ? "" : groupBean.getValue()));
                }
            }
        }

        renAdapter.clear();
        renAdapter.addAll(data.getUserSchoolFlowOrderApproverList());

        List<SchoolFlowModelCopyerBean> copyers = new ArrayList<>();
        if (data.getUserSchoolFlowOrderCopyerList() != null) {
            // Copyers arrive as the 7001 copyer type and are copied into
            // SchoolFlowModelCopyerBean, the type the grid adapter takes.
            for (Bean7001.DataBean.SchoolFlowModelCopyerListBean copyer : data.getUserSchoolFlowOrderCopyerList()) {
                SchoolFlowModelCopyerBean bean = new SchoolFlowModelCopyerBean();
                bean.setBusinessId(copyer.getBusinessId());
                bean.setType(copyer.getType());
                bean.setName(copyer.getBusinessName());
                bean.setPhotoUrl(copyer.getBusinessIconUrl());
                copyers.add(bean);
            }
        }
        copyAdapter.clear();
        copyAdapter.addAll(copyers);
        // Three copyers, for example, give "抄送人（3）"; with none, the whole copyer area is hidden.
        ren.setText("抄送人（" + copyers.size() + "）");
        relativeCopy.setVisibility(copyers.isEmpty() ? View.GONE : View.VISIBLE);

        // Only the set of types matters; the order and any duplicates in buttonList do not.
        Set<Integer> types = new HashSet<>();
        if (data.getButtonList() != null) {
            for (Bean7006.DataBean.ButtonListBean button : data.getButtonList()) {
                types.add(button.getType());
            }
        }
        // All rows are hidden first, so a reload after an action shows at most one row.
        linearOne.setVisibility(View.GONE);
        linearTwo.setVisibility(View.GONE);
        linearThree.setVisibility(View.GONE);
        linearFour.setVisibility(View.GONE);
        linear.setVisibility(View.VISIBLE);
        // Precedence: agree (1) with withdraw (4) shows four buttons; agree alone shows agree,
        // refuse and comment; withdraw alone shows comment and withdraw; comment (3) alone shows
        // comment only. For example, {1, 3} shows the three-button row, and any other set hides
        // the bar.
        if (types.contains(1) && types.contains(4)) {
            linearFour.setVisibility(View.VISIBLE);
        } else if (types.contains(1)) {
            linearThree.setVisibility(View.VISIBLE);
        } else if (types.contains(4)) {
            linearTwo.setVisibility(View.VISIBLE);
        } else if (types.contains(3)) {
            linearOne.setVisibility(View.VISIBLE);
        } else {
            linear.setVisibility(View.GONE);
        }
    }

    private void addSectionLine(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are in pixels, so each line gets 10 px above it.
        layoutParams.setMargins(0, 10, 0, 0);
        linearSection.addView(textView, layoutParams);
    }

    /** The action screens show the order's initiator, time and title, and post to 7007. */
    private Intent action(Class<?> screen) {
        // Extras passed: name, time in epoch milliseconds, shenPiId as the order id from the
        // reply, url for the photo, and title.
        Bean7006.DataBean.UserSchoolFlowOrderBean order = bean7006.getData().getUserSchoolFlowOrder();
        return new Intent(this, screen)
                .putExtra("name", order.getUserName())
                .putExtra("time", order.getCreateTime().getTime())
                .putExtra("shenPiId", order.getId())
                .putExtra("url", order.getUserPhoto())
                .putExtra("title", bean7006.getData().getTitle());
    }

    /**
     * Buttons for the same action in different rows lead to the same screen.
     */
    public void OnClicked(View view) {
        if (bean7006 == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_three_agree:
            case R.id.btn_four_agree:
                startActivityForResult(action(AgreeActivity.class), 10);
                break;
            case R.id.btn_three_refuse:
            case R.id.btn_four_refuse:
                // RefuseActivity serves both refuse (type 0) and withdraw (type 1).
                startActivityForResult(action(RefuseActivity.class).putExtra("type", 0), 10);
                break;
            case R.id.btn_two_callback:
            case R.id.btn_four_callback:
                startActivityForResult(action(RefuseActivity.class).putExtra("type", 1), 10);
                break;
            case R.id.btn_one_comment:
            case R.id.btn_two_comment:
            case R.id.btn_three_comment:
            case R.id.btn_four_comment:
                startActivityForResult(action(CommentActivity.class), 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10 from an action screen means the action went through. Result 20 tells the
        // opener to reload its list, and the order is reloaded here to show its new state.
        if (requestCode == 10 && resultCode == 10) {
            setResult(20);
            initData();
        }
    }
}
