/*
 * Lets the user withdraw a circulated document from chosen recipients or from all of them.
 * onCreate reads the readId from the "id" extra and loads the recipient list once from service
 * 1510 into members, the list shared with UndoListAdapter; tapping a row toggles that recipient.
 * undo sends only the checked members to service 1503 with cancelAll 0, while undoAll sends every
 * loaded member with cancelAll 1; both build the list through getJsonarray. A successful
 * withdrawal sets result code 10 and closes the screen, while a failure shows the error message
 * and keeps the screen open.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1510;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤销传阅的列表
 */
public class FileViewerUndoActivity extends BaseToolbarActivity {
    //readId
    int id;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.undo)
    Button mUndo;
    @BindView(R.id.undo_all)
    Button mUndoAll;

    /**
     * Filled only by the 1510 response and never cleared, so it holds the list loaded once in
     * onCreate.
     */
    ArrayList<Bean1510.DataBean.MemberListBean> members = new ArrayList<>();
    UndoListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_viewer_undo);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        // -1 when the extra is missing; this value is sent as readId in every request.
        id=getIntent().getIntExtra("id",-1);

        adapter= new UndoListAdapter(members);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped member changes, so only its row is redrawn; undo later selects
                // members by isChecked.
                members.get(position).switchState();
                adapter.notifyItemChanged(position);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("readId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this,"1510", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String body) {
                super.setData(body);
                Log.i("1510",body);
                Bean1510 bean = new Gson().fromJson(body, Bean1510.class);

                // Appends the recipients and redraws the whole list.
                members.addAll(bean.getData().getMemberList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });

    }


    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("撤销传阅");
    }

    @OnClick(R.id.undo)
    public void undo() {
        // Gathers the checked members in list order.
        ArrayList<Bean1510.DataBean.MemberListBean> undos = new ArrayList<>();
        for (Bean1510.DataBean.MemberListBean b : members) {
            if (b.isChecked()) {
                undos.add(b);
            }
        }

        // When nothing is checked, no request is sent and the user is asked to pick at least one
        // recipient.
        if (undos.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("readId", id);
                jsonObject.put("cancelList", getJsonarray(undos));
                jsonObject.put("cancelAll", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("1503", jsonObject.toString());
            MyHttpUtils.netWork(this, "1503", jsonObject.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Toast.makeText(FileViewerUndoActivity.this, "撤销失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void setData(String body) {
                    super.setData(body);
                    Toast.makeText(FileViewerUndoActivity.this, "撤销成功", Toast.LENGTH_SHORT).show();
                    // Records result code 10 for a caller that started this screen for a result,
                    // then closes the screen.
                    setResult(10);
                    finish();
                }
            });
        } else {
            Toast.makeText(this, "请选择要撤销的对象", Toast.LENGTH_SHORT).show();
        }
    }

    //获得json数组
    private JSONArray getJsonarray(ArrayList<Bean1510.DataBean.MemberListBean> undos) throws JSONException {
        // Each member becomes an object holding its businessId and businessType. For example, two
        // members give an array of two such objects, and an empty list gives an empty array.
        JSONArray jsonArray = new JSONArray();
        for (Bean1510.DataBean.MemberListBean b : undos) {
            JSONObject o = new JSONObject();
            o.put("businessId", b.getBusinessId());
            o.put("businessType", b.getBusinessType());
            jsonArray.put(o);
        }
        return jsonArray;
    }


    //全部撤销
    @OnClick(R.id.undo_all)
    public void undoAll() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("readId",id);
            jsonObject.put("cancelAll", 1);
            // Unlike undo, this ignores checked state and sends every loaded member, and it still
            // sends when the list is empty.
            jsonObject.put("cancelList", getJsonarray(members));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1503", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Toast.makeText(FileViewerUndoActivity.this, "撤销失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void setData(String body) {
                super.setData(body);
                Toast.makeText(FileViewerUndoActivity.this, "撤销成功", Toast.LENGTH_SHORT).show();
                setResult(10);
                finish();
            }
        });
    }


    public static void start(Context context,int id){
        // Puts id under the "id" extra, which onCreate reads as the readId.
        context.startActivity(new Intent(context,FileViewerUndoActivity.class).putExtra("id",id));
    }

}
