/*
 * Keeps the chosen files in its own list and shows them as tiles, with one extra tile for adding.
 * The extra tile appears only while canAdd is true and fewer than MAX_COUNT files are held.
 * Positions below datas.size() are files; the position equal to it is the add tile. Clicks and
 * long clicks report the current adapter position to the listeners set by the caller, who must
 * tell the add tile apart by comparing that position with getDatas().size().
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.PublishFileBean;
import com.sytalor.yanchuanjiaoyu.callback.RecyclerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures or the video of a post being written, followed by an add tile while more
 * pictures may be added (at most 9). The add tile's position equals getDatas().size().
 */
public class PublicAtricalGridAdapter extends RecyclerView.Adapter<PublicAtricalGridAdapter.ViewHolder> {
    /**
     * Once the list reaches this size the add tile disappears, but addAll does not limit how many
     * files are added.
     */
    private static final int MAX_COUNT = 9;
    private final Context context;
    private final List<PublishFileBean> datas = new ArrayList<>();
    /**
     * Set to false to hide the add tile regardless of count, for example after a video is chosen.
     */
    private boolean canAdd = true;
    private RecyclerClickListener.OnItemClickListener onItemClickListener;
    private RecyclerClickListener.OnItemLongClickListener onItemLongClickListener;

    public PublicAtricalGridAdapter(Context context) {
        this.context = context;
    }

    public List<PublishFileBean> getDatas() {
        return datas;
    }

    /**
     * Appends to the end and redraws everything. A null list throws from addAll.
     */
    public void addAll(List<PublishFileBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Redraws at once, because the item count changes with the add tile.
     */
    public void canAdd(boolean canAdd) {
        this.canAdd = canAdd;
        notifyDataSetChanged();
    }

    /**
     * The local paths of the items, in grid order, for the picture viewer.
     */
    public ArrayList<String> getStringDatas() {
        ArrayList<String> paths = new ArrayList<>();
        for (PublishFileBean bean : datas) {
            paths.add(bean.getFilePath());
        }
        return paths;
    }

    public void setOnItemClickListener(RecyclerClickListener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(RecyclerClickListener.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Examples: canAdd with 5 files gives true; with 9 files, or with canAdd false, gives false.
     */
    private boolean showsAddTile() {
        return canAdd && datas.size() < MAX_COUNT;
    }

    @Override
    public int getItemCount() {
        // 5 files with the add tile give a count of 6; 9 files give 9, with no add tile.
        return datas.size() + (showsAddTile() ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_public_atrical_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Only the last position can equal datas.size(), and only when the add tile is shown.
        boolean addTile = position == datas.size();
        holder.add.setVisibility(addTile ? View.VISIBLE : View.GONE);
        // The && stops before datas.get, which would be out of range on the add tile.
        holder.video.setVisibility(!addTile && datas.get(position).getType() == PublishFileBean.TYPE_VOIDE ? View.VISIBLE : View.GONE);
        if (addTile) {
            // Clears any picture left from a recycled file tile.
            holder.image.setImageDrawable(null);
        } else {
            PublishFileBean bean = datas.get(position);
            // A video shows its cover image and a picture shows itself, both loaded by Glide.
            Glide.with(context).load(bean.getType() == PublishFileBean.TYPE_VOIDE ? bean.getCoverPath() : bean.getFilePath()).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the position stays right after
                    // earlier items are removed. It equals datas.size() for the add tile.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClickListener(holder.getAdapterPosition(), holder);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView video;
        final TextView add;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            video = itemView.findViewById(R.id.tv_video);
            add = itemView.findViewById(R.id.tv_add);
        }
    }
}
