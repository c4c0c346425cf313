/*
 * Lists bank cards from MyBankCardListModule, one row per card showing bank name, account number
 * and a check icon for checked cards. A row's checked look comes only from its item's isChecked
 * flag, so a changed flag shows only after the list redraws. Rows are recycled through a
 * ButterKnife-filled holder kept in the view tag.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.MBaseAdapter;

import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;

public class PaymentBankCardListAdapter extends MBaseAdapter<MyBankCardListModule.DataBean.ListBean> {

    public PaymentBankCardListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolde viewHolde = null;
        if (convertView == null) {
            // inflater comes from MBaseAdapter, since this class declares none.
            convertView = inflater.inflate(R.layout.payment_bankcardlist_item, parent, false);
            viewHolde = new ViewHolde(convertView);
            convertView.setTag(viewHolde);
        } else {
            viewHolde = (ViewHolde) convertView.getTag();
        }
        MyBankCardListModule.DataBean.ListBean item = getItem(position);
        viewHolde.tvCardNum.setText(item.getAccountNo() );
        viewHolde.tvName.setText(item.getBankName());
        if (item.isChecked()) {
            viewHolde.ivCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows
            // line up.
            viewHolde.ivCheck.setVisibility(View.INVISIBLE);

        }
        return convertView;
    }

    class ViewHolde {
        @BindView(R.id.tv_cardNum)
        TextView tvCardNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public ViewHolde(View view) {
            // ButterKnife.bind fills the three annotated fields through
            // PaymentBankCardListAdapter$ViewHolde_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
