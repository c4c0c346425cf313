/*
 * As the ItemTouchHelper callback for the picture grid, it allows drags in all four directions and
 * no swipes. The add tile gets no movement flags and is refused as a drop target. Each move swaps
 * two entries of the adapter's own list and reports the move, so the list order is always what the
 * grid shows.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.sytalor.yanchuanjiaoyu.adapter.PublicAtricalGridAdapter;

import java.util.Collections;

/**
 * Lets the items of a post's picture grid be dragged into another order once a drag was started
 * (ItemTouchHelper.startDrag); the add tile stays last and does not move.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.Callback {
    private final PublicAtricalGridAdapter adapter;

    public RecyclerItemTouchHelper(PublicAtricalGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With three pictures, positions 0 to 2 are pictures and position 3 is the add tile, which
        // gets 0 and cannot be dragged.
        if (viewHolder.getAdapterPosition() >= adapter.getDatas().size()) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (to >= adapter.getDatas().size()) {
            return false;
        }
        // ItemTouchHelper calls onMove for each neighbour the item passes, so a long drag is a
        // chain of swaps of two cells each.
        Collections.swap(adapter.getDatas(), from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Empty because the swipe flags are 0, so no swipe reaches it.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
