/*
 * Lists activity participants in group_people_list_item rows, using the inflater and getItem
 * inherited from MBaseAdapter. Each row shows the name, a circular avatar and a status badge. With
 * a photo URL, Glide loads it cropped to a circle and the initials text is cleared. Without one, a
 * colour from colors is picked from the name's hash and the last two characters of the name are
 * drawn over it. The status code sets both the badge text and its background.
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
import com.sytalor.yanchuanjiaoyu.bean.Bean9006;
import com.sytalor.yanchuanjiaoyu.util.IntervalUtil;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

public class GroupPeopleStatusListAdapter extends MBaseAdapter<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean> {
    private final Context context;
    /**
     * Five backgrounds, so whatever IntervalUtil.getIndex returns must lie in 0..4.
     */
    private int colors[] = new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5};//颜色集合


    public GroupPeopleStatusListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_iconName)
        TextView tvIconName;
        @BindView(R.id.rl_icon)
        RelativeLayout rlIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View view) {
            // Butter Knife fills the @BindView fields from the row view, so each id must exist in
            // the layout.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A row is inflated only when no recycled view is offered; the holder rides in the tag so
        // rebinding skips the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_people_list_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean userBean = getItem(position);
        String target = userBean.getUserName();
        mViewHolder.tvName.setText(target);
        if (!TextUtils.isEmpty(userBean.getUserPhoto())) {
            // Clearing the text matters because a recycled row may still show initials from a
            // participant without a photo.
            mViewHolder.tvIconName.setText("");
            Glide
                    .with(context)
                    .load(userBean.getUserPhoto())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(mViewHolder.ivIcon);
        } else {
            //获取姓名的 10进制的 hashcode
            int hashCode = target.hashCode();
            //获取 hashcode 的最后一位
            String hashLast = String.valueOf(hashCode);
            //获取 最后一位的索引
            Integer index = IntervalUtil.getIndex(Integer.valueOf(hashLast.substring(hashLast.length() - 1, hashLast.length())));
            // A name hashing to -1234 gives "4", so getIndex(4) picks the colour; the minus sign
            // is never the last character, and a given name always gets the same colour.
            int drawRes = colors[index];
            Glide.with(context).load(drawRes).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(mViewHolder.ivIcon);
            // A one-character name is shown whole, while "ABCD" shows "CD".
            if (target.length() < 2) {
                mViewHolder.tvIconName.setText(target);
            } else {
                target = target.substring(target.length() - 2, target.length());
                mViewHolder.tvIconName.setText(target);
            }
        }
        String status = "";
        int ids = 0;
        switch (userBean.getStatus()) {
            case 0:// 0 姓名红色方框：未确认
                ids = R.drawable.activity_red_bg;
                status = "未确认";
                break;
            case 1:// 1 姓名绿色方框：已确认
                ids = R.drawable.activity_green_bg;
                status = "已确认";
                break;
            case 2:// 2 姓名黄色方框：已入场
                ids = R.drawable.activity_yellow_bg;
                status = "已入场";
                break;
            // Any other status leaves the text empty and passes resource 0, which removes the
            // background.
            default:

                break;
        }
        mViewHolder.tvDelete.setText(status);
        mViewHolder.tvDelete.setBackgroundResource(ids);
        return convertView;
    }
}
