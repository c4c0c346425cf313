/*
 * Grid adapter for people or groups, each drawn as a round avatar with a name and a type badge.
 * When the photo URL is empty, the avatar is a colored circle picked from the name's hash, with up
 * to the last two characters of the name on top. Otherwise the photo is loaded through Glide with
 * a circular transform. In type 0 an extra trailing cell shows the R.drawable.ad image and no
 * text.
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

public class WritePeopleGridAdapter extends MBaseAdapter<SchoolFlowModelCopyerBean> {
    private int type=0;
    /**
     * Avatar backgrounds; the index computed in getView must lie in 0 to 4.
     */
    private int[] colors={R.drawable.p1,R.drawable.p2,R.drawable.p3,R.drawable.p4,R.drawable.p5};
    private final Context context;
    public WritePeopleGridAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /**
     * @param type 0 为添加按钮，1为不显示添加按钮
     */
    public WritePeopleGridAdapter(Context context,int type) {
        super(context);
        this.type=type;
        this.context=context;
    }

    @Override
    public int getCount() {
        // With three people and type 0 the count is 4, and position 3 is the extra cell.
        if(type==0) {
            return getDatas().size()+1;
        }else{
            return getDatas().size();
        }
    }
    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.write_icon_view,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // All texts start hidden so that a recycled cell shows only what the branch below turns
        // on.
        holder.tvName.setVisibility(View.GONE);
        holder.tvIconName.setVisibility(View.GONE);
        holder.tvGroup.setVisibility(View.GONE);
        if(position== getDatas().size()&&type==0){
            // INVISIBLE keeps the text's space, so the extra cell lines up with the others.
            holder.tvName.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.drawable.ad).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.ivIcon);
            holder.tvIconName.setVisibility(View.INVISIBLE);
            holder.tvGroup.setVisibility(View.INVISIBLE);
        }else{
            SchoolFlowModelCopyerBean bean= getItem(position);
            String name = bean.getName();
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvIconName.setVisibility(View.VISIBLE);
            holder.tvGroup.setVisibility(View.VISIBLE);
            // The last decimal digit of the hash picks the color, so a given name always gets the
            // same color. For "ab" the hash is 3105, the digit is 5, and that digit goes to
            // IntervalUtil.getIndex.
            String s = String.valueOf(name.hashCode());
            int index= IntervalUtil.getIndex(Integer.valueOf(s.substring(s.length() - 1, s.length())));
            int resId  =colors[index];
            if (TextUtils.isEmpty(bean.getPhotoUrl())) {
                Glide.with(context).load(resId).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.ivIcon);
                // A one-character name is shown whole; "abc" shows "bc".
                if(name.length()<2){
                    holder.tvIconName.setText(name);
                }else {
                    String tvIcon_name = name.substring(name.length() - 2, name.length());
                    holder.tvIconName.setText(tvIcon_name);
                }
            } else {
                // Cleared so that a recycled cell does not print initials over the photo.
                holder.tvIconName.setText("");
                Glide.with(context).load(bean.getPhotoUrl()).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.ivIcon);
            }
            holder.tvName.setText(name);
            // Types 1, 2 and 3 map to the labels user, user group and superior; only type 3 uses
            // the red background.
            if(bean.getType()==1){
                holder.tvGroup.setText("用户");
                holder.tvGroup.setBackgroundResource(R.drawable.type_text_bg);
            }else if(bean.getType()==2){
                holder.tvGroup.setText("用户组");
                holder.tvGroup.setBackgroundResource(R.drawable.type_text_bg);
            }else if(bean.getType()==3){
                holder.tvGroup.setText("上级主管");
                holder.tvGroup.setBackgroundResource(R.drawable.type_text_bg_red);
            }
        }
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.tv_iconName)
        TextView tvIconName;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }
}
