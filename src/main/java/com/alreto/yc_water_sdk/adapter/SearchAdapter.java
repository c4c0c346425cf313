/*
 * Shows a list of plain strings, one per row, and reports a tap on a row as that row's position to
 * the listener held by MyBaseAdapter. The caller maps the position back into its own list to
 * recover the tapped string, so that list and this adapter's data must stay in the same order.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;

import java.util.List;

public class SearchAdapter extends MyBaseAdapter<String, SearchAdapter.SearchViewHolder> {

    public SearchAdapter(List<String> details) {
        super(details);
    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_search_layout, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
        holder.tvName.setText(datas.get(position));
        // The listener is recreated on each bind with that bind's position captured in the
        // closure.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(position);
            }
        });
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        TextView tvName;


        public SearchViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.llItem);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
