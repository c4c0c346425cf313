/*
 * Shows one activity order loaded with request "9006" and lets the user act on it. initData parses
 * the response into bean9006, and arrangeData then fills the header, status, form lines, seat
 * number, QR code, participant grid, comment list and action buttons from it. arrangeData only
 * appends to linearSection and linearButton, so each full reload first empties those containers
 * and both adapters and then calls initData. Push messages refresh only the participant grid
 * through requestPeople. The barrage switch posts "9009" and keeps bean9006's barrageStatus
 * matched to the switch. Button actions post "9008" or open other screens, whose result codes are
 * handled in onActivityResult.
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.CommentActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.ConsultationDetailActivity;
import com.sytalor.yanchuanjiaoyu.adapter.ActivityApprovalDetailAddGrideAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.ActivityListViewRenAdapter;
import com.sytalor.yanchuanjiaoyu.bean.ActivityAddPeopleBean;
import com.sytalor.yanchuanjiaoyu.bean.Bean9006;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeNoDialogCallBack;
import com.sytalor.yanchuanjiaoyu.eventmessage.BarrageStatuEvent;
import com.sytalor.yanchuanjiaoyu.eventmessage.MessageEvent;
import com.sytalor.yanchuanjiaoyu.model.dao.UserDao;
import com.sytalor.yanchuanjiaoyu.util.ClickUtils;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as files, photoList, mAdapter, addPhotoFileAdapter, isPreview and right_text, and
 * helpers such as initUpdata, fileToFileInfo, picToFileInfo, bindToolbar and setRightText, are not
 * declared in this class and come from the inherited UpdataFileActivity chain.
 */
public class ActivityApprovalDetailActivity extends UpdataFileActivity {


    /**
     * Order id sent with the full "9006" load. It is read from the "shenPiId" intent extra with -1
     * as the default, and it is replaced by nextId when the "next" link is tapped.
     */
    private int shenPiId;

    private Context context;
    /**
     * Log tag passed to LogUtil.showLargeLog for the raw responses.
     */
    private String TAG = getClass().getSimpleName();

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Last response parsed by initData. It stays null until the first "9006" reply arrives, so the
     * handlers that read it assume that reply has already been processed.
     */
    private Bean9006 bean9006;
    @BindView(R.id.add_gridView)
    MGridView addGridView;
    @BindView(R.id.linear_button)
    LinearLayout linearButton;
    @BindView(R.id.linear_section)
    LinearLayout linearSection;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.rl_barrage)
    LinearLayout rlBarrage;
    @BindView(R.id.switch_barrage)
    Switch switchBarrage;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    /**
     * rotateAnimation1 turns the expand arrow from 0 to 180 degrees when the grid opens, and
     * rotateAnimation2 turns it back when the grid closes.
     */
    private RotateAnimation rotateAnimation1;
    private RotateAnimation rotateAnimation2;
    @BindView(R.id.relative_white)
    RelativeLayout relativeWhite;
    @BindView(R.id.listView_ren)
    MListView listViewRen;
    @BindView(R.id.rl_icon)
    RelativeLayout rlIcon;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    View fileView;
    /**
     * Order id copied from the parsed response in arrangeData. It stays -1 until then, and it is
     * the id used to match push messages, for requestPeople and for cancelling.
     */
    private int id = -1;
    /**
     * QR bitmap kept so the long-press menu can save it; onDestroy drops the reference.
     */
    private Bitmap image;
    /**
     * Scratch values reused while building each form line in arrangeData.
     */
    private String label, value;
    /**
     * True when the participant grid shows everyone, false when it is cut to the first eight
     * entries.
     */
    private boolean isOpen = false;

    private ActivityApprovalDetailAddGrideAdapter addGrideAdapter;
    private ActivityListViewRenAdapter listViewRenAdapter;
    private boolean isPolling = true;

    @BindView(R.id.iv_sendBarrage)
    ImageView ivSendBarrage;

    /**
     * Placeholder avatar backgrounds for users without a photo. arrangeData indexes this array
     * with IntervalUtil.getIndex, so that index must fall in 0–4.
     */
    private int[] colors = {R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5};
    /**
     * Group name mapped to its member list, and beside it one flat entry per participant.
     * changeListType rebuilds both, and they are handed to the edit screen.
     */
    private Map<String, List<SchoolFlowModelCopyerBean>> peopleMap = new HashMap<>();
    private List<SchoolFlowModelCopyerBean> peopleList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button can dismiss it.
     */
    private AlertDialog signDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_approval_detail);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        context = this;
        initView();
        initData();
        initListener();
    }


    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("活动详情");
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // Set true on resume and false in onPause.
        super.onResume();
        isPolling = true;
    }

    /**
     * Sets up the attachment section, adapters, arrow animations and switch styling; no data is
     * loaded here. The attachment section starts hidden, and arrangeData shows it only when the
     * order has files or pictures.
     */
    private void initView() {
        // Set before initUpdata(fileView) so the inherited attachment section is configured with
        // it.
        isPreview = true;
        fileView = findViewById(R.id.llAddFilePhoto);
        fileView.setVisibility(View.GONE);
        initUpdata(fileView);
        shenPiId = getIntent().getIntExtra("shenPiId", -1);
        listViewRenAdapter = new ActivityListViewRenAdapter(this);
        listViewRen.setAdapter(listViewRenAdapter);
        addGrideAdapter = new ActivityApprovalDetailAddGrideAdapter(this);
        addGridView.setAdapter(addGrideAdapter);

        // Both rotations pivot on the view's centre and last 500 ms. setFillAfter keeps the arrow
        // at its end angle after the animation finishes.
        rotateAnimation1 = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation2 = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation1.setDuration(500L);
        rotateAnimation2.setDuration(500L);
        rotateAnimation1.setFillAfter(true);
        rotateAnimation2.setFillAfter(true);

        // The custom track and thumb drawables are only applied on API 21 and above; older devices
        // keep the default switch look.
        if (Build.VERSION.SDK_INT >= 21) {
            switchBarrage.setTrackResource(R.drawable.switch_track);
            switchBarrage.setThumbResource(R.drawable.switch_thumb);
        }

    }

    /**
     * Posts request "9006" with shenPiId and the loading dialog, then stores the parsed reply and
     * hands off to arrangeData. Callers clear linearButton, linearSection and both adapters first,
     * because arrangeData appends to them.
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userSchoolActivityOrderId", shenPiId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(context, "9006", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                // Stops the pull-to-refresh spinner once a reply is delivered, whether the load
                // came from a swipe or from elsewhere.
                swipRefresh.setRefreshing(false);
                LogUtil.showLargeLog("9006response:" + response, 2000, TAG);
                bean9006 = new Gson().fromJson(response, Bean9006.class);
                // When the server reports a following order, the toolbar's right text becomes a
                // "next" link. Tapping it swaps shenPiId for nextId, empties the page and reloads;
                // without a nextId the link is hidden.
                if (bean9006.getData().getNextId() != null) {
                    right_text.setVisibility(View.VISIBLE);
                    setRightText("下一条", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shenPiId = bean9006.getData().getNextId();
                            linearButton.removeAllViews();
                            linearSection.removeAllViews();
                            listViewRenAdapter.clear();
                            addGrideAdapter.clear();
                            initData();
                        }
                    });
                } else {
                    right_text.setVisibility(View.GONE);
                }

                arrangeData();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        Bundle bundle = event.bundle;
        String string = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject jsonObject;
        String id = null;
        String url = null;
        try {
            jsonObject = new JSONObject(string);
            String type = (String) jsonObject.get("type");
            id = (String) jsonObject.get("id");
            url = (String) jsonObject.get("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The local id shadows the field; this.id is the loaded order id, which is -1 before the
        // first load, so no push matches before then.
        if (id != null && id.equals(String.valueOf(this.id))) {
            addGrideAdapter.clear();
            requestPeople();
        }


    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBarrageChange(BarrageStatuEvent event) {
        int barrageStatus = bean9006.getData().getUserSchoolActivityOrder().getBarrageStatus();
        if (barrageStatus == 1) {
            bean9006.getData().getUserSchoolActivityOrder().setBarrageStatus(0);
        } else {
            bean9006.getData().getUserSchoolActivityOrder().setBarrageStatus(1);
        }
        initSendBarrage();
    }

    /**
     * The send-barrage icon is shown only when the stored status is exactly 1.
     */
    private void initSendBarrage() {
        int barrageStatus = bean9006.getData().getUserSchoolActivityOrder().getBarrageStatus();
        if (barrageStatus == 1) {
            ivSendBarrage.setVisibility(View.VISIBLE);
        } else {
            ivSendBarrage.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the whole parsed order into the views. It appends to linearSection and linearButton
     * and adds comments to the list adapter, so it must run on emptied containers.
     */
    private void arrangeData() {
        // Both attachment lists are replaced in place and their adapters notified. The section is
        // made visible here when either list has entries.
        files.clear();
        files.addAll(fileToFileInfo(bean9006.getData().getUserSchoolActivityOrder().getUserSchoolFileList()));
        mAdapter.notifyDataSetChanged();

        photoList.clear();
        photoList.addAll(picToFileInfo(bean9006.getData().getUserSchoolActivityOrder().getUserSchoolPictureFileList()));
        addPhotoFileAdapter.notifyDataSetChanged();

        if (files.size() > 0 || photoList.size() > 0) {
            fileView.setVisibility(View.VISIBLE);
        }

        //设置头像
        String userPhoto = bean9006.getData().getUserSchoolActivityOrder().getUserPhoto();
        String userName = bean9006.getData().getUserSchoolActivityOrder().getUserName();
        // Without a photo, a coloured circle is chosen from the name's hash, and the last one or
        // two characters of the name are drawn on it. For example, if the hash is -12345, its text
        // "-12345" ends in "5", so IntervalUtil.getIndex(5) picks the colour. The text of an int
        // always ends in a digit, so Integer.valueOf cannot fail here.
        if (TextUtils.isEmpty(userPhoto)) {
            String name = String.valueOf(userName.hashCode());
            String substring = name.substring(name.length() - 1, name.length());
            int anInt = Integer.valueOf(substring);
            int index = IntervalUtil.getIndex(anInt);
            Glide.with(this).load(colors[index]).apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this))).into(ivImage);
            // Names shorter than two characters are shown whole. Longer ones keep their last two
            // characters, so "ABCD" shows "CD".
            if (userName.length() < 2) {
                tvIconName.setText(userName);

            } else {
                userName = userName.substring(userName.length() - 2, userName.length());
                tvIconName.setText(userName);
            }

        } else {
            // With a photo, it is loaded cropped into a circle and the initials text is cleared.
            Glide.with(this).load(userPhoto).apply(new RequestOptions().centerCrop().transform(new GlideCircleTransform(this))).into(ivImage);
            tvIconName.setText("");
        }

        tvTitle.setText(bean9006.getData().getTitle());
        // createTime is passed as epoch milliseconds to TimeUtils.toData for display.
        tvTime.setText(TimeUtils.toData(bean9006.getData().getUserSchoolActivityOrder().getCreateTime().getTime()));
        // Status -1 shows cancelled, 2 ended, 0 not started and 1 in progress, each with its own
        // icon and colour. Any other value leaves tvStatus and ivStatus as they were.
        if (bean9006.getData().getUserSchoolActivityOrder().getStatus() == -1) {
            tvStatus.setText("取消");
            ivStatus.setImageResource(R.drawable.cancel);
            tvStatus.setTextColor(context.getResources().getColor(R.color.textcolorgary));
        } else if (bean9006.getData().getUserSchoolActivityOrder().getStatus() == 2) {
            tvStatus.setText("结束");
            ivStatus.setImageResource(R.drawable.cometoend);
            tvStatus.setTextColor(context.getResources().getColor(R.color.refuse));
        } else if (bean9006.getData().getUserSchoolActivityOrder().getStatus() == 0) {
            tvStatus.setText("未开始");
            ivStatus.setImageResource(R.drawable.now);
            tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (bean9006.getData().getUserSchoolActivityOrder().getStatus() == 1) {
            tvStatus.setText("进行中");
            ivStatus.setImageResource(R.drawable.living);
            tvStatus.setTextColor(context.getResources().getColor(R.color.green));
        }

        //加入序号
        TextView textView = new TextView(context);
        textView.setText("审批编号：" + bean9006.getData().getUserSchoolActivityOrder().getId());
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        linearSection.addView(textView, layoutParams);


        // Walks every content group in order and adds one "label：value" line for each field
        // flagged isListShow. Other fields are skipped, so a form with no flagged fields adds
        // nothing here.
        for (int i = 0; i < bean9006.getData().getUserSchoolActivityOrder().getContent().size(); i++) {
            for (int j = 0; j < bean9006.getData().getUserSchoolActivityOrder().getContent().get(i).getGroup().size(); j++) {
                if (bean9006.getData().getUserSchoolActivityOrder().getContent().get(i).getGroup().get(j).isListShow() == true) {
                    TextView textView1 = new TextView(context);
                    label = bean9006.getData().getUserSchoolActivityOrder().getContent().get(i).getGroup().get(j).getLabel();
                    value = bean9006.getData().getUserSchoolActivityOrder().getContent().get(i).getGroup().get(j).getValue();
                    textView1.setText(label + "：" + value);
                    textView1.setTextColor(Color.parseColor("#333333"));
                    textView1.setTextSize(14);

                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.setMargins(0, 10, 0, 0);
                    linearSection.addView(textView1, layoutParams1);
                }
            }
        }

        // The seat-number line is added only when the response carries a seat number.
        if (bean9006.getData().getSeatNo() != null) {
            TextView textView1 = new TextView(context);
            textView1.setText("座位编号：" + bean9006.getData().getSeatNo());
            textView1.setTextColor(Color.parseColor("#333333"));
            textView1.setTextSize(14);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 10, 0, 0);
            linearSection.addView(textView1, layoutParams1);
        }

        // Only when isOrganize is 1 are the barrage row and the QR code shown. The code encodes
        // getIdAes as a 200 dp square bitmap, which is kept in image for saving. id is copied here
        // for the push and cancel paths.
        int isOrganize = bean9006.getData().getUserSchoolActivityOrder().getIsOrganize();
        id = bean9006.getData().getUserSchoolActivityOrder().getId();
        if (isOrganize == 1) {
            rlBarrage.setVisibility(View.VISIBLE);
            linearCode.setVisibility(View.VISIBLE);
            int dp = MyUtils.dip2px(this, 200);
            image = CodeUtils.createImage(bean9006.getData().getUserSchoolActivityOrder().getIdAes(), dp, dp, null);
            ivCode.setImageBitmap(image);
        } else {
            rlBarrage.setVisibility(View.GONE);
            linearCode.setVisibility(View.GONE);
        }

        // Status 0 turns the switch off and anything else turns it on. For status 0 or 1 the
        // stored value then matches the checked state, so the switch listener posts no "9009"
        // request.
        if (bean9006.getData().getUserSchoolActivityOrder().getBarrageStatus() == 0) {
            switchBarrage.setChecked(false);
        } else {
            switchBarrage.setChecked(true);
        }

        // Builds the grid entries. businessType 1 marks a single person, and any other value marks
        // a group that carries its member list. master 1 sets the master flag, and seat, name, id,
        // photo and status are copied across.
        List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean> userSchoolActivityOrderPartakerList = bean9006.getData().getUserSchoolActivityOrderPartakerList();
        activityAddPeopleData = new ArrayList<ActivityAddPeopleBean>();
        for (int i = 0; i < userSchoolActivityOrderPartakerList.size(); i++) {
            ActivityAddPeopleBean bean = new ActivityAddPeopleBean();
            Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean listBean = userSchoolActivityOrderPartakerList.get(i);
            if (listBean.getBusinessType() == 1) {
                bean.setGroup(false);
            } else {
                bean.setGroup(true);
                bean.setGroupPeopleList(listBean.getGroupActivityOrderPartakerList());
            }
            bean.setSeatNo(listBean.getSeatNo());
            bean.setName(listBean.getUserName());
            bean.setId(listBean.getBusinessId());
            bean.setPhotoUrl(listBean.getUserPhoto());
            if (listBean.getMaster() == 1) {
                bean.setMaster(true);
            } else {
                bean.setMaster(false);
            }
            bean.setStatue(listBean.getStatus());
            activityAddPeopleData.add(bean);
        }

        // Comments are appended to the list adapter, which arrangeData's callers have emptied
        // beforehand.
        listViewRenAdapter.addAll(bean9006.getData().getCommentList());
        setAddPeopleData(activityAddPeopleData);

        // Buttons, the edit-screen participant lists and the send icon are built last, from the
        // same response.
        initButton(bean9006.getData().getButtonList());
        changeListType(bean9006.getData().getUserSchoolActivityOrderPartakerList());
        initSendBarrage();
    }

    /**
     * Turns the participants into SchoolFlowModelCopyerBean entries for the edit screen. People
     * keep their userId with type 1, and groups keep their businessId with type 2. Members are
     * collected only for entries whose getType() is 2, keyed by the entry's userName. If two
     * entries share a name, the later one overwrites the earlier in peopleMap.
     */
    private void changeListType(List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean> peopleList) {
        this.peopleList.clear();
        peopleMap.clear();
        for (int i = 0; i < peopleList.size(); i++) {
            SchoolFlowModelCopyerBean bean = new SchoolFlowModelCopyerBean();

            if (peopleList.get(i).getBusinessType() == 1) {
                bean.setBusinessId(peopleList.get(i).getUserId());
                bean.setGroup(false);
                bean.setType(1);
            } else {
                bean.setBusinessId(peopleList.get(i).getBusinessId());
                bean.setGroup(true);
                bean.setType(2);
            }

            bean.setPhotoUrl(peopleList.get(i).getUserPhoto());
            bean.setName(peopleList.get(i).getUserName());
            this.peopleList.add(bean);
            List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean> groupList =
                    peopleList.get(i).getGroupActivityOrderPartakerList();
            if (peopleList.get(i).getType() == 2) {
                List<SchoolFlowModelCopyerBean> groups = new ArrayList<>();
                for (int j = 0; j < groupList.size(); j++) {
                    Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean groupBean = groupList.get(j);
                    SchoolFlowModelCopyerBean groupPeople = new SchoolFlowModelCopyerBean();
                    groupPeople.setBusinessId(groupBean.getUserId());
                    groupPeople.setName(groupBean.getUserName());
                    groupPeople.setGroup(false);
                    groupPeople.setPhotoUrl(groupBean.getUserPhoto());
                    groupPeople.setType(1);
                    groups.add(groupPeople);
                }
                peopleMap.put(peopleList.get(i).getUserName(), groups);
            }

        }
    }

    /**
     * Repeats request "9006" without a dialog, using the loaded id rather than shenPiId, and
     * rebuilds only the participant grid. Header, buttons and comments stay as they are.
     */
    private void requestPeople() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userSchoolActivityOrderId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWorkWithOutDialog(this, "9006", jsonObject.toString(), new AESdecodeNoDialogCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                LogUtil.showLargeLog(response, 3500, TAG);
                Bean9006 peopleBean = new Gson().fromJson(response, Bean9006.class);
                peopleBean.getData().getNextId();
                List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean> userSchoolActivityOrderPartakerList = peopleBean.getData().getUserSchoolActivityOrderPartakerList();

                // Same mapping as in arrangeData. The result replaces activityAddPeopleData, so a
                // later expand or collapse uses the fresh list.
                activityAddPeopleData = new ArrayList<ActivityAddPeopleBean>();
                for (int i = 0; i < userSchoolActivityOrderPartakerList.size(); i++) {
                    ActivityAddPeopleBean bean = new ActivityAddPeopleBean();
                    Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean listBean = userSchoolActivityOrderPartakerList.get(i);
                    if (listBean.getBusinessType() == 1) {
                        bean.setGroup(false);
                    } else {
                        bean.setGroup(true);
                        bean.setGroupPeopleList(listBean.getGroupActivityOrderPartakerList());
                    }
                    bean.setSeatNo(listBean.getSeatNo());
                    bean.setName(listBean.getUserName());
                    bean.setId(listBean.getBusinessId());
                    bean.setPhotoUrl(listBean.getUserPhoto());
                    if (listBean.getMaster() == 1) {
                        bean.setMaster(true);
                    } else {
                        bean.setMaster(false);
                    }
                    bean.setStatue(listBean.getStatus());
                    activityAddPeopleData.add(bean);
                }

                setAddPeopleData(activityAddPeopleData);
            }
        });
    }

    /**
     * Latest full participant list; OnClicked re-applies it when the grid is expanded or
     * collapsed.
     */
    private ArrayList<ActivityAddPeopleBean> activityAddPeopleData;

    /**
     * Fills the grid from the list. When collapsed, lists of up to eight are shown whole and the
     * expand row is hidden. Longer lists show their first eight and reveal the expand row: eleven
     * participants show 8 collapsed and 11 expanded. When expanded, the row's visibility is left
     * as it is, so it stays available for collapsing.
     */
    private void setAddPeopleData(ArrayList<ActivityAddPeopleBean> activityAddPeopleBeans) {
        ArrayList<ActivityAddPeopleBean> data = new ArrayList<>();
        addGrideAdapter.clear();
        data.clear();
        if (isOpen == true) {
            data.addAll(activityAddPeopleBeans);
        } else {
            if (activityAddPeopleBeans.size() <= 8) {
                data.addAll(activityAddPeopleBeans);
                rlOpen.setVisibility(View.GONE);
            } else {
                rlOpen.setVisibility(View.VISIBLE);
                for (int i = 0; i < 8; i++) {
                    data.add(activityAddPeopleBeans.get(i));
                }
            }
        }

        addGrideAdapter.addAll(data);
    }

    /**
     * Adds one equal-width button per server entry, 44 dp high with a 1.0 weight and 10 dp side
     * margins, styled by its type. Types other than 1–5 and 7 keep the default look. The request
     * codes 10, 20 and 30 used in the click handler are matched in onActivityResult.
     */
    private void initButton(List<Bean9006.DataBean.ButtonListBean> buttonList) {
        for (int i = 0; i < buttonList.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, MyUtils.dip2px(this, 44), 1.0f);
            layoutParams.setMargins(MyUtils.dip2px(this, 10), 0, MyUtils.dip2px(this, 10), 0);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            int type = buttonList.get(i).getType();
            final String name = buttonList.get(i).getName();
            textView.setText(name);
            switch (type) {
                case 1:
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(R.drawable.blue_button_bg);
                    break;
                case 2:
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(R.drawable.activity_yellow_bg);
                    break;
                case 3:
                    //取消
                    textView.setTextColor(Color.parseColor("#3FA1E8"));
                    textView.setBackgroundResource(R.drawable.activity_cancle_bg);
                    break;
                case 4:
                    //参与
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(R.drawable.activity_green_bg);
                    break;
                case 5:
                    //签到
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(R.drawable.activity_yellow_bg);
                    break;
                case 7:
                    //抽奖
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackgroundResource(R.drawable.activity_choujiang_bg);
                    break;

            }

            // Copied into final locals so the anonymous listener can use the index and type of
            // this pass of the loop.
            final int finalI = i;
            final int finalType = type;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is ignored unless ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick() == false) {
                        return;
                    }
                    switch (finalType) {
                        case 1:
                            // Opens the comment screen with request code 10. A result of 10
                            // reloads the whole page.
                            startActivityForResult(new Intent(ActivityApprovalDetailActivity.this, CommentActivity.class)
                                    .putExtra("name", bean9006.getData().getUserSchoolActivityOrder().getUserName())
                                    .putExtra("title", bean9006.getData().getTitle())
                                    .putExtra("shenPiId", bean9006.getData().getUserSchoolActivityOrder().getId())
                                    .putExtra("url", bean9006.getData().getUserSchoolActivityOrder().getUserPhoto())
                                    .putExtra("time", bean9006.getData().getUserSchoolActivityOrder().getCreateTime().getTime())
                                    .putExtra("type", 1), 10);
                            break;
                        case 2:
                            //修改
                            startActivityForResult(new Intent(ActivityApprovalDetailActivity.this, ActivityApprovalActivity.class)
                                    .putExtra("bean9006", bean9006)
                                    .putExtra("content", (Serializable) bean9006.getData().getUserSchoolActivityOrder().getContent())
                                    .putExtra("title", bean9006.getData().getTitle())
                                    .setAction("修改")
                                    .putExtra("peopleList", (Serializable) peopleList)
                                    .putExtra("peopleMap", (Serializable) peopleMap)
                                    .putExtra("businessId", bean9006.getData().getUserSchoolActivityOrder().getId())
                                    .putExtra("spType", String.valueOf(bean9006.getData().getUserSchoolActivityOrder().getType())), 20);
                            break;
                        case 3:
                            //取消
                            showCancleDialog();
                            break;
                        case 4:
                            //参与活动
                            join();
                            break;
                        case 5:
                            //签到
                            startActivityForResult(new Intent(ActivityApprovalDetailActivity.this, ScanningActivity.class)
                                    .putExtra("type", "haveId")
                                    .putExtra("id", bean9006.getData().getUserSchoolActivityOrder().getId()), 30);
                            break;
                        case 7:
                            // Opens the lottery page. The user token is appended with "&", so the
                            // button URL is expected to carry a query string already.
                            startActivity(new Intent(ActivityApprovalDetailActivity.this, ConsultationDetailActivity.class).putExtra("href", buttonList.get(finalI).getUrl() + "&token=" + UserDao.getLoged().getToken()).putExtra("title", name));
                            //抽奖
                            break;
                    }
                }
            });

            linearButton.addView(textView);
        }
    }

    /**
     * Posts "9008" with buttonType 4 and empty content to join this order. On success the page is
     * emptied and fully reloaded, so the buttons and participants reflect the new state.
     */
    private void join() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buttonType", 4);
            jsonObject.put("content", "");
            jsonObject.put("userSchooActivityOrderId", bean9006.getData().getUserSchoolActivityOrder().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "9008", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                linearButton.removeAllViews();
                linearSection.removeAllViews();
                listViewRenAdapter.clear();
                addGrideAdapter.clear();
                initData();
                Toast.makeText(context, "参加成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initListener() {
        // Pull-to-refresh empties the page and reloads. The spinner is stopped in initData's reply
        // handler.
        swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                linearButton.removeAllViews();
                linearSection.removeAllViews();
                listViewRenAdapter.clear();
                addGrideAdapter.clear();
                initData();
            }
        });

        // A long press on the QR code offers save or cancel; only the first item saves. The file
        // is named with the current time in milliseconds plus ".PNG", and an IOException shows a
        // failure toast.
        ivCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new android.app.AlertDialog.Builder(ActivityApprovalDetailActivity.this)
                        .setItems(new String[]{"保存", "取消"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    try {
                                        saveBitmap(image, System.currentTimeMillis() + ".PNG");
                                    } catch (IOException e) {
                                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }).create().show();
                return true;
            }
        });

        // Only group entries that carry a member list open the member-status screen. Taps on
        // single people do nothing.
        addGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                ActivityAddPeopleBean item = (ActivityAddPeopleBean) addGrideAdapter.getItem(position);
                if (item.isGroup()) {
                    if (item.getGroupPeopleList() != null) {
                        startActivity(new Intent(ActivityApprovalDetailActivity.this, GroupPeopleStatusActivity.class)
                                .putExtra("list", (Serializable) item.getGroupPeopleList())
                                .putExtra("title", item.getName()));
                    }
                }
            }
        });

        // A request is posted only when the new checked state differs from the stored
        // barrageStatus. The rollbacks in switchBarrage call setChecked while the stored status
        // still holds the old value, so they do not post again.
        switchBarrage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean b = bean9006.getData().getUserSchoolActivityOrder().getBarrageStatus() == 1;
                if (b != isChecked) {
                    switchBarrage(isChecked);
                }
            }
        });
    }

    /**
     * Posts "9009" with barrageStatus 1 for on or 0 for off. The stored status changes only after
     * the server accepts; an error rolls the switch back.
     */
    private void switchBarrage(final boolean statu) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("barrageStatus", statu ? 1 : 0);
            jsonObject.put("userSchooActivityOrderId", bean9006.getData().getUserSchoolActivityOrder().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(this, "9009", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                switchBarrage.setChecked(!statu);
                bean9006.getData().getUserSchoolActivityOrder().setBarrageStatus(statu ? 0 : 1);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    if (status.equals("error")) {
                        switchBarrage.setChecked(statu ? false : true);
                    } else {
                        bean9006.getData().getUserSchoolActivityOrder().setBarrageStatus(statu ? 1 : 0);
                        if (statu == true) {
                            Toast.makeText(context, "开启成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "关闭成功", Toast.LENGTH_SHORT).show();
                        }
                        initSendBarrage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void commitApproval() {

    }

    @OnClick({R.id.rl_open, R.id.iv_sendBarrage})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open:
                if (isOpen) {
                    ivOpen.startAnimation(rotateAnimation2);
                } else {
                    ivOpen.startAnimation(rotateAnimation1);
                }

                isOpen = !isOpen;
                setAddPeopleData(activityAddPeopleData);
                break;
            case R.id.iv_sendBarrage:
                startActivity(new Intent(ActivityApprovalDetailActivity.this, SendBarrageActivity.class)
                        .putExtra("name", bean9006.getData().getUserSchoolActivityOrder().getUserName())
                        .putExtra("title", bean9006.getData().getTitle())
                        .putExtra("shenPiId", bean9006.getData().getUserSchoolActivityOrder().getId())
                        .putExtra("url", bean9006.getData().getUserSchoolActivityOrder().getUserPhoto())
                        .putExtra("time", bean9006.getData().getUserSchoolActivityOrder().getCreateTime().getTime()));
                break;

        }

    }

    /**
     * Confirming calls cancleActivity; the negative button only closes the dialog.
     */
    private void showCancleDialog() {
        new android.app.AlertDialog.Builder(context)
                .setMessage("您确认要取消吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancleActivity();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setTitle("提示")
                .create().show();
    }

    /**
     * Posts "9008" with buttonType 3 for the loaded id. On success it returns result 10 and
     * finishes, so the caller can refresh.
     */
    private void cancleActivity() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buttonType", 3);
            jsonObject.put("content", "");
            jsonObject.put("userSchooActivityOrderId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "9008", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                super.setData(response);
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                setResult(10);
                finish();
            }
        });
    }

    /**
     * Shows the check-in outcome in a custom layout whose button dismisses the dialog.
     */
    private void showSignDialog(String message) {
        signDialog = new AlertDialog.Builder(context, R.style.NoBackGroundDialog).create();
        View inflate = LayoutInflater.from(context).inflate(R.layout.notice_dialog_view, null);
        signDialog.setView(inflate);
        inflate.findViewById(R.id.tv_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        });
        TextView textView = inflate.findViewById(R.id.tv_message);
        textView.setText(message);

        signDialog.show();
    }

    /**
     * Writes the bitmap as a PNG into the camera folder and removes any file with the same name
     * first. The 90 quality value has no effect on PNG, which is lossless. The toast and the
     * media-scanner broadcast follow only when compress returns true. Exceptions are rethrown for
     * the caller's failure toast, and finally closes the stream.
     */
    private void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
        File file = new File("/sdcard/DCIM/Camera/" + bitName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                fos.flush();
                fos.close();
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == 10) {
                linearButton.removeAllViews();
                linearSection.removeAllViews();
                listViewRenAdapter.clear();
                addGrideAdapter.clear();
                initData();
            }
        } else if (requestCode == 20) {
            if (resultCode == 10) {
                setResult(10);
                finish();
            }
        } else if (requestCode == 30) {
            if (resultCode == 10) {
                linearButton.removeAllViews();
                linearSection.removeAllViews();
                listViewRenAdapter.clear();
                addGrideAdapter.clear();
                initData();
                showSignDialog("签到成功!");
            } else if (resultCode == 20) {
                showSignDialog("签到失败，请重新签到!");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPolling = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        image = null;
    }
}
