/*
 * Shows sponsor entries as rows with a label and a picture, and forwards a row tap with its
 * adapter position to one optional item listener. Each holder copies the listener at creation, so
 * it has to be set before rows are built.
 */
package com.valsato.individual.eventlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.EventSponsor;

import java.util.List;

public class LiveSponsorsDetailsRVAdapter extends RecyclerView.Adapter<LiveSponsorsDetailsRVAdapter.EventHolder> {

    private Context mContext;
    private List<EventSponsor> mSponsorList;
    private IOnItemClickListener mOnItemClickListener;

    public LiveSponsorsDetailsRVAdapter(Context context, List<EventSponsor> sponsorList) {
        mContext = context;
        mSponsorList = sponsorList;

    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_event_sponsor_details, parent, false);
        return new EventHolder(v, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        EventSponsor sponsorDataDetail = mSponsorList.get(position);
        // The label comes from the sponsor's first name only.
        holder.mSponsorLabelTV.setText(sponsorDataDetail.getFirstName());
        String imagePath = sponsorDataDetail.getUserProfilePic();
        // A non-null path gets a fixed storage host prefix and loads at its own size, with no
        // resize. A null path still goes through Glide, so a reused row loses its old picture.
        if (imagePath != null) {
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + imagePath).into(holder.mSponsorImageIV);
        } else {
            Glide.with(mContext).load((String) null).into(holder.mSponsorImageIV);
        }
    }

    @Override
    public int getItemCount() {
        return mSponsorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mSponsorLabelTV;
        ImageView mSponsorImageIV;
        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener listener) {
            super(itemView);
            // Views are found once per holder and cached, so binding does no lookups; if an id is
            // missing from the layout, the field stays null.
            mSponsorLabelTV = (TextView) itemView.findViewById(R.id.tv_sponsor_label);
            mSponsorImageIV = (ImageView) itemView.findViewById(R.id.iv_sponsor_image);
            mOnItemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the row view has this handler, so every click is a row click, and the third
            // argument is always 0.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
