/*
 * Lists the entries of one enrolment option group, choosing a checkbox, radio-button or plain text
 * row from each GroupBean's type string. Checkbox and radio rows write the user's choice straight
 * back into the bean's selected flag, and that flag is how EnrolAdapter's data carries the form's
 * answers. Radio rows in one adapter form a single-choice set: checking one clears the selected
 * flag of every other radio entry in the same list, then redraws the list. Any shown value gets a
 * price suffix derived from the value's priceType.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.activity.pay.entity.Entity3001;

import java.util.ArrayList;
import java.util.List;

public class EnrolChildAdapter extends RecyclerView.Adapter<EnrolChildAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * View type ids mapped from the bean type strings in getItemViewType.
     */
    private int TYPE_CHECKBOX = 2;
    private int TYPE_RADIOBUTTON = 3;
    private int TYPE_TEXT = 4;
    private List<Entity3001.DataBean.ContentBean.GroupBean> datas = new ArrayList<>();

    public EnrolChildAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == TYPE_CHECKBOX) {
            itemView = inflater.inflate(R.layout.enrol_list_checkbox_item, parent, false);
        } else if (viewType == TYPE_TEXT) {
            itemView = inflater.inflate(R.layout.enrol_list_text_item, parent, false);

        } else if (viewType == TYPE_RADIOBUTTON) {
            itemView = inflater.inflate(R.layout.enrol_list_radiobutton_item, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        final Entity3001.DataBean.ContentBean.GroupBean groupBean = datas.get(position);
        final Entity3001.DataBean.ContentBean.GroupBean.ValueBean valueBean = groupBean.getValue();
        // The suffix stays empty for a null or unknown priceType, so only the number shows. For
        // example, value "200" with priceType "1" reads "200元/月".
        String pricy = "";
        if (valueBean.getPriceType() != null) {
            if (valueBean.getPriceType().equals("0")) {//0-元,1-元/月,2-元/期
                pricy = "元";
            } else if (valueBean.getPriceType().equals("1")) {
                pricy = "元/月";

            } else if (valueBean.getPriceType().equals("2")) {
                pricy = "元/期";
            }
        }
        if (itemViewType == TYPE_CHECKBOX) {
            // The description line is GONE when empty, so rows without one take no space.
            if (TextUtils.isEmpty(groupBean.getDescription())) {
                holder.tvDescription.setVisibility(View.GONE);
            } else {
                holder.tvDescription.setVisibility(View.VISIBLE);
                holder.tvDescription.setText(groupBean.getDescription());
            }
            // Without a value only the name shows. Otherwise, name "Books" with value "50" and
            // priceType "0" gives "Books(50元)".
            if (TextUtils.isEmpty(valueBean.getValue())) {
                holder.checkbox.setText(valueBean.getName());
            } else {
                holder.checkbox.setText(valueBean.getName() + "(" + valueBean.getValue() + pricy + ")");
            }
            // The old listener is removed before setChecked. A recycled holder still carries the
            // listener of its previous bean, and without this step it would write this bean's
            // state into that other bean.
            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setChecked(groupBean.isSelected());
            // Required entries are forced on in both the view and the bean and get no listener, so
            // unticking the box never clears the bean's selected flag.
            if (groupBean.isRequired()) {
                holder.checkbox.setChecked(true);
                groupBean.setSelected(true);

            } else {
                holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        groupBean.setSelected(isChecked);

                    }
                });
            }
        } else if (itemViewType == TYPE_RADIOBUTTON) {
            if (TextUtils.isEmpty(groupBean.getDescription())) {
                holder.tvDescription.setVisibility(View.GONE);
            } else {
                holder.tvDescription.setVisibility(View.VISIBLE);
                holder.tvDescription.setText(groupBean.getDescription());
            }
            if (TextUtils.isEmpty(valueBean.getValue())) {
                holder.checkbox.setText(valueBean.getName());
            } else {
                holder.checkbox.setText(valueBean.getName() + "(" + valueBean.getValue() + pricy + ")");
            }
            // The listener is detached before setChecked for the same recycling reason as in the
            // checkbox branch.
            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setChecked(groupBean.isSelected());
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only "radio" entries are cleared; checkbox and text entries in the same list
                    // keep their flags. For example, with [radio A, radio B, checkbox C], checking
                    // B at position 1 sets A to false, leaves C untouched and sets B to true.
                    if (isChecked) {
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getType().equals("radio")) {
                                // position is the bind-time index captured by this listener.
                                if (i != position) {
                                    datas.get(i).setSelected(false);
                                }
                            }
                        }
                    }
                    groupBean.setSelected(isChecked);
                    // The refresh that unticks the other radio views is posted with a 100 ms delay
                    // on the checkbox's handler, rather than run inside the check-change callback.
                    holder.checkbox.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();

                        }
                    }, 100);

                }
            });
        } else if (itemViewType == TYPE_TEXT) {
            // The name is limited to 10 ems wide, and the value shows with its price suffix.
            holder.tvName.setMaxEms(10);
            holder.tvName.setText(valueBean.getName());
            holder.tvValue.setText(valueBean.getValue() + pricy);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type string must match exactly; any other type gives view type 0.
        String type = datas.get(position).getType();
        if (type.equals("checkbox")) {
            return TYPE_CHECKBOX;
        } else if (type.equals("radio")) {
            return TYPE_RADIOBUTTON;
        } else if (type.equals("text")) {
            return TYPE_TEXT;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Appends to the list. EnrolAdapter fills each new instance once, right after creating it.
     */
    public void addAll(List<Entity3001.DataBean.ContentBean.GroupBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkbox;
        TextView tvName;
        TextView tvValue;
        TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
