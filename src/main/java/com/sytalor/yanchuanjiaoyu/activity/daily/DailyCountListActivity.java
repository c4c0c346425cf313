/*
 * Offers three report-statistics entries in a three-column grid. Tapping one opens
 * DailyCountActivity with that entry's type code and title. items is both the adapter's data and
 * the lookup for clicks, so a click position indexes it directly. The entries are added once,
 * before the adapter is built, and are not changed afterwards.
 */
package com.sytalor.yanchuanjiaoyu.activity.daily;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;

import java.util.ArrayList;

public class DailyCountListActivity extends BaseToolbarActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    DailyCountListAdapter adapter;
    ArrayList<ItemType> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_recycler);
        ButterKnife.bind(this);
        bindToolbar(R.id.toolbar);
        setToolbar();
        items.add(new ItemType("201", "日报统计", R.drawable.daily_big));
        items.add(new ItemType("202", "周报统计", R.drawable.week_big));
        items.add(new ItemType("203", "月报统计", R.drawable.month_big));
        adapter = new DailyCountListAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter over this same list, so items.get(position) is
                // the tapped entry.
                DailyCountActivity.start(DailyCountListActivity.this, items.get(position).getType(), items.get(position).getTitle());
            }
        });
        // Three columns fit all three entries in a single row.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void setToolbar() {
        enableBackIcon();
        setTitle("日志统计");
    }

    /**
     * Inner, non-static class, so each ItemType holds a reference to the activity that created it.
     * DailyCountListAdapter refers to it as DailyCountListActivity.ItemType. res_id is a drawable
     * resource id that the adapter loads as the icon.
     */
    class ItemType {
        String type;
        String title;
        int res_id;

        public ItemType(String type, String title, int res_id) {
            this.type = type;
            this.title = title;
            this.res_id = res_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRes_id() {
            return res_id;
        }

        public void setRes_id(int res_id) {
            this.res_id = res_id;
        }
    }
}
