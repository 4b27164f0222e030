/*
 * RecyclerView adapter that lists exhibitor details as rows inflated from list_item_attended. Each
 * holder binds its views through ButterKnife and forwards row clicks to the listener with the row
 * position. onBindViewHolder fills the name, email, stall and product count from the item at that
 * position. The listener must be set before rows are created, because each holder copies it when
 * it is built.
 */
package com.valsato.corporate.dashboard.myevents.contributed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

public class ContributedRVAdapter extends RecyclerView.Adapter<ContributedRVAdapter.EventHolder> {

    private Context mContext;
    private List<ExhibitorsDetails> mExhibitorList;
    private IOnItemClickListener mOnItemClickListener;

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_location)
        TextView mLocationTV;

        @BindView(R.id.tv_stall_no)
        TextView mStallNoTV;

        @BindView(R.id.tv_industry)
        TextView mIndustryTV;

        @BindView(R.id.tv_total_product)
        TextView mTotalProductTV;

        @BindView(R.id.iv_exhibitor)
        ImageView mExhibitorIV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no listener was set, and the third argument passed is always
            // 0.
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) if the row is being removed or its
                // position is not yet known when the click arrives.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }

    public ContributedRVAdapter(Context context, List<ExhibitorsDetails> exhibitorList) {
        this.mContext = context;
        this.mExhibitorList = exhibitorList;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_attended, viewGroup, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder eventHolder, int i) {
        ExhibitorsDetails exhibitorsDetails = mExhibitorList.get(i);
        eventHolder.mNameTV.setText(exhibitorsDetails.getFirstName());
        // The location view is filled with the email address.
        eventHolder.mLocationTV.setText(exhibitorsDetails.getEmailId());
        eventHolder.mStallNoTV.setText("Stall No: " + exhibitorsDetails.getStall());
        eventHolder.mTotalProductTV.setText("Total Products: " + exhibitorsDetails.getProducts());
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes the caller makes to it appear after a notify
        // call.
        return mExhibitorList.size();
    }
}
