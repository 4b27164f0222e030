/*
 * Turns each SpeakerDetails in a list it shares with its owner into a row showing name,
 * designation, company, photo and, for followers, a bookmark icon. Each EventHolder receives the
 * two listeners when it is created and reports taps. A tap on the bookmark icon goes to
 * IOnItemChildClickListener with the row position. Any other tap on the row goes to
 * IOnItemClickListener.
 */
package com.valsato.common.activity.eventorganiser.speaker.adapter;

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
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.common.preferences.AppSharedPreference;

import java.util.List;

public class SpeakersRVAdapter extends RecyclerView.Adapter<SpeakersRVAdapter.EventHolder> {
    /**
     * Held by reference, not copied; getItemCount and binding read the owner's list directly, so
     * the owner must call a notify method after changing it.
     */
    private List<SpeakerDetails> mSpeakerList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public SpeakersRVAdapter(Context context, List<SpeakerDetails> list) {
        mContext = context;
        mSpeakerList = list;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The current listener values are copied into the holder here, so a listener set after a
        // holder exists does not reach that holder.
        return new EventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_speaker, parent, false), mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        SpeakerDetails speakerDetails = mSpeakerList.get(position);
        // A null last name shows only the first name; for example, Ada with Lee gives Ada Lee,
        // while Ada with null gives Ada.
        if (speakerDetails.getLastName() != null)
            holder.mNameTV.setText(speakerDetails.getFirstName() + " " + speakerDetails.getLastName());
        else
            holder.mNameTV.setText(speakerDetails.getFirstName());
        holder.mDesignationTV.setText(speakerDetails.getDesignation());
        holder.mCompanyTV.setText(speakerDetails.getCompany());
        String imageUrl = speakerDetails.getImage();
        if (imageUrl == null) {
            // Cancelling any earlier Glide load stops a recycled row from showing the previous
            // speaker's photo over the placeholder background.
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (imageUrl != null) {
            holder.mSpeakerIV.setBackground(null);
            // The stored value is a key appended to the Amazon S3 host, and the image is loaded at
            // 100 by 100 pixels.
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + imageUrl).override(100, 100).into(holder.mSpeakerIV);
        }

        // Only followers (user type 1) can bookmark speakers
        if (AppSharedPreference.getInstance().getUser() == 1) {
            if (!speakerDetails.isBookmarked())
                holder.speakerBookmark.setBackgroundResource(R.drawable.ic_bookmark_border);
            else
                holder.speakerBookmark.setBackgroundResource(R.drawable.ic_bookmark);
        } else {
            // Any other user type gets no bookmark icon at all.
            holder.speakerBookmark.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mSpeakerList.size();
    }

    public interface IOnItemChildClickListener {
        void onBookmarkClicked(int position, View view);
    }

    /**
     * Binds its views in the constructor and handles clicks for both the whole row and the
     * bookmark icon.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.iv_speaker)
        ImageView mSpeakerIV;
        @BindView(R.id.iv_speaker_bookmark)
        ImageView speakerBookmark;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;
            itemView.setOnClickListener(this);
            speakerBookmark.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only two views register this listener, so any id other than the bookmark icon's is
            // the row itself, reported as an item click with id 0.
            switch (view.getId()) {
                case R.id.iv_speaker_bookmark:
                    // Null listeners are skipped, so taps are ignored when the owner never set
                    // them.
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onBookmarkClicked(getAdapterPosition(), view);
                    break;
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    break;
            }
        }
    }
}
