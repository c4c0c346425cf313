/*
 * Base for the SDK's screens: onCreate finds the title bar, makes its left area finish the screen,
 * then calls initView and initListener in that order. Subclasses must therefore set their layout
 * before calling super.onCreate, and initListener may use anything initView created. Every touch
 * passes through dispatchTouchEvent, which hides the soft keyboard when a press lands outside the
 * focused EditText and then lets the touch continue.
 */
package www.yckj.com.ycpay_sdk.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zhy.autolayout.AutoLayoutActivity;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.view.MyTitleBar;

/**
 * 所有界面的基类
 */

public abstract class BaseActivity extends AutoLayoutActivity{
    /**
     * Looked up in onCreate by R.id.titleBar, so each subclass layout must contain a MyTitleBar
     * with that id; otherwise the next call fails with a null pointer.
     */
    protected MyTitleBar titleBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar= (MyTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
        initListener();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked; moves and releases pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }
    //获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //判断点击的是否为输入框之外的区域
    // 是否隐藏输入法
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };   //记录输入框的坐标，是[left，top]格式
            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight( );
            int right = left + v.getWidth( );


            // Bounds are strict: a box at left 100, top 200, 300 wide and 50 high spans to 400 and
            // 250, so a press at (150, 220) keeps the keyboard, while (150, 300) or the edge x=100
            // hides it.
            if (event.getX( ) > left && event.getX( ) < right&& event.getY( ) > top && event.getY( ) < bottom) {
                //点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    protected  abstract void initView();
    protected  abstract void initListener();
}
