/*
 * Renders one row per exhibitor from a list the caller owns and the adapter keeps by reference, so
 * changes show once the caller notifies the adapter. Listeners set on the adapter are handed to
 * each holder when it is created. The holder sends exchange-card and message button clicks to the
 * child listener and any other row click to the item listener, each with the adapter position.
 * Binding fills the name, website, company and stall text and loads the profile image with Glide,
 * or shows a default drawable when there is none.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.exhibitors.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

public class ExhibitorsRVAdapter extends RecyclerView.Adapter<ExhibitorsRVAdapter.EventHolder> {

    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;
    /**
     * The caller's list, not a copy; getItemCount and binding read it directly.
     */
    private List<ExhibitorsDetails> mExhibitorList;

    public ExhibitorsRVAdapter(Context context, List<ExhibitorsDetails> exhibitorList) {
        mContext = context;
        mExhibitorList = exhibitorList;
    }

    /**
     * Holders capture the listeners in onCreateViewHolder, so these must be set before rows are
     * created; holders already made keep the earlier value.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_corporate_exhibitor, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        ExhibitorsDetails exhibitorsDetails = mExhibitorList.get(position);
        // A null last name shows the first name alone; otherwise both are joined by a space, e.g.
        // first A and last B give "A B".
        if (exhibitorsDetails.getLastName() != null) {
            holder.mNameTV.setText(exhibitorsDetails.getFirstName() + " " + exhibitorsDetails.getLastName());
        } else {
            holder.mNameTV.setText(exhibitorsDetails.getFirstName());
        }
        holder.mLocationTV.setText(exhibitorsDetails.getWebsite());
        holder.mIndustryTV.setText(exhibitorsDetails.getCompany());
        // Concatenation turns a null stall or hall into the text null; stall 12 in hall H1 reads
        // "Stall Id: 12   Hall: H1".
        holder.mStallNoTV.setText("Stall Id: " + exhibitorsDetails.getStall() + "   Hall: " + exhibitorsDetails.getHallName());
        String imageUrl = exhibitorsDetails.getUserProfilePic();
        // Clearing Glide first stops a pending load for a recycled view from landing in this row
        // over the default picture.
        if (imageUrl == null) {
            Glide.clear(holder.mExhibitorIV);
            holder.mExhibitorIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (imageUrl != null) {
            // Removes a default background left over from an earlier use of this recycled row.
            holder.mExhibitorIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + imageUrl)
                    .override(100, 100)
                    .into(holder.mExhibitorIV);
        }
    }

    @Override
    public int getItemCount() {
        return mExhibitorList.size();
    }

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
        @BindView(R.id.btn_exchange_card)
        Button mExchangeCardBTN;
        @BindView(R.id.btn_message)
        Button mMessageBTN;


        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Forces these four views visible in every row, whatever the layout sets.
            mLocationTV.setVisibility(View.VISIBLE);
            mTotalProductTV.setVisibility(View.VISIBLE);
            mMessageBTN.setVisibility(View.VISIBLE);
            mExchangeCardBTN.setVisibility(View.VISIBLE);

            mMessageBTN.setOnClickListener(this);
            mExchangeCardBTN.setOnClickListener(this);

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;

            // Clicks on the row itself reach the default branch of onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_exchange_card:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onExchangeCardClicked(getAdapterPosition());
                    break;
                case R.id.btn_message:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onMessageClicked(getAdapterPosition());
                    break;
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    break;
            }
        }
    }

    public interface IOnItemChildClickListener {
        void onMessageClicked(int position);

        void onExchangeCardClicked(int position);
    }
}
