/*
 * Searches schools by a typed name fragment with request 2008, shows the hits in a RecyclerView,
 * and finishes with the tapped school as the result. companies is the one list that the response
 * handler fills and the adapter draws from, so each search clears and refills it and then notifies
 * the adapter. Cancel finishes without a result.
 */
package com.sytalor.yanchuanjiaoyu.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.SearchAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseActivity;
import com.sytalor.yanchuanjiaoyu.bean.Bean2008;
import com.sytalor.yanchuanjiaoyu.bean.custom.SelectCompanyBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a school by part of its name (2008 nameLike). A tapped school is returned with result
 * code 1 and the extras "name" and "id".
 */
public class SearchCompanyActivity extends BaseActivity implements View.OnClickListener {
    private EditText etSearch;
    /**
     * Shared with SearchAdapter; change it only together with a notify call so rows and positions
     * stay in step.
     */
    private final List<SelectCompanyBean> companies = new ArrayList<>();
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company);
        etSearch = findViewById(R.id.et_search_company);
        findViewById(R.id.tv_search_company).setOnClickListener(this);
        findViewById(R.id.tv_search_cancel).setOnClickListener(this);
        RecyclerView rvSearch = findViewById(R.id.rv_search_company);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(companies);
        rvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes companies directly, which holds because the adapter draws from
                // this same list.
                SelectCompanyBean company = companies.get(position);
                // Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller
                // must check for 1.
                setResult(1, new Intent().putExtra("name", company.getName()).putExtra("id", company.getId()));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_company:
                // Trimmed, so input of only spaces counts as empty in search.
                search(etSearch.getText().toString().trim());
                break;
            case R.id.tv_search_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
        }
    }

    private void search(String nameLike) {
        // Empty input shows a hint and sends no request; the previous results stay on screen.
        if (TextUtils.isEmpty(nameLike)) {
            Toast.makeText(this, "请输入学校名称", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nameLike", nameLike);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(mContext, "2008", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String data) {
                super.setData(data);
                Bean2008 bean2008 = new Gson().fromJson(data, Bean2008.class);
                // Cleared so a new search replaces the old results instead of adding to them.
                companies.clear();
                for (Bean2008.DataBean.SchoolListBean school : bean2008.getData().getSchoolList()) {
                    companies.add(new SelectCompanyBean(school.getName(), school.getId()));
                }
                adapter.notifyDataSetChanged();
                // An empty result still empties the list before the toast explains it.
                if (companies.isEmpty()) {
                    Toast.makeText(mContext, "没有找到该学校", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
