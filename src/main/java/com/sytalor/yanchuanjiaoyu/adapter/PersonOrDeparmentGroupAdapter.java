/*
 * Shows one level of a person/department picker as a RecyclerView. Each row of mData's item list
 * gets a name, a circular icon, a checkbox and, for non-person entries, an arrow to drill down.
 * Selection is kept as names in mVals, the list object passed in by the caller, and checkbox
 * clicks add to it and remove from it directly. After each checkbox change, and whenever an arrow
 * is tapped, the adapter calls back into the hosting SelectPersonOrDepartmentActivity to redraw
 * the flow or load the next level.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.web.SelectPersonOrDepartmentActivity;
import com.sytalor.yanchuanjiaoyu.bean.SelectPersonOrDepartmentBean;
import com.sytalor.yanchuanjiaoyu.view.customView.GlideCircleTransform;

import java.util.List;

public class PersonOrDeparmentGroupAdapter extends RecyclerView.Adapter<PersonOrDeparmentGroupAdapter.PersonOrDeparmentGroupAdapterViewHolder> {
    private Context mContext;
    private SelectPersonOrDepartmentBean.DataBean mData;
    /**
     * Holds selected names, not ids, so two entries with the same name count as the same
     * selection.
     */
    private List<String> mVals;

    /**
     * context must be a SelectPersonOrDepartmentActivity, because the click handlers cast it to
     * that class.
     */
    public PersonOrDeparmentGroupAdapter(Context context, SelectPersonOrDepartmentBean.DataBean data, List<String> vals) {
        mContext = context;
        mData = data;
        mVals = vals;
    }

    @Override
    public PersonOrDeparmentGroupAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonOrDeparmentGroupAdapterViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_select_person_or_department_expand_group
                        , parent, false));
    }

    @Override
    public void onBindViewHolder(PersonOrDeparmentGroupAdapterViewHolder holder, int position) {
        //设置名字
        holder.tvSelectPersonOrDepartmentExpandGroupName.setText(mData.getItemList().get(position).getName());

        //设置图片；
        Glide.with(mContext)
                .load(mData.getItemList().get(position).getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.person_or_deartment_default_icon)
                        .error(R.drawable.person_or_deartment_default_icon)
                        .transform(new GlideCircleTransform(mContext)))
                .into(holder.ivSelectPersonOrDepartmentExpandGroupIcon);

        //判断选择的
        holder.cbSelectPersonOrDepartmentExpandGroupSelect.setChecked(false);
        // The checkbox is cleared before the scan because a recycled holder may still be checked
        // from an earlier row; it ends up checked if any stored name equals this item's name.
        for (int i = 0; i < mVals.size(); i++) {
            if (mVals.get(i).equals(mData.getItemList().get(position).getName())) {
                holder.cbSelectPersonOrDepartmentExpandGroupSelect.setChecked(true);
            }
        }

        //监听复选框点击事件
        holder.cbSelectPersonOrDepartmentExpandGroupSelect.setOnClickListener(new View.OnClickListener() {
            // By the time onClick runs, the checkbox has already toggled, so isChecked gives the
            // new state. Checked adds the name and disables the arrow; unchecked re-enables the
            // arrow and removes the first matching name.
            @Override
            public void onClick(View v) {
                //判断是选中还是取消选中
                if (holder.cbSelectPersonOrDepartmentExpandGroupSelect.isChecked()) {
                    //选中后加入到已选择集合
                    mVals.add(mData.getItemList().get(position).getName());
                    //选中后的图标不可点击
                    holder.ivSelectPersonOrDepartmentExpandGroupSubordinate.setClickable(false);
                } else {
                    holder.ivSelectPersonOrDepartmentExpandGroupSubordinate.setClickable(true);
                    //取消在集合中的去除
                    mVals.remove(mData.getItemList().get(position).getName());
                }
                //改变流程显示；
                ((SelectPersonOrDepartmentActivity) mContext).chageFlow();
            }
        });
        //监听下级箭头点击事件
        if (mData.getItemList().get(position).getIType().equals("2")) {
            //是人员 隐藏箭头
            holder.ivSelectPersonOrDepartmentExpandGroupSubordinate.setVisibility(View.GONE);
        } else {
            // Any type other than "2" gets a visible arrow; tapping it asks the activity to fetch
            // this item's children by id, passing the name along.
            holder.ivSelectPersonOrDepartmentExpandGroupSubordinate.setVisibility(View.VISIBLE);
            holder.ivSelectPersonOrDepartmentExpandGroupSubordinate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击向下进去
                    ((SelectPersonOrDepartmentActivity) mContext).
                            getDataFromNet(mData.getItemList().get(position).getItemId(), mData.getItemList().get(position).getName());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null data object yields zero rows instead of a null dereference.
        return mData != null ? mData.getItemList().size() : 0;
    }

    /**
     * Views are looked up once per holder and reused for every row bound to it.
     */
    class PersonOrDeparmentGroupAdapterViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbSelectPersonOrDepartmentExpandGroupSelect;
        private ImageView ivSelectPersonOrDepartmentExpandGroupIcon;
        private TextView tvSelectPersonOrDepartmentExpandGroupName;
        private ImageView ivSelectPersonOrDepartmentExpandGroupSubordinate;

        public PersonOrDeparmentGroupAdapterViewHolder(View itemView) {
            super(itemView);
            cbSelectPersonOrDepartmentExpandGroupSelect = (CheckBox) itemView.findViewById(R.id.cb_select_person_or_department_expand_group_select);
            ivSelectPersonOrDepartmentExpandGroupIcon = (ImageView) itemView.findViewById(R.id.iv_select_person_or_department_expand_group_icon);
            tvSelectPersonOrDepartmentExpandGroupName = (TextView) itemView.findViewById(R.id.tv_select_person_or_department_expand_group_name);
            ivSelectPersonOrDepartmentExpandGroupSubordinate = (ImageView) itemView.findViewById(R.id.iv_select_person_or_department_expand_group_subordinate);
        }
    }
}
