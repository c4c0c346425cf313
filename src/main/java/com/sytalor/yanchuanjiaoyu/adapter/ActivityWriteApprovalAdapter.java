/*
 * Shows a list of ContentBean items, one row per bean, where each row holds a nested MRecyclerView
 * driven by its own ActivityWriteApprovalChildAdapter that renders that bean's group of form
 * fields. An optional footer view, set through addFootView, is added as an extra last row. Each
 * time a row binds, this adapter hands its condition flag, param list, check flag and chose
 * listener to a newly built child adapter. Calling check() rebinds all rows, so every fresh child
 * adapter starts in check mode.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.view.customView.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ActivityWriteApprovalAdapter extends RecyclerView.Adapter<ActivityWriteApprovalAdapter.ViewHolder> {


    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Footer row view. While it is null, getItemCount reports no extra row, so view type 5 is
     * never requested.
     */
    private View footView;
    private List<ContentBean> datas;
    /**
     * Once set by check() it stays true, because nothing in this adapter clears it.
     */
    private boolean canCheck = false;

    private boolean conditionOpen;
    private List<String> param;

    public ActivityWriteApprovalAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        switch (viewType) {
            case 0:
                inflate = inflater.inflate(R.layout.writeapproval_item, parent, false);
                break;
            //脚布局
            case 5:
                // Type 5 reuses the single footView instance instead of inflating a new view.
                inflate = footView;
                break;
        }
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The footer sits at position datas.size(), so this guard skips it and only data rows get
        // a nested list.
        if (position < datas.size()) {
            // A new child adapter is built on every bind. Field values survive rebinding only
            // because the child writes them into the shared GroupBean objects.
            final ActivityWriteApprovalChildAdapter activityWriteApprovalChildAdapter = new ActivityWriteApprovalChildAdapter(context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setHasFixedSize(true);
            holder.recyclerView.setAdapter(activityWriteApprovalChildAdapter);
            activityWriteApprovalChildAdapter.setConditionOpen(conditionOpen, param);
            activityWriteApprovalChildAdapter.addAll(datas.get(position).getGroup());

            activityWriteApprovalChildAdapter.choseApprovalList(new ActivityWriteApprovalChildAdapter.ChoseApprovalList() {
                @Override
                public void chose(double load) {
                    // Forwards to this adapter's own listener, which must already be set through
                    // choseApprovalList, or the call fails with a NullPointerException.
                    choseApprovalList.chose(load);
                }
            });

            // The child's check() only sets its flag. Its rows are bound later, when the nested
            // list lays out, so they show the required-field markers.
            if (canCheck) {
                activityWriteApprovalChildAdapter.check();
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // With 3 beans, positions 0 to 2 are type 0 and position 3 is the footer, type 5. Without
        // a footer the count stops at 3, so type 5 never occurs.
        return (position == datas.size() ? 5 : 0);
    }

    @Override
    public int getItemCount() {
        return footView == null ? datas.size() : datas.size() + 1;
    }

    public void addAll(List<ContentBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public void addFootView(View orientFootView) {
        // Only stores the view and requests no refresh, so the footer row appears the next time
        // the adapter count is read, for example after addAll.
        this.footView = orientFootView;
    }

    public void check() {
        canCheck = true;
        notifyDataSetChanged();
    }

    public void setConditionOpen(int conditionOpen, List<String> param) {
        // Only the value 1 turns the condition on. Any other int, including 0, turns it off.
        if (conditionOpen == 1) {
            this.conditionOpen = true;
        } else {
            this.conditionOpen = false;
        }
        this.param = param;
    }

    public interface ChoseApprovalList {
        void chose(double load);
    }

    public ChoseApprovalList choseApprovalList;

    public void choseApprovalList(ChoseApprovalList choseApprovalList) {
        this.choseApprovalList = choseApprovalList;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        MRecyclerView recyclerView;

        public ViewHolder(View inflate) {
            super(inflate);
            // For the footer holder this searches inside footView. If that view has no such id the
            // field stays null, which does no harm because bind skips the footer position.
            recyclerView = (MRecyclerView) inflate.findViewById(R.id.recyclerView);
        }

    }
}
