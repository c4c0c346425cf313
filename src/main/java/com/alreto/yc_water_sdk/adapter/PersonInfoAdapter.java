/*
 * Shows a profile-style list in which each row has a tag, either a text value or a circular image,
 * and an optional right-side icon, all bound from PersonInfoBean. A tap on a row is forwarded as
 * that row's adapter position to the mListener held by MyBaseAdapter. Every view's visibility is
 * set on each bind, so a recycled holder does not keep a previous row's text/image choice.
 */
package com.alreto.yc_water_sdk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alreto.yc_water_sdk.R;
import com.alreto.yc_water_sdk.base.MyBaseAdapter;
import com.alreto.yc_water_sdk.bean.custom.PersonInfoBean;
import com.alreto.yc_water_sdk.ui.customView.MyCircleImageView;

import java.util.List;

public class PersonInfoAdapter extends MyBaseAdapter<PersonInfoBean, PersonInfoAdapter.PersonInfoViewHolder> {

    public PersonInfoAdapter(List<PersonInfoBean> details) {
        super(details);
    }


    @Override
    public PersonInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yc_item_person_info_layout, parent, false);
        return new PersonInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonInfoViewHolder holder, final int position) {
        holder.tvTag.setText(datas.get(position).getTag());
        // A new listener is attached on every bind; it captures this bind's position, so the
        // reported index is the position as of the last bind.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(position);
            }
        });
        PersonInfoBean bean = datas.get(position);
        // getContent serves two roles: it is shown as text when isShowContent is true, and
        // otherwise it is treated as the image URI loaded into ivIcon.
        if (bean.isShowContent()) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(bean.getContent());
            holder.ivIcon.setVisibility(View.GONE);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
            // Universal Image Loader caches the image in memory and on disk, so rebinding the same
            // URI avoids refetching it; ImageLoader.getInstance() must already have been
            // configured before this runs.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            ImageLoader.getInstance().displayImage(bean.getContent(), holder.ivIcon, options);
            holder.tvContent.setVisibility(View.GONE);
        }
        if (bean.isShowRight()) {
            holder.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder.ivRight.setVisibility(View.GONE);
        }
        // The bottom divider is shown on every row, whatever its position.
        holder.viewBottom.setVisibility(View.VISIBLE);
    }

    class PersonInfoViewHolder extends RecyclerView.ViewHolder {

        MyCircleImageView ivIcon;
        ImageView ivRight;
        TextView tvTag;
        TextView tvContent;
        RelativeLayout rlItem;
        View viewBottom;

        public PersonInfoViewHolder(View itemView) {
            super(itemView);

            ivIcon = (MyCircleImageView) itemView.findViewById(R.id.ivIcon);
            ivRight = (ImageView) itemView.findViewById(R.id.ivRight);
            tvTag = (TextView) itemView.findViewById(R.id.tvTag);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rlItem);
            viewBottom = itemView.findViewById(R.id.viewBottom);

        }
    }
}
