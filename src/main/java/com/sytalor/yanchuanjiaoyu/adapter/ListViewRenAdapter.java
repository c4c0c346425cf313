/*
 * Fills each row of an approval-detail list with one approver record: name, avatar, group label,
 * finish time, and either an approval status or a comment. getView reuses a recycled row through
 * the ViewHolder stored as its tag, then sets the widgets from the item at that position. If the
 * record has a photo URL, that photo is the avatar. Otherwise one of five drawables is picked from
 * the name's hash, and the name's last two characters are drawn over it. Both paths load through
 * Glide with a circular transform.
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
import com.sytalor.yanchuanjiaoyu.bean.Bean7006;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

public class ListViewRenAdapter extends MBaseAdapter<Bean7006.DataBean.UserSchoolFlowOrderApproverListBean> {
    /**
     * Kept for Glide and resource lookups; inflation uses the inflater inherited from
     * MBaseAdapter.
     */
    private Context context;

    public ListViewRenAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }


    /**
     * Fallback avatar backgrounds; the index returned by IntervalUtil.getIndex must fall between 0
     * and 4 to stay inside this array.
     */
    private int[] colors = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder stored as the tag; a recycled row hands back its holder from the tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.approcal_detail_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //审批人
        Bean7006.DataBean.UserSchoolFlowOrderApproverListBean bean = getItem(position);
        String userName = bean.getUserName();
        holder.tvName.setText(userName);

        //图像
        if (TextUtils.isEmpty(bean.getUserPhoto())) {
            //设置默认头像
            String hashCode = userName.hashCode() + "";
            // Takes only the last character of the hash's decimal text, which is a digit even for
            // a negative hash: for a hash of -1234 it is "4", so the value passed on lies between
            // 0 and 9.
            String s1 = hashCode.substring(hashCode.length() - 1, hashCode.length());
            int index = IntervalUtil.getIndex(Integer.valueOf(s1));
            int resourcesPic = colors[index];
            Glide.with(context)
                    .load(resourcesPic)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(holder.ivHead);
            //头像上显示名字的最后两个字
            if (userName.length() < 2) {
                // A name of zero or one character is shown whole, because substring from length
                // minus two would go out of range.
                holder.tvIconName.setText(userName);
            } else {
                String name = userName.substring(userName.length() - 2, userName.length());
                holder.tvIconName.setText(name);
            }
        } else {
            //设置名字为空
            holder.tvIconName.setText("");
            // The overlay text is cleared first because a recycled row may still show initials
            // from the default-avatar path.
            Glide.with(context)
                    .load(bean.getUserPhoto())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(holder.ivHead);
        }
        holder.tvName.setText(bean.getUserName());
        // The finish time is optional. A null value clears the time.
        if (bean.getFinishTime()!=null){
            holder.tvTime.setText(TimeUtils.toData(bean.getFinishTime().getTime()));
        } else {
            holder.tvTime.setText("");
        }

        //判断审批人的类型  显示小组
        if (bean.getSchoolFlowModelApproverType() == 1) {
            holder.tvGride.setVisibility(View.GONE);
        } else if (bean.getSchoolFlowModelApproverType() == 2) {
            holder.tvGride.setVisibility(View.VISIBLE);
            holder.tvGride.setText(bean.getSchoolGroupName());
        }

        //判断是审批还是评论
        if (bean.getType() == 1) {
            //根据审批状态的不同显示不同状态
            holder.tvFenGe.setVisibility(View.GONE);
            // Approval rows hide the divider and the comment text, which comment rows show.
            holder.tvContent.setVisibility(View.GONE);
            switch (bean.getStatus()) {
                case -1://拒绝
                    holder.ivStatus.setImageResource(R.drawable.refuse);
                    holder.tvStatus.setText("拒绝");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.refuse));
                    break;
                // Statuses -2 and -3 share the closed icon, label and grey text.
                case -2:
                case -3://关闭
                    holder.ivStatus.setImageResource(R.drawable.forceback);
                    holder.tvStatus.setText("关闭");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.textcolorgary));

                    break;
                case 0://等待审批
                    holder.ivStatus.setImageResource(R.drawable.waitfor);
                    holder.tvStatus.setText("等待审批");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                    break;
                case 1://审批中
                    holder.ivStatus.setImageResource(R.drawable.clock);
                    holder.tvStatus.setText("审批中");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
                    break;
                case 2://通过
                    holder.ivStatus.setImageResource(R.drawable.access);
                    holder.tvStatus.setText("通过");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
            }
        } else if (bean.getType() == 2) {
            // Comment rows (type 2) show the divider and the comment body, and use the comment
            // icon with a fixed "评论" label in place of an approval status.
            holder.tvFenGe.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(bean.getContent());
            holder.ivStatus.setImageResource(R.drawable.comment);
            holder.tvStatus.setText("评论");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.m3ea036));
        }

        return convertView;
    }

    /**
     * Fields stay package-visible so the binding class can assign them; ButterKnife.bind fills
     * them from the row view using the ids in the annotations.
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
