/*
 * Feeds exhibitor rows to a RecyclerView from a list it shares with its owner, so the owner
 * changes that list and calls notifyDataSetChanged to refresh. onCreateViewHolder inflates a row
 * and hands it the current click listener; onBindViewHolder resets and fills the row's texts and
 * loads or clears its image. Row taps are forwarded to the listener with the adapter position.
 */
package com.valsato.common.activity.eventattendees.exhibitors.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    private List<ExhibitorsDetails> mExhibitorList;
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ExhibitorsRVAdapter(Context context, List<ExhibitorsDetails> mExhibitorList) {
        this.mContext = context;
        this.mExhibitorList = mExhibitorList;

    }

    /**
     * Set this before rows are created, since each holder copies the listener when it is built;
     * holders made earlier keep the old one, possibly null.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_exhibitor, parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        ExhibitorsDetails details = mExhibitorList.get(position);

        // Holders are reused, so the texts are cleared first; without this a row whose field is
        // null would show the previous exhibitor's text.
        holder.mNameTV.setText(null);
        holder.mLocationTV.setText(null);
        holder.mTotalProductTV.setText(null);
        if (details.getFirstName() != null) {
            holder.mNameTV.setText(details.getFirstName());
        }
        if (details.getEmailId() != null) {
            holder.mLocationTV.setText(details.getEmailId());
        }
        if (details.getProducts() != null) {
            // For example, products 3 gives "Total Products: 3".
            holder.mTotalProductTV.setText("Total Products: " + details.getProducts());
        }

        String url = details.getUserProfilePic();

        // No picture: Glide.clear cancels any load still aimed at this recycled ImageView so it
        // cannot overwrite the placeholder profile drawable.
        if (url == null) {
            Glide.clear(holder.mExhibitorIV);
            holder.mExhibitorIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (url != null) {
            // The placeholder background is removed and the stored path is appended to a fixed
            // host prefix, then loaded resized to 100 by 100 pixels.
            holder.mExhibitorIV.setBackground(null);
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + url)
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
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the row is being
            // removed; the id argument is always 0 here.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }

}
