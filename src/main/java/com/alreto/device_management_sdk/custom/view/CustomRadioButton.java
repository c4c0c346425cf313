/*
 * Radio button that, when its gravity is exactly centered, moves its left compound drawable so the
 * icon and the text sit together in the middle of the button. The drawable's bounds are reset on
 * every draw, before the standard drawing runs, so they follow changes in width or text.
 */
package com.alreto.device_management_sdk.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

public class CustomRadioButton extends AppCompatRadioButton {
    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getCompoundDrawables()[0];

        int leftOffset = 0;
        // Compares the whole gravity value, so CENTER_HORIZONTAL alone, or CENTER combined with
        // other flags, leaves the offset at 0.
        if (getGravity() == Gravity.CENTER) {
            // 计算左偏移距离
            leftOffset = (int) (getWidth() - drawable.getIntrinsicWidth() - getPaint().measureText(getText().toString()));
            // Halves the leftover width: a 200 px button with a 40 px icon and 100 px of text
            // gives (200 - 40 - 100) / 2 = 30.
            leftOffset /= 2;
        }


        // 将要显示图标的bounds设置为原始大小，左右偏移，高度不偏移
        drawable.setBounds(leftOffset, 0, leftOffset + drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        // 不用修改，使用修改后的bounds画图
        super.onDraw(canvas);
    }
}
