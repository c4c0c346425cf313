/*
 * Backs a RecyclerView list of bound bank cards, where each row shows a card's account number and
 * bank name over a background picked by matching text in the bank name. Rows come from an internal
 * list that addAll appends to and clear empties, and both redraw every row. Because holders are
 * recycled, each bind first restores the text colours saved when the holder was built and then
 * overrides them for the chosen case. A tap on a row's card view sends its position to the
 * listener set through setOnItemClickListener, which is called without a null check, so set it
 * before rows can be tapped.
 */
package www.yckj.com.ycpay_sdk.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import www.yckj.com.ycpay_sdk.R;
import www.yckj.com.ycpay_sdk.callback.RecycleViewItemListener;
import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;

public class MyBankCardListAdapter extends RecyclerView.Adapter<MyBankCardListAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Backing list for every row. getDatas hands out this same list, so edits made through it only
     * show after a notify call on the adapter.
     */
    private final List<MyBankCardListModule.DataBean.ListBean> datas;
    Context mContext;

    public MyBankCardListAdapter(Context context) {
        this.mContext = context;
        datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // and RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.bank_card_item, parent, false);
        // Runs once per created row, not on each bind, so recycled rows are not processed again.
        AutoUtils.auto(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MyBankCardListModule.DataBean.ListBean bean = datas.get(position);
        holder.tvCardNum.setText(bean.getAccountNo());
        holder.tvName.setText(bean.getBankName());

        // Restores the colours saved in the holder, because a recycled holder last bound to an
        // unmatched bank would otherwise keep black text.
        holder.tvCardNum.setTextColor(holder.defaultCardNumColor);
        holder.tvName.setTextColor(holder.defaultNameColor);

        // Stays null for a bank name that matches no case, so the setBackground call below clears
        // any background left from a previous bind.
        Drawable drawable = null;

        // The first matching substring wins, so the order of these checks decides the case for a
        // name that contains more than one of them. getBankName must not return null, or contains
        // throws.
        if (bean.getBankName().contains("中国银行")) {
            drawable = mContext.getResources().getDrawable(R.drawable.zgyh_bg);
        } else if (bean.getBankName().contains("农业")) {
            drawable = mContext.getResources().getDrawable(R.drawable.nyyh_bg);
        } else if (bean.getBankName().contains("浙商")) {
            drawable = mContext.getResources().getDrawable(R.drawable.zsyh_bg);
        } else if (bean.getBankName().contains("建设")) {
            drawable = mContext.getResources().getDrawable(R.drawable.jsyh_bg);
        } else {
            holder.tvCardNum.setTextColor(Color.BLACK);
            holder.tvName.setTextColor(Color.BLACK);
        }

        holder.rl.setBackground(drawable);

        // A new listener is set on every bind and captures the position passed to this bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, and keeps them for each later
     * bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final TextView tvCardNum;
        private final CardView cardView;
        RelativeLayout rl;
        private final ColorStateList defaultNameColor;
        private final ColorStateList defaultCardNumColor;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.pay_tv_name);
            tvCardNum = (TextView) itemView.findViewById(R.id.pay_tv_cardNum);
            cardView = (CardView) itemView.findViewById(R.id.pay_cardView);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            // Read before any bind changes the colours, so these are the colours from the inflated
            // layout.
            defaultNameColor = tvName.getTextColors();
            defaultCardNumColor = tvCardNum.getTextColors();
        }
    }

    private RecycleViewItemListener.OnItemClickLitener onItemClickListener;
    private RecycleViewItemListener.OnItemLongClickLitener onItemLongClickListener;

    public void setOnItemClickListener(RecycleViewItemListener.OnItemClickLitener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(RecycleViewItemListener.OnItemLongClickLitener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Appends to the current rows rather than replacing them; call clear first to swap in a new
     * list.
     */
    public void addAll(List<MyBankCardListModule.DataBean.ListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public List<MyBankCardListModule.DataBean.ListBean> getDatas() {
        return datas;
    }
}
