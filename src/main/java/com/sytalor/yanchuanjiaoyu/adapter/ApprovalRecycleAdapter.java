/*
 * Shows three rows of the approcal_detail_item layout in a RecyclerView. The row count is fixed at
 * 3 and does not depend on any data. onBindViewHolder sets nothing, so each row appears exactly as
 * inflated.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;

public class ApprovalRecycleAdapter extends RecyclerView.Adapter<ApprovalRecycleAdapter.ApprovalRecycleAdapterViewHolder> {
    private Context context;

    public ApprovalRecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ApprovalRecycleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the layout's size parameters apply while RecyclerView
        // attaches the row itself.
        return new ApprovalRecycleAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.approcal_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ApprovalRecycleAdapterViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Declares no bound fields, so the ButterKnife.bind call in its constructor assigns no views.
     */
    class ApprovalRecycleAdapterViewHolder extends RecyclerView.ViewHolder {

        public ApprovalRecycleAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
