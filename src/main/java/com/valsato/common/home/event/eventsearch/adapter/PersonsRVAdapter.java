/*
 * Feeds a RecyclerView with person search results, one row per entry in the list handed to the
 * constructor, and reports row taps to an optional listener. onCreateViewHolder passes the
 * listener held at that moment into each new EventHolder, which looks up its views by id and hides
 * the bookmark icon. onBindViewHolder fills in the name, company, designation and photo for the
 * entry at that position.
 */
package com.valsato.common.home.event.eventsearch.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.List;

public class PersonsRVAdapter extends RecyclerView.Adapter<PersonsRVAdapter.EventHolder> {
    private Context mContext;
    private List<PersonSearchData> mPersonList;
    private IOnItemClickListener mOnItemClickListener;

    public PersonsRVAdapter(Context mContext, List<PersonSearchData> mPersonList) {
        this.mContext = mContext;
        this.mPersonList = mPersonList;
    }

    /**
     * The listener is handed to holders only as they are created, so it must be set before the
     * list inflates rows; holders made earlier keep the old value.
     */
    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_speaker, parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // The full name is the first and last names joined by one space, e.g. Ana and Reyes give
        // "Ana Reyes"; a null last name leaves the first name alone.
        if (mPersonList.get(position).getLastName() != null)
            holder.mNameTV.setText(mPersonList.get(position).getFirstName() + " " + mPersonList.get(position).getLastName());
        else
            holder.mNameTV.setText(mPersonList.get(position).getFirstName());
        holder.mCompanyTV.setText(mPersonList.get(position).getCompany());
        holder.mDesignationTV.setText(mPersonList.get(position).getDesignation());
        String image = mPersonList.get(position).getImage();
        // Without an image, the pending Glide load is cleared so a recycled row's photo cannot
        // arrive late, and the profile drawable is shown as the background. With an image, that
        // background is removed so it does not show behind the photo, which loads at 100 by 100
        // pixels from the storage host prefix plus the key.
        if (image == null) {
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else {
            holder.mSpeakerIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + image)
                    .override(100, 100)
                    .into(holder.mSpeakerIV);
        }
    }


    @Override
    public int getItemCount() {
        return mPersonList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView speakerBookmark;
        private IOnItemClickListener mOnItemClickListener;
        TextView mNameTV;
        TextView mDesignationTV;
        TextView mCompanyTV;
        ImageView mSpeakerIV;

        public EventHolder(View itemView, IOnItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            mOnItemClickListener = listener;
            mNameTV = itemView.findViewById(R.id.tv_name);
            mDesignationTV = itemView.findViewById(R.id.tv_designation);
            mCompanyTV = itemView.findViewById(R.id.tv_company);
            mSpeakerIV = itemView.findViewById(R.id.iv_speaker);
            speakerBookmark = itemView.findViewById(R.id.iv_speaker_bookmark);
            speakerBookmark.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            // A tap anywhere on the row reports the holder's current adapter position, with id 0.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
        }
    }
}
