/*
 * Adds a shared toolbar to BaseActivity: bindToolbar looks up the title and the left and right
 * icon and text views inside a given root view, and the setters then fill them and attach click
 * handlers. bindToolbar must run before any setter or setbackgroud, since those use the fields it
 * assigns.
 */
package com.alreto.device_management_sdk.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alreto.device_management_sdk.R;

public abstract class BaseToolbarActivity extends BaseActivity {
    protected ImageView left_icon;
    protected ImageView right_icon;
    protected TextView right_text;
    protected TextView title;

    protected View rootview;
    protected  ImageView right_second_icon;
    private RelativeLayout rl_back;
    public  abstract void setToolbar();
   protected TextView left_text;
    // bind toolbar
    public void bindToolbar( View rootView) {
        rootview = rootView;
        title = rootView.findViewById(R.id.tv_title);
        left_icon = rootView.findViewById(R.id.iv_left);
        right_icon =rootView.findViewById(R.id.iv_right);
        right_text = rootView.findViewById(R.id.tv_right);
        left_text = rootView.findViewById(R.id.tv_left);
    }

    public void bindToolbar(int viewByI) {
        // Convenience overload that finds the toolbar root by its id in this activity's layout.
        bindToolbar(findViewById(viewByI));
    }
    // 设置背景
    public void setbackgroud(int color) {
        // Takes a color resource id, not a color value, and resolves it through BaseActivity's
        // default-font-scale getResources.
        rootview.setBackgroundColor(getResources().getColor(color));
    }
    /**
     * 设置返回键，点击关闭当前页面
     *
     */
    public void enableBackIcon() {
        // Uses the write_back drawable as the left icon and closes this activity on tap.
        setLeftIcon(R.drawable.write_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();
            }
        });
    }
    public void setRightText(String string, View.OnClickListener listener) {

        right_text.setText(string);
        right_text.setOnClickListener(listener);
    }
    public void setRightIcon(int res, View.OnClickListener listener) {
        right_icon.setImageResource(res);
        right_icon.setOnClickListener(listener);
    }
    public void setTitle(String title) {
        this.title.setText(title);
    }
    public void setLeftText(String string, View.OnClickListener listener) {

        left_text.setText(string);
        left_text.setOnClickListener(listener);
    }
    public void setLeftIcon(int res, View.OnClickListener listener) {
        left_icon.setImageResource(res);
        left_icon.setOnClickListener(listener);
    }
}
