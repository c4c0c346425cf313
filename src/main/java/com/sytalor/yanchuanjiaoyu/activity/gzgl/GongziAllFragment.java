/*
 * Shows a paged, searchable list of wage entries fetched with request "1801", and opens one
 * person's wage page when a row is tapped. initDate packs the paging state (pageNo, pageSize), the
 * search text and the optional date into each request. Page 1 clears the list first, and later
 * pages, which the adapter's load-more callback triggers, are appended. Every call bumps
 * requestSeq, so only the newest response or error touches the list, and a failed later page rolls
 * pageNo back so the next load-more asks for it again.
 */
package com.sytalor.yanchuanjiaoyu.activity.gzgl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseFragment;
import com.sytalor.yanchuanjiaoyu.bean.Bean1801;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.util.ui.UiUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GongziAllFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    Unbinder unbinder;
    /**
     * The adapter and the fragment share wage_list, and the adapter shows whatever that list
     * holds, so each change to it is followed by a notify call.
     */
    WageListAdapter adapter;
    Bean1801 mBean1801;
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Counts the requests sent so far; each callback compares the value it captured with this one
     * and ignores answers to requests that a newer one has replaced.
     */
    int requestSeq = 0;
    String date;
    /**
     * Starts empty, so the first request carries an empty userName filter.
     */
    String userName = "";
    ArrayList<Bean1801.DataBean.UserWageListBean> wage_list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gongzi_all, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new WageListAdapter(wage_list);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(mRecycler);
        adapter.setEmptyView(R.layout.activity_no_data);
        // The adapter calls this when the user scrolls to the end while loading more is still
        // allowed; the page number goes up before the request, so initDate appends instead of
        // clearing.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initDate();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("onItem", wage_list.get(position).getUserId() + "_" + date);
                // The single flag and the title extra open the wage management screen in
                // one-person mode, for the tapped row's user and the current date.
                startActivity(new Intent(getActivity(), GongZiGuanLiActivity.class).putExtra("id", wage_list.get(position).getUserId()).putExtra("date", date).putExtra("intentTitle","薪资管理").putExtra("single",true));
            }
        });
        mRecycler.setAdapter(adapter);
        // Loads page 1 as soon as the adapter is attached, since pageNo starts at 1.
        initDate();
        mEtSearch.setCompoundDrawablePadding(UiUtils.Dp2Px(getActivity(), 8));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                userName = editable.toString().trim();
                pageNo = 1;
                initDate();
            }
        });
        return view;
    }

    @Override
    public boolean backable() {
        return false;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (pageNo == 1) {
                wage_list.clear();
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The list is cleared before the request goes out, so a new search empties it at once even if
     * the answer is slow.
     */
    public void initDate() {
        if (pageNo == 1) {
            wage_list.clear();
            adapter.notifyDataSetChanged();
        }
        JSONObject object = new JSONObject();
        try {
            // When date is unset it is left out of the JSON rather than sent as null.
            if (date != null)
                object.put("date", date);
            object.put("pageNo", pageNo);
            object.put("pageSize", pageSize);
            object.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callbacks below capture this value; any later initDate call makes it stale.
        final int seq = ++requestSeq;
        MyHttpUtils.netWork(getActivity(), "1801", object.toString(), new AESdecodeCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (seq != requestSeq) return;
                // Undoes the increment from the load-more callback so a retry asks for the same
                // page again; page 1 is never decremented.
                if (pageNo > 1) pageNo--;
                adapter.loadMoreFail();
            }

            @Override
            public void setData(String tdata) {
                Log.i("1801", tdata);
                super.setData(tdata);
                if (seq != requestSeq) return;
                mBean1801 = new Gson().fromJson(tdata, Bean1801.class);
                // A missing or empty page ends paging through loadMoreEnd, which stops further
                // load-more callbacks; on an empty page 1 the empty view shows instead.
                if (mBean1801.getData() != null && mBean1801.getData().getUserWageList().size() > 0) {
                    wage_list.addAll(mBean1801.getData().getUserWageList());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so any code that runs later must not touch them.
        unbinder.unbind();
    }

}
