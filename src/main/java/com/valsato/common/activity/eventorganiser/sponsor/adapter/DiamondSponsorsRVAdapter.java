/*
 * Feeds a RecyclerView one image row per DiamondSponsor, loading each sponsor's picture with
 * Glide. Rows are inflated from list_item_sponser and EventHolder finds their image view through
 * ButterKnife. The list is kept by reference, so changes to it appear once the caller notifies the
 * adapter.
 */
package com.valsato.common.activity.eventorganiser.sponsor.adapter;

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
import com.valsato.common.network.models.response.DiamondSponsor;

import java.util.List;

public class DiamondSponsorsRVAdapter extends RecyclerView.Adapter<DiamondSponsorsRVAdapter.EventHolder> {
    private Context mContext;
    private List<DiamondSponsor> mSponsorList;

    public DiamondSponsorsRVAdapter(Context context, List<DiamondSponsor> sponsorList) {
        this.mContext = context;
        this.mSponsorList = sponsorList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sponser, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        String imageUrl = mSponsorList.get(position).getImage();
        // Only strings that start with http are loaded as addresses; a null or a value like
        // logo.png with no scheme goes to the else branch.
        if(imageUrl != null && (imageUrl.startsWith("http") || imageUrl.startsWith("https"))) {
            Glide.with(mContext).load(mSponsorList.get(position).getImage()).into(holder.mSponsorIV);
        } else {
            // Loading a null model makes Glide replace whatever image a reused holder still shows
            // from another position.
            Glide.with(mContext).load((String) null).into(holder.mSponsorIV);
        }
    }

    @Override
    public int getItemCount() {
        return mSponsorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sponsor)
        ImageView mSponsorIV;

        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
