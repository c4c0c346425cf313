/*
 * Screen for writing a daily, weekly, monthly or quarterly report, with the type chosen by the
 * spType extra. onCreate runs initView, which builds a footer holding the remark field, group
 * picker, copy-recipient grid and attachment area. It then runs initData, which requests service
 * 1400 and fills the form fields, notify switch and default recipients from the parsed Bean1400.
 * The commit button passes through onViewClicked and upData, which check required values, the
 * chosen group and the recipients before starting a file or photo upload or posting handler
 * message 1. commitApproval assembles the report JSON for service 1415 and closes with result 5 on
 * success. bean1400, groupId, canUpdata and defaultDatas are the state shared across these steps.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.UpdataFileActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.AddWritePeopleActivity;
import com.sytalor.yanchuanjiaoyu.adapter.WriteDailyAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.Bean1400;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.ClickUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteDailyActivity extends UpdataFileActivity {

    /**
     * Report type code read from the spType extra; it is sent with both the 1400 load and the 1415
     * submission.
     */
    String diaryType;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    WriteDailyAdapter writeDailyApdapter;

    /**
     * Parsed 1400 response. It stays null until the response arrives, which is why commit waits on
     * canUpdata and the group row catches failures.
     */
    Bean1400 bean1400;

    private View footView;
    EditText etRemark;
    private SwitchView needMessage;

    private TextView foot_chose;
    private TextView foot_content;
    private RelativeLayout foot_select;
    private ImageView foot_error;
    private ImageView foot_access;

    MGridView sendGridView;
    private int dividerHeight;
    /**
     * Set to true in setData once the 1400 response is parsed; onViewClicked ignores commits until
     * then.
     */
    private boolean canUpdata = false;

    @BindView(R.id.noNetwork)
    ImageView noNetwork;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_commit2)
    TextView tvCommit2;

    private WritePeopleGridAdapter sendGridAdapter;
    RelativeLayout rlMsg;

    /**
     * Id of the chosen school group as text. An empty value means none has been picked, and upData
     * treats that as missing required input.
     */
    private String groupId = "";

    /**
     * Recipients that came from the 1400 approver list. They are passed to the add-recipient
     * screen and used on return to keep those entries non-deletable.
     */
    List<SchoolFlowModelCopyerBean> defaultDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_daily);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
    }

    private void initListener() {


        // Names are collected in the order of getSchoolGroupList, so a picker index maps back to
        // the same group in showSelect. Before the 1400 response bean1400 is null; the resulting
        // NullPointerException is caught and a "data request failed" toast is shown instead.
        foot_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<String> options = new ArrayList<>();
                try {
                    for (int i = 0; i < bean1400.getData().getSchoolGroupList().size(); i++) {
                        options.add(bean1400.getData().getSchoolGroupList().get(i).getName());
                    }
                    showSelect(options, foot_content, foot_chose, foot_error);
                } catch (Exception e) {
                    Toast.makeText(WriteDailyActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position equal to the recipient count is the cell after the last recipient,
                // and it opens the add-recipient screen; request code 10 is matched in
                // onActivityResult.
                if (position == sendGridAdapter.getDatas().size()) {
                    Bundle bundle = new Bundle();
                    //向第二个界面传值
                    bundle.putSerializable("iconBean", (Serializable) sendGridAdapter.getDatas());
                    bundle.putSerializable("defaultBean", (Serializable) defaultDatas);
                    startActivityForResult(new Intent(WriteDailyActivity.this, AddWritePeopleActivity.class).putExtras(bundle).
                            putExtra("title", "添加抄送人").putExtra("type", 0), 10);
                } else {

                    // Tapping an existing recipient removes it unless it was marked non-deletable,
                    // as every server default is; otherwise a "cannot delete" toast appears.
                    if (sendGridAdapter.getDatas().get(position).isDeleteable()) {
                        sendGridAdapter.getDatas().remove(position);
                        sendGridAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(WriteDailyActivity.this, "不可删除此抄送人", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });


    }


    /**
     * Builds the submission from the diary model content, notify switch, trimmed remark, current
     * recipients, group and type, plus one entry per attachment from getUserSchoolFile. A
     * JSONException is only printed, so the request is still sent with the fields put before it.
     */
    @Override
    public void commitApproval() {

        JSONObject jsonObject = new JSONObject();

        try {
            Gson gson = new Gson();
            // Gson serializes the content list to a JSON string, which is reparsed into a
            // JSONArray so it nests as an array rather than as a quoted string.
            String content = gson.toJson(bean1400.getData().getDiaryModel().getContent());

            jsonObject.put("content", new JSONArray(content));
            jsonObject.put("needWarn", needMessage.isOpened());
            jsonObject.put("remark", etRemark.getText().toString().trim());
            List<SchoolFlowModelCopyerBean> schoolFlowModelCopyerBeans = sendGridAdapter.getDatas();
            jsonObject.put("approverList", new JSONArray(gson.toJson(schoolFlowModelCopyerBeans)));
            jsonObject.put("diaryModelId", bean1400.getData().getDiaryModel().getId());
            jsonObject.put("schoolGroupId", groupId);
            jsonObject.put("diaryType", diaryType);
            JSONArray userSchoolFileList = new JSONArray();
            for (FileInfo fileInfo : files) {
                userSchoolFileList.put(getUserSchoolFile(fileInfo));
            }
            jsonObject.put("userSchoolFileList", userSchoolFileList);
            JSONArray userSchoolPictureFileList = new JSONArray();
            // Entries flagged isAdd are skipped, so only real pictures are listed.
            for (FileInfo fileInfo : photoList) {
                if (!fileInfo.isAdd()) {
                    userSchoolPictureFileList.put(getUserSchoolFile(fileInfo));
                }
            }
            jsonObject.put("userSchoolPictureFileList", userSchoolPictureFileList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Service 1415 is posted with the JSON text. Only setData reacts to success, while onError
        // and onResponse just log and defer to AESdecodeCallBack.
        MyHttpUtils.netWork(this, "1415", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i(TAG, String.valueOf(e.getMessage()));
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, response);
                super.onResponse(response, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                LogUtil.e(TAG, data);
                Toast.makeText(WriteDailyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // Result code 5 tells the calling screen that the report was submitted.
                setResult(5);
                finish();
            }

        });
    }

    /**
     * Shows a one-column picker and returns without showing anything when there are no options. On
     * confirm, the chosen name goes into tvContent, both hint views are hidden, and groupId takes
     * the id at the same index; for example, picking index 2 stores the third group's id as a
     * string.
     */
    private void showSelect(final List<String> option, final TextView tvContent, final TextView hidView, final ImageView hideView2
    ) {

        if (option.size() == 0) {
            return;
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvContent.setText(option.get(options1));
                hidView.setVisibility(View.INVISIBLE);
                hideView2.setVisibility(View.INVISIBLE);
                groupId = bean1400.getData().getSchoolGroupList().get(options1).getId() + "";
            }
        }).setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setSelectOptions(0)
                .isDialog(true)
                .build();
        pvOptions.setPicker(option);
        pvOptions.show();
    }


    /**
     * Requests service 1400 with the report type. A network error shows the no-network layout;
     * success hides it and sets up the form.
     */
    private void initData() {


        JSONObject object = new JSONObject();
        try {
            object.put("diaryType", diaryType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1400", object.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                llNoNet.setVisibility(View.VISIBLE);

                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                llNoNet.setVisibility(View.GONE);
                LogUtil.showLargeLog(data, 3000, "1400");
                Gson gson = new Gson();
                bean1400 = gson.fromJson(data, Bean1400.class);
                // The file limit and canUpdata are set before the status check, so an "error"
                // status still sets them before the screen finishes.
                setFileMaxCount(bean1400.getData().getDiaryModel().getFileMaxCount());
                canUpdata = true;
                if (bean1400.getStatus().equals("error")) {
                    finish();
                    return;
                }
                int needWarn = bean1400.getData().getDiaryModel().getNeedWarn();
                // A needWarn value of 1 turns the notify switch on; any other value turns it off.
                needMessage.setOpened(needWarn == 1 ? true : false);
                writeDailyApdapter.addAll(bean1400.getData().getDiaryModel().getContent());
                int fileMaxCount = bean1400.getData().getDiaryModel().getFileMaxCount();
                List<SchoolFlowModelCopyerBean> beanList = new ArrayList<>();
                // Each server approver becomes a non-deletable copy recipient, and the same object
                // goes into both the grid list and defaultDatas.
                for (Bean1400.DataBean.ApproverListBean bean : bean1400.getData().getApproverList()) {
                    SchoolFlowModelCopyerBean schoolFlowModelCopyerBean = new SchoolFlowModelCopyerBean();
                    schoolFlowModelCopyerBean.setPhotoUrl(bean.getBusinessIconUrl());
                    schoolFlowModelCopyerBean.setName(bean.getBusinessName());
                    schoolFlowModelCopyerBean.setType(bean.getType());
                    schoolFlowModelCopyerBean.setBusinessId(bean.getBusinessId());
                    schoolFlowModelCopyerBean.setDeleteable(false);
                    beanList.add(schoolFlowModelCopyerBean);
                    defaultDatas.add(schoolFlowModelCopyerBean);
                }
                sendGridAdapter.addAll(beanList);
            }
        });

    }

    private void initView() {

        // spType must be supplied, because switching on a null String throws NullPointerException.
        // Codes other than 201 to 204 keep the default title.
        diaryType = getIntent().getStringExtra("spType");
        switch (diaryType) {
            case "201":
                setTitle("写日报");
                break;
            case "202":
                setTitle("写周报");
                break;
            case "203":
                setTitle("写月报");
                break;
            case "204":
                setTitle("写季报");
                break;
        }

        // The footer is inflated without a parent and later handed to the adapter as its foot
        // view; the message-tips row inside it is hidden.
        footView = LayoutInflater.from(this).inflate(R.layout.include_daily_footview, null);
        LinearLayout llMessage = (LinearLayout) footView.findViewById(R.id.llMsgTips);
        llMessage.setVisibility(View.GONE);
        needMessage = (SwitchView) footView.findViewById(R.id.sv_open_message_notice);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);//设置为纵向排列
        recyclerView.setLayoutManager(linearLayoutManager);

        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#fafafa"));
        dividerHeight = MyUtils.dip2px(this, 10);

        // getItemOffsets reserves dividerHeight (10 dp converted by MyUtils.dip2px) below every
        // item. onDraw paints that gap in the light grey paint for each visible child except the
        // last, so the final gap stays unpainted.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childNum = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                for (int i = 0; i < childNum - 1; i++) {
                    View view = parent.getChildAt(i);
                    c.drawRect(left, view.getBottom(), right, view.getBottom()
                            + dividerHeight, dividerPaint);
                }
            }
        });


        etRemark = (EditText) footView.findViewById(R.id.et_remark);

        foot_chose = (TextView) footView.findViewById(R.id.tv_chose);
        foot_content = (TextView) footView.findViewById(R.id.tv_content);
        foot_error = ((ImageView) footView.findViewById(R.id.iv_error));
        foot_access = ((ImageView) footView.findViewById(R.id.iv_access));
        foot_select = (RelativeLayout) footView.findViewById(R.id.rl_select);

        sendGridView = (MGridView) footView.findViewById(R.id.send_gridView);
        writeDailyApdapter = new WriteDailyAdapter(this);
        writeDailyApdapter.addFootView(footView);
        recyclerView.setAdapter(writeDailyApdapter);


        sendGridAdapter = new WritePeopleGridAdapter(this);
        sendGridView.setAdapter(sendGridAdapter);

        // The attachment controls live in the footer too, so the footer is passed to initUpdata.
        initUpdata(footView);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Proceeds only when ClickUtils.isFastClick returns true and the 1400 data has
                // loaded; writeDailyApdapter.check runs before the validation in upData.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (!canUpdata) {
                    return;
                }
                writeDailyApdapter.check();
                upData();
                break;
        }
    }

    private void upData() {
        // hasEmptyRequired becomes true if any required group item in any content entry has a null
        // or empty value.
        List<Bean1400.DataBean.DiaryModelBean.ContentBean> content = bean1400.getData().getDiaryModel().getContent();
        boolean hasEmptyRequired = false;
        for (int i = 0; i < content.size(); i++) {
            for (int j = 0; j < content.size(); j++) {
                List<Bean1400.DataBean.DiaryModelBean.ContentBean.GroupBean> group = content.get(j).getGroup();

                for (int k = 0; k < group.size(); k++) {
                    if (group.get(k).isRequired()) {
                        if (TextUtils.isEmpty(group.get(k).getValue())) {

                            hasEmptyRequired = true;
                        }
                    }
                }
            }
        }
        // checkGroup refreshes the group row markers on every attempt, before the early return, so
        // the red marker shows whenever no group is chosen.
        checkGroup(hasEmptyRequired);
        if (hasEmptyRequired || TextUtils.isEmpty(groupId)) {

            Toast.makeText(this, "有必填信息未填", Toast.LENGTH_SHORT).show();
            return;
        }
        // Submission needs both a non-empty server approver list and at least one recipient left
        // in the grid.
        if (bean1400.getData().getApproverList().size() == 0 || sendGridAdapter.getDatas().size() == 0) {
            Toast.makeText(this, "无抄送人，无法提交", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only one branch runs: attachments (type 1) take priority over photos (type 2), and a
        // single photoList entry does not start a photo upload. With no files and at most one
        // photoList entry, handler message 1 is sent directly.
        if (files.size() > 0) {
            //发送文件
            upLoadFiles(files, 1);

        } else if (photoList.size() > 1) {
            //发送图片
            upLoadFiles(photoList, 2);
        } else {
            mHandler.sendEmptyMessage(1);//提交 网络数据
        }
    }

    /**
     * An empty groupId shows the error icon and turns the label red; otherwise the tick icon shows
     * and the label is grey.
     */
    private void checkGroup(boolean canUpdata) {
        if (TextUtils.isEmpty(groupId)) {
            foot_access.setVisibility(View.GONE);
            foot_error.setVisibility(View.VISIBLE);
            foot_chose.setTextColor(Color.parseColor("#dc6256"));
        } else {
            foot_access.setVisibility(View.VISIBLE);
            foot_error.setVisibility(View.GONE);
            foot_chose.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-recipient screen's result is handled (request code and result code both
        // 10). The returned list replaces the grid, and any entry whose businessId matches a
        // default recipient is set non-deletable again, so defaults cannot be removed through a
        // round trip.
        if (requestCode == 10 && resultCode == 10) {
            List<SchoolFlowModelCopyerBean> beanlist = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
            for (int i = 0; i < beanlist.size(); i++) {
                for (int j = 0; j < defaultDatas.size(); j++) {
                    if (beanlist.get(i).getBusinessId() == defaultDatas.get(j).getBusinessId()) {
                        beanlist.get(i).setDeleteable(false);
                    }
                }
            }
            sendGridAdapter.clear();
            sendGridAdapter.addAll(beanlist);
        }
    }
}
