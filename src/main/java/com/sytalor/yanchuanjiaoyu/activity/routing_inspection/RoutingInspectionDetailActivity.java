/*
 * Loads one inspection record from the server and shows it on a detail screen. onCreate binds the
 * views, then initialiseViews gives dataBean an empty placeholder record so the picture adapter
 * starts with an empty list, and requestData posts the record id taken from the launching intent.
 * On a decoded response the callback runs parseData, which rebuilds dataBean's record from the
 * JSON, and only then setViewData, which reads that record, fades the placeholder view out and
 * fills the text, avatar and picture views. dataBean and adapter are the state these steps share.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.RoutingInspectionDetailPictureAdapter;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionHistoryBeanClassified;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.RoutingInspectionDetailBean;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolParkClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolParkPointClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.TimeClass;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class RoutingInspectionDetailActivity extends AppCompatActivity {

    /**
     * Holds the parsed response; it is created eagerly and given a placeholder record in
     * initialiseViews, so getUserWorkCheck() is non-null before any data arrives.
     */
    private RoutingInspectionDetailBean dataBean = new RoutingInspectionDetailBean();
    private RoutingInspectionDetailPictureAdapter adapter;
    /**
     * Id of the record to show, read from the intent extra of the same name; it is -1 when the
     * extra is absent.
     */
    private long userWorkCheckId;

    /**
     * These fields are assigned by the generated binding during ButterKnife.bind, so they must
     * stay non-private and are usable only after that call.
     */
    @BindView(R.id.no_data_view)
    View noDataView;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.back_button_in_routing_inspection_history_detail)
    ImageButton backButton;
    @BindView(R.id.inspection_detail_title)
    TextView inspectionDetailTitle;
    @BindView(R.id.record_update_person_avatar)
    ImageView updatePersonAvatar;
    @BindView(R.id.record_update_person_name_and_record_type)
    TextView updatePersonAndRecordType;
    @BindView(R.id.inspection_date)
    TextView updateDate;
    @BindView(R.id.inspection_time)
    TextView updateTime;
    @BindView(R.id.inspection_person)
    TextView inspectionPerson;
    @BindView(R.id.inspection_detail)
    TextView inspectionContent;
    @BindView(R.id.inspection_pictures_list)
    RecyclerView pictureList;
    @BindView(R.id.inspection_position)
    TextView inspectionLocation;
    @BindView(R.id.show_no_pictures)
    TextView noPicturesHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routing_inspection_detail);
        // Binding must come before initialiseViews and requestData, because both use the bound
        // views.
        ButterKnife.bind(this);
        initialiseViews();
        requestData();
    }

    private void initialiseViews() {

        // 初始化数据
        InspectionHistoryBeanClassified classifiedBean = new InspectionHistoryBeanClassified();
        List<UserSchoolFileListBean> fileListBeans = new ArrayList<>();
        // This empty list is the one handed to the adapter below; it stays empty until setViewData
        // supplies the parsed list.
        classifiedBean.setUserSchoolPictureFileList(fileListBeans);
        dataBean.setUserWorkCheck(classifiedBean);

        // 将adapter与recyclerView绑定
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new RoutingInspectionDetailPictureAdapter(R.layout.item_routing_inspection_detail_picture, dataBean.getUserWorkCheck().getUserSchoolPictureFileList());
        pictureList.setLayoutManager(layoutManager);
        pictureList.setAdapter(adapter);

        backButton.setOnClickListener(v -> finish());
    }

    private void requestData() {
        Intent intent = getIntent();
        userWorkCheckId = intent.getLongExtra("userWorkCheckId", -1);

        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put declares a checked JSONException, hence the catch; if it failed, the
            // request would go out with an empty object.
            jsonObject.put("userWorkCheckId", userWorkCheckId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response arrives through setData of this callback; the error override only defers to
        // the base class, so on failure this activity adds no handling of its own and setViewData
        // is not reached.
        MyHttpUtils.netWork(this, "2105", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String stringData) {
                super.setData(stringData);
                // parseData replaces dataBean's record, so it has to run before setViewData reads
                // it.
                parseData(stringData);
                setViewData();
            }

        });
    }

    /**
     * Fades noDataView out over 200 ms, then hides it and fades mainLayout in; the view fields
     * below are filled right away, while the fade is still running.
     */
    public void setViewData() {
        noDataView.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                noDataView.setVisibility(View.GONE);
                // Chained in onAnimationEnd so the main layout starts appearing only once the
                // placeholder is gone; the update listener copies each animated value into the
                // layout's alpha.
                mainLayout.animate().alpha(1).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mainLayout.setAlpha((Float) (animation.getAnimatedValue()));
                    }
                }).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Made visible when its fade starts, so the alpha change is seen from the
                        // first frame.
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        InspectionHistoryBeanClassified data = dataBean.getUserWorkCheck();

        // With no photo URL a fixed drawable is set as the background; otherwise Glide loads the
        // URL cropped to a circle with a 200 ms cross-fade.
        if (TextUtils.isEmpty(data.getUserPhoto())) {
            updatePersonAvatar.setBackgroundResource(R.drawable.dot_indicator_first_pos);
        } else {
            Glide.with(this).load(data.getUserPhoto()).apply(new RequestOptions().circleCrop()).transition(new DrawableTransitionOptions().crossFade(200)).into(updatePersonAvatar);
        }
        // checkType 1 labels the record as 巡检 and 2 as 整改; for example, user name A with type 2
        // gives the title "A的整改记录", and any other value leaves both texts as they were in the
        // layout.
        int checkType = data.getCheckType();
        if (checkType == 1) {
            updatePersonAndRecordType.setText(data.getUserName() + "的巡检");
            inspectionDetailTitle.setText(data.getUserName() + "的巡检记录");
        } else if (checkType == 2) {
            updatePersonAndRecordType.setText(data.getUserName() + "的整改");
            inspectionDetailTitle.setText(data.getUserName() + "的整改记录");
        }

        TimeClass timeClass = data.getCreateTime();

        // Parts are joined without zero padding, so month 3 and day 7 show as "-3-7", and 9 hours
        // 5 minutes shows as "9:5".
        updateDate.setText(timeClass.getYear() + "-" + timeClass.getMonth() + "-" + timeClass.getDate());
        updateTime.setText(timeClass.getHours() + ":" + timeClass.getMinutes());

        inspectionPerson.setText(data.getUserName());
        inspectionContent.setText(data.getContent());

        // A non-empty list replaces the adapter's data and shows the list; an empty one hides the
        // list behind the no-pictures hint.
        if (data.getUserSchoolPictureFileList().size() != 0) {
            pictureList.setVisibility(View.VISIBLE);
            noPicturesHint.setVisibility(View.GONE);
            adapter.setNewData(data.getUserSchoolPictureFileList());
        } else {
            showNoPictures();
        }

        // A null or empty address shows "无" instead.
        inspectionLocation.setText(TextUtils.isEmpty(data.getAddress()) ? "无" : data.getAddress());
    }

    /**
     * Called from setViewData when the parsed picture list is empty; it swaps the list for the
     * hint text.
     */
    public void showNoPictures() {
        noPicturesHint.setVisibility(View.VISIBLE);
        pictureList.setVisibility(View.GONE);
    }

    /**
     * Reads the decoded response with fastjson: the record under data.userWorkCheck is copied
     * field by field into a new InspectionHistoryBeanClassified, and data's nextUserWorkCheckId,
     * schoolPark and schoolParkPoint go straight onto dataBean.
     */
    private void parseData(String stringData) {
        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(stringData);
        com.alibaba.fastjson.JSONObject json2 = json.getJSONObject("data");

        com.alibaba.fastjson.JSONObject userWorkCheckJSON = json2.getJSONObject("userWorkCheck");

        InspectionHistoryBeanClassified history = new InspectionHistoryBeanClassified();

        // content 可能是结构化数组，此时取第一个分组的第一个值
        String content = userWorkCheckJSON.getString("content");
        // fastjson's getString returns an array field as its JSON text, so a leading "[" marks the
        // structured form; for example, [{"group":[{"value":"ok"}]}] yields "ok", and any later
        // groups or values are ignored.
        if (content.startsWith("[")) {
            JSONArray jsonArray = userWorkCheckJSON.getJSONArray("content");
            com.alibaba.fastjson.JSONObject firstJsonObject = jsonArray.getJSONObject(0);
            JSONArray jsonArray2 = firstJsonObject.getJSONArray("group");

            com.alibaba.fastjson.JSONObject firstJsonObject2 = jsonArray2.getJSONObject(0);
            content = firstJsonObject2.getString("value");
        } else {
            content = userWorkCheckJSON.getString("content");
        }

        history.setContent(content);
        history.setAddress(userWorkCheckJSON.getString("address"));
        // The boxed getInteger and getLong calls return null for absent keys, whereas getLongValue
        // for id yields 0.
        history.setCheckType(userWorkCheckJSON.getInteger("checkType"));
        history.setCreateTime(userWorkCheckJSON.getObject("createTime", TimeClass.class));
        history.setId(userWorkCheckJSON.getLongValue("id"));
        history.setLatitude(userWorkCheckJSON.getString("latitude"));
        history.setLongitude(userWorkCheckJSON.getString("longitude"));
        history.setNeedWarn(userWorkCheckJSON.getInteger("needWarn"));
        history.setPageType(userWorkCheckJSON.getInteger("pageType"));
        history.setPointKeyWord(userWorkCheckJSON.getString("pointKeyWord"));
        history.setRemark(userWorkCheckJSON.getString("remark"));
        history.setSchoolId(userWorkCheckJSON.getLong("schoolId"));
        history.setSchoolParkPointId(userWorkCheckJSON.getLong("schoolParkPointId"));
        history.setSchoolWorkCheckModelId(userWorkCheckJSON.getLong("schoolWorkCheckModelId"));
        history.setStatus(userWorkCheckJSON.getInteger("status"));
        history.setType(userWorkCheckJSON.getInteger("type"));
        history.setUpdateTime(userWorkCheckJSON.getObject("updateTime", TimeClass.class));
        history.setUserId(userWorkCheckJSON.getLong("userId"));
        history.setUserKeyWord(userWorkCheckJSON.getString("userKeyWord"));
        history.setUserName(userWorkCheckJSON.getString("userName"));
        history.setUserPhoto(userWorkCheckJSON.getString("userPhoto"));
        history.setUserSchoolGroupId(userWorkCheckJSON.getLong("userSchoolGroupId"));
        history.setUserSchoolGroupName(userWorkCheckJSON.getString("userSchoolGroupName"));
        // The Gson TypeToken only supplies the generic List<UserSchoolFileListBean> type; fastjson
        // does the conversion, and the raw List cast satisfies the setter.
        history.setUserSchoolPictureFileList((List) userWorkCheckJSON.getObject("userSchoolPictureFileList", new TypeToken<List<UserSchoolFileListBean>>() {
        }.getType()));
        history.setViewStatus(userWorkCheckJSON.getInteger("viewStatus"));

        // Replacing the record here also drops the placeholder list the adapter was created with;
        // setViewData later passes the new list to the adapter.
        dataBean.setUserWorkCheck(history);

        dataBean.setNextUserWorkCheckId(json2.getLong("nextUserWorkCheckId"));

        SchoolParkClass schoolPark = json2.getObject("schoolPark", SchoolParkClass.class);
        dataBean.setSchoolPark(schoolPark);

        SchoolParkPointClass schoolParkPoint = json2.getObject("schoolParkPoint", SchoolParkPointClass.class);
        dataBean.setSchoolParkPoint(schoolParkPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
