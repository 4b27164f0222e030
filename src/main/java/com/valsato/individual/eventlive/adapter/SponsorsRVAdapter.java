/*
 * Shows sponsors as image-only rows with no click handling, loading each image directly from the
 * address stored on the sponsor.
 */
package com.valsato.individual.eventlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.network.models.response.SponsorDataDetail;

import java.util.List;

/**
 * Keeps the caller's list itself; getItemCount reads its current size on every call.
 */
public class SponsorsRVAdapter extends RecyclerView.Adapter<SponsorsRVAdapter.EventHolder> {

    private Context mContext;
    private List<SponsorDataDetail> mSponsorList;

    public SponsorsRVAdapter(Context context, List<SponsorDataDetail> sponsorList) {
        mContext = context;
        mSponsorList = sponsorList;

    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sponsor, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        String imagePath = mSponsorList.get(position).getImage();
        // Only paths beginning with "http" load, resized to 100 by 100 pixels. A null path or a
        // relative one such as "logos/a.png" clears the image, so a reused row shows nothing from
        // its previous sponsor.
        if (imagePath != null && (imagePath.startsWith("http") || imagePath.startsWith("https"))) {
            Glide.with(mContext).load(mSponsorList.get(position).getImage()).override(100, 100).into(holder.mSponsorIV);
        } else {
            Glide.with(mContext).load((String) null).into(holder.mSponsorIV);
        }
    }

    @Override
    public int getItemCount() {
        return mSponsorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {

        ImageView mSponsorIV;

        public EventHolder(View itemView) {
            super(itemView);
            // Found once per holder; binding only sets the image.
            mSponsorIV = (ImageView) itemView.findViewById(R.id.iv_sponsor);
        }
    }
}
