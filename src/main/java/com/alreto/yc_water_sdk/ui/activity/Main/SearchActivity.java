/*
 * Searches organizations by name and returns the picked one to the caller. Pressing the keyboard's
 * search action hides the keyboard and sends the trimmed text as the `nameLike` filter to
 * `YcWater.getOrganizationsList`. A successful response replaces the names in `mList`, which the
 * adapter displays. The response is also kept in `mBean`, so a tapped row's position can be mapped
 * back to the same organization. The name and the organization id go back as "name" and
 * "rechargeId" extras with `RESULT_OK`. The back icon closes the screen without a result.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.yc_water_sdk.Interface.OnItemClickListener;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.SearchAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.OrganizationsRequestBean;
import com.alreto.yc_water_sdk.bean.result.OrganizationsResultBean;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    ImageView ivSearchBack;
    EditText etSearch;
    RecyclerView recyclerSearchList;
    /**
     * The adapter holds this same list object, so results are refilled in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    List<String> mList = new ArrayList<>();
    @SuppressWarnings("all")
    SearchAdapter mAdapter;
    /**
     * Latest successful response, null until the first one arrives. Its organization list has the
     * same order as `mList`, so an adapter position indexes both.
     */
    OrganizationsResultBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.etSearch);
        recyclerSearchList = findViewById(R.id.recyclerSearchList);
        ivSearchBack = findViewById(R.id.ivSearchBack);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new SearchAdapter(mList);
        recyclerSearchList.setLayoutManager(manager);
        recyclerSearchList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the search action is handled; any other action returns false, so the
                // editor's default handling runs.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String name = etSearch.getText().toString().trim();
                    // An empty query consumes the action without sending a request.
                    if (TextUtils.isEmpty(name))
                        return true;
                    OrganizationsRequestBean bean = new OrganizationsRequestBean();
                    bean.setNameLike(name);
                    YcWater.getOrganizationsList(bean, new YcCallback<OrganizationsResultBean>() {
                        @Override
                        public void onSuccess(OrganizationsResultBean mBean) {
                            // A null response or a null organization list leaves the earlier
                            // results and `mBean` untouched.
                            if (mBean != null && mBean.getOrganizationList() != null) {
                                // Qualified with the outer class because the callback parameter
                                // has the same name as the field.
                                SearchActivity.this.mBean = mBean;
                                mList.clear();
                                // Names are copied in response order; this keeps each row position
                                // equal to its index in `mBean`'s organization list.
                                for (int i = 0; i < mBean.getOrganizationList().size(); i++)
                                    mList.add(mBean.getOrganizationList().get(i).getName());
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(YcException e) {

                        }
                    });
                    // Returns right after starting the asynchronous request, without waiting for
                    // results; false lets the default editor action handling run too.
                    return false;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position from the adapter indexes `mBean`'s list, for example row 2 gives
                // the third organization. The extras are added to the launching intent, and that
                // intent is returned as the result.
                setResult(RESULT_OK, getIntent().putExtra("name", mBean.getOrganizationList().get(position).getName())
                        .putExtra("rechargeId", mBean.getOrganizationList().get(position).getOrganizationId()));
                finish();
            }
        });
        ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
