/*
 * Renders rows of SchoolFlowModelCopyerBean with an avatar, a name, a check mark and an optional
 * "next" button. It keeps a caller-owned set of business ids in step with each row's checked flag.
 * getView reuses row views through ViewHolder tags. changeTag flips one row's flag, adds or
 * removes its id in the shared set, and redraws the list. Clicks on the next button go to the
 * listener registered through ClickNext.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelCopyerBean;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import java.util.Set;

public class WritePeopleListAdapter extends MBaseAdapter<SchoolFlowModelCopyerBean> {
    private final Context context;
    /**
     * Owned by the caller and changed in place by changeTag, so the caller sees the checked ids
     * without asking the adapter.
     */
    private final Set<Integer> set;
    /**
     * Backgrounds for rows without a photo. The index from IntervalUtil.getIndex is used directly,
     * so it has to fall within these five slots.
     */
    private int[] colors = new int[]{
            R.drawable.p1,
            R.drawable.p2,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p5
    };
    /**
     * Registered through ClickNext. The next-button handler calls it with no null check, so it has
     * to be set before any type-2 row is clicked.
     */
    private ClickNext clickNext;

    public WritePeopleListAdapter(Context context, Set<Integer> set) {
        super(context);
        this.context = context;
        this.set = set;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when there is no recycled one. Its holder rides on the tag,
        // so later binds skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.addwritepeople_list_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SchoolFlowModelCopyerBean item = getItem(position);
        // Visibility is set in both branches because a recycled view keeps whatever the last row
        // left.
        if (item.getType() == 2) {
            holder.tvNext.setVisibility(View.VISIBLE);
        } else {
            holder.tvNext.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.getName());
        String name = item.getName();
        // With no photo URL, the avatar is a coloured circle chosen from the last character of the
        // name's hash, which is always a digit even for negative hashes. For example, a hash of
        // -123 gives "3", and getIndex(3) picks the entry in colors.
        if (TextUtils.isEmpty(item.getPhotoUrl())) {
            String hashs = String.valueOf(name.hashCode());
            String substring = hashs.substring(hashs.length() - 1, hashs.length());
            int index = IntervalUtil.getIndex(Integer.valueOf(substring));
            int i = colors[index];
            Glide.with(context)
                    .load(i)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(holder.ivIcon);

            // Shorter names are shown whole. Otherwise the last two characters are drawn over the
            // circle, so "Anna" shows "na".
            if (name.length() < 2) {
                holder.tvIconName.setText(name);
            } else {
                String substring1 = name.substring(name.length() - 2, name.length());
                holder.tvIconName.setText(substring1);
            }
        } else {
            // Clears initials a recycled view may still show from an earlier row without a photo.
            holder.tvIconName.setText("");
            Glide.with(context)
                    .load(item.getPhotoUrl())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(holder.ivIcon);
        }
        if (item.isChecked()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not it is
            // checked.
            holder.ivCheck.setVisibility(View.INVISIBLE);
        }
        // A fresh listener on every bind captures this row's item, so a recycled view reports the
        // id of the row it now shows.
        holder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNext.click(item.getBusinessId());
            }
        });
        return convertView;
    }

    /**
     * postion must be a valid index into getDatas(). The id's membership in the set follows the
     * old flag: an unchecked row with id 7 adds 7, is marked checked, and returns true. Calling it
     * again removes 7 and returns false.
     */
    public boolean changeTag(int postion) {
        boolean checked = getDatas().get(postion).isChecked();
        if (checked) {
            set.remove(getItem(postion).getBusinessId());
        } else {
            set.add(getItem(postion).getBusinessId());
        }
        getDatas().get(postion).setChecked(!checked);
        notifyDataSetChanged();
        return getDatas().get(postion).isChecked();
    }

    /**
     * Replaces any earlier listener. Only one receives next-button clicks.
     */
    public void ClickNext(ClickNext clickNext) {
        this.clickNext = clickNext;
    }

    public interface ClickNext{
        void click(int id);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, and the generated binding nulls
     * them again on unbind.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_iconName)
        TextView tvIconName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
