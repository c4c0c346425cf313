/*
 * Lists daily-report content blocks, and each block's row hosts a nested vertical list of its
 * label/value pairs. An optional footer view, when one has been supplied, takes one extra position
 * after the data. View type 0 marks data rows and 5 marks the footer. The item count, the view
 * type and the bind guard all use the data size as the footer's position.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1430.DataBean.UserDiaryBean.ContentBean;
import com.sytalor.yanchuanjiaoyu.view.customView.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReadDailyAdapter extends RecyclerView.Adapter<ReadDailyAdapter.ViewHolder> {

    private List<ContentBean> datas;
    private final LayoutInflater inflater;
    private final Context context;
    private View footView;
    private boolean canCheck = false;

    public ReadDailyAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 5 reuses the single footer view supplied through addFootView instead of inflating
        // one.
        View view = null;
        switch (i) {
            case 0:
                view = inflater.inflate(R.layout.writeapproval_item, viewGroup, false);
                break;
            case 5:
                view = footView;
                break;
            default:
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The footer sits at index datas.size(), so this guard skips it and binds only data rows.
        if (i < datas.size()) {
            // Each bind builds a fresh child adapter over that block's group list.
            ReadDailyChildAdapter adapter = new ReadDailyChildAdapter(datas.get(i).getGroup());
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setAdapter(adapter);


        }

    }

    @Override
    public int getItemCount() {
        // Counting one extra only when a footer exists means position datas.size() is reachable
        // only then. With 3 blocks and a footer, the count is 4 and position 3 is the footer.
        if (footView == null)
            return datas.size();
        else
            return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == datas.size()) {
            return 5;
        } else {
            return 0;
        }
    }

    public void check() {
        this.canCheck = true;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MRecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The footer row gets a holder too. Its list field may be null, which is harmless
            // because footer rows are never bound.
            recyclerView = (MRecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }


    public void addAll(List<ContentBean> content) {

        datas.addAll(content);
        notifyDataSetChanged();
    }

    public void clear() {

        datas.clear();

        notifyDataSetChanged();

    }

    /**
     * Nothing is notified here, so a newly set footer shows after the next addAll or clear.
     */
    public void addFootView(View view) {

        footView = view;

    }
}
