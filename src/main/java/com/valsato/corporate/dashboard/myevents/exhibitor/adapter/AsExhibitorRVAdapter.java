/*
 * Draws exhibitor entries as list rows and reports row taps to a listener. The adapter reads
 * straight from the list passed to its constructor, so the owner changes that list and notifies
 * the adapter instead of passing in a new list. Each holder looks up its views once when it is
 * created and takes the listener set at that moment, so setOnItemClickListener must be called
 * before rows are created.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

public class AsExhibitorRVAdapter extends RecyclerView.Adapter<AsExhibitorRVAdapter.EventHolder> {

    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private List<ExhibitorsDetails> mExhibitorList;

    /**
     * The adapter keeps the caller's list reference, not a copy, which is why the fragment's clear
     * and addAll appear after notifyDataSetChanged.
     */
    public AsExhibitorRVAdapter(Context context, List<ExhibitorsDetails> exhibitorList) {
        mContext = context;
        mExhibitorList = exhibitorList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_as_exhibitor, parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // The name view shows the first name and the location view shows the email id. The next
        // two views add labels, so a stall value of 12 shows as "Stall No: 12".
        holder.mNameTV.setText(mExhibitorList.get(position).getFirstName());
        holder.mLocationTV.setText(mExhibitorList.get(position).getEmailId());
        holder.mStallNoTV.setText("Stall No: " + mExhibitorList.get(position).getStall());
        holder.mTotalProductTV.setText("Total Products: " + mExhibitorList.get(position).getProducts());
    }

    @Override
    public int getItemCount() {
        return mExhibitorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mExhibitorIV;
        TextView mNameTV;
        TextView mLocationTV;
        TextView mStallNoTV;
        TextView mIndustryTV;
        TextView mTotalProductTV;
        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;
            // The whole row is the click target, so a tap anywhere on it reaches onClick below.
            itemView.setOnClickListener(this);

            mNameTV = (TextView) itemView.findViewById(R.id.tv_name);
            mLocationTV = (TextView) itemView.findViewById(R.id.tv_location);
            mStallNoTV = (TextView) itemView.findViewById(R.id.tv_stall_no);
            mIndustryTV = (TextView) itemView.findViewById(R.id.tv_industry);
            mTotalProductTV = (TextView) itemView.findViewById(R.id.tv_total_product);
            mExhibitorIV = (ImageView) itemView.findViewById(R.id.iv_exhibitor);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's place in the adapter's list, which the
                // listener uses as an index. This adapter always passes 0 as the flag.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }
}
