/*
 * Binds each group item of a diary section to a labeled multi-line input and writes every edit
 * back into the item through a TextWatcher. The hint marks the field as required or optional. Once
 * check has set canCheck, an empty required field shows an error icon and a red hint, and a filled
 * one shows an accept icon. Input views are recycled, so each bind first detaches the watcher
 * stored in the view's tag before it attaches a new one.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1400;

import java.util.List;

public class WriteDailyChildAdapter extends BaseQuickAdapter<Bean1400.DataBean.DiaryModelBean.ContentBean.GroupBean,BaseViewHolder> {
    public boolean canCheck =false;
    public WriteDailyChildAdapter(@Nullable List<Bean1400.DataBean.DiaryModelBean.ContentBean.GroupBean> data) {
        super(R.layout.write_daily_textarea_view, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Bean1400.DataBean.DiaryModelBean.ContentBean.GroupBean item) {
        helper.setText(R.id.tv_name,item.getLabel());
        final EditText etTextAreaInput =helper.getView(R.id.et_textAreaInput);
        final ImageView ivError =helper.getView(R.id.iv_error);
        final ImageView ivAccess =helper.getView(R.id.iv_access);
        // Both icons are reset first so that a recycled row never keeps the previous item's marks.
        ivError.setVisibility(View.INVISIBLE);
        ivAccess.setVisibility(View.GONE);
        if(item.isRequired()){
            if(item.getValue().equals("")&& canCheck){
                etTextAreaInput.setHintTextColor(Color.parseColor("#dc6256"));
                ivError.setVisibility(View.VISIBLE);
            }else if(canCheck){
                ivAccess.setVisibility(View.VISIBLE);
            }
            etTextAreaInput.setHint(item.getPlaceholder()+"（必填）");
        }else{
            etTextAreaInput.setHint(item.getPlaceholder()+"（选填）");
        }
        // The watcher from the last bind is kept as a tag keyed by the input's own id. Without
        // removing it, typing here would also overwrite the previous item's value.
        Object oldWatcher =etTextAreaInput.getTag(R.id.et_textAreaInput);
        if(oldWatcher instanceof TextWatcher){
            etTextAreaInput.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Clearing happens before the new watcher is attached, so the empty text is not written
        // back and the red hint set above stays.
        if(TextUtils.isEmpty(item.getValue())){
            etTextAreaInput.setText("");
        }
        TextWatcher watcher =new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the error mark and restores the gray hint without waiting for
                // validation to run again.
                ivError.setVisibility(View.INVISIBLE);
                etTextAreaInput.setHintTextColor(Color.parseColor("#8f8e94"));
                item.setValue(editable.toString());
            }
        };
        etTextAreaInput.addTextChangedListener(watcher);
        etTextAreaInput.setTag(R.id.et_textAreaInput, watcher);
        // This runs after the watcher is attached, so afterTextChanged fires and stores the same
        // value back into the item.
        if(!TextUtils.isEmpty(item.getValue())) {
            etTextAreaInput.setText(item.getValue());
        }
    }
    /**
     * Only sets the flag; rows that are already bound are not refreshed here.
     */
    public void check() {
        canCheck =true;
    }
}
