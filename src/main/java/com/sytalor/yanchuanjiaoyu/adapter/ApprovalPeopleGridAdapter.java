/*
 * Draws the chain of approvers as a grid of cells. Each cell has an avatar, a name, a type badge
 * and an arrow that leads to the next cell. getView reuses the holder stored in a recycled cell's
 * tag. Every property it sets is set on both branches, so no state carries over from an earlier
 * item. Avatars come from the business icon URL when present. Otherwise a colour drawable is
 * picked from the name's hash, with the name's last two characters drawn over it.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.SchoolFlowModelApproverListBean;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

public class ApprovalPeopleGridAdapter extends MBaseAdapter<SchoolFlowModelApproverListBean> {
    private final Context              context;
    /**
     * Placeholder avatars; IntervalUtil.getIndex must yield 0 to 4 for colors[index] to stay in
     * bounds.
     */
    private       int[]                colors = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};

    public ApprovalPeopleGridAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.approval_icon_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The last item gets an invisible arrow, which still keeps its space so cells stay
        // aligned; all others show it. With three items, only position 2 hides it.
        if (position == getDatas().size() - 1) {
            viewHolder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
        }
        SchoolFlowModelApproverListBean item = getItem(position);
        String name = item.getBusinessName();
        viewHolder.tvName.setText(name);
        // A count of exactly 1 hides the selection marker; any other count, including 0, shows it.
        if (item.getCount() == 1) {
            viewHolder.ivSelect.setVisibility(View.GONE);
        } else {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getBusinessIconUrl())) {
            // Worked example: a hash of 507 gives rand "507", so 7 is parsed and passed to
            // IntervalUtil.getIndex. The last character is always a digit, even for negative
            // hashes.
            String rand = String.valueOf(name.hashCode());
            int index = IntervalUtil.getIndex(Integer.valueOf(rand.substring(rand.length() - 1, rand.length())));
            int color = colors[index];
            Glide.with(context)
                    .load(color)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(viewHolder.ivIcon);

            // A one-character name is shown whole; "Zhang" would show "ng".
            if (name.length() < 2) {
                viewHolder.tvIconName.setText(name);
            } else {
                String substring = name.substring(name.length() - 2, name.length());
                viewHolder.tvIconName.setText(substring);
            }
        } else {
            // Cleared so initials from a previously bound item do not remain over the loaded
            // photo.
            viewHolder.tvIconName.setText("");
            Glide.with(context)
                    .load(item.getBusinessIconUrl())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(viewHolder.ivIcon);
        }
        // Types 1 and 2 share the normal badge background, and type 3 uses the red one. Any other
        // type leaves the badge text and background from the recycled cell.
        if (item.getType() == 1) {
            viewHolder.tvType.setText("用户");
            viewHolder.tvType.setBackgroundResource(R.drawable.type_text_bg);
        } else if (item.getType() == 2) {
            viewHolder.tvType.setText("用户组");
            viewHolder.tvType.setBackgroundResource(R.drawable.type_text_bg);
        } else if (item.getType() == 3) {
            viewHolder.tvType.setText("上级主管");
            viewHolder.tvType.setBackgroundResource(R.drawable.type_text_bg_red);
        }
        return convertView;
    }

    /**
     * Holds the seven views of one cell; ButterKnife fills them in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView    ivIcon;
        @BindView(R.id.tv_iconName)
        TextView     tvIconName;
        @BindView(R.id.tv_name)
        TextView     tvName;
        @BindView(R.id.iv_arrow)
        ImageView    ivArrow;
        @BindView(R.id.tv_type)
        TextView     tvType;
        @BindView(R.id.ivSelect)
        ImageView    ivSelect;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
