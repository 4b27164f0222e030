/*
 * Shows a list of ExhibitorsDetails as rows of a RecyclerView and passes taps back through two
 * listener interfaces. The adapter keeps the caller's list by reference, so the caller changes
 * that list and then calls a notify method before new rows appear. Each row holder is built with
 * the listeners set at that moment. Its onClick sends taps on the follow text to the child
 * listener and taps anywhere else on the row to the item listener.
 */
package com.valsato.individual.following.addfollowing.adapter;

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
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

/**
 * Following Recycler View Adapter used to bind the following data to views
 */
public class FollowingRVAdapter extends RecyclerView.Adapter<FollowingRVAdapter.EventHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so a null
     * list throws on first use.
     */
    private List<ExhibitorsDetails> mExhibitorList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Only holders created after this call get the listener, because each holder copies it in its
     * constructor; set it before the RecyclerView creates rows.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The same timing rule as for the item listener applies here.
     */
    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public FollowingRVAdapter(Context context, List<ExhibitorsDetails>
            exhibitorDetails) {
        mContext = context;
        mExhibitorList = exhibitorDetails;
    }

    @Override
    public FollowingRVAdapter.EventHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_following, parent, false);
        // create ViewHolder
        return new EventHolder(itemLayoutView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(FollowingRVAdapter.EventHolder holder,
                                 int position) {
        ExhibitorsDetails exhibitor = mExhibitorList.get(position);
        holder.mNameTV.setText(exhibitor.getFirstName());
        // Both texts are a field value with a suffix appended, so a value of 3 shows as "3
        // Events", and a null value shows as "null Events".
        holder.mTotalEventTV.setText(exhibitor.getEmailId() + " Events");
        holder.mTotalFolowersTV.setText(exhibitor.getStall() + " Followers");
    }

    @Override
    public int getItemCount() {
        return mExhibitorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_total_event)
        TextView mTotalEventTV;
        @BindView(R.id.tv_total_followers)
        TextView mTotalFolowersTV;
        @BindView(R.id.tv_follow)
        TextView mFollowTV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemLayoutView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemLayoutView);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            ButterKnife.bind(this, itemView);
            itemLayoutView.setOnClickListener(this);
            // The row and the follow text share this one listener, and onClick tells them apart by
            // view id.
            mFollowTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_follow:
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or a layout is pending, and that value is passed on unchanged.
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    break;
                default:
                    // The action id is always 0 here, so a listener cannot tell row taps apart by
                    // it.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }

    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }
}
