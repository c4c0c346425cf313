/*
 * Not a library class: the drag handling shared by the two pull-to-refresh stand-ins
 * (com.handmark.pulltorefresh.library.PullToRefreshBase, com.scwang.smartrefresh.layout.SmartRefreshLayout).
 * A layout feeds it its touch events; a drag of more than twice the touch slop, down while the
 * content is at its top or up while it is at its end, ends in pulled(true) or pulled(false).
 */
package standin.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PullGesture {

    private final int touchSlop;
    private float downY;
    private int pulling; // 0 none, 1 down from the top, -1 up from the end

    protected PullGesture(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A finished pull: down from the top (true) or up from the end (false). */
    protected abstract void pulled(boolean down);

    /** For onInterceptTouchEvent: true once the drag is a pull the layout takes over. */
    public boolean intercept(MotionEvent ev, View content, boolean down, boolean up) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (down && dy > touchSlop && !content.canScrollVertically(-1)) {
                    pulling = 1;
                } else if (up && -dy > touchSlop && !content.canScrollVertically(1)) {
                    pulling = -1;
                }
                return pulling != 0;
            default:
                break;
        }
        return false;
    }

    /** For onTouchEvent: whether the event belongs to a pull; lifting the finger ends it. */
    public boolean touch(MotionEvent ev) {
        if (pulling == 0) {
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (pulling == 1 && dy > 2 * touchSlop) {
                pulled(true);
            } else if (pulling == -1 && -dy > 2 * touchSlop) {
                pulled(false);
            }
            pulling = 0;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulling = 0;
        }
        return true;
    }
}
