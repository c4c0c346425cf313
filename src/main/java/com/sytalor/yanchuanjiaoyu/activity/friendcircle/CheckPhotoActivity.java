/*
 * Shows a list of photo URLs in a ViewPager, titled with the 1-based page and the count left, and
 * in TYPE_ADD mode lets the user delete the current photo. urls, positions and the adapter shrink
 * together in deleteCurrent, while deleteItems gathers each removed photo's original index.
 * onBackPressed sorts those indexes and sets them as the result before finishing. start() always
 * opens in TYPE_CHECK mode.
 */
package com.sytalor.yanchuanjiaoyu.activity.friendcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sytalor.yanchuanjiaoyu.R;
import com.sytalor.yanchuanjiaoyu.adapter.CheckPhotoPagerAdapter;
import com.sytalor.yanchuanjiaoyu.base.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pages through photos ("list", starting at "poi"). Opened with type TYPE_ADD from a post being
 * written, it can also take photos out; leaving then answers result code 10 with "deleteItems",
 * the positions taken out, highest first, so they can be removed one after another.
 */
public class CheckPhotoActivity extends BaseToolbarActivity {
    public static final int TYPE_CHECK = 0;
    public static final int TYPE_ADD = 1;
    static final int RESULT_DELETED = 10;

    private ViewPager pager;
    private CheckPhotoPagerAdapter adapter;
    private ArrayList<String> urls;
    /**
     * Original position of each photo still shown, parallel to urls.
     */
    private final ArrayList<Integer> positions = new ArrayList<>();
    private final ArrayList<Integer> deleteItems = new ArrayList<>();
    private int type;

    public static void start(Context context, ArrayList<String> urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", urls);
        context.startActivity(new Intent(context, CheckPhotoActivity.class).putExtras(bundle)
                .putExtra("poi", position).putExtra("type", TYPE_CHECK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo);
        bindToolbar(R.id.toolbar);
        urls = getIntent().getStringArrayListExtra("list");
        type = getIntent().getIntExtra("type", TYPE_CHECK);
        // positions starts as 0..n-1, so each entry is a photo's index in the list passed in;
        // three URLs give [0, 1, 2].
        for (int i = 0; i < urls.size(); i++) {
            positions.add(i);
        }
        pager = (ViewPager) findViewById(R.id.vp_photos);
        adapter = new CheckPhotoPagerAdapter(this, urls);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("poi", 0));
        setToolbar();
        // Called here as well because setCurrentItem on the page already selected, such as poi 0,
        // fires no onPageSelected.
        showIndex();
    }

    @Override
    public void setToolbar() {
        setLeftIcon(R.drawable.write_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The delete text is added only in TYPE_ADD mode, which start() never sets.
        if (type == TYPE_ADD) {
            setRightText("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
        }
    }

    private void showIndex() {
        setTitle((pager.getCurrentItem() + 1) + "/" + urls.size());
    }

    private void deleteCurrent() {
        int current = pager.getCurrentItem();
        // positions.remove(int) removes by index and returns the original index: with [a, b, c],
        // deleting page 1 records 1 and leaves positions [0, 2]; deleting page 1 again (now c)
        // records 2.
        deleteItems.add(positions.remove(current));
        // the pager adapter holds this same urls list and drops only its view
        urls.remove(current);
        adapter.remove(current);
        // Deleting the last photo leaves at once through onBackPressed, so the result is still
        // set.
        if (urls.isEmpty()) {
            onBackPressed();
            return;
        }
        pager.setAdapter(adapter);
        // Clamps to the new last page: deleting page 2 of 3 leaves two photos and shows page 1.
        pager.setCurrentItem(Math.min(current, urls.size() - 1));
        showIndex();
    }

    @Override
    public void onBackPressed() {
        if (type == TYPE_ADD && !deleteItems.isEmpty()) {
            // Descending order keeps earlier indexes valid while removing: [1, 2] becomes [2, 1],
            // since removing 1 first would move the photo at 2 down to 1.
            Collections.sort(deleteItems, Collections.<Integer>reverseOrder());
            setResult(RESULT_DELETED, new Intent().putIntegerArrayListExtra("deleteItems", deleteItems));
        }
        finish();
    }
}
