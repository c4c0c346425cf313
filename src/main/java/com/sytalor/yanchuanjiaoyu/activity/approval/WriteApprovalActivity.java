/*
 * Builds and submits an approval form whose layout comes from the server. initData sends spType as
 * the "7001" request and keeps the parsed reply in bean7001. That reply fills the form list and a
 * footer holding the approver grid, the copy-recipient grid, the group picker and the message
 * switch. Every later handler reads bean7001. Submitting runs through the tv_updata click, upData
 * validation, file upload in the inherited UpdataFileActivity machinery, and then commitApproval,
 * which posts the whole form as "7004". Location updates run between onResume and onPause, and the
 * first street address found goes into the form adapter.
 */
package com.sytalor.yanchuanjiaoyu.activity.approval;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.GroupApprovalActivity;
import com.sytalor.yanchuanjiaoyu.activity.activity.UpdataFileActivity;
import com.sytalor.yanchuanjiaoyu.adapter.ApprovalPeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WriteApprovalAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.Bean7001;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelApproverListBean;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.custom.SoftKeyBoardListener;
import com.sytalor.yanchuanjiaoyu.util.ClickUtils;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The files, photoList, mHandler and upLoadFiles members used below are inherited, and
 * commitApproval overrides a method of the parent class.
 */
public class WriteApprovalActivity extends UpdataFileActivity implements AMapLocationListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View footview;
    private ImageView foot_access, foot_error;
    private TextView foot_chose, foot_content;
    private RelativeLayout foot_select;
    private ApprovalPeopleGridAdapter approvalGridAdapter;
    private WritePeopleGridAdapter writeGridAdapter;
    private WriteApprovalAdapter writeApprovalAdapter;
    /**
     * Comes from the launching intent and must be non-null, because equals is called on it
     * directly; the "101" value turns on the expense section and its running total.
     */
    private String spType;
    /**
     * Stays empty until a group is picked in showSelect, and upData refuses to submit while it is
     * empty.
     */
    private String groupId = "";
    private SwitchView needMessage;
    private LinearLayout llTotal, llExpense,ll_add_expense;
    /**
     * Index into the approver result list of bean7001. It is -1 until the amount callback in
     * initListener matches a non-default interval, and commitApproval reads it when conditionOpen
     * is not 0.
     */
    private int approvalIndex = -1;
    /**
     * Becomes true only after a 7001 reply passes its status check, so submit clicks are ignored
     * before bean7001 exists.
     */
    private boolean canUpdata = false;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.reload)
    Button reload;
    /**
     * Holds only the businessId and type of each copy recipient from the 7001 reply, built apart
     * from the beans shown in the copy grid.
     */
    private List<SchoolFlowModelCopyerBean> copyBeanList;
    MGridView writeGridView,approvalGridView;
    private String businessId;
    TextView tvTotal;
    @BindView(R.id.tv_updata)
    TextView tvUpdata;
    /**
     * Ten dp converted to pixels; the list decoration uses it both as the bottom gap of each item
     * and as the height of the strip painted there.
     */
    private int dividerHeight;
    /**
     * Grid position of the approver last tapped, so onActivityResult knows which slot to replace.
     */
    int selectPosition;

    //地图定位
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Order matters here. The layout must be set before ButterKnife binds. initView must create
     * the adapters and footer views before initData's reply and initListener touch them.
     * initLoaction must create the location client before onResume starts it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_approval);
        // Hiding the keyboard recomputes the expense total, so edits to amount fields are summed
        // as soon as typing ends.
        SoftKeyBoardListener.setListener(this,onSoftKeyBoardChangeListener);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        initView();
        initData();
        initLoaction();
        initListener();
    }
    /*
    * 地图定位初始化
    * */
    private void initLoaction(){
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //请求超时时间,单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }
    /**
     * Starts location on each resume; onPause stops it, so updates arrive only while the screen is
     * in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mLocationClient!=null)
            mLocationClient.startLocation();
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
    }

    private void initView() {
        // Reads the spType, title and businessId extras; spType is sent with both requests and
        // businessId only with the submit.
        Intent intent = getIntent();
        spType = intent.getStringExtra("spType");
        String title = intent.getStringExtra("title");
        businessId = intent.getStringExtra("businessId");
        setTitle(title);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        final Paint dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#fafafa"));
        dividerHeight = MyUtils.dip2px(this, 10);
        // Each item gets dividerHeight pixels of bottom offset, and onDraw fills that gap with the
        // light paint.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The loop stops one short of the child count, so the last attached child keeps
                // its offset unpainted. With three children, strips are drawn only below children
                // 0 and 1.
                for (int i = 0; i < childCount - 1; i++) {
                    View view = parent.getChildAt(i);
                    int bottom = view.getBottom();
                    c.drawRect(left, bottom, right, bottom + dividerHeight, dividerPaint);
                }

            }
        });
        // The footer is inflated without a parent and handed to the form adapter as its footer.
        // All non-form controls are then looked up inside it rather than in the activity layout.
        footview = LayoutInflater.from(this).inflate(R.layout.approvallist_foot_view, null);
        initUpdata(footview);
        llExpense = footview.findViewById(R.id.llExpense);
        ll_add_expense = footview.findViewById(R.id.ll_add_expense);
        llTotal = footview.findViewById(R.id.llTotal);
        tvTotal = footview.findViewById(R.id.tvTotal);
        // The expense section with the add button and total is shown only when spType is "101".
        if(spType.equals("101")){
            llExpense.setVisibility(View.VISIBLE);
        }else {
            llExpense.setVisibility(View.GONE);
        }
        approvalGridView = footview.findViewById(R.id.approval_gridView);
        writeGridView = footview.findViewById(R.id.write_gridView);
        tvUpdata = footview.findViewById(R.id.tv_updata);
        needMessage = footview.findViewById(R.id.sv_open_message_notice);
        foot_chose = footview.findViewById(R.id.tv_chose);
        foot_content = footview.findViewById(R.id.tv_content);
        foot_error = footview.findViewById(R.id.iv_error);
        foot_access = footview.findViewById(R.id.iv_access);
        foot_select = footview.findViewById(R.id.rl_select);
        approvalGridAdapter = new ApprovalPeopleGridAdapter(this);
        approvalGridView.setAdapter(approvalGridAdapter);
        writeGridAdapter = new WritePeopleGridAdapter(this);
        writeGridView.setAdapter(writeGridAdapter);
        writeApprovalAdapter = new WriteApprovalAdapter(this);
        // The footer must be attached before the adapter is set on the list, so the first layout
        // already includes it.
        writeApprovalAdapter.addFootView(footview);
        recyclerView.setAdapter(writeApprovalAdapter);
        mLocationOption = new AMapLocationClientOption();
    }

    private void initData() {
        // The request body is a single object holding spType, for example {"spType":"101"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spType", spType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "7001", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A failed request shows the no-network panel; its reload button clears the form
                // and calls initData again.
                llNoNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void setData(String data) {
                super.setData(data);
                llNoNet.setVisibility(View.GONE);
                LogUtil.e(TAG, "7001:" + data);
                bean7001 = new Gson().fromJson(data, Bean7001.class);
                // A reply whose status is "error" closes the screen before any view or flag is
                // touched.
                if (bean7001.getStatus().equals("error")) {
                    finish();
                    return;
                }
                setFileMaxCount(bean7001.getData().getSchoolFlowModel().getFileMaxCount());
                List<Bean7001.DataBean.SchoolFlowModelApproverResultListBean> approverResultList = bean7001.getData().getSchoolFlowModelApproverResultList();
                // Set after the status check, so a rejected reply leaves submit disabled.
                canUpdata = true;
                //是否是默认审批人
                for (int i = 0; i < approverResultList.size(); i++) {
                    // Every result entry whose value is "default" adds its approvers to the grid;
                    // conditional entries are applied later by the amount callback.
                    if (approverResultList.get(i).getValue().equals("default")) {
                        approvalGridAdapter.addAll(approverResultList.get(i).getSchoolFlowModelApproverList());
                    }
                }
                // The condition switch and its parameter go to the adapter before the content,
                // which lets the adapter report amounts through choseApprovalList.
                writeApprovalAdapter.setConditionOpen(bean7001.getData().getSchoolFlowModel().getConditionOpen() , bean7001.getData().getSchoolFlowModel().getConditionFunction().getParam());
                writeApprovalAdapter.addAll(bean7001.getData().getSchoolFlowModel().getContent());
                List<Bean7001.DataBean.SchoolFlowModelCopyerListBean> copyerList = bean7001.getData().getSchoolFlowModelCopyerList();

                List<SchoolFlowModelCopyerBean> copyerBeanList = new ArrayList<>();
                // Each server copy recipient is mapped to the bean type the copy grid and
                // AddWritePeopleActivity use: icon, name, type and businessId.
                for (int i = 0; i < copyerList.size(); i++) {
                    SchoolFlowModelCopyerBean bean = new SchoolFlowModelCopyerBean();
                    bean.setPhotoUrl(copyerList.get(i).getBusinessIconUrl());
                    bean.setName(copyerList.get(i).getBusinessName());
                    bean.setType(copyerList.get(i).getType());
                    bean.setBusinessId(copyerList.get(i).getBusinessId());
                    copyerBeanList.add(bean);
                }
                writeGridAdapter.addAll(copyerBeanList);
                //主动获取抄送人
                copyBeanList = new ArrayList<>();
                for (int i = 0; i < copyerList.size(); i++) {
                    SchoolFlowModelCopyerBean bean = new SchoolFlowModelCopyerBean();
                    bean.setBusinessId(copyerList.get(i).getBusinessId());
                    bean.setType(copyerList.get(i).getType());
                    copyBeanList.add(bean);
                }
                needMessage.setOpened(bean7001.getData().getSchoolFlowModel().isNeedMessage());
            }
        });
    }


    @OnClick({R.id.rlconsultation_detail_back, R.id.reload, R.id.tv_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlconsultation_detail_back:
                finish();
                break;
            case R.id.reload:
                // Only the form list is cleared here; the approver and copy grids keep their
                // entries when the data is fetched again.
                writeApprovalAdapter.clear();
                initData();
                break;
            case R.id.tv_updata:
                // Submitting passes a fast-click filter and the canUpdata flag. It then calls the
                // adapter's check, and calls keyBoardHide directly so total is fresh before upData
                // and commitApproval read it.
                if (!ClickUtils.isFastClick())
                    return;
                if(!canUpdata)
                    return;
                writeApprovalAdapter.check();
                onSoftKeyBoardChangeListener.keyBoardHide(0);
                upData();
                break;
        }
    }

    private void upData() {
        // Validation fails if any group item in any content block is marked required and has an
        // empty value.
        List<ContentBean> content = writeApprovalAdapter.getDatas();
        boolean hasError = false;
        for (int i = 0; i < content.size(); i++) {
            for (int j = 0; j < content.size(); j++) {
                List<ContentBean.GroupBean> group = content.get(j).getGroup();
                for (int a = 0; a < group.size(); a++) {
                    boolean required = group.get(a).isRequired();
                    if (required && TextUtils.isEmpty(group.get(a).getValue())) {
                        hasError = true;
                    }
                }
            }
        }
        // Refreshes the group row markers to red or normal, whatever the outcome of the other
        // checks.
        checkGroup(hasError);
        if (hasError || TextUtils.isEmpty(groupId)) {
            Toast.makeText(this, "有必填信息未填", Toast.LENGTH_SHORT).show();
            return;
        }
        // With conditional approval on (conditionOpen 1), an amount must first have matched an
        // interval; otherwise there is no approver result to send.
        if (approvalIndex == -1 && bean7001.getData().getSchoolFlowModel().getConditionOpen() == 1) {
            Toast.makeText(this, "无审批人，无法提交", Toast.LENGTH_SHORT).show();
            return;
        }
        // Attached files are uploaded with type 1 when present; otherwise photos with type 2 when
        // photoList holds more than one entry; otherwise handler message 1 is sent with no upload.
        if (files.size() > 0) {
            upLoadFiles(files, 1);
        } else if (photoList.size() > 1) {
            upLoadFiles(photoList, 2);
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void commitApproval() {
        // Builds the submit body from the adapter content, grids, switch, chosen group and
        // inherited file lists, then sends it as the "7004" request.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("businessId", businessId);
            Gson gson = new Gson();
            String strObj="";
            // For spType "101" the adapter blocks are copied and one extra block is added, holding
            // a single text item labelled with the total. A total of "15.50" is sent as "15.50元".
            if(spType.equals("101")){
                List<ContentBean> adapterData =new ArrayList<>();
                adapterData.addAll(writeApprovalAdapter.getDatas());
                ContentBean contentBean = new ContentBean();
                ContentBean.GroupBean groupBean = new ContentBean.GroupBean();
                groupBean.setLabel("报销总金额");
                groupBean.setValue(total+"元");
                groupBean.setType("text");
                List<ContentBean.GroupBean> items =new ArrayList<>();
                items.add(groupBean);
                contentBean.setGroup(items);
                adapterData.add(contentBean);
                strObj = gson.toJson(adapterData);
            }else {
                strObj = gson.toJson(writeApprovalAdapter.getDatas());

            }
           // Content is parsed back into a JSONArray so it nests as an array. The approvers on the
           // next lines are put as a JSON string, while copy recipients below are nested as an
           // array.
           jsonObject.put("content", new JSONArray(strObj));
            jsonObject.put("needMessage", needMessage.isOpened());
            jsonObject.put("schoolFlowModelApprovers", gson.toJson(approvalGridAdapter.getDatas()));
            // With conditionOpen 0 the result is always "default". Otherwise the value of the
            // entry at approvalIndex is sent; upData has already stopped a -1 index when
            // conditionOpen is 1.
            if (bean7001.getData().getSchoolFlowModel().getConditionOpen() == 0) {
                jsonObject.put("schoolFlowModelApproverResult", "default");
            } else {
                jsonObject.put("schoolFlowModelApproverResult", bean7001.getData().getSchoolFlowModelApproverResultList().get(approvalIndex).getValue());
            }
            List<SchoolFlowModelCopyerBean> adapterDatas = writeGridAdapter.getDatas();
            jsonObject.put("schoolFlowModelCopyerList", new JSONArray(gson.toJson(adapterDatas)));
            jsonObject.put("schoolFlowModelId", bean7001.getData().getSchoolFlowModel().getId());
            jsonObject.put("schoolGroupId", groupId);
            jsonObject.put("spType", spType);
            JSONArray jsonArray = new JSONArray();
            for (FileInfo fileInfo : files) {
                jsonArray.put(getUserSchoolFile(fileInfo));
            }
            jsonObject.put("userSchoolFileList", jsonArray);
            JSONArray photoJsonArray = new JSONArray();
            // Photo entries flagged isAdd are skipped, so only entries without that flag reach
            // userSchoolPictureFileList.
            for (FileInfo fileInfo : photoList) {
                if (!fileInfo.isAdd()) {
                    photoJsonArray.put(getUserSchoolFile(fileInfo));
                }
            }
            jsonObject.put("userSchoolPictureFileList", photoJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(this, "7004", jsonObject.toString(), new AESdecodeCallBack() {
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
                Toast.makeText(WriteApprovalActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // Result code 5 together with finish tells the caller that a submission succeeded.
                setResult(5);
                finish();
            }
        });
    }


    /**
     * Parsed 7001 reply. It is null until the first successful reply, and the listeners, picker
     * and submit read it without a null check.
     */
    private Bean7001 bean7001;

    /**
     * Reads only groupId. An empty groupId shows the error icon and red label; a chosen group
     * shows the access icon and grey label.
     */
    private void checkGroup(boolean hasEmpty) {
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

    private void initListener() {
        approvalGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the tapped slot and opens GroupApprovalActivity with request code 1,
                // passing the flow model id and seq of that approver.
                SchoolFlowModelApproverListBean item = (SchoolFlowModelApproverListBean) approvalGridAdapter.getItem(position);
                selectPosition = position;
                startActivityForResult(new Intent(mContext, GroupApprovalActivity.class).putExtra("schoolFlowModelId",item.getSchoolFlowModelId()).putExtra("seq",item.getSeq()),1);

            }
        });
        ll_add_expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds another blank expense block by cloning the template content in bean7001.
                // Each GroupBean is a new object with an empty value, so typing in the new block
                // cannot change an existing one that would otherwise share the same beans.
                List<ContentBean> beanList=new ArrayList<>();
                List<ContentBean> content = bean7001.getData().getSchoolFlowModel().getContent();
                for (ContentBean bean:content){
                    ContentBean contentBean =new ContentBean();
                    contentBean.setGroupSeq(bean.getGroupSeq());
                    List<ContentBean.GroupBean> list=new ArrayList<>();
                    for (ContentBean.GroupBean group:bean.getGroup()){
                            ContentBean.GroupBean groupBean =new ContentBean.GroupBean();
                            groupBean.setValue("");
                            groupBean.setAttributes(group.getAttributes());
                            groupBean.setLabel(group.getLabel());
                            groupBean.setReadonly(group.isReadonly());
                            groupBean.setRequired(group.isRequired());
                            groupBean.setType(group.getType());
                            groupBean.setListShow(group.isListShow());
                            groupBean.setPlaceholder(group.getPlaceholder());
                            groupBean.setSeq(group.getSeq());
                            groupBean.setFunction(group.getFunction());
                            list.add(groupBean);
                    }
                    contentBean.setGroup(list);
                    beanList.add(contentBean);
                }
                writeApprovalAdapter.addAll(beanList);
            }
        });
        writeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the data size is the cell after the last recipient. It opens
                // AddWritePeopleActivity with the current list under request code 10, while a tap
                // on any recipient removes that recipient at once.
                if (position == writeGridAdapter.getDatas().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("iconBean", ((Serializable) writeGridAdapter.getDatas()));
                    startActivityForResult(new Intent(WriteApprovalActivity.this, AddWritePeopleActivity.class).putExtras(bundle).putExtra("title", "添加抄送人").putExtra("type", 0), 10);
                } else {
                    writeGridAdapter.getDatas().remove(position);
                    writeGridAdapter.notifyDataSetChanged();
                }
            }
        });
        foot_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group names are listed in the same order as schoolGroupList, so the picker index
                // maps straight back to a group id. Any exception here, such as bean7001 not
                // loaded, shows a toast instead.
                List<String> strings = new ArrayList<>();
                try {
                    for (int i = 0; i < bean7001.getData().getSchoolGroupList().size(); i++) {
                        strings.add(bean7001.getData().getSchoolGroupList().get(i).getName());
                    }
                    showSelect(strings, foot_content, foot_chose, foot_error);
                } catch (Exception e) {
                    Toast.makeText(WriteApprovalActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        writeApprovalAdapter.choseApprovalList(new WriteApprovalAdapter.ChoseApprovalList() {
            @Override
            public void chose(double price) {
                // Checks the non-default result entries in order. The first interval that
                // IntervalUtil.compare accepts for the price replaces the approver grid and sets
                // approvalIndex. If none matches and the grid is empty, the index goes back to -1;
                // a grid that still holds approvers keeps its earlier index.
                List<Bean7001.DataBean.SchoolFlowModelApproverResultListBean> approverResultList = bean7001.getData().getSchoolFlowModelApproverResultList();
                for (int i = 0; i < approverResultList.size(); i++) {
                    String value = approverResultList.get(i).getValue();
                    if(!value.equals("default"))
                        if (IntervalUtil.compare(value, price)) {
                            approvalGridAdapter.clear();
                            approvalGridAdapter.addAll(approverResultList.get(i).getSchoolFlowModelApproverList());
                            approvalIndex = i;
                            return;
                        }
                }
                if(approvalGridAdapter.getDatas().size() == 0)
                    approvalIndex = -1;
            }
        });
    }

    /**
     * An empty option list returns without showing a picker. The picker shows one level, starts at
     * the first option, and cannot be dismissed by tapping outside.
     */
    private void showSelect(List<String> option, TextView tvContent, TextView choseView, ImageView errorView) {
        if (option.size() == 0) {
            return;
        }
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvContent.setText(option.get(options1));
                choseView.setVisibility(View.INVISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                // The group id is taken from schoolGroupList at the same index as the chosen name;
                // choosing a name also hides the prompt and error icon.
                groupId = String.valueOf(bean7001.getData().getSchoolGroupList().get(options1).getId());
            }
        })
                .setCancelText("取消").setSubmitText("确认").setTitleSize(16)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setSelectOptions(0)
                .isDialog(true)
                .build();
        build.setPicker(option);
        build.show();
    }

    /**
     * Formatted expense sum written by keyBoardHide and sent by commitApproval for spType "101".
     */
    String total;

    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
        }

        @Override
        public void keyBoardHide(int height) {
            // Sums the first item's value of every block whose first item has seq 21, and counts
            // an unparseable value as 0. Values "12.5", "abc" and "3" give 15.5. The "##0.00"
            // pattern keeps at least one integer digit and two decimals, so the total shows as
            // "15.50", and a sum of 0 shows as "0.00".
            if(spType.equals("101")){
                float temp=0;
                List<ContentBean> datas = writeApprovalAdapter.getDatas();
                for (int i=0;i<datas.size();i++){
                    ContentBean.GroupBean groupBean = datas.get(i).getGroup().get(0);
                    if(groupBean.getSeq()==21){
                        float amount;
                        try {
                            amount = Float.parseFloat(datas.get(i).getGroup().get(0).getValue());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            amount = 0;
                        }
                        temp += amount;
                    }
                }
                DecimalFormat decimalFormat =new DecimalFormat("##0.00");
                total = decimalFormat.format(temp);
                tvTotal.setText(total+"元");
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned recipient list replaces the copy grid entirely, including removals made in
        // the other screen.
        if (requestCode == 10 && resultCode == 10) {
            List<SchoolFlowModelCopyerBean> iconBean = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
            writeGridAdapter.clear();
            writeGridAdapter.addAll(iconBean);
        }

        // The returned approver JSON replaces the slot at selectPosition. The old slot's count is
        // read before removal and copied onto the new bean, so the position and count stay
        // unchanged.
        if(requestCode==1&&resultCode==1){
            String selectItem = data.getStringExtra("selectItem");
            SchoolFlowModelApproverListBean bean = new Gson().fromJson(selectItem, SchoolFlowModelApproverListBean.class);
            int count = approvalGridAdapter.getDatas().get(selectPosition).getCount();
            approvalGridAdapter.getDatas().remove(selectPosition);
            bean.setCount(count);
            approvalGridAdapter.getDatas().add(selectPosition,bean);
            approvalGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes sure only the first successful location fix fills the address field, so later fixes
     * never overwrite what the user sees.
     */
    boolean isFirst =true;
    /**
     * 定位参数回调
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as a fix; other codes are logged with their code and info.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                if(isFirst) {
                    // The address is the street name followed by the street number of the fix.
                    writeApprovalAdapter.setAddress(amapLocation.getStreet()+amapLocation.getStreetNum());
                    isFirst=false;
                }

            } else {
                Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is hidden; onResume restarts them.
        if(mLocationClient!=null)
            mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the client is destroyed. The client is always created in
        // onCreate, so it is non-null here.
        mLocationClient.unRegisterLocationListener(this);
        //销毁定位客户端,同时销毁本地定位服务
        mLocationClient.onDestroy();
    }

}
