/*
 * Shows an enrolment form as a RecyclerView. Position 0 is a supplied header view, the last
 * position is a supplied footer view, and each position between them is one option group from
 * Entity3001 data. Each group row holds its own nested MRecyclerView, which gets a fresh
 * EnrolChildAdapter on every bind and lists that group's entries. The child adapter writes the
 * user's selections into the shared GroupBean objects, so getData hands the caller the same live
 * list whose beans carry the choices. Header and footer holders wrap whatever views were set
 * through addHeaderView and addFooterView when the holder is created.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3001;
import com.sytalor.yanchuanjiaoyu.view.customView.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EnrolAdapter extends RecyclerView.Adapter<EnrolAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * 布局类型
     */
    private int TYPE_FOOTER = 0;
    private int TYPE_HEADER = 1;
    private int TYPE_NORMAL = 2;


    /**
     * Option groups. Adapter position p maps to datas.get(p - 1), because the header occupies
     * position 0.
     */
    private List<Entity3001.DataBean.ContentBean> datas = new ArrayList<>();

    private View headerView;
    private View footerView;

    public EnrolAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == TYPE_HEADER) {
            itemView = headerView;
        } else if (viewType == TYPE_FOOTER) {
            itemView = footerView;
        } else if (viewType == TYPE_NORMAL) {
            itemView = inflater.inflate(R.layout.enrol_list_item, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_NORMAL) {
            // A new child adapter and layout manager are made on every bind, so nothing about a
            // group survives in the child adapter between binds; lasting state lives only in the
            // beans.
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            EnrolChildAdapter adapter = new EnrolChildAdapter(context);
            holder.recyclerView.setAdapter(adapter);
            Entity3001.DataBean.ContentBean bean = datas.get(position - 1);
            adapter.addAll(bean.getGroup());
            // The title gets "（必填项）" (required) when isMust is true, and "（选填项）" (optional)
            // otherwise.
            if (bean.isMust()) {
                holder.tvTitle.setText(bean.getGroupName() + "（必填项）");
            } else {
                holder.tvTitle.setText(bean.getGroupName() + "（选填项）");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer. With 3 groups the count is 5: positions 1
        // to 3 show groups 0 to 2 and position 4 is the footer. With no groups, only the header
        // and footer remain.
        return datas.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first. Since the count is at least 2, position 0 and the last
        // position never coincide.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (getItemCount() - 1 == position) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Appends rather than replaces; call clear first to reload the form.
     */
    public void addAll(List<Entity3001.DataBean.ContentBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MRecyclerView recyclerView;
        TextView tvTitle;
        TextView tvNecessary;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (MRecyclerView) itemView.findViewById(R.id.recyclerView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvNecessary = (TextView) itemView.findViewById(R.id.tv_necessary);
        }
    }

    /**
     * Returns the internal list itself, so the caller sees the selected flags that the child
     * adapters wrote into its beans.
     */
    public List<Entity3001.DataBean.ContentBean> getData() {
        return datas;
    }
}
