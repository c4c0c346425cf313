/*
 * Shows one circulated-file record loaded from the server and lets the user open its files,
 * comment on it, send it to more readers or undo it. Every load goes through initData, which posts
 * request 1502 with the current id, keeps the parsed Bean1502 and refills the files, readers and
 * comments lists behind the three RecyclerView adapters. The item click handlers and button
 * actions read that stored bean and id, so they depend on a load having finished first. The
 * comment, reader-picker and undo screens are opened with request codes 10, 11 and 13, and a
 * result code of 10 from any of them starts another load.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.ImageViewerActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.AddWritePeopleActivity;
import com.sytalor.yanchuanjiaoyu.activity.approval.CommentActivity;
import com.sytalor.yanchuanjiaoyu.activity.web.H5PreViewFileActivity;
import com.sytalor.yanchuanjiaoyu.adapter.CommentRecycAdapter;
import com.sytalor.yanchuanjiaoyu.adapter.LocalFileAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseRecyclerFragment;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.base.FragmentActivity;
import com.sytalor.yanchuanjiaoyu.base.bean.FileInfo;
import com.sytalor.yanchuanjiaoyu.bean.Bean1502;
import com.sytalor.yanchuanjiaoyu.bean.CommentListBean;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The suppression covers the unchecked cast of the serialized reader list read back in
 * onActivityResult.
 */
@SuppressWarnings("unchecked")
public class FileViewDetialActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_icon_name)
    TextView mTvIcon;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_statuc)
    TextView mTvStatuc;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_jhwc)
    TextView mTvJhwc;
    @BindView(R.id.tv_sjwc)
    TextView mTvSjwc;
    @BindView(R.id.recycler_files)
    RecyclerView mRecyclerFiles;
    @BindView(R.id.recycler_readers)
    RecyclerView mRecyclerReaders;
    @BindView(R.id.recycler_comments)
    RecyclerView mRecyclerComments;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    @BindView(R.id.bt_resend)
    Button mBtResend;
    @BindView(R.id.bt_undo)
    Button mBtUndo;
    /**
     * These three lists are the same instances handed to the adapters below, so they are cleared
     * and refilled in place and then followed by notifyDataSetChanged, never replaced.
     */
    ArrayList<FileInfo> files = new ArrayList<>();
    ArrayList<CommentListBean> comments = new ArrayList<>();
    ArrayList<Bean1502.DataBean.ReadListBean> viewers = new ArrayList<>();
    LocalFileAdapter adapter;
    DeliverManberRecycAdapter viewerAdapter;
    CommentRecycAdapter comment_adapter;
    /**
     * The record currently shown. It is parsed from the launch extra and replaced when 下一条 is
     * tapped, and every request and child screen uses whatever value it holds at that moment.
     */
    int id;
    /**
     * Id of the file most recently tapped, set just before readedFile sends it.
     */
    int fileId;
    boolean master;

    /**
     * Set only by a successful 1502 response and read by the click handlers, commit and the
     * file-position lookup, so it stays null until the first load returns.
     */
    Bean1502 bean1502;

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never loads data itself, so the first load happens here. This also runs after
        // every child screen closes, including after the onActivityResult branches that have
        // already called initData.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_view_detial);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        // The extra arrives as a String, as written by start(), and must be numeric or
        // Integer.valueOf throws.
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        Log.i("intent id", id + "");
        adapter = new LocalFileAdapter(files).setViews(true, false, false, true);
        mRecyclerFiles.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFiles.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String url = files.get(position).getUrl();
                        // The suffix keeps its dot: "doc/photo.JPG" gives ".JPG", lowercased to
                        // ".jpg" for the lookup. A URL with no dot makes substring(-1) throw.
                        String suffix = url.substring(url.lastIndexOf("."));
                        // This reads the same position in the server's fileList, so it relies on
                        // files holding one entry per fileList entry in the same order.
                        fileId = bean1502.getData().getFileList().get(position).getId();
                        // Only a reader who is not the sender (master other than 1) reports the
                        // file as read, and this request goes out before the viewer opens.
                        if(bean1502.getData().getMaster()!=1)readedFile();
                        if (Config.supportImageTypes.contains(suffix.toLowerCase())) {
                            ImageViewerActivity.start(FileViewDetialActivity.this, new String[]{url});
                            return;
                        } else {
                            // No branch in onActivityResult handles request 12, so returning from
                            // the preview only triggers the onResume reload.
                            startActivityForResult(new Intent(FileViewDetialActivity.this, H5PreViewFileActivity.class).putExtra("fileurl", url).putExtra("title","文件详情"),12);
                            return;
                        }
                    }
                }
        );
        viewerAdapter = new DeliverManberRecycAdapter(viewers);
        viewerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only reader entries that have a member list open a drill-down page, titled with
                // the entry's name and listing its users.
                if (viewers.get(position).getMemberList()!=null){
                    DeliverManberInnerRecyclerAdapter inner_adapter = new DeliverManberInnerRecyclerAdapter(viewers.get(position).getUsers());
                    BaseRecyclerFragment fragment = new BaseRecyclerFragment(inner_adapter,viewers.get(position).getName());
                    FragmentActivity.start(FileViewDetialActivity.this,fragment);
                }
            }
        });

        mRecyclerReaders.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerReaders.setAdapter(viewerAdapter);
        comment_adapter = new CommentRecycAdapter(comments);
        mRecyclerComments.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerComments.setAdapter(comment_adapter);

    }


    /**
     * A failed request closes the screen, so a load error on 下一条 or after a child screen also
     * leaves the activity.
     */
    private void initData() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("readId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1502", jobj.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                finish();
            }

            @Override
            public void setData(String s) {
                super.setData(s);
                LogUtil.showLargeLog(s, 4000, "1502");
                bean1502 = new Gson().fromJson(s, Bean1502.class);
                // When the server reports a following record, 下一条 switches id and reloads in
                // place. Without one, the right-hand text is hidden.
                if (bean1502.getData().getNextReadId() != null) {
                    setRightText("下一条", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            id = bean1502.getData().getNextReadId();
                            initData();
                        }
                    });
                } else {
                    right_text.setVisibility(View.GONE);
                }
                IconLoader.load(mIvIcon, mTvIcon, bean1502.getData().getUserName(), bean1502.getData().getPhotoUrl());
                mTvTitle.setText(bean1502.getData().getUserName());
                mTvTitle.setText(bean1502.getData().getTitle());
                tvCode.setText("传阅编号:" + bean1502.getData().getId());
                mTvTime.setText(TimeUtils.getTime(bean1502.getData().getTimeRead().getTime(), "yyyy-MM-dd HH:mm:ss"));
                // This expects content to hold at least two entries, each with a non-empty group,
                // and shows the first value of entries 0 and 1.
                mTvJhwc.setText(bean1502.getData().getContent().get(0).getGroup().get(0).getValue());
                mTvSjwc.setText(bean1502.getData().getContent().get(1).getGroup().get(0).getValue());
                // All three lists are emptied before refilling, so a reload, for example after
                // 下一条, does not append to the previous record's rows.
                comments.clear();
                files.clear();
                viewers.clear();
                comment_adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                viewerAdapter.notifyDataSetChanged();
                files.addAll(FileInfo.filesFrom(bean1502.getData().getFileList()));
                // The flag is set before the notify below so that file rows are rebound with it.
                // It follows the same master-other-than-1 rule as the read report in the click
                // handler.
                adapter.showReadStatus = bean1502.getData().getMaster() != 1;
                adapter.notifyDataSetChanged();

                viewers.addAll(bean1502.getData().getReadList());
                viewerAdapter.notifyDataSetChanged();
                Log.i("1502:buttonsize", bean1502.getData().getButtonList().size() + "");
                mBtCommit.setVisibility(View.VISIBLE);
                mBtResend.setVisibility(View.VISIBLE);
                // Undo shows only when the server returns exactly three buttons (hidden again when
                // 下一条 moves to another's file). Commit and resend are always shown.
                mBtUndo.setVisibility(bean1502.getData().getButtonList().size() == 3 ? View.VISIBLE : View.GONE);
                comments.addAll(bean1502.getData().getContentList());
                comment_adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.bt_commit)
    public void commit() {
        startActivityForResult(new Intent(this, CommentActivity.class)
                .putExtra("title", "评论")
                .putExtra("name", bean1502.getData().getTitle())
                .putExtra("shenPiId", id)
                .putExtra("url", bean1502.getData().getPhotoUrl())
                .putExtra("time", "" + bean1502.getData().getTimeRead().getTime()).putExtra("type", 13), 10);
    }

    @SuppressLint("RestrictedApi")
    @OnClick(R.id.bt_resend)
    public void resend() {
        List<SchoolFlowModelCopyerBean> copys = new ArrayList<>();
        Bundle b = new Bundle();
        for (Bean1502.DataBean.ReadListBean mem : viewerAdapter.getData()) {
            SchoolFlowModelCopyerBean copy = new SchoolFlowModelCopyerBean();
            copy.setName(mem.getName());
            copy.setType(mem.getType());
            copy.setPhotoUrl(mem.getPhoto());
            copy.setBusinessId(mem.getId());
            copys.add(copy);
        }
        b.putSerializable("iconBean", (Serializable) copys);
        b.putSerializable("defaultBean", (Serializable) copys);
        startActivityForResult(new Intent(this, AddWritePeopleActivity.class).putExtra("title", "选择传阅人").putExtras(b).putExtra("type", 0), 11);
    }

    @OnClick(R.id.bt_undo)
    public void undo() {
        // Unlike start(), this passes id as an int extra. Request 13 with result 10 reloads the
        // record.
        startActivityForResult(new Intent(this, FileViewerUndoActivity.class).putExtra("id", id),13);
    }


    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("详情");
    }

    /**
     * Writes id as a String, matching the getStringExtra read in onCreate.
     */
    public static void start(Context act, String id) {
        act.startActivity(new Intent(act, FileViewDetialActivity.class).putExtra("id", id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs result code 10, so a cancelled or otherwise ended child screen changes
        // nothing here.
        if (requestCode == 10&&resultCode==10){
            initData();
        }else if (requestCode == 11&&resultCode==10){
            // For request 11 with result 10, data must be non-null and carry the picked list. Each
            // picked person becomes {"businessId", "type"} inside "reader", sent with readId as
            // request 1508.
            List<SchoolFlowModelCopyerBean> icons = (List<SchoolFlowModelCopyerBean>) data.getSerializableExtra("iconBean");
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("readId",id);
                JSONArray array = new JSONArray();
                for (SchoolFlowModelCopyerBean per:icons){
                    JSONObject person = new JSONObject();
                    person.put("businessId",per.getBusinessId());
                    person.put("type",per.getType());
                    array.put(person);
                }
                jobj.put("reader",array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyHttpUtils.netWork(this, "1508", jobj.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }

                @Override
                public void setData(String s) {
                    super.setData(s);
                    Log.i("1508",s);
                    Toast.makeText(FileViewDetialActivity.this, "传阅成功", Toast.LENGTH_SHORT).show();
                    // Reloading after the toast shows the updated reader list. On failure nothing
                    // is reloaded and the screen stays open.
                    initData();
                }
            });

        }else if (requestCode == 13&&resultCode==10){
            initData();
        }
    }

    /**
     * Posts request 1505 with the last tapped fileId and the current record id. The reply is only
     * logged, and the read status shown in the list changes only on a later reload.
     */
    private void readedFile() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("fileId",fileId);
            jobj.put("readId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(this, "1505", jobj.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void setData(String s) {
                super.setData(s);
                Log.i("1505",s);
            }
        });
    }
}
