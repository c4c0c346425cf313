/*
 * Binds each read-list entry to a row showing the name, an avatar loaded through IconLoader, a
 * status label with an optional time, and a timeline marker. The marker's connector lines depend
 * on the row's place in the list, so neighbouring rows join into one line. The status is set in
 * steps that overwrite each other, so later checks win.
 */
package com.sytalor.yanchuanjiaoyu.activity.fileviewer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.Bean1502;
import com.sytalor.yanchuanjiaoyu.util.IconLoader;
import com.sytalor.yanchuanjiaoyu.util.TimeUtils;

import java.util.List;

public class DeliverManberRecycAdapter extends BaseQuickAdapter<Bean1502.DataBean.ReadListBean, BaseViewHolder> {
    @SuppressLint("NewApi")
    int lineGarry;
    @SuppressLint("NewApi")
    int accentColor= Color.argb(50,40,139,255);
    int accentCenterColor= Color.argb(100,40,139,255);
    int CenterColor=Color.argb(255,255,255,255);
    int color=Color.argb(255,216,216,216);
    public DeliverManberRecycAdapter( @Nullable List<Bean1502.DataBean.ReadListBean> data) {
        super(R.layout.item_deliver_manber, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Bean1502.DataBean.ReadListBean item) {
        int position=helper.getPosition();
        DeliverLineView deliverLineView=helper.getView(R.id.dlv);
        ImageView imageView=helper.getView(R.id.iv_icon);
        TextView textView=helper.getView(R.id.tv_icon_name);
        helper
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_status,item.getType()+"");
        IconLoader.load(imageView,textView,item.getName(),item.getPhoto());
        // Example with three rows: row 0 gets only a bottom line, row 2 only a top line, and row 1
        // both; a single row gets no lines.
        if (mData.size()==1){
            deliverLineView.setLines(null,null);
        }else if (position==0){
            deliverLineView.setLines(null,accentColor);
        }else if (position==mData.size()-1){
            deliverLineView.setLines(accentColor,null);
        }else {
            deliverLineView.setLines(accentColor,accentColor);
        }

        // Any non-zero readStatus counts as read. Both branches replace the type number set on
        // tv_status above, and the unread branch blanks the time so a reused row doesn't show an
        // earlier entry's time.
        if(!(item.getReadStatus()==0)){
            helper.setText(R.id.tv_status,"已阅");
            helper.setText(R.id.tv_time, TimeUtils.getTime(item.getTime().getTime(),"yyyy-MM-dd HH:mm:ss"));
            helper.setTextColor(R.id.tv_status,0xffb2b2b2);
            deliverLineView.setCent(CenterColor,color);
        }else {
            helper.setText(R.id.tv_status,"未阅");
            helper.setTextColor(R.id.tv_status,0xff3fa1e8);
            helper.setText(R.id.tv_time,"");
            deliverLineView.setCent(accentCenterColor,accentColor);
        }
        // Type 1 overrides the label and marker regardless of read status, but keeps whatever time
        // text the branch above set.
        if (item.getType()==1){
            helper.setText(R.id.tv_status,"传阅");
            helper.setTextColor(R.id.tv_status,0xff333333);
            deliverLineView.setCent(CenterColor,color);
        }


    }
}
