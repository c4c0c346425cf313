/*
 * Shows an approval form as RecyclerView rows and writes each user edit back into the adapter's
 * list of GroupBean items. Each row gets one of four layouts by the item's type: select, date,
 * textarea, or a single input for text, int, double and map. Date rows keep startTime and endTime
 * in adapter fields, and calculate turns them into a day or hour count for rows whose function
 * expression holds "$" or "#". Other function rows combine the numeric values of the rows named by
 * seq. Results go out through ChoseApprovalList, which is called without a null check in calculate
 * and calculateSingle.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.sytalor.yanchuanjiaoyu.SytaLorApplication;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.util.LogUtil;
import com.sytalor.yanchuanjiaoyu.util.MathUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WriteApprovalChildAdapter extends RecyclerView.Adapter<WriteApprovalChildAdapter.ViewHolder>{

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * While true, each bind marks empty required rows with a red hint and the error icon, and
     * shows the access icon on filled ones. check() sets it and touching a text input clears it.
     */
    public boolean canCheck = false;
    /**
     * Epoch milliseconds of the chosen start and end dates. They are parsed while date rows bind
     * and are also set by the time picker. Zero means not yet known, and the "$" and "#"
     * calculations skip the row then.
     */
    private long startTime = 0,endTime = 0;
    private List<ContentBean.GroupBean> datas = new ArrayList<>();
    /**
     * With conditionOpen on, a calculated row whose seq equals the first entry of param, parsed as
     * an int, sends its result through the callback. param then needs a numeric first entry.
     */
    private boolean conditionOpen;
    private List<String> param;
    public ChoseApprovalList choseApprovalList;
    public interface ChoseApprovalList{
        /**
         * Receives a calculated result, a number typed into a plain numeric row, or -1 when an
         * expression has fewer than two operands.
         */
        void chose (double index);
    }
    /**
     * Input of the last bound "map" row, paired with mapAppBean; setAddress writes into it.
     */
    EditText etAddress;
    public WriteApprovalChildAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Cases match the view types 1–4 returned by getItemViewType; an unknown type gets an empty
        // view.
        switch (viewType){
            case 1:
                view = inflater.inflate(R.layout.approvallist_select_view,parent,false);//下拉选择框
                break;
            case 2:
                view = inflater.inflate(R.layout.approvallist_date_view,parent,false);
                break;
            case 3:
                view = inflater.inflate(R.layout.approvallist_textarea_view,parent,false);
                break;
            case 4:
                view = inflater.inflate(R.layout.approvallist_text_view,parent,false);
                break;
            default:
                // A plain View has none of the ids, so the holder's fields stay null.
                // onBindViewHolder has no case 0, so they are never used.
                view = new View(parent.getContext());
                break;
        }
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Item of the last bound "map" row. It is set in the same bind as etAddress, so it is non-null
     * whenever etAddress is.
     */
    ContentBean.GroupBean mapAppBean;
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ContentBean.GroupBean appBean = datas.get(position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case 1://下拉选择框，参数
                holder.tvName.setText(appBean.getLabel());
                holder.ivError.setVisibility(View.GONE);
                holder.ivAccess.setVisibility(View.GONE);
                holder.tvChose.setVisibility(View.VISIBLE);
                holder.tvChose.setTextColor(Color.parseColor("#b2b2b2"));
                // A required empty row in check mode gets a red hint and the error icon. A
                // required filled row in check mode shows the access icon in place of the hint.
                if(appBean.isRequired()){
                    if(TextUtils.isEmpty(appBean.getValue()) && canCheck){
                        holder.tvChose.setTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    }else{
                        if (canCheck){
                            holder.ivAccess.setVisibility(View.VISIBLE);
                            holder.tvChose.setVisibility(View.GONE);
                        }
                    }
                    // The suffix tells the user the field is required (必填) or optional (选填); the
                    // same pattern repeats in every case.
                    holder.tvChose.setText(appBean.getPlaceholder()+"（必填）");
                }else{
                    holder.tvChose.setText(appBean.getPlaceholder()+"（选填）");
                }
                holder.tvContent.setText(appBean.getValue());
                // A filled value hides the hint and the error icon whatever the check state.
                if(!TextUtils.isEmpty(appBean.getValue())){
                    holder.ivError.setVisibility(View.GONE);
                    holder.tvChose.setVisibility(View.GONE);
                }
                // Every bind replaces the listener, so the picker always writes into the item now
                // shown in this recycled holder.
                holder.rlSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelect(appBean.getAttributes().getOption(),holder.tvContent,holder.tvChose,holder.ivError,appBean);
                    }
                });
                break;
            case 2://日期
                holder.tvName.setText(appBean.getLabel());
                // The hint shows only while the value is empty.
                holder.tvChose.setVisibility(TextUtils.isEmpty(appBean.getValue()) ? View.VISIBLE : View.GONE);
                holder.tvChose.setTextColor(Color.parseColor("#b2b2b2"));
                if(appBean.isRequired()){
                    holder.ivError.setVisibility(View.GONE);
                    holder.ivAccess.setVisibility(View.GONE);
                    if(TextUtils.isEmpty(appBean.getValue()) && canCheck){
                        holder.tvChose.setTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    }else{
                        if (canCheck){
                            holder.ivAccess.setVisibility(View.VISIBLE);
                            holder.tvChose.setVisibility(View.GONE);
                        }
                    }
                    holder.tvChose.setText(appBean.getPlaceholder()+"（必填）");
                }else{
                    holder.tvChose.setText(appBean.getPlaceholder()+"（选填）");
                }
                // A row labelled "开始时间" feeds startTime, and any other date row feeds endTime.
                // With several such rows, the last one bound wins. Parsing uses the row's own
                // dateFormat, and a parse failure leaves the previous time in place.
                if(appBean.getLabel().equals("开始时间")){
                    if(!appBean.getValue().equals("")){
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                        try {
                            date = sdf.parse(appBean.getValue());
                            startTime = date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    if(!appBean.getValue().equals("")){
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                        try {
                            date = sdf.parse(appBean.getValue());
                            endTime = date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                holder.rlSelect.setOnClickListener(new View.OnClickListener() {
                    // Re-parses this row's stored value before opening the picker. This way the
                    // picker's range check compares against this row's date even if another date
                    // row bound later. Tag 1 marks a start pick and tag 2 an end pick.
                    @Override
                    public void onClick(View v) {
                        if(appBean.getLabel().equals("开始时间")){
                            if(!appBean.getValue().equals("")){
                                Date date = null;
                                SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                                try {
                                    date = sdf.parse(appBean.getValue());
                                    startTime = date.getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            setTime(holder.tvContent,holder.tvChose,holder.ivError,1,appBean);
                        }else{
                            if(!appBean.getValue().equals("")){
                                Date date = null;
                                SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                                try {
                                    date = sdf.parse(appBean.getValue());
                                    endTime = date.getTime();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            setTime(holder.tvContent,holder.tvChose,holder.ivError,2,appBean);
                        }
                    }
                });
                holder.tvContent.setText(appBean.getValue());
                break;
            case 3://长文本

                holder.tvName.setText(appBean.getLabel());
                // INVISIBLE keeps the icon's space, so the layout does not shift when
                // afterTextChanged hides it again.
                holder.ivError.setVisibility(View.INVISIBLE);
                holder.ivAccess.setVisibility(View.GONE);
                if(appBean.isRequired()){
                    if(appBean.getValue().equals("") && canCheck){
                        holder.etTextAreaInput.setHintTextColor(Color.parseColor("#dc6256"));
                        holder.ivError.setVisibility(View.VISIBLE);
                    }else{
                        if (canCheck)
                            holder.ivAccess.setVisibility(View.VISIBLE);
                    }
                    holder.etTextAreaInput.setHint(appBean.getPlaceholder()+"（必填）");
                }else{
                    holder.etTextAreaInput.setHint(appBean.getPlaceholder()+"（选填）");
                }
                // A recycled holder still carries the watcher of its previous item. Removing it
                // before setText stops that watcher from writing this item's text into the old
                // bean. The new watcher is stored in the tag for the next bind.
                if (holder.etTextAreaInput.getTag() instanceof TextWatcher)
                    holder.etTextAreaInput.removeTextChangedListener((TextWatcher) holder.etTextAreaInput.getTag());
                holder.etTextAreaInput.setText(appBean.getValue());
                TextWatcher textAreaWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit clears the error marker, restores the grey hint and saves the
                        // text into the item.
                        holder.ivError.setVisibility(View.INVISIBLE);
                        holder.etTextAreaInput.setHintTextColor(Color.parseColor("#8f8e94"));
                        appBean.setValue(s.toString());
                    }
                };
                holder.etTextAreaInput.addTextChangedListener(textAreaWatcher);
                holder.etTextAreaInput.setTag(textAreaWatcher);
                break;
            case 4://文本框
                // The input type follows the data type. A "map" row is forced to readonly and
                // remembered, so that setAddress can fill it later.
                if (appBean.getType().equals("double")){
                    holder.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }else if(appBean.getType().equals("int")){
                    holder.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }else if(appBean.getType().equals("text")){
                    holder.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if(appBean.getType().equals("map")){
                    holder.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    appBean.setReadonly(true);
                    mapAppBean = appBean;
                }
                // Readonly rows, including every map row, cannot be focused or edited. Editable
                // rows get both focus flags back, because a recycled holder may come from a
                // readonly row.
                if(appBean.isReadonly()){
                    holder.etInput.setFocusable(false);
                    holder.etInput.setEnabled(false);
                }else{
                    holder.etInput.setEnabled(true);
                    holder.etInput.setFocusable(true);
                    holder.etInput.setFocusableInTouchMode(true);
                }
                if (holder.etInput.getTag() instanceof TextWatcher)
                    holder.etInput.removeTextChangedListener((TextWatcher) holder.etInput.getTag());
                holder.tvName.setText(appBean.getLabel());
                holder.ivError.setVisibility(View.GONE);
                holder.ivAccess.setVisibility(View.GONE);
                // The map row skips the hint, value, calculation and watcher setup, so its text
                // comes only from setAddress.
                if (appBean.getType().equals("map"))
                    etAddress = holder.etInput;
                else {
                    if(appBean.isRequired()){
                        if(appBean.getValue().equals("") && canCheck){
                            holder.etInput.setHintTextColor(Color.parseColor("#dc6256"));
                            holder.ivError.setVisibility(View.VISIBLE);
                        }else{
                            if (canCheck)
                                holder.ivAccess.setVisibility(View.VISIBLE);
                        }
                        holder.etInput.setHint(appBean.getPlaceholder()+"（必填）");
                    }else{
                        holder.etInput.setHint(appBean.getPlaceholder()+"（选填）");
                    }
                    holder.etInput.setText(appBean.getValue());
                    // Derived rows recompute on every bind, which is how the notifyItemChanged
                    // calls below refresh them.
                    calculate(holder.etInput,appBean);
                    TextWatcher inputWatcher = new TextWatcher() {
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
                            // With a function, every "?" in its expression is replaced by the
                            // typed text and the result goes to the callback. Without one, the
                            // text is parsed as a double; empty or non-numeric text throws
                            // NumberFormatException, which is caught, so the callback is skipped.
                            if (appBean.getFunction() != null){
                                String s1 = s.toString().trim();
                                if (!TextUtils.isEmpty(s1))
                                    calculateSingle(appBean.getFunction().getExpression(),s1);
                            }else {
                                try {
                                    choseApprovalList.chose(Double.parseDouble(holder.etInput.getText().toString().trim()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Rebinds each readonly row so its calculate runs again with the new
                            // value. This happens only when the edited row is editable and check
                            // mode is off. Example: typing in editable row 2 while row 4 is
                            // readonly calls notifyItemChanged(4).
                            for (int i = 0;i < datas.size(); i++){
                                if (datas.get(i).isReadonly() && !appBean.isReadonly() && !canCheck){//计算联动
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    };
                    holder.etInput.addTextChangedListener(inputWatcher);
                    holder.etInput.setTag(inputWatcher);
                    holder.etInput.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Leaving check mode means later binds stop showing the missing-field
                            // markers. Returning false lets the EditText still handle the touch.
                            canCheck = false;
                            return false;
                        }
                    });
                }

                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if(datas.get(position).getType().equals("select"))
            viewType = 1;
        else if (datas.get(position).getType().equals("date"))
            viewType = 2;
        else if (datas.get(position).getType().equals("textarea"))
            viewType = 3;
        else if (datas.get(position).getType().equals("text") || datas.get(position).getType().equals("int") ||
                datas.get(position).getType().equals("double") || datas.get(position).getType().equals("map"))
            viewType = 4;
        return viewType;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Fields are filled by the findViewById calls in the constructor. An id absent from the
     * inflated layout leaves its field null.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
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


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvChose = itemView.findViewById(R.id.tv_chose);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivError = itemView.findViewById(R.id.iv_error);
            ivAccess = itemView.findViewById(R.id.iv_access);
            rlSelect = itemView.findViewById(R.id.rl_select);
            etTextAreaInput = itemView.findViewById(R.id.et_textAreaInput);
            etInput = itemView.findViewById(R.id.et_input);
        }
    }

    /**
     * Opens a date and time picker starting at the current time, not at the stored value. An end
     * pick earlier than startTime is refused with a toast, and so is a start pick later than a
     * known endTime. An accepted date updates the matching time field and is formatted with the
     * row's dateFormat into both the view and the item. notifyDataSetChanged then lets calculated
     * rows recompute.
     */
    private void setTime(final TextView tvContent, final TextView tvChose, final ImageView ivError, final int tag, final ContentBean.GroupBean appBean) {
        final TimePickerView timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (tag == 2){
                    // While startTime is still zero, any end date passes.
                    if (date.getTime() < startTime){
                        Toast.makeText(context, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    endTime = date.getTime();
                }else {
                    // The endTime != 0 test lets the first start pick through before an end is
                    // chosen.
                    if (endTime < date.getTime() && endTime != 0){
                        Toast.makeText(context, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startTime = date.getTime();
                }
                SimpleDateFormat sdf = new SimpleDateFormat(appBean.getAttributes().getDateFormat());
                tvContent.setText(sdf.format(date));
                tvChose.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);
                appBean.setValue(sdf.format(date));
                notifyDataSetChanged();
            }
        })
                .setTitleText("请选择时间")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentSize(14)
                .setOutSideCancelable(false)
                .setLabel("年","月","日","时","分","秒")
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isDialog(true)//是否显示为对话框样式
                .build();
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * Shows a single-level list starting at the first option. A pick writes the chosen string into
     * the view and the item, and no rows are rebound.
     */
    private void showSelect(final List<String> options, final TextView tvContent, final TextView tvChose, final ImageView ivError, final ContentBean.GroupBean appBean) {
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvContent.setText(options.get(options1));
                tvChose.setVisibility(View.GONE);
                ivError.setVisibility(View.GONE);
                appBean.setValue(options.get(options1));
            }
        })
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(16)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .setSelectOptions(0)
                .isDialog(true)
                .build();
        optionsPickerView.setPicker(options);//一级选择器
        optionsPickerView.show();
    }

    /**
     * Appends to the current items rather than replacing them, so call clear first to load a new
     * form.
     */
    public void addAll(List<ContentBean.GroupBean> datas){
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }


    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    public void check(){
        // Only sets the flag; the markers appear when rows are next bound.
        canCheck = true;
    }

    public void setConditionOpen(boolean b,List<String> param) {
        conditionOpen = b;
        this.param = param;
    }

    /**
     * 计算
     */
    private void calculate(EditText editText, ContentBean.GroupBean appBean) {
        // Returns unless the function, its param list and its expression are all present.
        if (appBean.getFunction() == null)
            return;
        if (appBean.getFunction().getParam() == null)
            return;
        if (appBean.getFunction().getExpression() == null)
            return;
        List<String> param = appBean.getFunction().getParam();
        String expression = appBean.getFunction().getExpression();
        // Counts days between startTime and endTime in half-day steps, using whole hours l and the
        // start and end hours of day. Example: 09:00 to 17:00 on the same day gives l=8 and
        // l+start=17≤24; start<12 and end>12, so real=1.0.
        if (expression.contains("$")){//SytaLorApplication.realDays
            if (startTime != 0 && endTime != 0){
                // Integer division truncates to whole hours, so a span of 1h59m counts as 1.
                int l = (int) ((endTime - startTime)/1000/3600);
                SimpleDateFormat sdf = new SimpleDateFormat("HH");
                double real;
                // "HH" gives the hour of day from 0 to 23 in the default time zone.
                int start = Integer.parseInt(sdf.format(startTime));
                int end = Integer.parseInt(sdf.format(endTime));
                if (l < 24){
                    if (l + start <= 24){
                        if (start >= 12 || end <= 12)
                            real = 0.5;
                        else
                            real = 1.0;
                    }else {
                        if (start >= 12){
                            if (end > 12)
                                real = 1.5;
                            else
                                real = 1.0;
                        }else {
                            if (end > 12)
                                real = 2.0;
                            else
                                real = 1.0;
                        }
                    }
                }else {
                    if (l >= 48 - start){//至少跨两天
                        // Example: Monday 09:00 to Wednesday 17:00 gives l=56, which is at least
                        // 48-9=39. Then l1=56-15-17=24, and l1/24 is integer division, so days=1.
                        // start<12 and end>12, so real=3.0.
                        int l1 = l - (24 - start) - end;
                        double days = l1/24;
                        if (start < 12){
                            if (end > 12)
                                real = 2.0 + days;
                            else
                                real = 1.5 + days;
                        }else {
                            if (end > 12)
                                real = 1.5 + days;
                            else
                                real = 1.0 + days;
                        }
                    }else {//只跨了一天
                        if (start >= 12){
                            if (end > 12)
                                real = 1.5;
                            else
                                real = 1.0;
                        }else {
                            if (end > 12)
                                real = 2.0;
                            else
                                real = 1.5;
                        }
                    }
                }
                // The result is also stored in the application-wide realDays.
                SytaLorApplication.realDays = real;
                editText.setText(SytaLorApplication.realDays+"");
                appBean.setValue(SytaLorApplication.realDays+"");
                if (conditionOpen && appBean.getSeq() == Integer.parseInt(this.param.get(0))){
                    choseApprovalList.chose(SytaLorApplication.realDays);
                }
            }
        }else if (expression.contains("#")){
           if (startTime != 0 && endTime != 0){
               int hours = (int) ((endTime - startTime)/1000/3600);
               editText.setText(hours+"");
               appBean.setValue(hours + "");
           }
        }else {
            // Collects the numeric values of rows whose seq appears in param, in the order of the
            // rows, not of param. The regex accepts an optional sign with digits and an optional
            // fraction, or a fraction alone such as ".5".
            List<String> strings = new ArrayList<>();
            for (int i = 0;i < datas.size(); i++){
                for (int j = 0; j < param.size(); j++){
                    if (datas.get(i).getSeq() == Integer.parseInt(param.get(j))){
                        String value = datas.get(i).getValue();
                        if (!TextUtils.isEmpty(value)){
                            String regex = "^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$";
                            if (value.matches(regex))
                                strings.add(datas.get(i).getValue());
                        }
                    }
                }
            }
            // With fewer than two operands, the row is emptied and, if conditionOpen is on, -1 is
            // reported.
            if (strings.size() < 2){
                editText.setText("");
                appBean.setValue("");
                if (conditionOpen)
                    choseApprovalList.chose(-1);
                return;
            }
            // Each operand i is followed by exps[i], and the text before the first "?" is dropped.
            // Example: "?*?" splits to ["", "*"], and operands 3 and 4 give "3*4". Extra operands
            // beyond the pieces are appended with no operator.
            String[] exps = expression.split("\\?");
            StringBuffer sb = new StringBuffer();
            for (int i = 1; i<=strings.size(); i++){
                sb.append(strings.get(i-1));
                if (exps.length > i)
                    sb.append(exps[i]);
            }
            // The assembled string goes to MathUtil.parseF, and its double result is shown and
            // saved as the row's value.
            double aDouble = MathUtil.parseF(sb.toString());
            editText.setText(aDouble+"");
            appBean.setValue(aDouble + "");
            if (conditionOpen && appBean.getSeq() == Integer.parseInt(this.param.get(0))){
                choseApprovalList.chose(aDouble);
            }
            LogUtil.e("yangjun",aDouble+":yyy:"+sb.toString());
        }
    }

    private void calculateSingle(String expression, String value){
        // Replaces every "?" with the typed value, so "?*8" with "2" gives "2*8". The result goes
        // to the callback.
        Double aDouble = MathUtil.parseF(expression.replace("?", value));
        choseApprovalList.chose(aDouble);
    }

    /**
     * 设置map地址
     */
    public void setAddress(String address) {
        // Does nothing until a map row has been bound.
        if (etAddress != null) {
            etAddress.setText(address);
            mapAppBean.setValue(address);
            Log.v("ChildAddress", address);
        }
    }

    /**
     * Sets the same public field that callers may also assign directly.
     */
    public void choseApprovalList(ChoseApprovalList choseApprovalList) {
        this.choseApprovalList = choseApprovalList;
    }
}
