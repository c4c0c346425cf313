/*
 * Shows comment entries in a list view. Each row is inflated once and its ViewHolder is stored in
 * the view's tag. Recycled rows reuse that holder and only get new values. Each row shows the
 * user's avatar or name icon, the name, the creation time, the content, and a fixed comment label
 * with its icon and colour.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.CommentListBean;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

public class CommentAdapter extends MBaseAdapter<CommentListBean> {
    private Context context;
    public CommentAdapter(Context paramContext) {
        super(paramContext);
        this.context = paramContext;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder is saved in the tag. Otherwise the tag gives back the holder made earlier.
        if (paramView == null) {
            paramView = this.inflater.inflate(R.layout.approcal_detail_item, paramViewGroup, false);
            holder = new ViewHolder(paramView);
            paramView.setTag(holder);
        } else {
            holder = (ViewHolder) paramView.getTag();
        }
        CommentListBean item = getItem(paramInt);
        holder.tvName.setText(item.getUserName());
        String name = item.getUserName();
        IconLoader.load(holder.ivHead, holder.tvIconName, name, item.getUserPhoto());
        holder.tvName.setText(item.getUserName());
        // These are forced visible on every bind so a recycled row shows them no matter its
        // earlier state.
        holder.tvFenGe.setVisibility(View.VISIBLE);
        holder.tvContent.setVisibility(View.VISIBLE);
        // getCreateTime() must not be null, or this line throws.
        holder.tvTime.setText(TimeUtils.toData(item.getCreateTime().getTime()) );
        holder.tvContent.setText(item.getContent());
        holder.ivStatus.setImageResource(R.drawable.comment);
        holder.tvStatus.setText("评论");
        // Every row gets the same status label, icon and colour; nothing here depends on the item.
        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.m3ea036));
        return paramView;
    }

    /**
     * ButterKnife.bind fills these fields through CommentAdapter$ViewHolder_ViewBinding, and the
     * row view's tag keeps the holder.
     */
    class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_gride)
        TextView tvGride;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_fenGe)
        TextView tvFenGe;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_iconName)
        TextView tvIconName;
        public ViewHolder(View paramView) {
            ButterKnife.bind(this, paramView);
        }
    }
}
