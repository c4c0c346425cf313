/*
 * Builds a white title bar in code: a padded left box holding a back arrow, a centred black title,
 * and a right box holding an image that stays hidden until setRightImageResource supplies one.
 * Click listeners attach to the boxes rather than to their images, so the whole padded area
 * responds to a tap. All sizes derive from one 12 dp unit converted to pixels.
 */
package www.yckj.com.ycpay_sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yckj.com.ycpay_sdk.R;

/**
 * 标题栏：左侧返回，中间标题，右侧图标（设置图片后显示）
 */
public class MyTitleBar extends RelativeLayout {
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView titleView;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp becomes pixels for the current density; at density 2.0 that is 24 px of side
        // padding and 48 px icons, since the icons use pad * 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setBackgroundColor(Color.WHITE);

        leftLayout = new LinearLayout(context);
        // The ids come from the library's resources, so the two boxes can be found by id; the
        // title gets none.
        leftLayout.setId(R.id.titleBarLeft);
        leftLayout.setGravity(Gravity.CENTER);
        leftLayout.setPadding(pad, 0, pad, 0);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.write_back);
        leftLayout.addView(back, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, lp);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setId(R.id.titleBarRight);
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setPadding(pad, 0, pad, 0);
        // GONE lets the box take no space at all; only setRightImageResource makes it visible.
        rightLayout.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, new LinearLayout.LayoutParams(pad * 2, pad * 2));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, lp);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightLayout.setVisibility(VISIBLE);
    }
}
