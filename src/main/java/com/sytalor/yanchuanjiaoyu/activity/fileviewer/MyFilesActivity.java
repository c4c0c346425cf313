/*
 * Lists the files found in the app's file cache directory and either opens a tapped file or, when
 * started with the "selectFiles" extra, lets the user tick up to "fileMaxCount" files and hand
 * them back. The shared files list is both the adapter's data and the source for clicks, deletions
 * and counting, so each change to it is followed by an adapter notify call. initDatas fills the
 * list at creation and again on each pull-to-refresh. A long press offers to delete a file from
 * disk and from the list.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytalor.yanchuanjiaoyu.Config;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.MyFilesAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.base.bean.LocalFileInfo;
import com.sytalor.yanchuanjiaoyu.util.FileUtil;
import com.sytalor.yanchuanjiaoyu.util.IntentUtil;
import com.sytalor.yanchuanjiaoyu.util.T;
import com.sytalor.yanchuanjiaoyu.util.Utils;

import java.io.File;
import java.util.ArrayList;

public class MyFilesActivity extends BaseToolbarActivity {
    /**
     * Extra key under which the chosen files are returned to the caller as a parcelable list.
     */
    public static final String resultTag = "select_result";
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.swiper)
    SwipeRefreshLayout mSwipeRefreshLayout;
    MyFilesAdapter adapter;
    ArrayList<LocalFileInfo> files = new ArrayList<>();
    String path;
    /**
     * True in selection mode, read from the "selectFiles" extra; false when opened through
     * start(Context), which sets no extras.
     */
    boolean fileselecter;
    /**
     * Upper limit on ticked files; it defaults to 1 when the caller gives none.
     */
    int fileMaxCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_files);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        fileselecter = getIntent().getBooleanExtra("selectFiles", false);
        fileMaxCount = getIntent().getIntExtra("fileMaxCount",1);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the same list instance that initDatas and the listeners change, so
        // clearing and refilling it needs only a notify call.
        adapter = new MyFilesAdapter(files);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setEmptyView(R.layout.empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (fileselecter) {
                    // The toggle happens first and is undone if it goes over the limit. With
                    // fileMaxCount 2 and two files ticked, a third tap makes the count 3, which
                    // equals 2 + 1, so the message shows and the item flips back. Unticking only
                    // lowers the count, so it is never blocked.
                    files.get(position).switchState();
                    adapter1.notifyItemChanged(position);
                    if (getCheckedFilesCount(files) == fileMaxCount+1) {
                        T.show(MyFilesActivity.this, "无法选择更多文件");
                        files.get(position).switchState();
                        adapter1.notifyItemChanged(position);
                    }
                } else {
                    LocalFileInfo fileInfo = files.get(position);
                    try {
                        // The file is rebuilt from its save folder and its name. If startActivity
                        // fails, for example because no app handles the type, the exception
                        // becomes a toast.
                        startActivity(IntentUtil.openFileIntent(MyFilesActivity.this, new File(fileInfo.getSavePath(), fileInfo.getFileName())));
                    } catch (Exception e) {
                        Utils.showToast(mContext,"文件不能打开，请下载相关软件！");
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter1, View view, final int position) {
                new AlertDialog.Builder(MyFilesActivity.this)
                        .setTitle("提醒")
                        .setMessage("确认删除文件?")
                        .setCancelable(true)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position was captured when the long press happened. The entry is
                                // removed from the list only when the file still exists on disk;
                                // otherwise nothing changes.
                                File file= new File(files.get(position).getAbsPath());
                                if (file.exists()){
                                    file.delete();
                                    files.remove(position);
                                    adapter.notifyItemRemoved(position);
                                }
                            }
                        }).show().setCanceledOnTouchOutside(true);
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });
        mRecycler.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDatas();
            }
        });
        initDatas();

        if (fileselecter) {
            // Only in selection mode does the adapter show check states and the toolbar gain a
            // confirm action. That action returns the ticked files with RESULT_OK and closes the
            // screen.
            adapter.setMutiChoice(true);
            setRightText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data=new Intent();
                    data.putParcelableArrayListExtra(resultTag,adapter.getSelectFiles());
                    setResult(Activity.RESULT_OK,data);
                    finish();
                }
            });
        }
    }


    /**
     * Counts the entries whose chosen flag is set, in one linear pass. It is called after each
     * toggle, so the count includes the item just changed.
     */
    private int getCheckedFilesCount(ArrayList<LocalFileInfo> files) {
        int count = 0;
        for (LocalFileInfo fileInfo : files) {
            if (fileInfo.isChosed()) {
                count++;
            }
        }
        return count;
    }

    private void initDatas() {
        // Clearing first keeps a refresh from duplicating entries.
        if (files.size() > 0) files.clear();
        path = Config.getFileCacheDir();
        File folder = new File(path);
        if (folder.exists()) {
            File[] items = folder.listFiles();
            // listFiles returns null when the path is not a readable directory, and then the list
            // stays empty. Each entry gets its name, its absolute path and its size from FileUtil.
            if (items != null) for (File item : items) {
                files.add(new LocalFileInfo(item.getName(), item.getAbsolutePath(), FileUtil.getFileSize(item)));
            }
            adapter.notifyDataSetChanged();
        }

        // Stops the spinner after a pull-to-refresh. On the first call from onCreate nothing is
        // refreshing, so this does nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("我的文件");
    }

    /**
     * Opens the screen in browse mode, since no selection extras are set.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyFilesActivity.class);
        context.startActivity(starter);
    }

}
