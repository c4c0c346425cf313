/*
 * Base activity that caches toolbar views from a given root view and offers setters for the title,
 * side texts, icons and background. bindToolbar has to run before any setter, because each setter
 * dereferences a cached field. The back icon finishes the activity. Subclasses fill in the toolbar
 * through setToolbar.
 */
package com.sytalor.yanchuanjiaoyu.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytalor.yanchuanjiaoyu.R;

public abstract class BaseToolbarActivity extends BaseActivity {
    protected View rootview;
    protected TextView title;
    protected ImageView left_icon;
    /**
     * Not assigned by bindToolbar, so it stays null unless a subclass sets it.
     */
    protected ImageView right_second_icon;
    protected ImageView right_icon;
    protected TextView left_text;
    protected TextView right_text;
    /**
     * Click target for the left icon, so the whole back area responds rather than just the image.
     */
    private RelativeLayout rl_back;

    /**
     * findViewById returns null for an id missing from this layout, and the matching setter would
     * then throw.
     */
    public  void bindToolbar(View view) {
        rootview = view;
        title = (TextView)view. findViewById(R.id.tv_title);
        left_icon = (ImageView)view. findViewById(R.id.iv_left);
        right_icon = (ImageView)view. findViewById(R.id.iv_right);
        right_text = (TextView) view.findViewById(R.id.tv_right);
        left_text = (TextView) view.findViewById(R.id.tv_left);
       rl_back = (RelativeLayout)view. findViewById(R.id.rlconsultation_detail_back);
    }

    /**
     * Looks up the toolbar root among the activity's views by id and caches its children.
     */
    public void bindToolbar(int id) {
        bindToolbar(findViewById(id));
    }
    public abstract void setToolbar();

    /**
     * backgroud is a colour resource id, which getColor resolves to a colour value before it is
     * applied.
     */
    public void setbackgroud(int backgroud){
        rootview.setBackgroundColor(getResources().getColor(backgroud));
    }
    public void enableBackIcon() {
        // The listener lands on rl_back through setLeftIcon, so tapping anywhere in that area
        // finishes the activity.
        setLeftIcon(R.drawable.write_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    public void setToolbarColor(){
        rootview.setBackgroundColor(getResources().getColor(R.color.tranlate));
    }
    public void setRightText(String string, View.OnClickListener onClickListener) {
        right_text.setText(string);
        right_text.setOnClickListener(onClickListener);
    }
    public void setRightIcon(int res, View.OnClickListener onClickListener) {
        right_icon.setImageResource(res);
        right_icon.setOnClickListener(onClickListener);
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so it changes
     * the toolbar text rather than the window title.
     */
    public void setTitle(String string) {
        title.setText(string);
    }

    public void setLeftText(String string, View.OnClickListener onClickListener) {
        left_text.setText(string);
        left_text.setOnClickListener(onClickListener);
    }

    /**
     * The image goes on left_icon, but the listener goes on rl_back.
     */
    public void setLeftIcon(int res, View.OnClickListener onClickListener) {
        left_icon.setImageResource(res);
        rl_back.setOnClickListener(onClickListener);
    }


}
