/*
 * RecyclerView adapter for the selected people, shown as a row of round avatars with names. Each
 * avatar is either the person's photo or a colored circle carrying up to the last two characters
 * of the name. The circle's color is chosen from the last digit of the name's hash. Tapping an
 * avatar reports the item's businessId and position to the ClickIcon listener registered through
 * setClickIcon.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

public class WritePeopleIconAdapter extends RecyclerView.Adapter<WritePeopleIconAdapter.ViewHolder>{
    private final LayoutInflater inflater;
    private List<SchoolFlowModelCopyerBean> datas;
    private final Context context;
    /**
     * Five avatar colors; the index from IntervalUtil.getIndex must be 0 to 4.
     */
    private int[] colors={R.drawable.p1,R.drawable.p2,R.drawable.p3,R.drawable.p4,R.drawable.p5};
    /**
     * Must be set before any avatar is tapped, since onClick calls it directly.
     */
    public ClickIcon clickIcon;
    @BindView(R.id.tv_iconName)
    TextView tvIconName;
    public WritePeopleIconAdapter(Context context) {
        datas=new ArrayList<>();
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.addwritepeople_icon_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SchoolFlowModelCopyerBean bean=datas.get(position);
        holder.tvName.setText(bean.getName());
        String name=bean.getName();
        if (TextUtils.isEmpty(bean.getPhotoUrl())) {
            // For the name "ab", the hash 3105 ends in 5, so getIndex(5) selects the color; the
            // same name always maps to the same color.
            String s = String.valueOf(name.hashCode());
            int index=IntervalUtil.getIndex(Integer.valueOf(s.substring(s.length() - 1, s.length())));
            int resId  =colors[index];
            Glide.with(context).load(resId).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.ivIcon);
            if(name.length()<2){
                holder.tvIconName.setText(name);
            }else {
                String tvIcon_name = name.substring(name.length() - 2, name.length());
                holder.tvIconName.setText(tvIcon_name);

            }
        } else {
            // Cleared so that a recycled row does not show initials over a photo.
            holder.tvIconName.setText("");
            Glide.with(context).load(bean.getPhotoUrl()).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.ivIcon);
        }
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. This stays correct while the list
                // changes only through addAll or clear, both of which rebind every row.
                clickIcon.clickIcon(datas.get(position).getBusinessId(),position);
            }
        });
    }

    @Override
    public int getItemCount(){
        return datas.size();
    }

    public void setClickIcon(ClickIcon clickIcon) {
        this.clickIcon=clickIcon;
    }

    public void addAll(List<SchoolFlowModelCopyerBean> contentBeans) {
        datas.addAll(contentBeans);
        notifyDataSetChanged();
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changing it directly does not notify the view.
     */
    public List<SchoolFlowModelCopyerBean>  getDatas() {
        return datas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_iconName)
        TextView tvIconName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Receives the tapped item's businessId and its adapter position.
     */
    public interface ClickIcon{
        void clickIcon(int businessId,int position);
    }
}
