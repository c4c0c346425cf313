/*
 * Builds a file-circulation form. The "type" extra is sent as request 1509, and the returned model
 * supplies the form sections shown in the list, the attachment limit, and the id and content later
 * sent back. A footer under the list holds the inherited attachment area, a grid of copy
 * recipients and a switch for message notification. Submit runs upData, which checks required
 * fields and then either uploads attachments through the inherited upLoadFiles or posts message 1
 * to the inherited handler. commitApproval checks the form again, builds the 1504 request and
 * closes with result 10 on success.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.activity.UpdataFileActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.AddWritePeopleActivity;
import com.sytalor.yanchuanjiaoyu.adapter.WriteApprovalAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.WritePeopleGridAdapter;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.Bean1509;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.MGridView;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendFileActivity extends UpdataFileActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_updata)
    TextView commit;
    WriteApprovalAdapter adapter;
    /**
     * Stays null until the 1509 response arrives, and upData returns silently while it is null.
     */
    Bean1509 bean1509;
    MGridView grid;
    WritePeopleGridAdapter gridAdapter;
    /**
     * Switch in the footer whose state becomes the needMessage flag of the 1504 request.
     */
    private SwitchView needMessage;
    String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();

        type=getIntent().getStringExtra("type");

        // The 1509 body carries only the type extra. A JSONException here is only printed, and the
        // request is still sent.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WriteApprovalAdapter(this);
        View view = LayoutInflater.from(this).inflate(R.layout.foot_activity_send_file, null);
        initUpdata(view);
        setSendFile(true);
        needMessage = (SwitchView) view.findViewById(R.id.sv_open_message_notice);
        grid = (MGridView) view.findViewById(R.id.grid_sendto);
        gridAdapter = new WritePeopleGridAdapter(this);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid is treated as having one cell past the data. With three recipients,
                // position 3 opens the picker with the current list under "iconBean" and request
                // code 10. Positions 0 to 2 remove that recipient at once.
                if (position == gridAdapter.getDatas().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("iconBean", (Serializable) gridAdapter.getDatas());
                    startActivityForResult(new Intent(SendFileActivity.this, AddWritePeopleActivity.class).putExtras(bundle).putExtra("title", "添加抄送人").putExtra("type", 0), 10);
                } else {
                    gridAdapter.getDatas().remove(position);
                    gridAdapter.notifyDataSetChanged();
                }
            }
        });
        // Adding the footer to the adapter makes it the list's last row, so it scrolls after the
        // form sections.
        adapter.addFootView(view);
        mRecycler.setAdapter(adapter);
        //一次加在类型数据
        MyHttpUtils.netWork(this, "1509", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String str) {
                super.setData(str);
                Log.i("1509", str);
                bean1509 = new Gson().fromJson(str, Bean1509.class);
                // The server model sets the attachment limit through the inherited setter, and its
                // content list becomes the form rows. upData and commitApproval later read content
                // from bean1509 itself, not from the adapter.
                setFileMaxCount(bean1509.getData().getSchoolReadModel().getFileMaxCount());
                adapter.addAll(bean1509.getData().getSchoolReadModel().getContent());
                adapter.notifyDataSetChanged();
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });

    }

    private void upData() {
        // Submitting before the form model has loaded does nothing and shows no message.
        if (bean1509 == null) {
            return;
        }
        boolean flag = false; //是否存在未填信息的必填项
        List<ContentBean> content = bean1509.getData().getSchoolReadModel().getContent();
        for (int i = 0; i < content.size(); i++) {
            for (int j = 0; j < content.size(); j++) {
                List<ContentBean.GroupBean> groupList = content.get(j).getGroup();
                for (int k = 0; k < groupList.size(); k++) {
                    // Any group entry that is required and has a null or zero-length value sets
                    // the flag, since TextUtils.isEmpty treats both alike.
                    if (groupList.get(k).isRequired() && TextUtils.isEmpty(groupList.get(k).getValue())) {
                        flag = true;
                    }
                }
            }
        }

        if (flag) {
            Toast.makeText(this, "有必填信息未填", Toast.LENGTH_SHORT).show();
            return;
        }

        // Documents take precedence: if any are attached, only they are uploaded, with kind 1.
        // Photos are uploaded, with kind 2, only when there are no documents and photoList holds
        // more than one entry. Otherwise message 1 goes straight to the inherited handler.
        if(files.size()>0){
            upLoadFiles(files,1);
        }else if (photoList.size()>1){
            upLoadFiles(photoList,2);
        }else {
            mHandler.sendEmptyMessage(1);
        }

    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("文件传阅");
    }

    /**
     * Opens the form for the given type, which becomes the only field of the 1509 request.
     */
    public static void start(Context context,String type) {
        Intent starter = new Intent(context, SendFileActivity.class).putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker opened with request code 10 that answers with result code 10 is handled.
        // Its returned "iconBean" list then replaces all current recipients.
        if (requestCode == 10 && resultCode == 10) {
            List forResult = (List) data.getSerializableExtra("iconBean");
            gridAdapter.clear();
            gridAdapter.addAll(forResult);
        }
    }


    @Override
    public void commitApproval() {
        // Repeats upData's required-field scan, then requires at least one recipient and at least
        // one document, in that order. Each failure shows its own toast and sends nothing.
        // bean1509 is read with no null check, so this depends on the 1509 model having loaded.
        boolean flag = false; //是否存在未填信息的必填项
        List<ContentBean> content = bean1509.getData().getSchoolReadModel().getContent();
        for (int i = 0; i < content.size(); i++) {
            for (int j = 0; j < content.size(); j++) {
                List<ContentBean.GroupBean> groupList = content.get(j).getGroup();
                for (int k = 0; k < groupList.size(); k++) {
                    if (groupList.get(k).isRequired() && TextUtils.isEmpty(groupList.get(k).getValue())) {
                        flag = true;
                    }
                }
            }
        }
        if (flag) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (gridAdapter.getDatas().size() == 0) {
            Toast.makeText(this, "请选择传送人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() == 0) {
            Toast.makeText(this, "请选择要传阅的文件", Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson=new Gson();
            // The content list is serialised with Gson and parsed again into a JSONArray, so it
            // nests as JSON rather than as a quoted string. The recipients are handled the same
            // way.
            String ss=gson.toJson(bean1509.getData().getSchoolReadModel().getContent());
            jsonObject.put("content",new JSONArray(ss));
            jsonObject.put("needMessage", needMessage.isOpened());
            jsonObject.put("schoolReadModelId", bean1509.getData().getSchoolReadModel().getId());
            jsonObject.put("schoolFlowModelCopyer",new JSONArray(gson.toJson(gridAdapter.getDatas())));
            //添加文件
            JSONArray array = new JSONArray();
            for (FileInfo file : files) {
                array.put(getUserSchoolFile(file));
            }
            jsonObject.put("userSchoolFileList", array);
            // Photo entries flagged isAdd are left out of the picture list, while every document
            // is sent.
            JSONArray array1 = new JSONArray();
            for (FileInfo fileInfo: photoList) {
                if (!fileInfo.isAdd()){
                    array1.put(getUserSchoolFile(fileInfo));
                }
            }
            jsonObject.put("userSchoolPictureFileList", array1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1504", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String str) {
                super.setData(str);
                Log.i("1504",str);
                Toast.makeText(SendFileActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                // Result code 10 tells the caller the form was sent, before the screen closes.
                setResult(10);
                finish();
            }
        });
    }
}
