/*
 * Shows one row per punch record: clock-in or clock-out, time, place name and how the punch was
 * made. The last row can show an update button, only when showButton and canPunch are both true
 * and that row is a clock-out. The button sends request 8004 with the record's id, and the parsed
 * Bean8001 reply goes to the listener set by ClickUpdata. onDestory clears that listener, so a
 * reply arriving after the screen is gone is parsed but not delivered.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean8001;
import com.sytalor.yanchuanjiaoyu.bean.Bean8001.DataBean.AttendanceListBean.DetailListBean;
import com.sytalor.yanchuanjiaoyu.callback.AESdecodeCallBack;
import com.sytalor.yanchuanjiaoyu.util.net.MyHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The day's punches (types 1, 2, 7 and 8): clock-in or clock-out, time, place and kind. On today's
 * list, while punching is allowed, the last clock-out can be updated to now (8004); the day's
 * records that come back go to the UpdataPunchListener.
 */
public class PunchCardAdapter extends MBaseAdapter<DetailListBean> {

    private final Context context;
    /**
     * Shows only hour, minute and second, so the date is left out of the row.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    /**
     * canPunch and showButton both start false, so no update button shows until the screen enables
     * both.
     */
    private boolean canPunch;
    private boolean showButton;
    private UpdataPunchListener listener;

    public PunchCardAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface UpdataPunchListener {
        void setData(Bean8001 bean);
    }

    /**
     * Stores the listener that receives the day's records after an update.
     */
    public void ClickUpdata(UpdataPunchListener listener) {
        this.listener = listener;
    }

    public void canPunch(boolean canPunch) {
        // Redraws only when the value actually changes, so repeated calls with the same value cost
        // nothing.
        if (this.canPunch != canPunch) {
            this.canPunch = canPunch;
            notifyDataSetChanged();
        }
    }

    public void showButton(boolean showButton) {
        this.showButton = showButton;
        notifyDataSetChanged();
    }

    /**
     * Called when the screen goes: replies of update requests still running are dropped.
     */
    public void onDestory() {
        listener = null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_punch_card, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final DetailListBean item = getItem(position);
        // Every timeType other than 1 is shown as clock-out.
        holder.tvTimeType.setText(item.getTimeType() == 1 ? "上班打卡" : "下班打卡");
        holder.tvTime.setText("打卡时间 " + format.format(new Date(item.getCreateTime().getTime())));
        holder.tvName.setText(item.getName());
        String kind;
        // Types 1, 2 and 7 have their own labels. Every other type, 8 among them, shows as field
        // punch.
        switch (item.getType()) {
            case 1:
                kind = "WiFi打卡";
                break;
            case 2:
                kind = "定位打卡";
                break;
            case 7:
                kind = "扫码打卡";
                break;
            default:
                kind = "外勤打卡";
                break;
        }
        holder.tvKind.setText(kind);
        // With three rows whose last is a clock-out, only position 2 shows the button, and only
        // while both flags are set.
        boolean update = showButton && canPunch && item.getTimeType() == 2 && position == getCount() - 1;
        holder.tvUpdate.setVisibility(update ? View.VISIBLE : View.GONE);
        // The listener is reset on every bind, so a recycled row updates the record it now shows.
        holder.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(item.getId());
            }
        });
        return view;
    }

    /**
     * Sends a JSON body with just the record id. If the put fails, an empty object is sent.
     */
    private void update(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.netWork(context, "8004", jsonObject.toString(), new AESdecodeCallBack() {
            @Override
            public void setData(String response) {
                // The super call runs AESdecodeCallBack's own handling first.
                super.setData(response);
                // Null after onDestory or before ClickUpdata, and then the reply is dropped.
                if (listener != null) {
                    // Parses the whole reply as Bean8001, the day's attendance data.
                    listener.setData(new Gson().fromJson(response, Bean8001.class));
                }
            }
        });
    }

    class ViewHolder {
        TextView tvTimeType;
        TextView tvTime;
        TextView tvName;
        TextView tvKind;
        TextView tvUpdate;

        ViewHolder(View view) {
            tvTimeType = view.findViewById(R.id.tv_timeType);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_name);
            tvKind = view.findViewById(R.id.tv_kind);
            tvUpdate = view.findViewById(R.id.tv_update);
        }
    }
}
