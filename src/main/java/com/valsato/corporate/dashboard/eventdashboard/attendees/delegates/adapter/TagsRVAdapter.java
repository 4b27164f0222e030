/*
 * Shows a list of strings as tag rows, with one text view each. The adapter reads the list it was
 * given on every bind and count. EventHolder shows the row's text and reports any tap on the row
 * to the item listener with the current adapter position. A holder takes the listeners when it is
 * created, so they should be set before rows are made.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;

import java.util.List;

public class TagsRVAdapter extends RecyclerView.Adapter<TagsRVAdapter.EventHolder> {

    private List<String> mTagsList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public TagsRVAdapter(List<String> tagsList) {
        mTagsList = tagsList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_tags, parent, false);
        EventHolder holder = new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // Each tag string is shown as it is; position comes from the RecyclerView and lies within
        // 0 to size minus one.
        holder.mNameTV.setText(mTagsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mTagsList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_tags)
        TextView mNameTV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the default case exists, so any click on the row, whatever its id, goes to the
            // item listener with 0 as the third argument. Nothing happens when no item listener is
            // set.
            switch (v.getId()) {
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    break;
            }
        }
    }

    /**
     * Declares a tag click callback that takes the tag's position.
     */
    public interface IOnItemChildClickListener {

        void onTagsClicked(int position);
    }
}
