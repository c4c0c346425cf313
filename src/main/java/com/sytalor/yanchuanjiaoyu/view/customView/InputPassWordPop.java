/*
 * A full-screen pop-up over a half-transparent black backdrop, holding a password box and a close
 * button. When no pay password exists the box is disabled and the hint says so; otherwise the
 * box's text-end listener hands the entry to the sure listener once it is six characters long.
 */
package com.sytalor.yanchuanjiaoyu.view.customView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;

/**
 * Pop-up asking for the six-digit pay password; the sure listener gets it once six digits are in.
 * Without a pay password set, it only says so.
 */
public class InputPassWordPop extends PopupWindow {
    private final PassWordEditText etPassword;
    private OnSureButtonClickListener sureButtonListener;

    public InputPassWordPop(Context context, boolean payPasswordAdded) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_input_password, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so that the password box inside the pop-up can take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        etPassword = (PassWordEditText) view.findViewById(R.id.et_pop_pay_password);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_pop_pay_hint);
        view.findViewById(R.id.tv_pop_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (!payPasswordAdded) {
            tvHint.setText("您还未设置支付密码，请先在“我的-支付密码”中设置");
            etPassword.setEnabled(false);
        }
        etPassword.setOnTextEndListener(new PassWordEditText.OnTextEndListener() {
            @Override
            public void onTextEndListener(String s) {
                // Shorter text is ignored, and nothing happens until a sure listener is set; the
                // listener is read at each callback, so it may be set after construction.
                if (s.length() == 6 && sureButtonListener != null) {
                    sureButtonListener.onInputFinish(s);
                }
            }
        });
    }

    public void setSureButtonListener(OnSureButtonClickListener sureButtonListener) {
        this.sureButtonListener = sureButtonListener;
    }

    public void clear() {
        // Empties the box so that six more characters must be typed before the listener fires
        // again.
        etPassword.setText("");
    }

    public interface OnSureButtonClickListener {
        void onInputFinish(String password);
    }
}
