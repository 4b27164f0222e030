/*
 * Shows a list of tags in a RecyclerView, one row per TagsDetails entry displaying its name. Click
 * listeners must be set before rows are created, because onCreateViewHolder hands the current
 * listener values to each new EventHolder, and rows created earlier keep what was set then. A tap
 * on a row calls IOnItemClickListener with the view, the adapter position and 0.
 */
package com.valsato.corporate.dashboard.eventdashboard.adapter;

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
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

public class TagsRVAdapter extends RecyclerView.Adapter<TagsRVAdapter.EventHolder> {
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private List<TagsDetails> mTagsList;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * The given list is stored as is. Later changes to it show up only after the adapter is
     * notified, and a null list makes getItemCount throw.
     */
    public TagsRVAdapter(Context context,List<TagsDetails> tagsList) {
        mContext = context;
        mTagsList=tagsList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dashborad_tags, parent, false);
        return new EventHolder(view, mOnItemClickListener,mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // The RecyclerView supplies a position from 0 to getItemCount() - 1, so the get stays in
        // range while the list matches what the adapter last reported.
        holder.mNameTV.setText(mTagsList.get(position).getName());

    }


    @Override
    public int getItemCount() {
        return mTagsList.size();
    }



    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_tags)
        TextView mNameTV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no item listener set, a tap does nothing.
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
                // before the tap was handled, and that value reaches the listener unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(),0);
            }
        }
    }

    /**
     * Handed to each EventHolder together with the item click listener when the row is created.
     */
    public interface IOnItemChildClickListener {
        void onTagsClicked(int position);
    }
}
