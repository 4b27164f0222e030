/*
 * ItemTouchHelper callback that allows vertical dragging. It passes moves, swipes and drag end to
 * an ISponsorItemTouchListener, which makes the data changes.
 */
package com.valsato.corporate.sponsor.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SponsorItemTouchHelper extends ItemTouchHelper.Callback {

    private ISponsorItemTouchListener mSponsorItemTouchListener;

    public SponsorItemTouchHelper(ISponsorItemTouchListener sponsorItemTouchListener) {
        mSponsorItemTouchListener = sponsorItemTouchListener;
    }

    /**
     * Swipe directions are declared, but isItemViewSwipeEnabled returns false, so swipe gestures
     * do not start.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    /**
     * Returns false, so ItemTouchHelper does not call onMoved; the listener updates the data and
     * notifies the adapter itself.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        mSponsorItemTouchListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mSponsorItemTouchListener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * Called when the interaction with a row has ended and the base class has reset its view,
     * which makes it the end-of-drag signal.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        mSponsorItemTouchListener.onItemMoveCompleted();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Long-press dragging works in addition to the startDrag call from SponsorExpandableAdapter's
     * reorder handle.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
