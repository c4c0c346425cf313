/*
 * Shows a list of diary content sections, each drawn as a nested MRecyclerView whose rows come
 * from a WriteDailyChildAdapter built from that section's group list. An optional footer view, set
 * through addFootView, adds one extra row after the data. Calling check turns on validation for
 * every section. The flag is kept here and handed to each new child adapter on the next bind,
 * which notifyDataSetChanged forces.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1400;
import com.sytalor.yanchuanjiaoyu.view.customView.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WriteDailyAdapter extends RecyclerView.Adapter<WriteDailyAdapter.ViewHolder> {
    private final Context context;
    private List<Bean1400.DataBean.DiaryModelBean.ContentBean> datas;
    private final LayoutInflater inflater;
    /**
     * Footer row; while it is null, no extra row is counted.
     */
    private View footView;
    private boolean canCheck =false;
    public WriteDailyAdapter(Context context) {
        this.context =context;
        datas =new ArrayList<>();
        inflater =LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.writeapproval_item, parent, false);
                break;
            // Type 5 reuses the single footer view instead of inflating one, so there is at most
            // one footer row.
            case 5:
                view =footView;
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The footer position equals datas.size() and has no group list, so it is skipped here.
        if(position<datas.size()) {
            // A new child adapter and layout manager are made on every bind, so the validation
            // state lives in canCheck here rather than in the child.
            WriteDailyChildAdapter adapter =new WriteDailyChildAdapter(datas.get(position).getGroup());
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setAdapter(adapter);
            // The child's rows are bound in a later layout pass, so setting its flag right after
            // setAdapter still reaches its convert calls.
            if(canCheck){
                adapter.check();
            }
        }

    }

    @Override
    public int getItemCount() {
        return footView==null ?datas.size() :datas.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three sections and a footer, positions 0 to 2 get type 0 and position 3 gets type
        // 5.
        return position==datas.size()?5:0;
    }

    public void check(){
        canCheck =true;
        notifyDataSetChanged();
    }
    public void addAll(List<Bean1400.DataBean.DiaryModelBean.ContentBean> contentBeans) {
        datas.addAll(contentBeans);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }
    /**
     * Does not notify, so set it before the adapter is attached or data is added.
     */
    public void addFootView(View view) {
        footView =view;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MRecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView=(MRecyclerView)itemView.findViewById(R.id.recyclerView);
        }
    }

}
