/*
 * Renders one row per sign-up order: the school name, a nested list of the order's detail lines, a
 * status label, and pay and cancel buttons whose visibility and text depend on the order's status
 * and payStep. Tapping pay asks the hosting PayListActivity to start PaymentConfirmationActivity
 * for a result, passing the order id and amount as string extras. Tapping cancel posts the order
 * id under request code 1310. On success it sets the item's status to -1 in place and refreshes,
 * so the next getView hides both buttons for that row.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.PayListActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.PaymentConfirmationActivity;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity1304;
import com.sytalor.yanchuanjiaoyu.adapter.MBaseAdapter;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.DialogUtils;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.NoFocausaListView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpAdapter extends MBaseAdapter<Entity1304.DataBean.JsonArrayBean> {
    private Context mContext;
    /**
     * Only keeps the detail adapter made by the most recent getView call; each row's nested list
     * gets its own instance.
     */
    PayDetailsHeadViewAdapter payDetailsHeadViewAdapter;
    private int START_DETAILS = 20;

    public SignUpAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SignUpHolder holder = null;

        // Only new rows are inflated and given a holder; recycled rows reuse the holder stored in
        // their tag, which saves repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_sign_up_item, parent, false);
            holder = new SignUpHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SignUpHolder) convertView.getTag();
        }

        // A fresh adapter on every call means the nested list shows only this item's detail lines,
        // never those of the item that last used the recycled view.
        payDetailsHeadViewAdapter = new PayDetailsHeadViewAdapter(mContext);
        holder.listView.setAdapter(payDetailsHeadViewAdapter);
        final Entity1304.DataBean.JsonArrayBean item = getItem(position);
        payDetailsHeadViewAdapter.addAll(item.getDetailList());
        holder.tvSchoolName.setText(item.getSchool());
        // The click casts mContext to PayListActivity, so the adapter must be built with that
        // activity or the click throws ClassCastException; id and money are turned into strings
        // with + "".
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PayListActivity) mContext).startActivityForResult(new Intent(mContext, PaymentConfirmationActivity.class).putExtra("id", item.getAppUserSignOrderId() + "")
                        .putExtra("money", item.getPayMoney() + ""), PayListActivity.START_PAYMENT);
            }
        });

        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position rather than the item, so cancleOrder looks the item up by
                // index both when sending and when the response arrives.
                cancleOrder(position);
            }
        });

        int status = item.getStatus();
        double payStep = item.getPayStep();
        // Both buttons are made visible first because a recycled row may still have them hidden
        // from a closed or paid order shown earlier.
        holder.cancel.setVisibility(View.VISIBLE);
        holder.pay.setVisibility(View.VISIBLE);
        // For example, status 3 with payStep 2 shows "预定金已缴" and a pay button reading "缴费剩余学杂费",
        // while status 3 with payStep 1 hides pay; statuses -2, -1, 4 and 5 hide both buttons.
        switch (status) {
            case -2:
                holder.tvStatus.setText("订单关闭");
                holder.cancel.setVisibility(View.GONE);
                holder.pay.setVisibility(View.GONE);
                break;
            case -1:
                holder.tvStatus.setText("订单已取消");
                holder.cancel.setVisibility(View.GONE);
                holder.pay.setVisibility(View.GONE);
                break;
            case 0:
            case 1:
            case 2:
                holder.tvStatus.setText("等待缴费");
                holder.pay.setVisibility(View.VISIBLE);
                holder.cancel.setVisibility(View.VISIBLE);

                // payStep is a double compared exactly with 1; any other value, such as 2, gets
                // the plain "缴费" label.
                if (payStep == 1) {
                    holder.pay.setText("交纳预定金");
                } else {
                    holder.pay.setText("缴费");
                }
                break;
            case 3:
                holder.tvStatus.setText("预定金已缴");
                if (payStep == 1) {
                    holder.pay.setVisibility(View.GONE);
                } else {
                    holder.pay.setText("缴费剩余学杂费");
                }
                holder.cancel.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvStatus.setText("缴费成功");
                holder.cancel.setVisibility(View.GONE);
                holder.pay.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvStatus.setText("订单过期");
                holder.cancel.setVisibility(View.GONE);
                holder.pay.setVisibility(View.GONE);
                break;
            // Status values not listed keep both buttons visible from the reset above.
            default:
                break;
        }

        return convertView;
    }

    /**
     * Sends the cancel request for the item at poi, with its order id as "id", and updates that
     * item locally only when the reply code is neither -1 nor 4.
     */
    private void cancleOrder(final int poi) {
        // The loading dialog opened here is dismissed in both onError and onResponse.
        DialogUtils.show(mContext);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", getItem(poi).getAppUserSignOrderId());
            MyHttpUtils.netWork(mContext, "1310", jsonObject.toString(), new AESdecodeCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    DialogUtils.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    DialogUtils.dismiss();
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        int code = jsonObject1.optInt("code");
                        // optInt returns 0 when "code" is absent, so a reply without a code falls
                        // into the success branch; only -1 and 4 show the server's message
                        // instead.
                        if (code == -1 || code == 4) {
                            Toast.makeText(mContext, jsonObject1.optString("message"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "取消订单成功", Toast.LENGTH_SHORT).show();
                            // Setting status -1 and calling notifyDataSetChanged makes getView
                            // take the "订单已取消" branch, hiding both buttons without reloading the
                            // list.
                            getItem(poi).setStatus(-1);
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the five child views of one inflated row; created once per new row in getView and
     * stored in the row's tag.
     */
    class SignUpHolder {
        NoFocausaListView listView;
        TextView cancel, pay, tvSchoolName, tvStatus;

        public SignUpHolder(View view) {
            listView = (NoFocausaListView) view.findViewById(R.id.lv_sign_up_details);
            cancel = (TextView) view.findViewById(R.id.cancel);
            pay = (TextView) view.findViewById(R.id.pay);
            tvSchoolName = (TextView) view.findViewById(R.id.tv_schoolName);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
