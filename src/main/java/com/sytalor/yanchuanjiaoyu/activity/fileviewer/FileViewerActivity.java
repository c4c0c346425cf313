/*
 * Lists circulated documents a page at a time, filtered by whose documents they are (operatorType)
 * and by read status (readStatus), and fetches them from service code 1501 through MyHttpUtils.
 * Every path that needs data (onResume, pull-to-refresh, load-more and the filter buttons) first
 * sets pageNo and the filters and then calls initData, which copies them into a JSON request. The
 * response callback rebuilds beans, the adapter's backing list, and beans is only changed in that
 * callback. requestSeq ties each response to the latest call, so an older reply can't overwrite
 * newer filters or pages.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.FileViewerRecycAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean1501;
import com.sytalor.yanchuanjiaoyu.bean.CountInfoObjBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FileViewerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.rb_top_left)
    RadioButton mLeft;
    @BindView(R.id.rb_top_right)
    RadioButton mRight;
    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.rb_type_0)
    RadioButton rb_0;
    @BindView(R.id.rb_type_1)
    RadioButton rb_1;
    @BindView(R.id.rb_type_2)
    RadioButton rb_2;
    @BindView(R.id.rb_type_3)
    RadioButton rb_3;
    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    FileViewerRecycAdapter adapter;
    /**
     * 1-based page index sent as pageNo; it is reset to 1 before every fresh load and incremented
     * by load-more.
     */
    int pageNo = 1;
    /**
     * Also the last-page test: a reply with fewer than 10 items ends load-more.
     */
    int pageSize = 10;
    /**
     * Handed to the adapter in onCreate and changed in place, so the adapter sees new rows after
     * notifyDataSetChanged.
     */
    List<Bean1501.DataBean.ListBean> beans = new ArrayList<>();
    /**
     * 1 shows one's own documents and the read-status row, and 0 shows subordinates'. The intent
     * default of -1 takes the non-zero branch when choosing the checked tab and is sent to the
     * server unchanged.
     */
    int operatorType;
    /**
     * Index 0–3 of the button in mRgType to check, and also the read-status filter sent to the
     * server.
     */
    int readStatus;
    /**
     * Incremented for every request; a response whose number is no longer current is ignored.
     */
    int requestSeq;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen returns to the foreground. This also
        // performs the initial load, because onCreate sends no request itself.
        pageNo=1;
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_viewer);
        ButterKnife.bind(this);
        readStatus=getIntent().getIntExtra("readStatus",0);
        operatorType=getIntent().getIntExtra("operatorType",-1);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //刷新
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                initData();
            }
        });

        //----------------RecyclerView begin-------------------
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileViewerRecycAdapter(beans);
        adapter.bindToRecyclerView(mRecycler);
        adapter.setEmptyView(R.layout.activity_no_data);//没有数据占位
        mRecycler.setAdapter(adapter);

        //set Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is passed on as a string.
                FileViewDetialActivity.start(FileViewerActivity.this,""+beans.get(position).getId());
            }
        });

        //上拉加载
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo advances before the request is sent; if the request fails, onError moves
                // it back.
                pageNo++;
                initData();
            }
        });
        //----------------RecyclerView end-------------------

        //本人/下属
        if (operatorType==0){
            mRight.setChecked(true);
        }else{
            mLeft.setChecked(true);
        }

    }

    /**
     * Every branch resets pageNo to 1 so the new filter starts from the first page. The
     * read-status buttons also force operatorType to 1, because that row is only shown for one's
     * own documents.
     */
    @OnClick({R.id.rb_top_left, R.id.rb_top_right,
            R.id.rb_type_0, R.id.rb_type_1, R.id.rb_type_2, R.id.rb_type_3})
    void onclick(View v) {

        if (v.getId() == R.id.rb_top_left) {//本人
            operatorType = 1;
            pageNo = 1;
            initData();
        } else if (v.getId() == R.id.rb_top_right) {//下属
            operatorType = 0;
            pageNo = 1;
            initData();
        } else if (v.getId() == R.id.rb_type_0) {//全部
            pageNo = 1;
            readStatus = 0;
            operatorType = 1;
            initData();
        } else if (v.getId() == R.id.rb_type_1) {//已读
            pageNo = 1;
            readStatus = 1;
            operatorType = 1;
            initData();
        } else if (v.getId() == R.id.rb_type_2) {//未读
            pageNo = 1;
            readStatus = 2;
            operatorType = 1;
            initData();
        } else if (v.getId() == R.id.rb_type_3) {//传阅
            pageNo = 1;
            readStatus = 3;
            operatorType = 1;
            initData();
        }

    }


    public void initData() {
        Log.i("initData", "initData");
        // seq identifies this call. requestPage keeps the page this request asked for, because
        // pageNo can change again (for example, by another load-more) before the reply arrives.
        final int seq = ++requestSeq;
        final int requestPage = pageNo;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operatorType", operatorType);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("readStatus", readStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttpUtils.netWork(this, "1501", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String body) {
                super.setData(body);
                // A newer initData call has been made since this one, so this result is dropped.
                // Example: tapping 未读 (seq 3) while page 2 (seq 2) is loading means the seq 2
                // reply is ignored.
                if (seq != requestSeq) {
                    return;
                }
                Bean1501 bean = new Gson().fromJson(body, Bean1501.class);
                if (operatorType==0){
                    adapter.showStatus=false;
                }else{
                    adapter.showStatus=true;
                }
                // A first page replaces the list; later pages are appended to it.
                if (requestPage == 1) {
                    beans.clear();
                    adapter.notifyDataSetChanged();
                }
                // With pageSize 10, a full page of 10 completes load-more so the next page can be
                // requested. A page of 7 is appended, and the size check below then ends
                // load-more. An empty or null list ends load-more at once.
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    beans.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }

                if (bean.getData().getList() != null && bean.getData().getList().size() < pageSize) {
                    adapter.loadMoreEnd();
                }


                if (swiper.isRefreshing()) {
                    swiper.setRefreshing(false);
                }

                // The counts and the filter row apply only to the own-documents view.
                // getChildAt(readStatus) relies on the four buttons being mRgType's children in
                // 0–3 order.
                if (operatorType==1) {//个人
                    mRgType.setVisibility(View.VISIBLE);
                    setCountInfoObg(bean.getData().getCountInfoObj());
                    RadioButton cb = (RadioButton) mRgType.getChildAt(readStatus);
                    cb.setChecked(true);
                }else{//下属
                    mRgType.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (seq != requestSeq) {
                    return;
                }
                // pageNo steps back before the failed page, so the next load-more requests it again.
                if (requestPage > 1) {
                    pageNo = requestPage - 1;
                }
                adapter.loadMoreFail();
                if (swiper.isRefreshing()) {
                    swiper.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Writes the four totals from the response into the filter buttons' labels, in the same order
     * as readStatus 0–3.
     */
    public void setCountInfoObg(CountInfoObjBean bean) {
        rb_0.setText("全部(" + bean.getReadAll() + ")");
        rb_1.setText("已读(" + bean.getHavenRead() + ")");
        rb_2.setText("未读(" + bean.getUnRead() + ")");
        rb_3.setText("传阅(" + bean.getPassReadCount() + ")");
    }


}
