/*
 * Screen for filing an inspection record for one school park point. On create it binds views,
 * seeds the photo grid with an add-button entry and asks the server for the form's base data with
 * code 2101. When that reply arrives, it fills the approver strip, fades the form in and starts
 * location updates, which fill the coordinates and address. Department and record type are picked
 * from option dialogs that set departmentType and checkType. commitApproval, which overrides the
 * parent, checks the form, writes the typed text into the fetched model and posts everything with
 * code 2102. responseBean, photoList and the location fields are the state shared across these
 * steps.
 */
package com.sytalor.yanchuanjiaoyu.activity.routing_inspection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.ImageViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.UpdataFileActivity;
import com.sytalor.yanchuanjiaoyu.adapter.AddPhotoFileAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.ApprovalPersonListAdapter;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.BaseBean;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.Group;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionContentClass;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.InspectionPrimaryData;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolGroup;
import com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history.SchoolWorkCheckApprover;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddInspectionActivity extends UpdataFileActivity {

    @BindView(R.id.back_button_in_add_inspection_activity) ImageButton backButton;
    @BindView(R.id.approval_person_list) RecyclerView approvalPersonList;
    @BindView(R.id.no_approval_persons) TextView noApprovalPersons;
    @BindView(R.id.department_select) RelativeLayout chooseDepartment;
    @BindView(R.id.department_text) TextView departmentTextView;
    @BindView(R.id.choose_department_button) ImageButton chooseDepartmentButton;
    @BindView(R.id.record_type) TextView recordTypeText;
    @BindView(R.id.choose_record_type) RelativeLayout chooseRecordType;
    @BindView(R.id.choose_record_type_button) ImageButton chooseRecordTypeButton;
    @BindView(R.id.location_text) TextView locationTextView;
    @BindView(R.id.inspection_content) EditText inspectionContentEditText;
    @BindView(R.id.no_data_view) View noDataView;
    @BindView(R.id.main_layout) ScrollView scrollView;

    /**
     * Null until the 2101 reply is parsed. The department picker and commitApproval read it inside
     * try blocks, so reading it too early shows a toast instead of crashing.
     */
    private BaseBean<InspectionPrimaryData> responseBean;
    /**
     * Stays -1 until a record type is picked. After that it is 1 or 2, the only values checkValid
     * accepts.
     */
    private int checkType = -1;
    private String inspectionContent = "";
    private List<SchoolWorkCheckApprover> approvalPersons = new ArrayList<>();
    private ApprovalPersonListAdapter approvalPersonListAdapter;

    private AddPhotoFileAdapter adapter;
    /**
     * Address text from the latest successful fix, or "" before one. It is sent as the address
     * field.
     */
    String location = "";
    /**
     * latitude and longitude stay 0.0 until a fix with error code 0, and are sent as they are.
     */
    private double latitude;
    private double longitude;
    /**
     * -1 means no department has been picked yet. A pick replaces it with the chosen group's id.
     */
    private long departmentType = -1;
    private AMapLocationClient client;
    /**
     * Kept so that repeated location failures reuse the check on a showing dialog instead of
     * stacking new ones.
     */
    private AlertDialog locationErrorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window to keep the focused field visible instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_inspection);
        // Must come before initialiseViews and getPrimaryData, which use the bound fields.
        ButterKnife.bind(this);
        initialiseViews();
        // Puts the add-button entry into photoList, which the submit branch in handleClick counts
        // on.
        initUpdata(null);
        getPrimaryData();

    }

    @Override public void setToolbar() {

    }

    public void initialiseViews() {
        approvalPersonListAdapter = new ApprovalPersonListAdapter(R.layout.item_approval_person, approvalPersons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        approvalPersonList.setAdapter(approvalPersonListAdapter);
        approvalPersonList.setLayoutManager(linearLayoutManager);
    }

    public void getPrimaryData() {
        // If the extra is absent, Gson adds the property as JSON null.
        String schoolId = getIntent().getStringExtra("schoolParkPointId");
        JsonObject sendData = new JsonObject();
        sendData.addProperty("spType", 800);
        sendData.addProperty("schoolParkPointId", schoolId);
        MyHttpUtils.netWork(this, "2101", sendData.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Nothing else happens on failure. The no-data view stays, and no location request
                // is started.
                super.onError(call, e, id);

            }

            @Override
            public void setData(String data) {
                super.setData(data);
                // The anonymous TypeToken keeps the generic argument, so Gson builds
                // InspectionPrimaryData inside BaseBean instead of generic maps.
                Type type = new TypeToken<BaseBean<InspectionPrimaryData>>() {}.getType();
                responseBean = new Gson().fromJson(data, type);
                setViewData(responseBean);
                // Location is requested only after data arrives, so no fix can update the view
                // before the form is shown.
                getMyLocation();
            }
        });
    }

    public void setViewData(BaseBean<InspectionPrimaryData> data) {
        // Fades the placeholder out. Only when that ends is it removed and the scroll view faded
        // in, so the two never overlap.
        noDataView.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                noDataView.setVisibility(View.GONE);
                scrollView.animate().alpha(1f).setDuration(200).setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The scroll view's alpha is also set from the animated value on each
                        // frame.
                        scrollView.setAlpha((float)animation.getAnimatedValue());
                    }
                }).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Made visible as the fade-in starts, so the rise in alpha can be seen.
                        scrollView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        locationTextView.setText("定位中");
        // A null or empty approver list shows the placeholder text in place of the strip.
        if (data.getData().getSchoolWorkCheckApproverList() == null || data.getData().getSchoolWorkCheckApproverList().size() == 0) {
            approvalPersonList.setVisibility(View.GONE);
            noApprovalPersons.setVisibility(View.VISIBLE);
        } else {
            // Appends into the same list the adapter was built with, so the notify below shows the
            // new entries.
            approvalPersons.addAll(data.getData().getSchoolWorkCheckApproverList());
            approvalPersonList.setVisibility(View.VISIBLE);
            noApprovalPersons.setVisibility(View.GONE);
        }
        approvalPersonListAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.department_select, R.id.choose_record_type, R.id.upload_inspection_record, R.id.back_button_in_add_inspection_activity})
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.back_button_in_add_inspection_activity:
                finish();
                break;
            case R.id.department_select:
                // The department picker needs the fetched groups. The record-type picker uses
                // fixed options and needs no data.
                showSelect(responseBean, 2);
                break;
            case R.id.choose_record_type:
                showSelect(null, 1);
                break;
            case R.id.upload_inspection_record:
                //提交至服务器
                if (photoList.size() > 1) {//上传照片里要少一张添加按钮
                    upLoadFiles(photoList, 2);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
                break;
        }
    }

    /**
     * SelectType 2 lists the group names from data, and 1 lists two fixed record types. If data,
     * its payload or its group list is null, the resulting NullPointerException is caught and a
     * toast is shown. An empty group list returns without showing anything.
     */
    private void showSelect(BaseBean<InspectionPrimaryData> data, int SelectType) {
        List<String> strings = new ArrayList<>();
        Map<String, Long> departmentMap = new HashMap<>();

        try {
            if (SelectType == 2) {
                if (data.getData().getSchoolGroupList().size() == 0) {
                    return;
                }
                for (SchoolGroup schoolGroup : data.getData().getSchoolGroupList()) {
                    strings.add(schoolGroup.getName());
                    // If two groups share a name, both appear in the picker, but the map keeps
                    // only the last id.
                    departmentMap.put(schoolGroup.getName(), schoolGroup.getId());
                }
            } else if (SelectType == 1) {
                strings.add("巡查");
                strings.add("整改");
            }

            // The listener reads strings, data and SelectType from this call, so each picker
            // writes back only the field of its own kind.
            OptionsPickerView pvAreaOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    if (SelectType == 2) {
                        departmentTextView.setText(strings.get(options1));
                        departmentTextView.setTextColor(ContextCompat.getColor(AddInspectionActivity.this, R.color.black));
                        chooseDepartmentButton.setVisibility(View.INVISIBLE);
                        // The picker index matches the group list that filled strings, so the id
                        // is taken from the same position.
                        departmentType = data.getData().getSchoolGroupList().get(options1).getId();
                    } else if (SelectType == 1) {
                        recordTypeText.setText(strings.get(options1));
                        recordTypeText.setTextColor(ContextCompat.getColor(AddInspectionActivity.this, R.color.black));
                        chooseRecordTypeButton.setVisibility(View.INVISIBLE);
                        // Maps picker index to type: index 0 (巡查) gives 1, and index 1 (整改) gives
                        // 2.
                        checkType = options1 + 1;
                    }
                    LogUtil.e("AddInspectionActivity", departmentType + " " + checkType);
                }

            }).setCancelText("取消")
                    .setSubmitText("确认")
                    .setTitleSize(16)
                    .setContentTextSize(20)
                    .setOutSideCancelable(false)
                    .setSelectOptions(0)
                    .isDialog(true)
                    .build();

            // Options go in just before showing. setSelectOptions(0) above makes the first entry
            // the default.
            pvAreaOptions.setPicker(strings);
            pvAreaOptions.show();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            // Reached, for example, when department is tapped before the 2101 reply has set
            // responseBean.
            Toast.makeText(this, "似乎没有数据...", Toast.LENGTH_SHORT).show();
        }
    }


    //提交
    @Override
    public void commitApproval() {
        // Fails unless the text box is non-empty, checkType is 1 or 2, and a department was
        // picked.
        if (checkValid()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("checkType", checkType);
                ((Group) ((InspectionContentClass) responseBean.getData().getSchoolWorkCheckModel().getContent().get(0)).getGroup().get(0)).setValue(inspectionContentEditText.getText().toString());
                // The content list, which now holds the typed text in its first group's first
                // entry, is serialized with fastjson, so content is sent as a JSON string rather
                // than a nested array.
                jsonObject.put("content", JSON.toJSONString(responseBean.getData().getSchoolWorkCheckModel().getContent()));
                JSONArray jsonArray = new JSONArray();
                // Removes the last entry only while it is still the add button.
                if (photoList.size() != 0 && photoList.get(photoList.size() - 1).isAdd()) {
                    photoList.remove(photoList.size() - 1);//删去末尾的添加按钮
                }
                // Each remaining photo becomes one object with its file name and URL.
                if (photoList.size() != 0) {
                    for (FileInfo infos : photoList) {
                        JSONObject jsonObjectItem = new JSONObject();
                        jsonObjectItem.put("fileName", infos.getFileName());
                        jsonObjectItem.put("fileUrl", infos.getUrl());
                        jsonArray.put(jsonObjectItem);
                    }
                }
                jsonObject.put("userSchoolPictureFileList", jsonArray);
                // Sent even if no fix ever succeeded, in which case they are 0.0 and the address
                // is "".
                jsonObject.put("longitude", longitude);
                jsonObject.put("latitude", latitude);
                jsonObject.put("address", location);
                jsonObject.put("schoolGroupId", departmentType);
                jsonObject.put("schoolWorkCheckModelId", responseBean.getData().getSchoolWorkCheckModel().getId());
                jsonObject.put("schoolParkPointId", responseBean.getData().getSchoolParkPoint().getId());
            } catch (Exception e) {
                // Any failure while building the body, such as missing model data, stops here
                // before any request is sent.
                e.printStackTrace();
                Toast.makeText(this, "似乎出了点问题...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Posted only after the body is fully built.
            MyHttpUtils.netWork(AddInspectionActivity.this, "2102", jsonObject.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Toast.makeText(AddInspectionActivity.this, "似乎出了点问题...", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String data, int id) {
                    super.onResponse(data, id);
                    // The screen closes on any reply that reaches onResponse, without the reply
                    // body being checked.
                    finish();
                }
            });

        } else {
            //有数据没填
            Toast.makeText(this, "似乎还有必选项没有填写", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initUpdata(View view) {
        // Starts the grid with a single add-button entry.
        tvPhotoTitle = (TextView) findViewById(R.id.tvAddPhotoTitle);
        FileInfo fileInfo = new FileInfo();
        fileInfo.setAdd(true);
        photoList.add(fileInfo);

        rvPhoto = (RecyclerView) findViewById(R.id.rvPhoto);
        addPhotoFileAdapter = new AddPhotoFileAdapter(photoList);
        // The photo grid shows five items per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setAdapter(addPhotoFileAdapter);
        addPhotoFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the add entry opens the gallery for multiple images. The result comes
                // back under PictureConfig.CHOOSE_REQUEST.
                if (addPhotoFileAdapter.getItem(position).isAdd()) {
                    PictureSelector.create(AddInspectionActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(100)// 最大图片选择数量 int
                            .imageSpanCount(4)// 每行显示个数 int
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片 true or false
                            .isCamera(true)// 是否显示拍照按钮 true or false
                            .enableCrop(false)// 是否裁剪 true or false
                            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                            .isGif(false)// 是否显示gif
                            .minimumCompressSize(100)// 小于多少kb的图片不压缩
                            .compress(true)// 是否压缩 true or false
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // A remote URL is preferred for viewing. Otherwise the local absolute path is
                    // used, with true as the last argument instead of false.
                    if(!TextUtils.isEmpty(photoList.get(position).getUrl())){
                        ImageViewerActivity.start(mContext, new String[]{photoList.get(position).getUrl()},false);

                    }else{
                        ImageViewerActivity.start(mContext, new String[]{photoList.get(position).getAbsPath()},true);

                    }


                }
            }
        });

        addPhotoFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click, such as on a delete control, asks for confirmation before
                // removing that position from the adapter.
                new AlertDialog.Builder(AddInspectionActivity.this)
                        .setMessage("确认删除图片")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addPhotoFileAdapter.remove(position);
                            }
                        }).setNegativeButton("取消", null)
                        .create().show();
            }

        });
    }

    public boolean checkValid() {
        // Example: with text "a", checkType 2 and departmentType 15 the result is true. With
        // checkType still -1 it is false.
        if (TextUtils.isEmpty(inspectionContentEditText.getText().toString())) return false;
            else return (checkType == 1 || checkType == 2) && (departmentType != -1);
    }

    private void getMyLocation() {
        // Creates a new client on each call. The retry button releases the old client before
        // calling this again.
        client = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // The lambda parameter hides the location field, so the field is written through
        // this.location below.
        client.setLocationListener(location -> {
            if (null != location) {
                // Only error code 0 counts as a fix. Any other code shows the retry dialog unless
                // it is already showing, and logs the code and info.
                if (location.getErrorCode() == 0) {
                    //解析定位结果
                    location.getLocationType();
                    // Coordinates and address are stored only for a fix with error code 0.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    location.getAccuracy();
                    this.location = location.getAddress();
                    // Fades the text out, swaps in the address, then fades it back in.
                    locationTextView.animate().alpha(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            locationTextView.setText(AddInspectionActivity.this.location);
                            // The view's animator keeps its listener, so it is cleared first, or the
                            // fade-in's end would run this again, without end.
                            locationTextView.animate().setListener(null).alpha(1).setDuration(200).start();
                        }
                    });
                    locationTextView.setText(this.location);


                } else {
                    // A new dialog is built only when none exists or the previous one is not
                    // showing.
                    if (locationErrorDialog == null || !locationErrorDialog.isShowing()) {
                    locationErrorDialog = new android.app.AlertDialog.Builder(this).setTitle("定位出现了一些问题").setMessage("未能正常定位,请确认手机开启GPS定位,手机未处于飞行模式,并赋予应用定位权限,如果信号不佳,请移动到开阔的地方").setPositiveButton("重试", (DialogInterface dialog, int which) -> {
                        // Retry releases the current client, then calls getMyLocation again, which
                        // builds a new client.
                        if (client != null) {
                            client.stopLocation();
                            client.onDestroy();
                        }
                        getMyLocation();
                        dialog.dismiss();
                    }).setNegativeButton("取消", (DialogInterface dialog, int which) -> {
                        dialog.dismiss();
                    }).show();
                    }

                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });
        // High-accuracy mode with a 30000 ms interval. Later fixes keep overwriting the
        // coordinates and address until the client is stopped.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy).setInterval(30000);
        client.setLocationOption(option);
        // The option must be set before starting, or the new mode and interval would not apply to
        // this run.
        client.startLocation();

    }

    @Override
    public void onDestroy() {
        // client is null if the 2101 reply never arrived. Otherwise location updates are stopped
        // and the client released before the activity is torn down.
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        super.onDestroy();
    }
}
