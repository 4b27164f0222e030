package com.valsato.common.views.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder for an expandable RecyclerView's group row. A click on it (subclasses set it as the
 * click listener of their views) expands or collapses the group; {@link #expand()} and
 * {@link #collapse()} are called when the group opens and closes, for subclasses to show it.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener mOnGroupClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        mOnGroupClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnGroupClickListener != null) {
            if (mOnGroupClickListener.onGroupClick(getAdapterPosition())) {
                expand();
            } else {
                collapse();
            }
        }
    }

    public void expand() {
    }

    public void collapse() {
    }

    /**
     * Handles a click on the group row at a flat adapter position.
     */
    public interface OnGroupClickListener {

        /**
         * @return true when the group is now expanded, false when it is now collapsed.
         */
        boolean onGroupClick(int flatPosition);
    }
}
