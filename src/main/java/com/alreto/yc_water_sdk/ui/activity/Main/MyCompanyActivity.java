/*
 * Shows the user's organizations in a vertical list and lets them add one, up to a server-supplied
 * limit, or pick one as the default. initData fetches the limit and then fills the shared mList
 * from the "myOrganization" intent extra. Adding an organization opens AddCompanyActivity with
 * request code 1. A successful add or a successful default change reloads mList through update().
 * isChange records a default change so that finish() reports RESULT_OK to the caller.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.Interface.OnItemClickListener;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.MyCompanyAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.SetDefaultOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.result.GetOrganizationMaxNumResultBean;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * 说明 我的单位
 */

public class MyCompanyActivity extends BaseActivity {


    RecyclerView recyclerCompany;
    RelativeLayout rlAddCompany;
    TextView tvMaxNumTips;

    MyCompanyAdapter mAdapter;

    /**
     * Backs the list on screen; initData appends the extras to it and update() replaces its
     * contents.
     */
    ArrayList<PersonInfoResultBean.OrganizationListBean> mList = new ArrayList<>();

    /**
     * Stays 0 until getMaxOrganizationNum succeeds, so a click on the add entry before then always
     * shows the limit toast, since any size is >= 0.
     */
    int maxNum;

    /**
     * Set only after setDefaultOrganization succeeds; finish() reads it.
     */
    boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_my_company);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("我的单位");

        recyclerCompany = findViewById(R.id.recyclerCompany);
        rlAddCompany = findViewById(R.id.rlAddCompany);
        tvMaxNumTips = findViewById(R.id.tvMaxNumTips);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mAdapter = new MyCompanyAdapter(mList);

        recyclerCompany.setLayoutManager(layoutManager);
        recyclerCompany.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        YcWater.getMaxOrganizationNum(new YcCallback<GetOrganizationMaxNumResultBean>() {

            @Override
            public void onSuccess(GetOrganizationMaxNumResultBean getOrganizationMaxNumBean) {
                MyCompanyActivity.this.maxNum = getOrganizationMaxNumBean.getMaxOrganizationNum();
                // A limit of 0 means no organization may be added, so the add entry is hidden.
                if (maxNum == 0) {
                    rlAddCompany.setVisibility(View.GONE);
                } else {
                    rlAddCompany.setVisibility(View.VISIBLE);
                }
                tvMaxNumTips.setText("最多添加" + maxNum + "个单位");
                // The passed-in organizations are shown once the limit arrives. If that
                // request fails, they are still shown, the add entry stays hidden and maxNum stays 0.
                ArrayList<PersonInfoResultBean.OrganizationListBean> list = getIntent().getParcelableArrayListExtra("myOrganization");
                if (list != null) {
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(YcException e) {
                ArrayList<PersonInfoResultBean.OrganizationListBean> list = getIntent().getParcelableArrayListExtra("myOrganization");
                if (list != null) {
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        rlAddCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count comes from the displayed list. With maxNum 3, a list of 3 shows the
                // toast and a list of 2 opens the add screen.
                if (mList.size() >= maxNum) {
                    MyUtils.showToast(context, "最多添加" + maxNum + "个单位");
                } else {
                    //添加
                    startActivityForResult(new Intent(context, AddCompanyActivity.class).putExtra("addCompanyType", 2), 1);//2 我的单位
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //需要网络请求，使其自动进入默认单位
                YcWater.setDefaultOrganization(new SetDefaultOrganizationRequestBean(mList.get(position).getOrganizationId()), new YcCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        isChange = true;
                        //更改单位是否为默认单位的标志，重新回来刷新列表
                        update();
                    }

                    @Override
                    public void onError(YcException e) {

                    }
                });

            }
        });
    }

    private void update() {
        YcWater.getUserInfo(new YcCallback<PersonInfoResultBean>() {
            @Override
            public void onSuccess(PersonInfoResultBean personInfoBean) {
                // The dialog is dismissed on both outcomes, so a failed refresh does not leave it
                // open.
                DialogUtils.dismiss();
                // The list is cleared first so the server's organizations replace the current
                // entries instead of being appended. On error the old entries stay.
                mList.clear();
                mList.addAll(personInfoBean.getOrganizationList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(YcException e) {
                DialogUtils.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        // When nothing changed, no result is set, so the caller gets the default RESULT_CANCELED.
        if (isChange) {
            //默认单位已更改，返回 RESULT_OK
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the add launch in initListener. A cancelled add or any other code
        // skips the refresh, and the call still passes on to the base class.
        if (requestCode == 1 && resultCode == RESULT_OK) {//code =1,添加单位
            //刷新接口信息
            update();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
