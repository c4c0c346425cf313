/*
 * Restricts the field to numeric password input of at most six characters. It reports the whole
 * current text to one optional listener after each edit, so a caller can act once the length
 * reaches six.
 */
package com.sytalor.yanchuanjiaoyu.view.customView;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Six-digit pay password field; the listener hears the text after every change.
 */
public class PassWordEditText extends AppCompatEditText {
    private OnTextEndListener onTextEndListener;

    public PassWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter trims input that goes past six characters, so the listener never sees a
        // longer string; pasting seven digits into an empty field keeps the first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener may be set after construction or never; with none set, edits are
                // simply not reported.
                if (onTextEndListener != null) {
                    onTextEndListener.onTextEndListener(s.toString());
                }
            }
        });
    }

    public void setOnTextEndListener(OnTextEndListener onTextEndListener) {
        this.onTextEndListener = onTextEndListener;
    }

    public interface OnTextEndListener {
        void onTextEndListener(String s);
    }
}
