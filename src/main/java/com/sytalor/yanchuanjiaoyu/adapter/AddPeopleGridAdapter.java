/*
 * Fills a grid of copy recipients. Each data item gets a round avatar, a name and a type label,
 * and one extra cell after the last item shows the R.drawable.ad image. getView takes a recycled
 * cell's holder from its tag. It then picks the trailing cell or an item cell by comparing the
 * position with the data size. An item's avatar uses its photo URL when one is set. Otherwise a
 * colour drawable chosen from the name's hash is shown, with the name's last two characters over
 * it.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

public class AddPeopleGridAdapter extends MBaseAdapter<SchoolFlowModelCopyerBean> {
    private final Context              context;
    /**
     * Five placeholder drawables; IntervalUtil.getIndex must return 0 to 4 or colors[index]
     * throws.
     */
    private       int[]                colors = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};

    public AddPeopleGridAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the data size, reserving the last position for the trailing cell, so with
        // no data the grid still shows that one cell.
        return getDatas().size() + 1;
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.write_icon_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden first so that a recycled cell which held an item shows no stale text when it
        // becomes the trailing cell.
        viewHolder.tvName.setVisibility(View.GONE);
        viewHolder.tvIconName.setVisibility(View.GONE);
        // Position equal to the data size is the extra cell from getCount; getItem is not called
        // here because no item exists at that index.
        if (position == getDatas().size()) {
            viewHolder.tvName.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.drawable.ad)
                    .apply(new RequestOptions().apply(new RequestOptions().transform(new GlideCircleTransform(context))))
                    .into(viewHolder.ivIcon);
            viewHolder.tvIconName.setVisibility(View.GONE);
            viewHolder.tvGroup.setVisibility(View.GONE);
        } else {
            SchoolFlowModelCopyerBean item = getItem(position);
            String name = item.getName();
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvIconName.setVisibility(View.VISIBLE);
            viewHolder.tvGroup.setVisibility(View.VISIBLE);
            // Worked example: if name.hashCode() is -1234, rand is "-1234", and its last character
            // "4" is passed to IntervalUtil.getIndex. A negative hash still ends in a digit, so
            // the parse succeeds.
            String rand = String.valueOf(name.hashCode());
            int index = IntervalUtil.getIndex(Integer.valueOf(rand.substring(rand.length() - 1, rand.length())));
            int color = colors[index];
            if (TextUtils.isEmpty(item.getPhotoUrl())) {
                Glide.with(context)
                        .load(color)
                        .apply(new RequestOptions().apply(new RequestOptions().transform(new GlideCircleTransform(context))))
                        .into(viewHolder.ivIcon);
                // Short names are shown whole; otherwise only the last two characters are shown,
                // so "Wang" shows "ng".
                if (name.length() < 2) {
                    viewHolder.tvIconName.setText(name);
                } else {
                    String substring = name.substring(name.length() - 2, name.length());
                    viewHolder.tvIconName.setText(substring);
                }
            } else {
                // Cleared because a recycled cell may still hold initials from an earlier item.
                viewHolder.tvIconName.setText("");
                Glide.with(context)
                        .load(item.getPhotoUrl())
                        .apply(new RequestOptions().apply(new RequestOptions().transform(new GlideCircleTransform(context))))
                        .into(viewHolder.ivIcon);
            }
            // Any type other than 1, 2 or 3 leaves group null, and the label is set to null.
            String group = null;
            switch (item.getType()) {
                case 1:
                    group = "用戶";
                    break;
                case 2:
                    group = "用户组";
                    break;
                case 3:
                    group = "领导";
                    break;
            }
            viewHolder.tvGroup.setText(group);
            viewHolder.tvName.setText(name);
        }
        return convertView;
    }

    /**
     * Holds the child views of one cell. ButterKnife fills them in the constructor, and getView
     * keeps the holder in the cell's tag for reuse.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView  tvName;
        @BindView(R.id.tv_group)
        TextView  tvGroup;
        @BindView(R.id.tv_iconName)
        TextView  tvIconName;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
