/*
 * Shows an order's details after sign-up or payment, taking its title and buttons from the "type"
 * extra and its rows from the serializable "detailList" extra. PAY_NOT_OVER shows a pay button
 * labelled by the "payStep" extra, and PAY_OVER hides that button. With no type, title, buttons
 * and rows are left as the layout sets them. The pay and check-detail buttons start
 * PaymentConfirmationActivity or Details_Activity with request code 1, and a RESULT_OK back from
 * either closes this screen too.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.adapter.PayDetailsAdapter;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3003;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;
import com.sytalor.yanchuanjiaoyu.view.customView.MListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于 显示 报名成功 或 支付成功 后的订单信息
 * 根据类型 显示之后的操作
 */
public class PayOverActivity extends BaseToolbarActivity {
  /**
   * Values of the "type" extra; setToolbar, initView and initData compare against them.
   */
  public static String DELETE_ORDER = "delete_order";
  public static String PAY_NOT_OVER = "pay_not_over";
  public static String PAY_OVER = "pay_over";
  @BindView(R.id.tv_info)
  TextView tvInfo;

  private PayDetailsAdapter adapter;
  @BindView(R.id.listView)
  MListView listView;
  @BindView(R.id.tv_check_detial)
  TextView tvCheckDetial;
  @BindView(R.id.tv_pay)
  TextView tvPay;
  @BindView(R.id.tv_close)
  TextView tvClose;
  private String type;
  private int payStep;

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_over);
    ButterKnife.bind(this);
    bindToolbar(R.id.toolbar);
    type = getIntent().getStringExtra("type");
    // A missing "payStep" counts as step 1.
    payStep = getIntent().getIntExtra("payStep", 1);
    initView();
    initData();
    setToolbar();
  }

  @Override
  public void setToolbar() {
    enableBackIcon();
    if (type == null) return;
    if (type.equals(PAY_NOT_OVER)) {
      setTitle("报名成功");
    } else if (type.equals(PAY_OVER)) {
      setTitle("支付成功");
    }
  }

  private void initView() {
    // With no type the adapter is never created; initData returns on the same check, so it never
    // reaches the null adapter.
    if (type == null) return;
    if (type.equals(PAY_NOT_OVER)) {
      tvPay.setVisibility(View.VISIBLE);
      tvCheckDetial.setVisibility(View.VISIBLE);
      // Step 1 labels the button as paying the deposit; any other step labels it as paying tuition
      // and fees.
      if (payStep == 1) {
        tvPay.setText("缴纳预定金");
      } else {
        tvPay.setText("缴纳学杂费");
      }
    } else if (type.equals(PAY_OVER)) {
      tvPay.setVisibility(View.GONE);
      tvCheckDetial.setVisibility(View.VISIBLE);
    }
    adapter = new PayDetailsAdapter(this);
    listView.setAdapter(adapter);

  }

  private void initData() {
    if (type == null) return;
    if (type.equals(PAY_NOT_OVER)) {
      Entity3003.DataBean dataBean = (Entity3003.DataBean) getIntent().getSerializableExtra("detailList");
      if (dataBean == null) return;
      List<Entity3003.DataBean.DetailListBean> detailListBeans = dataBean.getDetailList();
      List<Entity3003.DataBean.DetailListBean> detailListBeans1 = new ArrayList<>();
      // Copies rows in order until the first whose key is "姓名", which is dropped along with
      // everything after it. For example, keys A, B, 姓名, C give A, B, and with no such key all
      // rows are kept.
      for (int i = 0; i < detailListBeans.size(); i++) {
        if (detailListBeans.get(i).getKey().equals("姓名")) break;
        detailListBeans1.add(detailListBeans.get(i));
      }
      adapter.addAll(detailListBeans1);
    } else if (type.equals(PayOverActivity.PAY_OVER)) {

    }
  }

  @OnClick({R.id.tv_check_detial, R.id.tv_pay})
  public void onViewClicked(View view) {
    // Both buttons read the same extra again; without it the click does nothing.
    Entity3003.DataBean dataBean = (Entity3003.DataBean) getIntent().getSerializableExtra("detailList");
    if (dataBean == null) return;
    Intent intent = null;
    switch (view.getId()) {
      case R.id.tv_check_detial:
        intent = new Intent(this, Details_Activity.class);
        intent.putExtra("id", String.valueOf(dataBean.getAppUserSignOrder().getId()));
        break;
      case R.id.tv_pay:
        intent = new Intent(PayOverActivity.this, PaymentConfirmationActivity.class);
        intent.putExtra("id", String.valueOf(dataBean.getAppUserSignOrder().getId()));
        intent.putExtra("money", String.valueOf(dataBean.getPayMoney()));
        break;
    }
    startActivityForResult(intent, 1);
  }

  @OnClick(R.id.tv_close)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result from request 1 closes this screen; a cancelled result returns the
    // user here.
    if (requestCode == 1&&resultCode==RESULT_OK){
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
