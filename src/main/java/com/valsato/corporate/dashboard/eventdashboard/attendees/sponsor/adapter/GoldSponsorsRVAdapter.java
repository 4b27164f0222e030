/*
 * Shows a list of gold sponsor logos, one row per GoldSponsor from the list given to the
 * constructor. Rows are inflated from list_item_sponser and their holders get the ImageView by
 * view binding. On each bind, the image string is loaded through Glide when it looks like a web
 * address; otherwise a null load is issued. The context and list stay fixed for the adapter's
 * life.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.sponsor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.network.models.response.GoldSponsor;

import java.util.List;

public class GoldSponsorsRVAdapter extends RecyclerView.Adapter<GoldSponsorsRVAdapter.EventHolder> {

    // RecyclerView data source
    private Context mContext;
    /**
     * The caller's list is kept by reference; after changing it, the caller must notify the
     * adapter for rows to update.
     */
    private List<GoldSponsor> mSponsorList;

    // Adapter constructor to pass context and sponsor list
    public GoldSponsorsRVAdapter(Context context, List<GoldSponsor> sponsorList) {
        this.mContext = context;
        this.mSponsorList = sponsorList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sponser, parent, false);
        return new EventHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        String url = mSponsorList.get(position).getImage();

        // The "http" prefix test alone admits "https" addresses too; null or any other string
        // takes the null-load branch.
        if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
            Glide.with(mContext).load(mSponsorList.get(position).getImage()).into(holder.mSponsorIV);
        } else {
            // Loading null into the view replaces any pending or finished request from the row's
            // previous position, so the old logo is not left showing.
            Glide.with(mContext).load((String) null).into(holder.mSponsorIV);
        }

    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; a null one throws here on the first layout.
        return mSponsorList.size();
    }

    /**
     * ViewHolder class for RecyclerView
     */
    static class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sponsor)
        ImageView mSponsorIV;

        public EventHolder(View itemView) {
            super(itemView);
            // Binds mSponsorIV at construction, before onBindViewHolder can use it.
            ButterKnife.bind(this, itemView);
        }
    }
}
