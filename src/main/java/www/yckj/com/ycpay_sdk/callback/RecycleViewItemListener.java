/*
 * Nested one-method callbacks that adapters use to report the position of a tapped or long-pressed
 * row.
 */
package www.yckj.com.ycpay_sdk.callback;

public interface RecycleViewItemListener {
    //条目点击事件
    public interface OnItemClickLitener {
        void onItemClickListener(int position);
    }


    //条目长按点击事件
    public static interface OnItemLongClickLitener {
        //监听的点击事件
        void onItemLongClickLitener(int position);
    }

}
