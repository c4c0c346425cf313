/*
 * Shows the signed-in water-service user's profile as a list of rows and opens the screens behind
 * the organization and card rows. initData fetches the user info, picks a default organization,
 * and rebuilds mList before refreshing the adapter. Row taps start child screens for a result. Any
 * RESULT_OK reply marks the page as changed and fetches the info again. When the page closes after
 * a change it returns result code 3. The logout button clears both stored tokens, closes every
 * screen and opens the login page.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alreto.yc_water_sdk.Interface.OnItemClickListener;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.adapter.PersonInfoAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.PersonInfoBean;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;
import com.alreto.yc_water_sdk.ui.activity.Login.LoginActivity;
import com.alreto.yc_water_sdk.utils.ShowSP;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息: 头像, 姓名, 账号, 默认单位 (进入我的单位) 和默认单位的一卡通 (已绑定进入我的一卡通, 否则去绑卡).
 * 单位或卡有变化时以结果码 3 返回, 首页据此刷新余额. 右上角退出登录: 清除水控令牌, 关闭水控页面, 打开水控自己的登录页.
 */
public class PersonInfoActivity extends BaseActivity {
    /**
     * Positions in mList: photo 0, name 1, account 2, organization 3, card 4. The card row is
     * added only when a default organization exists, so position 4 is reachable only then.
     */
    private static final int ROW_COMPANY = 3;
    private static final int ROW_CARD = 4;

    RecyclerView recyclerPersonInfo;
    PersonInfoAdapter mAdapter;
    List<PersonInfoBean> mList = new ArrayList<>();
    PersonInfoResultBean mBean;
    /**
     * The last organization with isDefault == 1, otherwise the first one in the list. It is null
     * when the list is null or empty. For example, with [A(0), B(1), C(0)] the loop takes A, then
     * B, and keeps B.
     */
    PersonInfoResultBean.OrganizationListBean defaultOrganization;
    /**
     * Set once any child screen returns RESULT_OK, and read in finish to decide the result code.
     */
    boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.yc_activity_person_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("个人信息");
        showTvRight("退出登录");
        recyclerPersonInfo = findViewById(R.id.recyclerPersonInfo);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPersonInfo.setLayoutManager(manager);
        mAdapter = new PersonInfoAdapter(mList);
        recyclerPersonInfo.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        YcWater.getUserInfo(new YcCallback<PersonInfoResultBean>() {
            @Override
            public void onSuccess(PersonInfoResultBean bean) {
                mBean = bean;
                // Reset before the scan so an organization from an earlier load does not survive a
                // reload that returns no organizations.
                defaultOrganization = null;
                if (bean.getOrganizationList() != null) {
                    for (PersonInfoResultBean.OrganizationListBean organization : bean.getOrganizationList()) {
                        if (defaultOrganization == null || organization.getIsDefault() == 1) {
                            defaultOrganization = organization;
                        }
                    }
                }
                // Cleared first so that a reload after onActivityResult replaces the rows instead
                // of appending a second set.
                mList.clear();
                mList.add(new PersonInfoBean("头像", bean.getPhotoUrl(), false, false));
                mList.add(new PersonInfoBean("姓名", bean.getName(), true, false));
                mList.add(new PersonInfoBean("账号", bean.getUserName(), true, false));
                mList.add(new PersonInfoBean("我的单位", defaultOrganization == null ? "未添加" : defaultOrganization.getOrganizationName(), true, true));
                if (defaultOrganization != null) {
                    // A null cardId means no card is bound, so the row shows "未绑定"; otherwise it
                    // shows the server card number.
                    String card = defaultOrganization.getCardId() == null ? "未绑定" : defaultOrganization.getServerCardNo();
                    mList.add(new PersonInfoBean("我的一卡通", card, true, true));
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(YcException e) {
            }
        });
    }

    @Override
    protected void initListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tokens are blanked both in preferences and in YcNetService's static fields,
                // so neither a restart nor the running process still holds them.
                ShowSP.getInstance(context).putString("platform_token", "");
                ShowSP.getInstance(context).putString("system_token", "");
                YcNetService.platform_token = "";
                YcNetService.system_token = "";
                finishAllActivity();
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (position == ROW_COMPANY) {
                    ArrayList<PersonInfoResultBean.OrganizationListBean> list = new ArrayList<>();
                    if (mBean.getOrganizationList() != null) {
                        list.addAll(mBean.getOrganizationList());
                    }
                    // The organizations are copied into an ArrayList because
                    // putParcelableArrayListExtra needs one; an absent list is sent as an empty
                    // one. Request codes 1 and 2 are not told apart in onActivityResult.
                    startActivityForResult(new Intent(context, MyCompanyActivity.class).putParcelableArrayListExtra("myOrganization", list), 1);
                } else if (position == ROW_CARD) {
                    // defaultOrganization is non-null here, because the card row exists only when
                    // it is set.
                    if (defaultOrganization.getCardId() == null) {
                        startActivityForResult(new Intent(context, BindCardActivity.class)
                                .putExtra("organizationId", defaultOrganization.getOrganizationId()), 2);
                    } else {
                        // A null status is sent as 0.
                        Integer cardStatus = defaultOrganization.getCardStatus();
                        startActivityForResult(new Intent(context, MyCardActivity.class)
                                .putExtra("cardId", (int) defaultOrganization.getCardId())
                                .putExtra("organizationId", defaultOrganization.getOrganizationId())
                                .putExtra("serverCardNo", defaultOrganization.getServerCardNo())
                                .putExtra("cardStatus", cardStatus == null ? 0 : cardStatus)
                                .putExtra("cardUrl", defaultOrganization.getPhotoUrl()), 2);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK reloads the rows and records the change; other results
        // leave the page as it is.
        if (resultCode == RESULT_OK) {
            isChange = true;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (isChange) {
            // The result must be set before super.finish so it is delivered to the caller; without
            // a change the caller gets whatever result was set before.
            setResult(3);
        }
        super.finish();
    }
}
