/*
 * Renders an ordered list of MenuListBean entries as a breadcrumb, one row per entry. Every entry
 * but the last gets a trailing " > " and colorPrimary, and the last gets plain textcolor. addAll
 * appends and clear empties, and both redraw all rows. A listener registered through ClickName
 * gets the id of the tapped entry.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean7003;

import java.util.ArrayList;
import java.util.List;

/**
 * The path from the top of a group tree to the group shown ("全部 > 行政组 > 教务处"). Tapping a
 * step reports its group id, and the screen opens that level.
 */
public class WritePeopleNameAdapter extends RecyclerView.Adapter<WritePeopleNameAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Starts empty, and addAll appends to it, so replacing the path takes clear and then addAll.
     */
    private List<Bean7003.DataBean.MenuListBean> datas = new ArrayList<>();
    private ClickName clickName;

    public WritePeopleNameAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.writepeople_name_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener below can capture it; each bind sets a new listener, so a recycled
        // row reports the id of its current entry.
        final Bean7003.DataBean.MenuListBean bean = datas.get(position);
        // With three entries, positions 0 and 1 read "name > " in colorPrimary and position 2
        // reads "name" in textcolor; a single entry is itself the last.
        boolean last = position == datas.size() - 1;
        holder.tvName.setText(last ? bean.getName() : bean.getName() + " > ");
        holder.tvName.setTextColor(context.getResources().getColor(last ? R.color.textcolor : R.color.colorPrimary));
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (clickName != null) {
                    clickName.clickName(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<Bean7003.DataBean.MenuListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void ClickName(ClickName clickName) {
        this.clickName = clickName;
    }

    public interface ClickName {
        void clickName(int schoolgroupId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
