/*
 * Callbacks through which a drag helper reports row moves, swipes and drag end.
 */
package com.valsato.corporate.sponsor.adapter;

public interface ISponsorItemTouchListener {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemMoveCompleted();
}
