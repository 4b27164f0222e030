/*
 * Shows a list of schedule speakers as cards. Each row is inflated from the speaker item layout,
 * filled from the ScheduleDetailSpeaker at its position, and reports taps through an optional
 * IOnItemClickListener. The list passed to the constructor is read directly on every bind and
 * every count, so the caller must notify the adapter after changing it. Each holder receives the
 * click listener when it is created, so the listener has to be set before the RecyclerView creates
 * its rows.
 */
package com.valsato.common.home.event.schedule.scheduledetail.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.valsato.common.network.models.response.ScheduleDetailSpeaker;

import java.util.List;

public class SpeakersRVAdapter extends RecyclerView.Adapter<SpeakersRVAdapter.EventHolder> {

    private List<ScheduleDetailSpeaker> mSpeakerList;
    private Context mContext;

    private IOnItemClickListener mOnItemClickListener;

    public SpeakersRVAdapter(Context context, List<ScheduleDetailSpeaker> speakerList) {
        this.mContext = context;
        mSpeakerList = speakerList;
    }

    /**
     * Holders keep the listener they were given at creation, so a listener set later reaches only
     * holders created afterwards.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_schedule_speaker, parent, false);
        return new EventHolder(itemView, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        // Joins first and last name with a space only when a last name exists. For example, "Ana"
        // and "Ruiz" give "Ana Ruiz", while "Ana" with no last name gives just "Ana".
        if (mSpeakerList.get(position).getLastName() != null)
            holder.mNameTV.setText(mSpeakerList.get(position).getFirstName() + " " + mSpeakerList.get(position).getLastName());
        else
            holder.mNameTV.setText(mSpeakerList.get(position).getFirstName());

        holder.mCompanyTV.setText(mSpeakerList.get(position).getCompany());
        holder.mDesignationTV.setText(mSpeakerList.get(position).getDesignation());
        String imgUrl = mSpeakerList.get(position).getUserProfilePic();

        // The stored profile picture path is appended to a fixed storage host URL, and Glide loads
        // it scaled to 100 by 100. When there is no path, nothing is loaded.
        if (imgUrl != null)
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + imgUrl)
                    .override(100, 100)
                    .into(holder.mSpeakerIV);
    }

    @Override
    public int getItemCount() {
        return mSpeakerList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.cv_speaker)
        CardView mSpeakerCV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.iv_speaker)
        ImageView mSpeakerIV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // The listener is attached to the whole row view, so the callback fires only when that
            // row view carries the card id. It passes the current adapter position, with 0 as the
            // third argument.
            if (v.getId() == R.id.cv_speaker) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }
}
