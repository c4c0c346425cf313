/*
 * Edits an existing daily log record received as a Bean1430 in the launching intent. It shows the
 * record's three labelled text sections, remark, attached files and photos, and approver list, and
 * lets the user change the text and attachments. On submit it checks the required sections, writes
 * the edits back into the same bean, and starts uploading attachments through the inherited
 * upLoadFiles. The commitApproval override then posts request "1420" with the edited content, the
 * new attachments and the ids of removed ones. The files and photoList collections, their
 * adapters, mHandler and initUpdata come from UpdataFileActivity, and this class fills and reads
 * them.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.UpdataFileActivity;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.Bean1430;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolPictureFileListBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.Utils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyActivity extends UpdataFileActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tvIcon)
    TextView tvIcon;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_daily_title)
    TextView tvDailyTitle;
    Context context;
    @BindView(R.id.send_gridView)
    MGridView sendGridView;
    private WritePeopleGridAdapter sendGridAdapter;

    /**
     * Attachment panel handed to the base class in initView. It stays hidden until initData finds
     * at least one file or photo.
     */
    View fileView;
    /**
     * The record being edited. initData reads it, onViewClicked writes edited text into it, and
     * modify serialises its content and compares against its original attachment lists.
     */
    Bean1430 bean1430;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_unFinish)
    TextView tvUnFinish;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_access)
    ImageView ivAccess;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_plan)
    EditText etPlan;
    @BindView(R.id.iv_error_plan)
    ImageView ivErrorPlan;
    @BindView(R.id.iv_access_plan)
    ImageView ivAccessPlan;
    @BindView(R.id.iv_error_finish)
    ImageView ivErrorFinish;
    @BindView(R.id.iv_access_finish)
    ImageView ivAccessFinish;
    @BindView(R.id.iv_error_unFinish)
    ImageView ivErrorUnFinish;
    @BindView(R.id.iv_access_unFinish)
    ImageView ivAccessUnFinish;
    @BindView(R.id.et_unFinish)
    EditText etUnFinish;
    @BindView(R.id.et_finish)
    EditText etFinish;
    @BindView(R.id.list_comment)
    ListView listComment;
    @BindView(R.id.et_remark2)
    EditText etRemark2;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    List<FileInfo> newFiles = new ArrayList<>();
    List<FileInfo> newPhotos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before initView touches them. initView loads
        // bean1430 and creates sendGridAdapter, both of which initData needs. Watchers are added
        // last, so the text initData puts into the fields does not fire them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        // Each of the three watchers swaps one error/ok icon pair. Text that is empty after
        // trimming (for example "   ") shows the error icon; anything else shows the ok icon.
        etPlan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivErrorPlan.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the icon's space, so swapping the pair does
                    // not shift the row.
                    ivAccessPlan.setVisibility(View.INVISIBLE);
                } else {
                    ivErrorPlan.setVisibility(View.INVISIBLE);
                    ivAccessPlan.setVisibility(View.VISIBLE);
                }
            }
        });
        etFinish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivErrorFinish.setVisibility(View.VISIBLE);
                    ivAccessFinish.setVisibility(View.INVISIBLE);
                } else {
                    ivErrorFinish.setVisibility(View.INVISIBLE);
                    ivAccessFinish.setVisibility(View.VISIBLE);
                }
            }
        });
        etUnFinish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    ivErrorUnFinish.setVisibility(View.VISIBLE);
                    ivAccessUnFinish.setVisibility(View.INVISIBLE);
                } else {
                    ivErrorUnFinish.setVisibility(View.INVISIBLE);
                    ivAccessUnFinish.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {

        // Assumes content has at least three sections, indices 0 to 2, each with a group at index
        // 0. Fewer entries throw IndexOutOfBoundsException here.
        Bean1430.DataBean.UserDiaryBean userDiaryBean = bean1430.getData().getUserDiary();
        // TextUtils.isEmpty also treats null as empty, so a missing remark shows the fixed
        // placeholder text instead.
        if (TextUtils.isEmpty(userDiaryBean.getRemark())) {
            etRemark2.setText("无");
        } else {
            etRemark2.setText(userDiaryBean.getRemark());
        }
        etPlan.setText(userDiaryBean.getContent().get(0).getGroup().get(0).getValue());
        tvPlan.setText(userDiaryBean.getContent().get(0).getGroup().get(0).getLabel());
        etFinish.setText(userDiaryBean.getContent().get(1).getGroup().get(0).getValue());
        tvFinish.setText(userDiaryBean.getContent().get(1).getGroup().get(0).getLabel());
        etUnFinish.setText(userDiaryBean.getContent().get(2).getGroup().get(0).getValue());
        tvUnFinish.setText(userDiaryBean.getContent().get(2).getGroup().get(0).getLabel());

        // Replaces the inherited lists with the record's server-side files and pictures, converted
        // to FileInfo, and refreshes both adapters. Existing entries keep their server ids, which
        // modify relies on.
        files.clear();
        files.addAll(fileToFileInfo(bean1430.getData().getUserSchoolFileList()));
        mAdapter.notifyDataSetChanged();
        photoList.clear();
        photoList.addAll(picToFileInfo(bean1430.getData().getUserSchoolPictureFileList()));
        addPhotoFileAdapter.notifyDataSetChanged();
        if (files.size() > 0 || photoList.size() > 0) {
            fileView.setVisibility(View.VISIBLE);
        }
        tvDailyTitle.setText(userDiaryBean.getTitle());
        // createTime is shown as a full date and time to the second.
        tvDate.setText(TimeUtils.getTime(userDiaryBean.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));
        IconLoader.load(ivIcon, tvIcon, userDiaryBean.getName(), userDiaryBean.getUserPhoto());
        // Copies type, name and photo of each approver into the bean type the grid adapter
        // displays.
        List<SchoolFlowModelCopyerBean> schoolFlowModelCopyerBeans = new ArrayList<>();
        for (Bean1430.DataBean.ApproverListBean bean : bean1430.getData().getApproverList()) {
            SchoolFlowModelCopyerBean schoolFlowModelCopyerBean = new SchoolFlowModelCopyerBean();
            schoolFlowModelCopyerBean.setType(bean.getApproverType());
            schoolFlowModelCopyerBean.setName(bean.getUserName());
            schoolFlowModelCopyerBean.setPhotoUrl(bean.getUserPhoto());
            schoolFlowModelCopyerBeans.add(schoolFlowModelCopyerBean);
        }
        // Clearing first means the grid shows only this record's approvers even if initData runs
        // again.
        sendGridAdapter.clear();
        sendGridAdapter.addAll(schoolFlowModelCopyerBeans);
    }

    private void initView() {
        setTitle("修改日志");
        context = this;

        fileView = findViewById(R.id.llAddFilePhoto);
        fileView.setVisibility(View.GONE);
        initUpdata(fileView);
        // The select row, tips and first remark field are hidden. The remark is edited only
        // through etRemark2, which both onViewClicked and modify read.
        rlSelect.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        etRemark.setVisibility(View.GONE);

        llRemark.setVisibility(View.VISIBLE);
        etRemark2.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        bean1430 = new Bean1430();
        // The launching intent must carry the "bean1430" extra. Without it, bean1430 is null and
        // initData fails on its first getData call.
        bean1430 = (Bean1430) intent.getSerializableExtra("bean1430");
        sendGridAdapter = new WritePeopleGridAdapter(this, 1);
        sendGridView.setAdapter(sendGridAdapter);
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String plan = etPlan.getText().toString().trim();
        String finish = etFinish.getText().toString().trim();
        String unFinish = etUnFinish.getText().toString().trim();
        String comment = etRemark2.getText().toString().trim();
        if (!TextUtils.isEmpty(plan) && !TextUtils.isEmpty(finish)) {
            bean1430.getData().getUserDiary().getContent().get(0).getGroup().get(0).setValue(plan);
            bean1430.getData().getUserDiary().getContent().get(1).getGroup().get(0).setValue(finish);
            bean1430.getData().getUserDiary().getContent().get(2).getGroup().get(0).setValue(unFinish);
            bean1430.getData().getUserDiary().setRemark(comment);
        } else {
            Utils.showToast(context, "有必填信息未填");
            return;
        }
        // Files are uploaded first with type 1. Photos are uploaded with type 2 only when
        // photoList has more than one entry, so a list of exactly one entry takes the last branch.
        // With nothing to upload, message 1 goes to the inherited handler.
        if (files.size() > 0) {
            upLoadFiles(files, 1);
        } else if (photoList.size() > 1) {
            upLoadFiles(photoList, 2);
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Comma-separated ids of original attachments the user removed. modify rebuilds both from
     * empty on every call, so a repeated submit does not repeat ids.
     */
    String deletePhotoIds = "";
    String deleteFileIds = "";

    private void modify() {
        deletePhotoIds = "";
        deleteFileIds = "";
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            jsonObject.put("content", new JSONArray(gson.toJson(bean1430.getData().getUserDiary().getContent())));
            jsonObject.put("diaryId", bean1430.getData().getUserDiary().getId());
            jsonObject.put("remark", etRemark2.getText().toString().trim());
            JSONArray userSchoolFileList = new JSONArray();
            JSONArray userSchoolPictureFileList = new JSONArray();

            // An original picture counts as deleted when no entry in photoList has its id. For
            // example, originals 5, 7 and 9 with only 7 still listed give "5,9".
            for (UserSchoolPictureFileListBean bean : bean1430.getData().getUserSchoolPictureFileList()) {
                boolean flag = false;
                for (FileInfo fileInfo : photoList) {
                    if (fileInfo.getId() == bean.getId()) {
                        flag = true;
                    }
                }
                if (!flag) {
                    if (TextUtils.isEmpty(deletePhotoIds)) {
                        deletePhotoIds = bean.getId() + "";
                    } else {
                        deletePhotoIds = deletePhotoIds + "," + bean.getId();
                    }
                }
            }
            for (UserSchoolFileListBean bean : bean1430.getData().getUserSchoolFileList()) {
                boolean flag = false;
                for (FileInfo fileInfo : files) {
                    if (fileInfo.getId() == bean.getId()) {
                        flag = true;
                    }
                }
                if (!flag) {
                    if (TextUtils.isEmpty(deleteFileIds))
                        deleteFileIds = bean.getId() + "";
                    else
                        deleteFileIds = deleteFileIds + "," + bean.getId();
                }
            }
            // Entries with id 0 are new uploads not yet on the server. Photo entries flagged isAdd
            // are skipped as well, so only real new pictures are sent.
            for (FileInfo fileInfo : photoList) {
                if (!fileInfo.isAdd() && fileInfo.getId() == 0) {
                    userSchoolPictureFileList.put(getUserSchoolFile(fileInfo));
                }
            }
            for (FileInfo fileInfo : files) {
                if (fileInfo.getId() == 0) {
                    userSchoolFileList.put(getUserSchoolFile(fileInfo));
                }
            }
            jsonObject.put("userSchoolFileList", userSchoolFileList);
            jsonObject.put("userSchoolPictureFileList", userSchoolPictureFileList);
            jsonObject.put("deleteUserSchoolFileIds", deleteFileIds);
            jsonObject.put("deleteUserSchoolPictureFileIds", deletePhotoIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is dismissed in both the error and success callbacks, so it never
        // stays up after the request ends.
        DialogUtils.show(context);
        MyHttpUtils.netWork(context, "1420", jsonObject.toString(), new AESdecodeCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                DialogUtils.dismiss();
            }

            @Override
            public void setData(String body) {
                super.setData(body);
                DialogUtils.dismiss();
                Utils.showToast(context, "修改成功！");
                // Result code 11 tells the caller the edit was saved before this screen closes.
                setResult(11);
                finish();
            }
        });
    }

    @Override
    public void commitApproval() {
        modify();
    }

}
