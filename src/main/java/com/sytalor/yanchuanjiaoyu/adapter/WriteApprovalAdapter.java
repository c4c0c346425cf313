/*
 * Shows a list of content groups, with each row hosting a nested recycler whose child adapter is
 * filled from its group and given the condition settings and check state held here. An optional
 * footer view is added as one extra position after the data. Selections made in any child are
 * passed up through the ChoseApprovalList callback.
 */
package com.sytalor.yanchuanjiaoyu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.bean.ContentBean;
import com.sytalor.yanchuanjiaoyu.view.customView.MRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WriteApprovalAdapter extends RecyclerView.Adapter<WriteApprovalAdapter.ViewHolder> {

    private final Context context;
    private List<ContentBean> datas;
    private final LayoutInflater inflater;
    /**
     * Once check sets this flag, no method turns it back to false.
     */
    private boolean canCheck=false;
    private View footView;
    /**
     * This field is overwritten on every bind, so it holds the child adapter of the most recently
     * bound row.
     */
    WriteApprovalChildAdapter childAdapter;
    private boolean conditionOpen;
    private List<String> param;
    public ChoseApprovalList choseApprovalList;

    public WriteApprovalAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType){
            case 0:
                view = inflater.inflate(R.layout.writeapproval_item,parent,false);
                break;
            case 5:
                // Every footer holder reuses this single footView instance.
                view = footView;
                break;
        }
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer's position equals datas.size(), so this guard skips it and never touches the
        // footer holder's recycler.
        if (position < datas.size()) {
            childAdapter = new WriteApprovalChildAdapter(context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setHasFixedSize(true);
            // Condition settings are read at bind time, so a later setConditionOpen call reaches
            // only rows bound after it.
            childAdapter.setConditionOpen(conditionOpen, param);
            childAdapter.addAll(datas.get(position).getGroup());
            childAdapter.choseApprovalList(new WriteApprovalChildAdapter.ChoseApprovalList() {
                @Override
                public void chose(double id) {
                    // The child's id is passed on unchanged; if choseApprovalList() was never
                    // called, a selection here throws NullPointerException.
                    choseApprovalList.chose(id);
                }
            });
            holder.recyclerView.setAdapter(childAdapter);
            if (canCheck) {
                childAdapter.check();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three rows plus a footer give a count of 4, and position 3 becomes type 5.
        if(position == datas.size()){
            return 5;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if(footView != null)
            return datas.size()+1;
        else
            return datas.size();
    }

    public void addAll(List<ContentBean> datas){
        // This appends rather than replaces, so clear must be called first to reload the list.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<ContentBean> getDatas(){
        // Returns the live list; changes made through it are not announced to the RecyclerView.
        return datas;
    }

    public void clear(){
        this.datas.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        MRecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (MRecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }


    public void addFootView(View footView){
        // This does not notify, so it must be set before the data is shown for the count to
        // include the footer.
        this.footView = footView;
    }
    public void check(){
        canCheck = true;
        notifyDataSetChanged();
    }
    public void setConditionOpen(int type,List<String> param) {
        // Only type 1 turns the condition on, and param is stored even when the condition is off.
        if (type == 1){
            conditionOpen = true;
        }else {
            conditionOpen = false;
        }
        this.param = param;
    }
    public void choseApprovalList(ChoseApprovalList choseApprovalList) {
        this.choseApprovalList = choseApprovalList;
    }

    public interface ChoseApprovalList{
        public void chose(double id);
    }


    /**
     * Reaches only the child adapter of the last bound row; a fix that comes before any row is
     * bound is dropped.
     */
    public void setAddress(String string) {
        if (childAdapter != null)
            childAdapter.setAddress(string);

    }
}
