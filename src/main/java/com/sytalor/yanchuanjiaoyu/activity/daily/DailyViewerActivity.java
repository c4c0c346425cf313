/*
 * Shows one diary entry read-only, with its content, remark, attachments, approvers and comments,
 * and lets the user step to the next entry, comment on it or edit it. onCreate reads the numeric
 * id and initView builds the adapters and hides the editing widgets. initData then posts the id as
 * request "1430"; on reply it stores the parsed Bean1430 and calls setDailyInfo to fill the views.
 * bean1430 and diaryId are shared state: the next button, the approver grid and the click handlers
 * all read bean1430, and each reload replaces it. Returning from the comment or edit screen
 * triggers a fresh load.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.UpdataFileActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.CommentActivity;
import com.sytalor.yanchuanjiaoyu.activity.fileviewer.DeliverManberInnerRecyclerAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.CommentAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.ReadDailyAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseRecyclerFragment;
import com.sytalor.yanchuanjiaoyu.base.FragmentActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1430;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyViewerActivity extends UpdataFileActivity {


    @BindView(R.id.iv_access)
    ImageView ivAccess;
    @BindView(R.id.tv_chose)
    TextView tvChose;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_daily_title)
    TextView tvDailyTitle;
    @BindView(R.id.tv_comment_one)
    TextView tvCommentOne;
    @BindView(R.id.tv_daily_id)
    TextView tvDailyId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_remark2)
    EditText etRemark2;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.rv_added_files)
    RecyclerView rvAddedFiles;
    @BindView(R.id.ll_files)
    LinearLayout llFiles;
    @BindView(R.id.ll_add_files)
    LinearLayout llAddFiles;

    @BindView(R.id.list_comment)
    ListView listComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_file)
    LinearLayout llFile;

    @BindView(R.id.send_gridView)
    MGridView sendGridView;

    @BindView(R.id.tv_icon_name)
    TextView iconName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_one)
    LinearLayout llOne;

    @BindView(R.id.ll_two)
    LinearLayout llTwo;

    ReadDailyAdapter contentAdapter;

    View fileView;
    CommentAdapter commentAdapter;

    Context context;

    RelativeLayout rlMsg;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    Bean1430 bean1430;
    TextView tvNext;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private WritePeopleGridAdapter sendGridAdapter;
    /**
     * Id of the entry being shown; the next button overwrites it before reloading.
     */
    Integer diaryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_details_layout);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        // The id arrives as a string extra; a missing or non-numeric value makes Integer.valueOf
        // throw before any view is set up.
        diaryId = Integer.valueOf(getIntent().getStringExtra("dailyId"));
        initView();
        initData();
        initListener();
    }

    /**
     * Loads the entry for the current diaryId. It runs again for the next entry and after the
     * comment or edit screen returns, and each reply redraws the whole screen.
     */
    private void initData() {
        // The dialog is dismissed in both the error and the success callback.
        DialogUtils.show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("diaryId", diaryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        MyHttpUtils.netWork(this, "1430", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                DialogUtils.dismiss();
            }

            @Override
            public void setData(String reponses) {
                super.setData(reponses);
                DialogUtils.dismiss();
                // Replaces the previous entry, so later clicks and the approver grid read the new
                // data.
                bean1430 = new Gson().fromJson(reponses, Bean1430.class);
                // setDailyInfo must run before the next-button check below, because tvNext is
                // assigned only inside it and is null before the first load.
                setDailyInfo();
                // The next button is shown only when the reply carries a next id.
                if (bean1430.getData().getNextDiaryId() == null) {
                    tvNext.setVisibility(View.GONE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                }
                // Two alternative blocks: llTwo when the reply marks the entry as the user's own,
                // llOne otherwise, so exactly one is visible.
                if (bean1430.getData().getIsYourself()) {
                    llTwo.setVisibility(View.VISIBLE);
                    llOne.setVisibility(View.GONE);
                } else {
                    llTwo.setVisibility(View.GONE);
                    llOne.setVisibility(View.VISIBLE);

                }
                // The file section is hidden only when both lists are empty, and shown again
                // whenever a loaded diary has attachments.
                if (bean1430.getData().getUserSchoolFileList().size() == 0 && bean1430.getData().getUserSchoolPictureFileList().size() == 0) {
                    llFile.setVisibility(View.GONE);
                } else {
                    llFile.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * 重新计算ListView的高度，解决ScrollView和ListView两个View都有滚动的效果，在嵌套使用时起冲突的问题
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // Returns early when no adapter is set, leaving the height unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED in both directions, so each row reports its
            // natural size.
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Sums the item heights plus one divider between each pair; for example, three items of
        // 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    //初始化日志数据
    private void setDailyInfo() {
        // Precondition: bean1430 holds a parsed reply whose data and user diary are present.
        Bean1430.DataBean.UserDiaryBean diaryBean = bean1430.getData().getUserDiary();
        // Clearing first keeps a reload, or the next entry, from appending to the previous entry's
        // content.
        contentAdapter.clear();
        contentAdapter.addAll(diaryBean.getContent());
        IconLoader.load(ivIcon, iconName, diaryBean.getName(), diaryBean.getUserPhoto());
        setTitle(diaryBean.getTitle());
        tvDailyTitle.setText(diaryBean.getTitle());
        tvDailyId.setText(diaryBean.getId() + "");
        // createTime is a Date; its milliseconds are formatted to second precision.
        tvDate.setText(TimeUtils.getTime(diaryBean.getCreateTime().getTime(), "yyyy-MM-dd HH:mm:ss"));

        // right_text is the toolbar's right-hand view from the base class; it is reused as the
        // next button, and its listener is set again on each load.
        tvNext = (TextView) right_text;
        tvNext.setText("下一条");
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the next id of the entry shown when tapped; initData then hides the button
                // if the new entry has none.
                diaryId = bean1430.getData().getNextDiaryId();
                initData();
            }
        });

        // TextUtils.isEmpty also covers a null remark, so both null and "" display the
        // placeholder.
        if (TextUtils.isEmpty(diaryBean.getRemark())) {
            tvRemark.setText("无");
        } else {
            tvRemark.setText(diaryBean.getRemark());
        }

        // files, photoList and both adapters are inherited from UpdataFileActivity; the lists are
        // emptied and refilled so each load shows only this entry's attachments.
        files.clear();
        files.addAll(fileToFileInfo(bean1430.getData().getUserSchoolFileList()));
        mAdapter.notifyDataSetChanged();

        photoList.clear();
        photoList.addAll(picToFileInfo(bean1430.getData().getUserSchoolPictureFileList()));
        addPhotoFileAdapter.notifyDataSetChanged();

        // The attachment panel starts hidden in initView and is shown when the entry has any file
        // or picture.
        if (files.size() > 0 || photoList.size() > 0) {
            fileView.setVisibility(View.VISIBLE);
        }

        // Approvers are converted to the grid's bean type in list order, so grid position i
        // matches approverList index i, which the grid click handler relies on.
        List<SchoolFlowModelCopyerBean> beans = new ArrayList<>();
        for (Bean1430.DataBean.ApproverListBean bean : bean1430.getData().getApproverList()) {
            SchoolFlowModelCopyerBean bean1 = new SchoolFlowModelCopyerBean();
            bean1.setType(bean.getApproverType());
            bean1.setName(bean.getUserName());
            bean1.setPhotoUrl(bean.getUserPhoto());
            bean1.setApproverTypeName(bean.getApproverTypeName());
            beans.add(bean1);
        }
        sendGridAdapter.clear();
        sendGridAdapter.addAll(beans);

        commentAdapter.clear();
        commentAdapter.addAll(bean1430.getData().getCommentList());
        // Recomputed after the comments are added; the earlier call in initView ran on an empty
        // adapter.
        setListViewHeightBasedOnChildren(listComment);

    }

    private void initView() {

        context = this;

        isPreview = true;

        fileView = findViewById(R.id.llAddFilePhoto);
        // Stays hidden until setDailyInfo finds attachments.
        fileView.setVisibility(View.GONE);
        initUpdata(fileView);
        rlSelect.setVisibility(View.GONE);

        // The editing widgets are hidden and the read-only remark views shown, because this screen
        // only displays an entry.
        etRemark.setVisibility(View.GONE);
        llRemark.setVisibility(View.VISIBLE);

        etRemark2.setVisibility(View.GONE);
        tvRemark.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
        // Gives the field a value before the first reply; initData replaces it with the parsed
        // reply.
        bean1430 = new Bean1430();
        sendGridAdapter = new WritePeopleGridAdapter(this, 1);
        sendGridView.setAdapter(sendGridAdapter);
        sendGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long i) {
                // Only approvers of type 2 open a sub-list, which shows that entry's users in a
                // fragment titled with its user name; taps on other types do nothing.
                if (bean1430.getData().getApproverList().get(position).getApproverType() == 2) {

                    DeliverManberInnerRecyclerAdapter recyclerAdapter = new DeliverManberInnerRecyclerAdapter(bean1430.getData().getApproverList().get(position).getUsers());

                    BaseRecyclerFragment fragmentInfo = new BaseRecyclerFragment(recyclerAdapter, bean1430.getData().getApproverList().get(position).getUserName());

                    FragmentActivity.start(DailyViewerActivity.this, fragmentInfo);

                }
            }
        });

        rlMsg = (RelativeLayout) findViewById(R.id.rlMsg);
        rlMsg.setVisibility(View.GONE);

        //初始化日志内容列表
        contentAdapter = new ReadDailyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerContent.setLayoutManager(layoutManager);
        recyclerContent.setAdapter(contentAdapter);

        commentAdapter = new CommentAdapter(context);
        listComment.setAdapter(commentAdapter);
        // Runs on the still-empty comment adapter; setDailyInfo repeats it once comments arrive.
        setListViewHeightBasedOnChildren(listComment);

    }

    @Override
    public void commitApproval() {

    }

    private void initListener() {

    }


    @OnClick({R.id.tv_comment, R.id.tv_comment_one, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both comment views open the same screen under request code 10 with type 12, passing
            // the entry's title, author, id, photo and creation time in milliseconds.
            case R.id.tv_comment_one:
            case R.id.tv_comment:
                startActivityForResult(new Intent(context, CommentActivity.class)
                        .putExtra("title", bean1430.getData().getUserDiary().getTitle())
                        .putExtra("name", bean1430.getData().getUserDiary().getName())
                        .putExtra("shenPiId", bean1430.getData().getUserDiary().getId())
                        .putExtra("url", bean1430.getData().getUserDiary().getUserPhoto())
                        .putExtra("time", bean1430.getData().getUserDiary().getCreateTime().getTime())
                        .putExtra("type", 12), 10);
                break;
            case R.id.tv_modify:
                // The whole parsed reply goes to the edit screen as one extra, under request code
                // 11.
                startActivityForResult(new Intent(context, ModifyActivity.class)
                        .putExtra("bean1430", bean1430), 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must match pairwise, 10 for comment and 11 for edit; either
        // pair reloads the same diaryId so the new comment or edit appears.
        if (requestCode == 10 && resultCode == 10) {
            initData();
        } else if (requestCode == 11 && resultCode == 11) {
            initData();
        }
    }

    @Override
    public void setToolbar() {

        // No title is set here; setDailyInfo sets it from the entry's title once the entry has
        // loaded.
        enableBackIcon();
    }
}
