/*
 * Supplies one list_item_profile_tags row per InterestResponse in the given list, using the list
 * size as the item count. Each EventHolder binds its tv_tags view on creation and reports a tap on
 * the row to the item listener with tag 0. The listeners are copied into each holder when it is
 * created, so they must be set before rows are made.
 */
package com.valsato.common.home.event.schedule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.InterestResponse;

import java.util.List;

public class ScheduleSpeakersRVAdapter extends RecyclerView.Adapter<ScheduleSpeakersRVAdapter.EventHolder> {

    /**
     * Held by reference and read on every getItemCount call, so it must not be null.
     */
    private final List<InterestResponse> mSpeakersList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Constructor
     *
     * @param speakersList
     */

    public ScheduleSpeakersRVAdapter(List<InterestResponse> speakersList) {
        this.mSpeakersList = speakersList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        return new EventHolder(inflater.inflate(R.layout.list_item_profile_tags, parent, false), mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public int getItemCount() {
        return mSpeakersList.size();
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

    }

    /**
     * This interface will help to detect view's click state to the main RecyclerView.
     */

    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }

    /**
     * Based on the RecyclerView, it maps views with layout.
     */

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_tags)
        TextView mNameTV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        /**
         * Constructor
         *
         * @param itemView
         */

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener,
                           IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            // As a static class the holder cannot reach adapter state, so it works only with the
            // listeners handed in here at creation.
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row view has this holder as click listener, so every click takes the
            // default branch and reports the adapter position with tag 0.
            switch (v.getId()) {
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    break;
            }
        }
    }
}
