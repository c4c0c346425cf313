/*
 * Lets the user choose an organization and bind the account to it. An organization is found either
 * by picking an area and then an entry from the returned list, or through SearchActivity. Both
 * paths report back through onActivityResult (request codes 1 = area, 2 = list pick, 3 = search)
 * and set selectedOrganizationId. The finish button binds that id and then, depending on
 * addCompanyType, just closes, closes with RESULT_OK, or opens MainActivity.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.request.BindOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.request.OrganizationsRequestBean;
import com.alreto.yc_water_sdk.bean.result.OrganizationsResultBean;
import com.alreto.yc_water_sdk.ui.activity.pop.AreaSelectActivity;
import com.alreto.yc_water_sdk.ui.activity.pop.CompanySelectActivity;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public class AddCompanyActivity extends BaseActivity {


    TextView tvProvince;


    ImageView ivProvinceChoose;


    TextView tvCompany;


    ImageView ivCompanyChoose;


    TextView tvSearch;


    TextView tvFinish;


    LinearLayout llProvinceChoose;


    LinearLayout llCompanyChoose;


    /**
     * The region code returned by AreaSelectActivity; it stays empty until an area is chosen, and
     * the company click uses that to decide whether to fetch a fresh list.
     */
    String selectedCode;
    String provinceName;
    String cityName;

    /* 来源类型，由 addCompanyType 传入，决定新增成功后的跳转 */
    int type;

    String system_token;
    String platform_token;
    /**
     * mOrgNameList and mOrgIdList are parallel: index i in both refers to the same organization,
     * because getOrganization refills them together in one loop.
     */
    ArrayList<String> mOrgNameList = new ArrayList<>();
    ArrayList<Long> mOrgIdList = new ArrayList<>();
    int position;
    /**
     * Zero means nothing has been chosen yet; the finish button refuses to bind in that case.
     */
    long selectedOrganizationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_add_company);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("新增单位");
        tvProvince = findViewById(R.id.tvProvince);
        ivProvinceChoose = findViewById(R.id.ivProvinceChoose);
        tvCompany = findViewById(R.id.tvCompany);
        ivCompanyChoose = findViewById(R.id.ivCompanyChoose);
        tvSearch = findViewById(R.id.tvSearch);
        tvFinish = findViewById(R.id.tvFinish);
        llProvinceChoose = findViewById(R.id.llProvinceChoose);
        llCompanyChoose = findViewById(R.id.llCompanyChoose);

        // Defaults to -1 when the extra is absent; that value matches no branch after binding, so
        // the screen stays open.
        type = getIntent().getIntExtra("addCompanyType", -1);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // 行政区划选择
        llProvinceChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, AreaSelectActivity.class), 1);
                overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
            }
        });
        // 单位选择
        llCompanyChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no area chosen, the list is fetched with an empty request bean and opened
                // from its callback. Otherwise the list cached from the last area fetch is reused.
                if (TextUtils.isEmpty(selectedCode)) {
                    getOrganization(new OrganizationsRequestBean(), 2);
                } else {
                    // The cached list may be empty if the chosen area had no organizations, so the
                    // user gets a toast instead of an empty picker.
                    if (mOrgNameList.size() > 0) {
                        startActivityForResult(new Intent(context, CompanySelectActivity.class).putStringArrayListExtra("list", mOrgNameList), 2);
                        overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                    } else {
                        MyUtils.showToast(context, "当前城市无可选单位");
                    }
                }
            }
        });
        // 搜索单位
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only results with RESULT_OK reach case 3 of onActivityResult.
                startActivityForResult(new Intent(context, SearchActivity.class), 3);
            }
        });
        // 新增
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedOrganizationId==0){
                    MyUtils.showToast(context,"请选择新增单位");
                    return;
                }
                YcWater.bindOrganization(new BindOrganizationRequestBean(selectedOrganizationId), new YcCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        // After binding: types 1 and 3 simply close; type 2 also reports RESULT_OK
                        // to its caller; type 4 opens MainActivity before closing.
                        if (type == 1) {
                            finish();
                        }else if(type  == 2){
                            setResult(RESULT_OK);
                            finish();
                        }else if(type == 3){
                            finish();
                        }else if(type == 4){
                            startActivity(new Intent(context,MainActivity.class));
                            finish();
                        }


                    }

                    @Override
                    public void onError(YcException e) {

                    }
                });
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so every case below can read data without a
        // null check.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                selectedCode = data.getStringExtra("code");
                provinceName = data.getStringExtra("province");
                cityName = data.getStringExtra("city");
                MyUtils.showMyLog("选择的是" + selectedCode);
                tvProvince.setText(provinceName + "  " + cityName);
                // The code must be a numeric string: for example, "3301" becomes 3301. Any other
                // value throws NumberFormatException. A successful fetch opens the company picker
                // automatically.
                getOrganization(new OrganizationsRequestBean(Integer.parseInt(selectedCode)), 1);
                break;
            case 2:
                // The returned position indexes both parallel lists; it defaults to 0 if the extra
                // is missing.
                position = data.getIntExtra("position", 0);
                MyUtils.showMyLog("选择的是" + position);
                tvCompany.setText(mOrgNameList.get(position));
                selectedOrganizationId = mOrgIdList.get(position);
                break;
            case 3:
                tvCompany.setText(data.getStringExtra("name"));
                // The search result supplies the id under the "rechargeId" extra; if it is absent,
                // the default 0 leaves nothing selected.
                selectedOrganizationId = data.getLongExtra("rechargeId",0l);
                break;
        }
    }

    /**
     * Replaces both cached lists with the server's organizations, in server order. If any came
     * back, it opens CompanySelectActivity with request code 2; otherwise it shows a toast. The
     * request only moves on from the success callback, so stale lists are cleared just before the
     * refill.
     */
    private void getOrganization(OrganizationsRequestBean bean, int requestCode) {

        YcWater.getOrganizationsList(bean, new YcCallback<OrganizationsResultBean>() {
            @Override
            public void onSuccess(OrganizationsResultBean result) {
                mOrgNameList.clear();
                mOrgIdList.clear();
                for(OrganizationsResultBean.OrganizationListBean bean:result.getOrganizationList()){
                    mOrgNameList.add(bean.getName());
                    mOrgIdList.add(bean.getOrganizationId());
                }

                if (mOrgNameList.size() > 0) {
                    startActivityForResult(new Intent(context, CompanySelectActivity.class).putStringArrayListExtra("list", mOrgNameList), 2);
                    overridePendingTransition(R.anim.anim_100_0, R.anim.anim_0_f100);
                } else {
                    MyUtils.showToast(context, "当前城市无可选单位");
                }
            }

            @Override
            public void onError(YcException e) {
                // Closes any dialog DialogUtils is showing once the request fails.
                DialogUtils.dismiss();
            }
        });

    }


}
