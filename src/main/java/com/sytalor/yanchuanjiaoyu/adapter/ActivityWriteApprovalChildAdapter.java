/*
 * Renders one group of approval-form fields and picks a row layout from each GroupBean's type
 * string: select, date, textarea, or a single-line input for text, int and double. Unknown types
 * get an empty view. Edits made through pickers or text watchers go straight into the bean through
 * setValue, so the bean list holds the form's state. When canCheck is set, bind marks each
 * required row red with an error icon if it is empty, or with an access icon if it is filled. Date
 * rows share startTime and endTime so that the end can't come before the start, and edits to
 * editable rows rebind the read-only rows.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityWriteApprovalChildAdapter extends RecyclerView.Adapter<ActivityWriteApprovalChildAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Set by check() and cleared again whenever a single-line input is touched.
     */
    public boolean canCheck = false;
    /**
     * Start and end bounds in epoch milliseconds, shared by all date rows of this adapter. A value
     * of 0 means not yet known.
     */
    private long startTime = 0;
    private long endTime = 0;
    private List<ContentBean.GroupBean> datas;

    private boolean conditionOpen;
    private List<String> param;

    public ActivityWriteApprovalChildAdapter(Context context) {
        datas = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        switch (viewType) {
            // The case numbers match getItemViewType. Type 0 gets a bare View, so unknown field
            // types get a holder whose fields are all null, and bind does nothing for them.
            case 1:
                inflate = inflater.inflate(R.layout.approvallist_select_view, parent, false);
                break;
            case 2:
                inflate = inflater.inflate(R.layout.approvallist_date_view, parent, false);
                break;
            case 3:
                inflate = inflater.inflate(R.layout.approvallist_textarea_view, parent, false);
                break;
            case 4:
                inflate = inflater.inflate(R.layout.approvallist_text_view, parent, false);
                break;
            default:
                inflate = new View(parent.getContext());
                break;
        }
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listeners below capture appBean, so each one writes to the bean of the position it
        // was bound for.
        final ContentBean.GroupBean appBean = datas.get(position);
        switch (getItemViewType(position)) {
            case 1:
                holder.tvName.setText(appBean.getLabel());
                holder.ivError.setVisibility(View.GONE);
                holder.ivAccess.setVisibility(View.GONE);
                // The prompt shows only while the value is empty; once a value is chosen,
                // tvContent shows it instead.
                holder.tvChose.setVisibility(TextUtils.isEmpty(appBean.getValue()) ? View.VISIBLE : View.GONE);
                // Restores the layout's original prompt colors first, because a recycled holder
                // may still carry the red error color from an earlier row.
                holder.tvChose.setTextColor(holder.choseColors);
                if (appBean.isRequired()) {

                    // An empty required row in check mode gets a red prompt and the error icon. A
                    // filled required row in check mode gets the access icon and its prompt is
                    // hidden.
                    if (TextUtils.isEmpty(appBean.getValue()) && canCheck == true) {
                        holder.tvChose.setTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    } else {
                        if (canCheck == true) {
                            holder.ivAccess.setVisibility(View.VISIBLE);
                            holder.tvChose.setVisibility(View.GONE);
                        }
                    }
                    // The suffix marks the field as required (必填) or optional (选填).
                    holder.tvChose.setText(appBean.getPlaceholder() + "（必填）");
                } else {
                    holder.tvChose.setText(appBean.getPlaceholder() + "（选填）");
                }

                holder.tvContent.setText(appBean.getValue());

                holder.rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the bean's option list to the picker; the picked text then
                        // updates the row views and the bean.
                        showSelect(appBean.getAttributes().getOption(), holder.tvContent, holder.tvChose, holder.ivError, appBean);
                    }
                });
                break;
            case 2:
                holder.tvName.setText(appBean.getLabel());
                holder.tvChose.setVisibility(TextUtils.isEmpty(appBean.getValue()) ? View.VISIBLE : View.GONE);
                holder.tvChose.setTextColor(holder.choseColors);

                if (appBean.isRequired()) {
                    holder.ivError.setVisibility(View.GONE);
                    holder.ivAccess.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(appBean.getValue()) && canCheck == true) {
                        holder.tvChose.setTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    } else {
                        if (canCheck == true) {
                            holder.ivAccess.setVisibility(View.VISIBLE);
                            holder.tvChose.setVisibility(View.GONE);
                        }
                    }
                    holder.tvChose.setText(appBean.getPlaceholder() + "（必填）");

                    // A row whose label is exactly 开始时间 feeds startTime, and every other required
                    // date row feeds endTime. If a group has several such rows, the last one bound
                    // or clicked sets the shared value.
                    if (appBean.getLabel().equals("开始时间")) {
                        if (!appBean.getValue().equals("")) {
                            // The bean's own dateFormat pattern parses its stored text. If the
                            // text does not match, the exception is logged and the bound keeps its
                            // previous value.
                            SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                            try {
                                Date parse = sdf.parse(appBean.getValue());
                                startTime = parse.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (!appBean.getValue().equals("")) {
                            SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                            try {
                                Date parse = sdf.parse(appBean.getValue());
                                endTime = parse.getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Only required date rows get a click listener in this branch.
                    holder.rlSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reloads this row's own stored value into the shared bound before
                            // opening the picker. Tag 1 tells setTime the row is the start, and
                            // tag 2 that it is the end.
                            if (appBean.getLabel().equals("开始时间")) {
                                if (!appBean.getValue().equals("")) {
                                    SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                                    try {
                                        Date parse = sdf.parse(appBean.getValue());
                                        startTime = parse.getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                setTime(holder.tvContent, holder.tvChose, holder.ivError, 1,appBean);
                            } else {
                                if (!appBean.getValue().equals("")) {
                                    SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                                    try {
                                        Date parse = sdf.parse(appBean.getValue());
                                        endTime = parse.getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                setTime(holder.tvContent, holder.tvChose, holder.ivError, 2,appBean);
                            }
                        }
                    });

                } else {
                    holder.tvChose.setText(appBean.getPlaceholder() + "（选填）");
                }

                holder.tvContent.setText(appBean.getValue());

                break;
            case 3:
                holder.tvName.setText(appBean.getLabel());
                // Textarea rows hide the error icon with INVISIBLE, which keeps its space, while
                // the select and single-line rows use GONE.
                holder.ivError.setVisibility(View.INVISIBLE);
                holder.ivAccess.setVisibility(View.GONE);
                if (appBean.isRequired()) {
                    if (appBean.getValue().equals("") && canCheck == true) {
                        holder.etTextAreaInput.setHintTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    } else {
                        if (canCheck == true) {
                            holder.ivAccess.setVisibility(View.VISIBLE);
                        }
                    }
                    holder.etTextAreaInput.setHint(appBean.getPlaceholder() + "（必填）");
                } else {
                    holder.etTextAreaInput.setHint(appBean.getPlaceholder() + "（选填）");
                }

                // The previous watcher is detached before setText, so filling a recycled holder
                // does not write this value into the bean that the holder showed before.
                holder.etTextAreaInput.removeTextChangedListener(holder.areaWatcher);
                holder.etTextAreaInput.setText(appBean.getValue());
                holder.etTextAreaInput.addTextChangedListener(holder.areaWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        holder.ivError.setVisibility(View.INVISIBLE);
                        holder.etTextAreaInput.setHintTextColor(Color.parseColor("#8f8e94"));
                        // Every keystroke updates the bean, and any edit clears the red hint and
                        // the error icon, even if the field ends up empty.
                        appBean.setValue(s.toString());
                    }
                });
                break;
            case 4:
                // Read-only rows can't be focused or edited. Editable rows turn focus back on
                // because holders are reused across rows of both kinds.
                if (appBean.isReadonly() == true) {
                    holder.etInput.setFocusable(false);
                    holder.etInput.setEnabled(false);
                } else {
                    holder.etInput.setFocusableInTouchMode(true);
                    holder.etInput.setEnabled(true);
                }
                // The keyboard type follows the field type: double also allows a decimal point,
                // int allows digits only, and other types keep the previous setting.
                if (appBean.getType().equals("double")) {
                    holder.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (appBean.getType().equals("int")) {
                    holder.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (appBean.getType().equals("text")) {
                    holder.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                holder.tvName.setText(appBean.getLabel());
                holder.ivError.setVisibility(View.GONE);
                holder.ivAccess.setVisibility(View.GONE);
                if (appBean.isRequired()) {
                    if (appBean.getValue().equals("") && canCheck == true) {
                        holder.etInput.setHintTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    } else {
                        if (canCheck == true) {
                            holder.ivAccess.setVisibility(View.VISIBLE);
                        }
                    }
                    holder.etInput.setHint(appBean.getPlaceholder() + "（必填）");
                } else {
                    holder.etInput.setHint(appBean.getPlaceholder() + "（选填）");
                }

                holder.etInput.removeTextChangedListener(holder.inputWatcher);
                holder.etInput.addTextChangedListener(holder.inputWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        holder.ivError.setVisibility(View.INVISIBLE);
                        holder.etInput.setHintTextColor(Color.parseColor("#8f8e94"));
                        appBean.setValue(s.toString());

                        // After an edit to an editable row outside check mode, each read-only row
                        // is rebound so it shows its bean's current value.
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).isReadonly()&&!appBean.isReadonly()&&canCheck==false){
                                notifyItemChanged(i);
                            }
                        }

                    }
                });

                // Touching any input leaves check mode, so later rebinds stop showing markers.
                // Returning false lets the EditText still handle the touch itself.
                holder.etInput.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        canCheck = false;
                        return false;
                    }
                });

                // The watcher is detached around setText so that filling the field during bind
                // does not run afterTextChanged, which would rewrite the bean and request rebinds
                // from inside bind.
                holder.etInput.removeTextChangedListener(holder.inputWatcher);
                holder.etInput.setText(appBean.getValue());
                holder.etInput.addTextChangedListener(holder.inputWatcher);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type strings are matched exactly and case-sensitively: "double" gives 4, while "Double"
        // gives 0.
        String type = datas.get(position).getType();
        if (type.equals("select")) {
            return 1;
        } else if (type.equals("date")) {
            return 2;
        } else if (type.equals("textarea")) {
            return 3;
        } else if (type.equals("text") || type.equals("int") || type.equals("double")) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<ContentBean.GroupBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public void setConditionOpen(boolean conditionOpen, List<String> param) {
        // Both values are stored as given; the list reference is kept, not copied.
        this.conditionOpen = conditionOpen;
        this.param = param;
    }

    public interface ChoseApprovalList {
        void chose(double load);
    }

    public ChoseApprovalList choseApprovalList;

    public void choseApprovalList(ChoseApprovalList choseApprovalList) {
        this.choseApprovalList = choseApprovalList;
    }

    /**
     * Opens a year-to-minute date picker for one date row and, on confirm, checks the pick against
     * the shared bounds before storing it.
     */
    private void setTime(final TextView tvContent, final TextView tvChose, final ImageView ivError, final int tag, final ContentBean.GroupBean appBean) {
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (tag == 2) {
                    // An end before the start is refused. With startTime at 10:00, picking 09:30
                    // the same day shows a toast and returns, leaving the bean, the views and
                    // endTime unchanged. A startTime of 0 lets any end through.
                    if (date.getTime() < startTime) {
                        Toast.makeText(context, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    endTime = date.getTime();
                } else {
                    // A start after a known end is refused. An endTime of 0 means no end has been
                    // set, so any start is accepted.
                    if (endTime < date.getTime() && endTime != 0) {
                        Toast.makeText(context, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startTime = date.getTime();
                }

                // Formats with the same row-specific pattern used for parsing, so the stored text
                // can be parsed back on the next bind or click.
                SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());

                tvContent.setText(sdf.format(date));
                tvChose.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);
                appBean.setValue(sdf.format(date));

                // Only a change to an editable row rebinds the read-only rows. Unlike the text
                // watcher, this runs even in check mode.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isReadonly()&&!appBean.isReadonly()){
                        notifyItemChanged(i);
                    }
                }
            }
        })
                .setTitleText("请选择时间")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentSize(14)
                .setOutSideCancelable(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isDialog(true)
                .build();

        // The picker always opens at the current time, not at the row's stored value.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Opens a single-column picker over option, starting on its first entry. The chosen index
     * options1 selects the string that goes into the view and the bean.
     */
    private void showSelect(final List<String> option, final TextView tvContent, final TextView tvChose, final ImageView ivError, final ContentBean.GroupBean appBean) {
        OptionsPickerView pciker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvContent.setText(option.get(options1));
                tvChose.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);
                appBean.setValue(option.get(options1));
            }
        }).setCancelText("取消").setSubmitText("确认").setTitleSize(16).setContentTextSize(20).setOutSideCancelable(false).setSelectOptions(0).isDialog(true).build();
        pciker.setPicker(option);//条件选择器
        pciker.show();

    }

    /**
     * Only sets the flag and requests no refresh, so rows bound before this call keep their look
     * until they are rebound.
     */
    public void check() {
        canCheck = true;
    }

    /**
     * One holder class serves all four layouts. Fields are looked up with findViewById, so any id
     * missing from a layout leaves its field null, and the bare View of type 0 leaves every field
     * null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_chose)
        TextView tvChose;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_error)
        ImageView ivError;
        @BindView(R.id.iv_access)
        ImageView ivAccess;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.et_textAreaInput)
        EditText etTextAreaInput;
        @BindView(R.id.et_input)
        EditText etInput;
        /**
         * The last watcher attached to each EditText, kept so that the next bind can remove it
         * before adding its own.
         */
        TextWatcher areaWatcher;
        TextWatcher inputWatcher;
        ColorStateList choseColors;

        public ViewHolder(View inflate) {
            super(inflate);
            tvName = (TextView) inflate.findViewById(R.id.tv_name);
            tvChose = (TextView) inflate.findViewById(R.id.tv_chose);
            tvContent = (TextView) inflate.findViewById(R.id.tv_content);
            ivError = (ImageView) inflate.findViewById(R.id.iv_error);
            ivAccess = (ImageView) inflate.findViewById(R.id.iv_access);
            rlSelect = (RelativeLayout) inflate.findViewById(R.id.rl_select);
            etTextAreaInput = (EditText) inflate.findViewById(R.id.et_textAreaInput);
            etInput = (EditText) inflate.findViewById(R.id.et_input);
            // The layout's original prompt colors, captured once per holder so that bind can undo
            // the red error color. This is null when the layout has no tvChose.
            choseColors = tvChose == null ? null : tvChose.getTextColors();
        }
    }
}
