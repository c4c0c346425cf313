/*
 * Starts a campus activity: it asks endpoint "9001" for a form model chosen by spType, fills a
 * RecyclerView with the model's content groups, and appends a footer holding switches, a
 * participant grid and a reminder-minute picker. When the intent action is "修改", it copies an
 * earlier order's values, files and participants from intent extras onto that model. Participants
 * come back from AddWritePeopleActivity, and each group's chosen members come back from
 * GroupPeopleActivity into peopleMap, keyed by group name. Submitting first checks required fields
 * and participants, then hands files to the base class or sends handler message 1. commitApproval
 * serialises bean9001 and the participants and posts them to "9003".
 */
package com.sytalor.yanchuanjiaoyu.activity.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.approval.AddWritePeopleActivity;
import com.sytalor.yanchuanjiaoyu.adapter.ActivityWriteApprovalAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.AddPeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.Bean9001;
import com.sytalor.yanchuanjiaoyu.bean.Bean9006;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.ClickUtils;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起校园活动 界面
 */
public class ActivityApprovalActivity extends UpdataFileActivity {

    //提醒时间（分钟）选项 list
     List<String> list = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_updata)
    TextView tvUpdata;
    /**
     * Holds the form rows built from the model's content, with the footer view appended as its
     * last item; check() is called on it before every validation pass.
     */
    private ActivityWriteApprovalAdapter writeApproval_adapter;
    /**
     * Holds the chosen participants, each either an individual or a group (isGroup()); other code
     * reads and edits its getDatas() list directly, then calls notifyDataSetChanged.
     */
    private AddPeopleGridAdapter writePeopleGridAdapter;
    private MGridView addGridView;
    private Switch isOpen_switch;
    private Switch back_switch;
    private Switch notice_switch;
    private Switch notice_switch_message;
    private RelativeLayout re_select;
    private TextView tv_select_tips;
    private TextView tv_select_content;
    /**
     * needFeedback, needPublic and needWarn are 0 or 1. They are seeded from the model, then kept
     * equal to their switches by the listeners in initListener, and sent unchanged by
     * commitApproval.
     */
    private int needFeedback;
    private int needPublic;
    private int needWarn;
    /**
     * Stays 0 until the user picks a value in showSelect, so an untouched picker submits 0.
     */
    private int warnMinute;
    /**
     * Null until request 9001 succeeds; the submit button is ignored until then because canUpdata
     * is still false.
     */
    private Bean9001 bean9001;
    private String spType;
    private String businessId;
    private List<SchoolFlowModelCopyerBean> groupPeopleList=new ArrayList<>();
    /**
     * Maps a group's name to the members picked for it; groups that were never opened have no
     * entry. In edit mode the whole map is replaced by the one passed in the intent.
     */
    private Map<String,List<SchoolFlowModelCopyerBean>> peopleMap=new HashMap<>();
    private int dividerHeight;
    /**
     * Set to true by upDataList when any required field is empty; reset to false at the start of
     * each pass.
     */
    private boolean flag;
    //提交是否可以点击
    private boolean canUpdata=false;
    /**
     * Name of the group cell last tapped, used in onActivityResult to decide which group a
     * request-20 result belongs to.
     */
    private String selectGroup;
    @BindView(R.id.reload)
    Button reload;
    @BindView(R.id.noNetwork)
    ImageView noNetwork;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    private SchoolFlowModelCopyerBean upPeopleBean;

    /**
     * initView must run before initData because the 9001 callback writes into the adapter and
     * switches that initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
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

    /**
     * The footer is inflated with no parent and handed to the adapter via addFootView, so its
     * views must be looked up on inflate1 rather than on the activity; initUpdata receives the
     * same footer.
     */
    private void initView() {
        //加载底部布局
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.activity_approval_footview, null);
        initUpdata(inflate1);
        addGridView = (MGridView) inflate1.findViewById(R.id.add_gridView);
        isOpen_switch = (Switch) inflate1.findViewById(R.id.switch_isOpen);
        back_switch = (Switch) inflate1.findViewById(R.id.switch_back);
        notice_switch_message= (Switch) inflate1.findViewById(R.id.switch_message_notice);
        notice_switch = (Switch) inflate1.findViewById(R.id.switch_notice);
        re_select = (RelativeLayout) inflate1.findViewById(R.id.rl_select);
        tv_select_tips = (TextView) inflate1.findViewById(R.id.tv_select_tips);
        tv_select_content = (TextView) inflate1.findViewById(R.id.tv_select_content);
        //设置RecyclerView属性
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //对RecyclerView 添加分割线
        final Paint paint=new Paint();
        paint.setColor(Color.parseColor("#fafafa"));
        dividerHeight = MyUtils.dip2px(this,10);
        // Every row gets a bottom offset of dividerHeight (10 as converted by MyUtils.dip2px), and
        // onDraw fills that gap with #fafafa.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom=dividerHeight;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Stops at childCount-1, so no strip is painted below the last visible child even
                // though it still gets the offset.
                for (int i = 0; i < childCount-1; i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(left,child.getBottom()
                            ,right
                            ,child.getBottom()+dividerHeight
                            ,paint);
                }
            }
        });
        writeApproval_adapter = new ActivityWriteApprovalAdapter(this);
        recyclerView.setAdapter(writeApproval_adapter);
        writeApproval_adapter.addFootView(inflate1);
        writePeopleGridAdapter = new AddPeopleGridAdapter(this);
        addGridView.setAdapter(writePeopleGridAdapter);
        // The custom track and thumb drawables are applied only on API 21 and above; older devices
        // keep the default switch look.
        if (Build.VERSION.SDK_INT>=21){
            notice_switch.setTrackResource(R.drawable.switch_track);
            notice_switch.setThumbResource(R.drawable.switch_thumb);
            notice_switch_message.setTrackResource(R.drawable.switch_track);
            notice_switch_message.setThumbResource(R.drawable.switch_thumb);
            isOpen_switch.setTrackResource(R.drawable.switch_track);
            isOpen_switch.setThumbResource(R.drawable.switch_thumb);
            back_switch.setTrackResource(R.drawable.switch_track);
            back_switch.setThumbResource(R.drawable.switch_thumb);
        }
    }
    /**
     * businessId is read here as a String extra; in edit mode ifToChange overwrites it from an int
     * extra.
     */
    private void initData(){
        //消息变量由上一个activity传递过来
        Intent intent = getIntent();
        spType = intent.getStringExtra("spType");
        String title = intent.getStringExtra("title");
        businessId = intent.getStringExtra("businessId");
        setTitle(title);
        // 接口数据
        requestList();


    }

    /**
     * Hides the no-network panel first, so that a retry from the reload button clears it; onError
     * shows it again if the request fails.
     */
    private void requestList() {
        llNoNet.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("spType",spType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(ActivityApprovalActivity.this,"9001",jsonObject.toString(),new AESdecodeCallBack(){
            @Override
            public void setData(String data) {
                super.setData(data);
                LogUtil.showLargeLog("9001:"+data, 3500,ActivityApprovalActivity.this.TAG);
                bean9001 = new Gson().fromJson(data,Bean9001.class);
                // A status of "error" closes the screen before any model field is read.
                if(bean9001.getStatus().equals("error")){
                    finish();
                    return;
                }
                // canUpdata is set only on this success path, so submission stays disabled after
                // an error or a failed load.
                setFileMaxCount(bean9001.getData().getSchoolActivityModel().getFileMaxCount());
                canUpdata=true;
                writeApproval_adapter.addAll(bean9001.getData().getSchoolActivityModel().getContent());
                needFeedback = bean9001.getData().getSchoolActivityModel().getNeedFeedback();
                needPublic = bean9001.getData().getSchoolActivityModel().getNeedPublic();
                needWarn = bean9001.getData().getSchoolActivityModel().getNeedWarn();
                if (needFeedback==0){
                    back_switch.setChecked(false);
                }else {
                    back_switch.setChecked(true);
                }
                if (needPublic==0){
                    isOpen_switch.setChecked(false);
                }else {
                    isOpen_switch.setChecked(true);
                }
                if (needWarn == 0){
                    notice_switch.setChecked(false);
                }else {
                    notice_switch.setChecked(true);
                }
                // Builds the reminder options as strings "1" to warnMaxTime; for example,
                // warnMaxTime 3 gives "1","2","3".
                for (int i = 0; i < bean9001.getData().getSchoolActivityModel().getWarnMaxTime();i++){
                    list.add(i+1+"");
                }
                //修改时回显原数据
                if (getIntent().getAction()!=null&&getIntent().getAction().equals("修改")){
                    ifToChange();
                }
                // The message switch always takes the model's isNeedMessage value, set after the
                // edit-mode block has run.
                notice_switch_message.setChecked(bean9001.getData().getSchoolActivityModel().isNeedMessage());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                llNoNet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Expects the extras peopleList, peopleMap, content and bean9006 in the starting intent; if
     * bean9006 or content is missing, the calls on them throw.
     */
    private void ifToChange() {

        // 回显数据 需要 原信息的businessId
        businessId = String.valueOf(getIntent().getIntExtra("businessId",0));
        List<SchoolFlowModelCopyerBean> peopleList = (List<SchoolFlowModelCopyerBean>) getIntent().getSerializableExtra("peopleList");
        Map<String,List<SchoolFlowModelCopyerBean>> peopleMap = (Map<String,List<SchoolFlowModelCopyerBean>>) getIntent().getSerializableExtra("peopleMap");
        List<Bean9006.DataBean.UserSchoolActivityOrderBean.ContentBean> content = (List<Bean9006.DataBean.UserSchoolActivityOrderBean.ContentBean>) getIntent().getSerializableExtra("content");
        Bean9006 bean9006 = (Bean9006) getIntent().getSerializableExtra("bean9006");


        //回显 文件
        files.clear();
        files.addAll(fileToFileInfo(bean9006.getData().getUserSchoolActivityOrder().getUserSchoolFileList()));
        photoList.clear();
        photoList.addAll(picToFileInfo(bean9006.getData().getUserSchoolActivityOrder().getUserSchoolPictureFileList()));
        mAdapter.notifyDataSetChanged();
        addPhotoFileAdapter.notifyDataSetChanged();


        //回显 content
        for (int i = 0; i < content.size(); i++) {
            for (int j = 0; j < content.get(i).getGroup().size(); j++) {
                bean9001.getData().getSchoolActivityModel().getContent().get(i).getGroup().get(j)
                        .setValue(content.get(i).getGroup().get(j).getValue());
            }
        }

        //回显 与会人
        this.peopleMap = peopleMap;
        writePeopleGridAdapter.addAll(peopleList);
        writeApproval_adapter.notifyDataSetChanged();
        // check() is called again after the refresh so the adapter sees the restored values.
        writeApproval_adapter.check();
    }

    /**
     * Checks run in order: required fields, then participants, then file uploads. The first check
     * that fails shows a toast and stops the submission.
     */
    private void upDataList() {
        flag=false;
        //网络数据判断必填项是否都填写完整
        List<ContentBean> content = bean9001.getData().getSchoolActivityModel().getContent();
        // Any group item marked required whose value is null or "" sets flag. For example, a
        // required item with value "" gives the toast "有必填信息未填" and nothing is sent.
        for (int i = 0; i <content.size() ; i++) {
            for (int j = 0; j <content.size() ; j++) {
                List<ContentBean.GroupBean> group = content.get(j).getGroup();
                for (int k = 0; k <group.size() ; k++) {
                    if(group.get(k).isRequired()&& TextUtils.isEmpty(group.get(k).getValue()))
                        flag=true;
                }
            }
        }
        if (flag){
            Toast.makeText(ActivityApprovalActivity.this,"有必填信息未填",Toast.LENGTH_SHORT).show();
            return;
        }
        //人员没选择时，不让提交
        if (writePeopleGridAdapter.getDatas().size() == 0){
            Toast.makeText(ActivityApprovalActivity.this,"无与会人，无法提交",Toast.LENGTH_SHORT).show();
            return;
        }else if (files.size()>0){
            upLoadFiles(files,1);
        }else if (photoList.size()>1) {
            upLoadFiles(photoList,2);
        }
        else{
            // With no files and no photos to upload, the base class handler receives message 1
            // instead.
            mHandler.sendEmptyMessage(1);
        }

    }

    /**
     * Builds one JSON request from the model, the switches, the participants and both file lists,
     * and posts it to "9003".
     */
    @Override
    public void commitApproval() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("businessId",businessId);
            // Content is turned into JSON text with Gson and parsed back into a JSONArray, so it
            // nests as an array rather than as a quoted string.
            jsonObject.put("content",new JSONArray(new Gson().toJson(bean9001.getData().getSchoolActivityModel().getContent())));
            jsonObject.put("needMessage",notice_switch_message.isChecked());
            jsonObject.put("needFeedback",needFeedback);
            jsonObject.put("needPublic",needPublic);
            jsonObject.put("needWarn",needWarn);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < writePeopleGridAdapter.getDatas().size(); i++) {
                JSONObject innerJson = new JSONObject();
                SchoolFlowModelCopyerBean schoolFlowModelCopyerBean = writePeopleGridAdapter.getDatas().get(i);
                JSONArray array = new JSONArray();
                // A group entry sends its own id as schoolGroupId plus its members' ids; an
                // individual sends "" and only its own id. For example, group G with members 5 and
                // 7 gives userIdArray [5,7], and person 9 gives [9].
                if(schoolFlowModelCopyerBean.isGroup()){
                    innerJson.put("schoolGroupId",schoolFlowModelCopyerBean.getBusinessId());
                    innerJson.put("type",schoolFlowModelCopyerBean.getType());
                    List<SchoolFlowModelCopyerBean> arlist = peopleMap.get(schoolFlowModelCopyerBean.getName());
                    // A group whose members were never picked has no peopleMap entry and sends an
                    // empty userIdArray.
                    if (arlist!=null)
                    for (int j = 0; j < arlist.size(); j++) {
                        array.put(arlist.get(j).getBusinessId());
                    }
                }else {
                    array.put(schoolFlowModelCopyerBean.getBusinessId());
                    innerJson.put("schoolGroupId","");
                    innerJson.put("type",schoolFlowModelCopyerBean.getType());
                }
                innerJson.put("userIdArray",array);
                jsonArray.put(innerJson);
            }
            jsonObject.put("partakerList",jsonArray);
            jsonObject.put("schoolActivityModelId",bean9001.getData().getSchoolActivityModel().getId());
            jsonObject.put("spType",spType);
            jsonObject.put("warnMinute",warnMinute);
            JSONArray fileArray = new JSONArray();
            for (FileInfo fileInfo:files) {
                fileArray.put(getUserSchoolFile(fileInfo));
            }
            jsonObject.put("userSchoolFileList",fileArray);
            JSONArray fileArray2 = new JSONArray();
            for (FileInfo fileInfo:photoList) {
                // Entries flagged isAdd() are skipped, so only real pictures are sent.
                if(!fileInfo.isAdd())
                fileArray2.put(getUserSchoolFile(fileInfo));
            }
            jsonObject.put("userSchoolPictureFileList",fileArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(ActivityApprovalActivity.this,"9003",jsonObject.toString(),new AESdecodeCallBack(){
            @Override
            public void setData(String data) {
                super.setData(data);
                Toast.makeText(ActivityApprovalActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                // Result code 10 is set only after the server accepts the request; no onError is
                // overridden here, so a failure leaves the screen open.
                setResult(10);
                finish();
            }
        });
    }

    /**
     * Shows a modal picker over the minute options. Choosing index 1 of ["1","2","3"] shows "2分钟",
     * sets warnMinute to 2 and hides the hint text.
     */
    private void showSelect(final List<String> option){
        // The list is empty until request 9001 has succeeded, so tapping the row before that does
        // nothing.
        if(option.size()==0) return;
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_select_content.setText(option.get(options1)+"分钟");
                warnMinute = Integer.parseInt(option.get(options1));
                tv_select_tips.setVisibility(View.INVISIBLE);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setSelectOptions(0)
                .isDialog(true)
                .build();
        pickerView.setPicker(option);
        pickerView.show();
    }




    private void initListener() {
        addGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<SchoolFlowModelCopyerBean> datas = writePeopleGridAdapter.getDatas();
                // A position equal to the list size is the cell after the last participant;
                // tapping it opens the picker for adding people, passing the current list and
                // using request code 10.
                if (position==datas.size()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("iconBean", (Serializable) datas);
                    startActivityForResult(new Intent(ActivityApprovalActivity.this, AddWritePeopleActivity.class)
                            .putExtras(bundle).putExtra("title","添加与会人"),10);
                }else if (datas.get(position).isGroup()){
                    selectGroup = datas.get(position).getName();
                    Intent intent = new Intent(ActivityApprovalActivity.this,GroupPeopleActivity.class);
                    if (peopleMap.containsKey(selectGroup)) {
                        intent.putExtra("list",(Serializable)peopleMap.get(selectGroup));
                    }
                    intent.putExtra("name",datas.get(position).getName())
                    .putExtra("id",datas.get(position).getBusinessId());
                    startActivityForResult(intent,20);
                }else {
                    // Tapping an individual removes them at once, with no confirmation.
                    datas.remove(position);
                    writePeopleGridAdapter.notifyDataSetChanged();
                }
            }
        });
        // Each switch listener maps checked to 1 and unchecked to 0; setChecked calls in the 9001
        // callback also pass through these listeners.
        back_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    needFeedback=1;
                }else {
                    needFeedback=0;
                }
            }
        });
        isOpen_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    needPublic=1;
                }else {
                    needPublic=0;
                }
            }
        });
        notice_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    needWarn=1;
                }else {
                    needWarn=0;
                }
            }
        });
        re_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelect(list);
            }
        });
    }

    /**
     * Submit is ignored when ClickUtils reports a click too soon after the last one, or while the
     * model has not loaded.
     */
    @OnClick({R.id.reload,R.id.tv_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_updata:
                if(!ClickUtils.isFastClick()) return;
                if (!canUpdata) return;
                // check() runs before upDataList reads the values from the model.
                writeApproval_adapter.check();
                upDataList();
                break;
            // Both adapters are cleared before reloading, because the success callback appends
            // with addAll.
            case R.id.reload:
                writePeopleGridAdapter.clear();
                writeApproval_adapter.clear();
                requestList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 with result 10 replaces the whole participant list with the one returned; a
        // null intent is ignored.
        if(requestCode==10&&resultCode==10){
            if(data==null) return;
            List<SchoolFlowModelCopyerBean> datas = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
            writePeopleGridAdapter.clear();
            writePeopleGridAdapter.addAll(datas);
        }
        // For request 20, result 10 removes the group named selectGroup from the grid, while
        // result 20 stores the returned members under that name. A removed group's peopleMap entry
        // stays, but commitApproval reads only groups still in the grid.
        if (requestCode==20){
            if (resultCode==10) {
                for (int i = 0; i < writePeopleGridAdapter.getDatas().size(); i++) {
                    if(writePeopleGridAdapter.getDatas().get(i).getName().equals(selectGroup)){
                        writePeopleGridAdapter.getDatas().remove(i);
                    }
                }
                writePeopleGridAdapter.notifyDataSetChanged();
            }else if(resultCode==20){
                if(data==null) return;
                List<SchoolFlowModelCopyerBean> datas = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
                peopleMap.put(selectGroup,datas);
            }
        }
    }
}
