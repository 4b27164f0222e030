/*
 * Shows one row per tag, with the tag's name in a TextView bound by ButterKnife. Both listeners
 * set on the adapter are handed to each holder when it is created. The holder's click handler
 * sends a click to the follow listener when the clicked view's id is tv_follow, and to the item
 * listener otherwise. There is no row cap: the count is the list size.
 */
package com.valsato.common.home.event.eventinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.request.TagsRequest;

import java.util.List;

public class TagsViewRVAdapter extends RecyclerView.Adapter<TagsViewRVAdapter.EventHolder> {

    private List<TagsRequest> mTagList;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Like mOnItemClickListener, this is copied into holders when they are created, so both must
     * be set before rows are first built.
     */
    private IOnItemChildClickListener mOnItemChildClickListener;
    private Context mContext;

    public TagsViewRVAdapter(Context context, List<TagsRequest> listTags) {
        this.mContext = context;
        this.mTagList = listTags;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false lets the row's layout params resolve against the
        // RecyclerView while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dashborad_tags, parent, false);

        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        // Reads the list on each bind, so changes to it show only after the adapter is notified.
        holder.mNameTV.setText(mTagList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_tags)
        TextView mNameTV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View view, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(view);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;

            ButterKnife.bind(this, itemView);
            // Only the row view gets this listener, so onClick receives the row itself.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Routing depends only on the clicked view's id. Any id other than tv_follow is
            // reported as a row click with type 0, and the position can be -1 for a row being
            // removed.
            if (view.getId() != R.id.tv_follow) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                }
            } else {
                // follow button clicked
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                }
            }
        }
    }

    public interface IOnItemChildClickListener {
        /**
         * Receives the adapter position of the row whose follow view was clicked.
         */
        void onFollowClicked(int position);
    }
}
