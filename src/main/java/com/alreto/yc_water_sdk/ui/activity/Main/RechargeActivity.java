/*
 * Drives a recharge screen in which the user picks an organization account, an amount and a
 * payment mode, then submits a recharge request. Pre-pay info loads once in initData; setInfo, and
 * later each result from the company picker, feed an organization index into initNum. initNum
 * rebuilds the amount chips and the payment-mode list, which it fetches asynchronously. Chip taps,
 * typed text and pay-mode taps share the selection flags and the money fields that the recharge
 * button reads. The button is made clickable only once an amount exists, either from a chip or
 * from typed text.
 */
package com.alreto.yc_water_sdk.ui.activity.Main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.Interface.OnItemClickListener;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.adapter.PayModeAdapter;
import com.alreto.yc_water_sdk.adapter.RechargeNumAdapter;
import com.alreto.yc_water_sdk.base.BaseActivity;
import com.alreto.yc_water_sdk.bean.custom.PayModelBean;
import com.alreto.yc_water_sdk.bean.custom.PayNumBean;
import com.alreto.yc_water_sdk.bean.request.GetPaymentRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeRequestBean;
import com.alreto.yc_water_sdk.bean.result.GetPaymentResultBean;
import com.alreto.yc_water_sdk.bean.result.PrePayInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.RechargeResultBean;
import com.alreto.yc_water_sdk.ui.activity.pop.CompanySelectActivity;
import com.alreto.yc_water_sdk.utils.GridSpacingItemDecoration;
import com.alreto.yc_water_sdk.utils.MyUtils;
import com.alreto.yc_water_sdk.ycapi.YcCallback;
import com.alreto.yc_water_sdk.ycapi.YcException;
import com.alreto.yc_water_sdk.ycapi.YcWater;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {
    /**
     * Pre-pay response kept after initData; onActivityResult and initNum index back into its
     * organization array by position.
     */
    PrePayInfoResultBean mBean;
    TextView tvRechargeAccount,tvCompany,tvInputTips,tvRechargeTips,tvRecharge,tvCompanyTips;
    EditText etRechargeNum;
    RecyclerView recyclerRechargeNum,recyclerPayModel;
    RechargeNumAdapter mAdapter;
    PayModeAdapter mPayModelAdapter;
    RelativeLayout rlCompanyChoose;
    ImageView ivCompanyChoose;
    /**
     * mOrgList and mOrgNameList are filled together in setInfo, so one index names the same
     * organization in both; the picker returns an index into mOrgNameList.
     */
    List<PrePayInfoResultBean.OrganizationAccountArrBean> mOrgList = new ArrayList<>();
    ArrayList<String> mOrgNameList = new ArrayList<>();
    //充值数字列表
    ArrayList<PayNumBean> mNumList = new ArrayList<>();
    //支付方式
    ArrayList<PayModelBean> mPayModelList = new ArrayList<>();
    /**
     * Pay-mode selection state: PayHasCheck says whether some mode is checked, and
     * PaycheckPosition is its index, read only when PayHasCheck is true.
     */
    boolean PayHasCheck =false;
    int paymentModeId,paymentModelType;
    /**
     * Amount-chip selection state: checkedPosition is -1 whenever hasChecked is false.
     */
    boolean hasChecked = false;
    int checkedPosition  = -1 ;
    int PaycheckPosition = 0;
    String mobile,money;
    double maxMoney,minMoney;
    /**
     * Integer value of the typed amount, reset to 0 when a chip is tapped; it is compared with
     * minMoney only for typed amounts.
     */
    int inputMoney;
    /**
     * Stays null until setInfo picks the first organization, and the recharge button refuses to
     * submit while it is null.
     */
    Integer selectedOrganizationId;
    int userAccountId = 0,organizationPayId,marketType;
    /**
     * Bumped on every payment-list request so that only the latest reply fills mPayModelList.
     */
    int paymentRequestSeq = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the views already exist by the time the
        // base class continues.
        setContentView(R.layout.yc_activity_recharge);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("充值");
        context = this;
        tvRechargeAccount = (TextView) findViewById(R.id.tvRechargeAccount);
        tvCompany = (TextView) findViewById(R.id.tvCompany);
        tvCompanyTips = (TextView) findViewById(R.id.tvCompanyTips);
        ivCompanyChoose = (ImageView) findViewById(R.id.ivCompanyChoose);
        rlCompanyChoose = (RelativeLayout) findViewById(R.id.rlCompanyChoose);
        recyclerRechargeNum = (RecyclerView) findViewById(R.id.recyclerRechargeNum);
        recyclerPayModel = (RecyclerView) findViewById(R.id.recyclerPayModel);
        tvInputTips = (TextView) findViewById(R.id.tvInputTips);
        tvRechargeTips = (TextView) findViewById(R.id.tvRechargeTips);
        etRechargeNum = (EditText) findViewById(R.id.etRechargeNum);
        tvRecharge = (TextView) findViewById(R.id.tvRecharge);

        // Amount chips sit in a three-column grid, and the spacing decoration uses the same column
        // count with 12dp gaps.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        recyclerRechargeNum.setLayoutManager(gridLayoutManager) ;
        //初始化适配器
        mAdapter = new RechargeNumAdapter(mNumList);
        recyclerRechargeNum.addItemDecoration(new GridSpacingItemDecoration(3, MyUtils.dp2px(context,12.0F), false));
        recyclerRechargeNum.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPayModel.setLayoutManager(layoutManager);
        mPayModelAdapter = new PayModeAdapter(mPayModelList);
        recyclerPayModel.setAdapter(mPayModelAdapter);
    }

    @Override
    protected void initData() {
        // The whole screen is filled from this response; if it fails, nothing is loaded and the
        // org lists stay empty.
        YcWater.getPrePayInfo(new YcCallback<PrePayInfoResultBean>() {
            @Override
            public void onSuccess(PrePayInfoResultBean bean) {
                mBean = bean;
                setInfo();
            }

            @Override
            public void onError(YcException ex) {

            }
        });
    }

    /**
     * The lists are cleared first so that a repeated call does not append duplicate organizations.
     */
    private void setInfo() {
        mOrgNameList.clear();
        mOrgList.clear();
        mobile  = mBean.getAppBuyerLogonId()+"";
        // Masks the login id by keeping chars 0–2 and 7–10, e.g. "12345678901" becomes
        // "123****8901"; this needs at least 11 characters or substring throws.
        tvRechargeAccount.setText(mobile.substring(0,3)+"****"+mobile.substring(7,11));
        if (mBean.getOrganizationAccountArr() != null) {
            mOrgList.addAll(mBean.getOrganizationAccountArr());
            for (PrePayInfoResultBean.OrganizationAccountArrBean bean : mBean.getOrganizationAccountArr()
                    ) {
                mOrgNameList.add(bean.getOrganizationName());
            }
            // Defaults the selection to the first organization, which assumes the array is
            // non-empty when it is not null.
            tvCompany.setText(mOrgNameList.get(0));
            selectedOrganizationId = mOrgList.get(0).getOrganizationId();
            // organizationPayId must be set before initNum, because initNum sends it in the
            // payment-list request.
            organizationPayId = mOrgList.get(0).getOrganizationPayId();
            userAccountId = mBean.getOrganizationAccountArr().get(0).getUserAccountId();
            marketType = mBean.getOrganizationAccountArr().get(0).getMarketType();
            // marketType 1 shows the platform-account tip, usable on all devices of that mode; any
            // other value shows the single-organization tip.
            if(marketType==1){
                tvCompanyTips.setText("充值到平台账户,可以在所有该类型模式下的设备消费");
            }else {
                tvCompanyTips.setText("充值到单位账户,只能在这个单位中刷卡消费");
            }
            initNum(0);
        }
    }

    @Override
    protected void initListener() {
        //选择公司
        rlCompanyChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOrgNameList==null||mOrgNameList.size()==0){
                    MyUtils.showToast(context,"暂无平台可以选择");
                    return;
                }
                // Request code 1 is matched in onActivityResult; the picker receives only the
                // names and reports back a position.
                startActivityForResult(new Intent(context,CompanySelectActivity.class).putStringArrayListExtra("list",mOrgNameList),1);
                overridePendingTransition(R.anim.anim_100_0,R.anim.anim_0_f100);
            }
        });
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvRecharge.isClickable()) {
                    return;
                }
                if (selectedOrganizationId==null){
                    MyUtils.showToast(context,"请选择充值平台");
                    return;
                }
                if(mPayModelList.size()==0){
                    MyUtils.showToast(context,"当前平台暂未开启充值功能");
                    return;
                }
                // The mode id and type are read from the checked pay-mode entry only at submit
                // time, so later taps on the list are what count.
                if(PayHasCheck){
                    paymentModeId = mPayModelList.get(PaycheckPosition).getPaymentModelId();
                    paymentModelType = mPayModelList.get(PaycheckPosition).getPaymentModelType();

                }else {
                    MyUtils.showToast(context,"请选择支付模式");
                    return;
                }
                // The minimum applies only to typed amounts (no chip checked), e.g. minMoney 10.0
                // and a typed "5" gives 5 < 10, so the request is not sent.
                if(!hasChecked){
                    if (inputMoney<minMoney){
                        MyUtils.showToast(context,"输入金额小于最小金额");
                        return;
                    }
                }
                MyUtils.showMyLog("type:"+paymentModelType);
                // money is the chip value or the typed text as a string; the account ids and
                // marketType come from the currently selected organization.
                YcWater.recharge(new RechargeRequestBean(paymentModelType,paymentModeId,money,userAccountId, selectedOrganizationId,marketType), new YcCallback<RechargeResultBean>() {
                    @Override
                    public void onSuccess(RechargeResultBean bean) {
                        // The result screen gets the recharge id as orderId, plus paymentModeId
                        // under the key "pmsPaymentOrderId".
                        startActivity(new Intent(context,ResultDetailsActivity.class)
                                .putExtra("from","充值")
                                .putExtra("orderId",bean.getRechargeId())
                                .putExtra("pmsPaymentOrderId",paymentModeId)
                                .putExtra("paymentModelType",paymentModelType)
                                .putExtra("mobile",mobile)
                                .putExtra("marketType",marketType)
                        );
                    }

                    @Override
                    public void onError(YcException ex) {

                    }
                });
            }
        });
        tvRecharge.setClickable(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                MyUtils.hideSoftInput(recyclerRechargeNum,context);
                // Clearing the text fires afterTextChanged with empty text, which greys and
                // disables the button; the branches below then enable it again, so this order
                // matters.
                etRechargeNum.setText("");
                etRechargeNum.setHint("输入金额");
                inputMoney = 0;
                // Three cases: tapping the checked chip again deselects it and disables the
                // button; tapping another chip moves the check; tapping with none checked checks
                // it.
                if (hasChecked) {
                    if (position == checkedPosition){
                        mNumList.get(position).setChecked(false);
                        tvRecharge.setBackgroundResource(R.drawable.yc_pay_unselect_bg);
                        tvRecharge.setClickable(false);
                        hasChecked = false;
                        checkedPosition = -1;
                    }else {
                        mNumList.get(checkedPosition).setChecked(false);
                        mNumList.get(position).setChecked(true);
                        tvRecharge.setBackgroundResource(R.drawable.yc_login_bg);
                        tvRecharge.setClickable(true);
                        checkedPosition = position;
                        hasChecked = true;
                        money = mNumList.get(position).getNum()+"";
                    }
                }else {
                    mNumList.get(position).setChecked(true);
                    tvRecharge.setBackgroundResource(R.drawable.yc_login_bg);
                    tvRecharge.setClickable(true);
                    checkedPosition = position;
                    hasChecked = true;
                    money = mNumList.get(position).getNum()+"";
                    etRechargeNum.clearFocus();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mPayModelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // With several modes, the list's own flags are scanned to find the checked index.
                // PayHasCheck is not reset before the scan, so it may keep its previous value.
                if (mPayModelList.size()>1){
                    for (PayModelBean bean:mPayModelList) {
                        if (bean.isCheck())
                            PayHasCheck = true;
                    }
                    for (int i = 0; i < mPayModelList.size(); i++) {
                        if (mPayModelList.get(i).isCheck()) {
                            PayHasCheck = true;
                            PaycheckPosition = i;
                        }
                    }
                    if (PayHasCheck) {
                        // Tapping the checked mode unchecks it; tapping another moves the check,
                        // e.g. with 1 checked, tapping 2 unchecks 1 and checks 2.
                        if (PaycheckPosition==position){
                            mPayModelList.get(position).setCheck(false);
                            PayHasCheck = false;
                        }else {
                            mPayModelList.get(PaycheckPosition).setCheck(false);
                            mPayModelList.get(position).setCheck(true);
                            PayHasCheck = true;
                        }
                    } else {
                        mPayModelList.get(position).setCheck(true);
                        PayHasCheck = true;
                    }

                }else {
                    // A single mode simply toggles, and an empty list ignores the tap.
                    if (mPayModelList.size()==1){
                        PayHasCheck = !mPayModelList.get(position).isCheck();
                        mPayModelList.get(position).setCheck(PayHasCheck);
                    }
                }
                // PaycheckPosition follows the tapped row whenever something ends up checked.
                if(PayHasCheck){
                    PaycheckPosition = position;
                }
                mPayModelAdapter.notifyDataSetChanged();
            }
        });
        etRechargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // A lone leading "0" is cleared; clearing re-enters this watcher with empty text,
                // and the rest of this call then also sees empty text.
                if (s.toString().length() == 1 && temp.equals("0")) {
                    s.clear();
                }
                // Typing any text drops the checked chip, so the amount comes from only one source
                // at a time.
                if(!TextUtils.isEmpty(s)){
                    if (hasChecked){
                        mNumList.get(checkedPosition).setChecked(false);
                        checkedPosition = -1 ;
                        hasChecked = false ;
                        mAdapter.notifyDataSetChanged();
                    }
                }
                if (TextUtils.isEmpty(s)){
                    tvRecharge.setClickable(false);
                    tvRecharge.setBackgroundResource(R.drawable.yc_pay_unselect_bg);
                }else {
                    tvRecharge.setClickable(true);
                    money = s.toString();
                    // The text is parsed as an int, which matches the "integers only" hint;
                    // maxMoney is not checked here.
                    inputMoney = Integer.parseInt(s.toString());
                    tvRecharge.setBackgroundResource(R.drawable.yc_login_bg);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // position defaults to 0 if the picker sets no extra, and it indexes mOrgNameList,
        // mOrgList and the bean's array alike.
        if(resultCode==RESULT_OK&&requestCode==1){
            int position = data.getIntExtra("position",0);
            tvCompany.setText(mOrgNameList.get(position));
            selectedOrganizationId = mOrgList.get(position).getOrganizationId();
            organizationPayId = mOrgList.get(position).getOrganizationPayId();
            userAccountId = mBean.getOrganizationAccountArr().get(position).getUserAccountId();
            marketType = mBean.getOrganizationAccountArr().get(position).getMarketType();
            if(marketType==1){
                tvCompanyTips.setText("充值到平台账户,可以在所有该类型模式下的设备消费");
            }else {
                tvCompanyTips.setText("充值到单位账户,只能在这个单位中刷卡消费");
            }
            initNum(position);
        }
    }

    private void initNum(int position) {
        // Both selections are reset because the chips and modes are rebuilt below; checkedPosition
        // and PaycheckPosition keep old values but are guarded by these flags.
        PayHasCheck = false;
        hasChecked = false;
        maxMoney = mBean.getOrganizationAccountArr().get(position).getMaxAccountMoney();
        minMoney = mBean.getOrganizationAccountArr().get(position).getMinRechargeMoney();
        // The limits are doubles, so they print with a decimal, e.g. 10 shows as "10.0".
        tvInputTips.setText("输入整数，最小金额"+minMoney);
        tvRechargeTips.setText("充值说明\n1.卡内余额最高上限为"+maxMoney+"元，请酌情充值\n2.最低充值金额为"+minMoney+"元\n3.平台余额与单位余额通用，请注意您充值的单位");
        etRechargeNum.setText("");
        etRechargeNum.setHint("输入金额");
        mNumList.clear();
        mPayModelList.clear();
        // Each preset amount string is parsed as a float; non-numeric text would throw
        // NumberFormatException.
        for (String num:mBean.getOrganizationAccountArr().get(position).getMoneyInfoArr()
             ) {
            PayNumBean payNumBean = new PayNumBean(Float.parseFloat(num),false);
            mNumList.add(payNumBean);
        }
        mAdapter.notifyDataSetChanged();
        // The captured sequence lets a slower reply from an earlier organization be dropped. The
        // list was already cleared above, so only the newest reply adds modes.
        final int requestSeq = ++paymentRequestSeq;
        YcWater.getPaymentList(new GetPaymentRequestBean(organizationPayId), new YcCallback<GetPaymentResultBean>() {
            @Override
            public void onSuccess(GetPaymentResultBean bean) {
                if (requestSeq != paymentRequestSeq) {
                    return;
                }
                if(bean.getPaymentModelDtoList().size()>0){
                    for (GetPaymentResultBean.PaymentModelDtoListBean listBean:bean.getPaymentModelDtoList()
                            ) {
                        // Only modes marked open become selectable entries, and all of them start
                        // unchecked.
                        if(listBean.isOpen()) {
                            PayModelBean payModelBean = new PayModelBean();
                            payModelBean.setCheck(false);
                            payModelBean.setPaymentModelId(listBean.getPaymentModelId());
                            payModelBean.setPaymentModelType(listBean.getPaymentModelType());
                            mPayModelList.add(payModelBean);
                        }
                    }
                }
                mPayModelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(YcException ex) {
                // On error the list stays as cleared above, and the notify shows it empty; the
                // recharge button then reports that recharge is not enabled.
                mPayModelAdapter.notifyDataSetChanged();
            }
        });
    }
}
