/*
 * Shows a list of speakers as RecyclerView rows, each with a name, company, designation, photo and
 * two buttons. The adapter reads rows from the list it was given and inflates one row layout per
 * holder. Each holder binds its views through ButterKnife and routes clicks on the row or on
 * either button to the two listener types. Listeners reach a holder only when it is created, so
 * the setters must run before the list first lays out rows.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.speaker.adapter;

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
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.List;

public class SpeakersRVAdapter extends RecyclerView.Adapter<SpeakersRVAdapter.EventHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so the caller's later changes to this list show up once the
     * adapter is notified.
     */
    private List<SpeakerDetails> mSpeakerList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public SpeakersRVAdapter(Context context, List<SpeakerDetails> speakerList) {
        mContext = context;
        mSpeakerList = speakerList;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.list_item_corporate_speaker, parent, false);
        // Passes the listeners set at this moment; holders created earlier keep whatever listeners
        // they were given.
        return new EventHolder(itemView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        SpeakerDetails speaker = mSpeakerList.get(position);

        // A null last name shows the first name alone, so the row never ends in "null": first "A"
        // with last null gives "A", while "A" and "B" gives "A B".
        if (speaker.getLastName() != null) {
            holder.mNameTV.setText(speaker.getFirstName() + " " + speaker.getLastName());
        } else {
            holder.mNameTV.setText(speaker.getFirstName());
        }
        holder.mCompanyTV.setText(speaker.getCompany());
        holder.mDesignationTV.setText(speaker.getDesignation());

        String imageName = speaker.getImage();
        // Rows are recycled, so the no-image case first clears any pending or earlier Glide load
        // on this view and then shows the default profile drawable as background. Otherwise a
        // previous speaker's photo could arrive later and appear here.
        if (imageName == null) {
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setBackground(AppCompatResources
                    .getDrawable(mContext, R.drawable.profile));
        } else if (imageName != null) {
            // Removes any placeholder background left by an earlier bind of this recycled view,
            // then loads the image name appended to a fixed storage host, scaled to 100 by 100
            // pixels.
            holder.mSpeakerIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + imageName)
                    .override(100, 100)
                    .into(holder.mSpeakerIV);
        }
    }

    @Override
    public int getItemCount() {
        return mSpeakerList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.iv_speaker)
        ImageView mSpeakerIV;
        @BindView(R.id.rv_tags)
        RecyclerView mTagsRV;
        @BindView(R.id.btn_exchange_card)
        Button mExchangeCardBTN;
        @BindView(R.id.btn_message)
        Button mMessageBTN;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener listener, IOnItemChildClickListener childListener) {
            super(itemView);
            // The fields must be bound before the two button listeners are set below, since they
            // are null until then.
            ButterKnife.bind(this, itemView);

            mOnItemClickListener = listener;
            mOnItemChildClickListener = childListener;
            itemView.setOnClickListener(this);
            mExchangeCardBTN.setOnClickListener(this);
            mMessageBTN.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // A click can arrive after the row was removed or before its position is known; such
            // clicks are dropped instead of reporting position -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (v.getId()) {
                case R.id.btn_message:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onMessageClicked(getAdapterPosition());
                    }
                    break;
                case R.id.btn_exchange_card:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onExchangeCard(getAdapterPosition());
                    }
                    break;
                // Any other view id, which here is the row itself, goes to the item listener with
                // 0 as its third argument.
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
            }
        }
    }

    public interface IOnItemChildClickListener {

        void onMessageClicked(int position);

        void onExchangeCard(int position);
    }
}
