/*
 * Binds the check icon, bank name and card number fields of a PaymentBankCardListAdapter.ViewHolde
 * to views in a bank card row; ButterKnife.bind uses this class for that holder. The constructor
 * requires each id to exist with the right view type, and unbind clears the fields once.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytalor.yanchuanjiaoyu.R;

public class PaymentBankCardListAdapter$ViewHolde_ViewBinding implements Unbinder {
  private PaymentBankCardListAdapter.ViewHolde target;

  @UiThread
  public PaymentBankCardListAdapter$ViewHolde_ViewBinding(PaymentBankCardListAdapter.ViewHolde target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentBankCardListAdapter.ViewHolde target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvCardNum = null;
  }
}
