/*
 * Shows bookmarked speakers as RecyclerView rows. Each row is inflated from one layout, filled
 * from the SpeakerBookmark at its position, and given a holder that turns taps into callbacks. The
 * list and the context come in through the constructor and are read on every bind. The two
 * listeners are stored on the adapter but copied into each holder when the holder is created, so
 * they must be set before the RecyclerView first asks for rows. Taps on the bookmark icon go to
 * IOnItemChildClickListener, taps anywhere else on the row go to IOnItemClickListener, and both
 * receive the holder's adapter position.
 */
package com.valsato.common.home.adapter;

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
import com.valsato.common.network.models.response.SpeakerBookmark;

import java.util.List;

public class SpeakersBookmarkRVAdapter extends RecyclerView.Adapter<SpeakersBookmarkRVAdapter.EventHolder> {
    private Context mContext;
    /**
     * The list is held by reference. A change to it shows only after the caller notifies the
     * adapter, and its size() is the row count.
     */
    private List<SpeakerBookmark> mSpeakerList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public SpeakersBookmarkRVAdapter(Context context, List<SpeakerBookmark> speakers) {
        mContext = context;
        mSpeakerList = speakers;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's own params are kept.
        View eventView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attendee_speaker, parent, false);

        return new EventHolder(eventView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        SpeakerBookmark speaker = mSpeakerList.get(position);
        // With a last name, first and last are joined by one space, so Ann and Lee give "Ann Lee".
        // Without one, only the first name is shown.
        if (speaker.getLastName() != null) {
            holder.mNameTV.setText(speaker.getFirstName() + " " + speaker.getLastName());
        } else {
            holder.mNameTV.setText(speaker.getFirstName());
        }
        if (speaker.getSpeakerCompany() != null)
            holder.mCompanyTV.setText(speaker.getSpeakerCompany());
        if (speaker.getSpeakerDesignation() != null)
            holder.mDesignationTV.setText(speaker.getSpeakerDesignation());

        String imageURL = speaker.getSpeakerUserProfilePic();

        // The bookmark icon is set on every bind, whatever the speaker's data.
        holder.mSpeakerBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark);

        // With no picture path, any Glide request still tied to this view is cleared and the
        // default profile drawable is shown as its background. With a path, the path is appended
        // to a fixed storage host and the image is loaded scaled to 100 by 100.
        if (imageURL == null) {
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));

        } else {
            holder.mSpeakerIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + imageURL)
                    .override(100, 100)
                    .into(holder.mSpeakerIV);
        }
    }

    @Override
    public int getItemCount() {
        return mSpeakerList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder receives the position as
        // viewType. It ignores that value and inflates the same layout.
        return position;
    }

    /**
     * A separate callback for the bookmark icon lets a tap on the icon be told apart from a tap on
     * the row.
     */
    public interface IOnItemChildClickListener {
        void onBookmarkClicked(int position);
    }

    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.btn_exchange_card)
        TextView mExchangeCardTV;
        @BindView(R.id.rv_tags)
        RecyclerView mTagsRV;
        @BindView(R.id.iv_speaker)
        ImageView mSpeakerIV;
        @BindView(R.id.iv_speaker_bookmark)
        ImageView mSpeakerBookmarkIV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener clickListener, IOnItemChildClickListener childClickListener) {
            super(itemView);

            // This fills the @BindView fields. It must run before the bookmark view gets its
            // listener, because that field is null until bound.
            ButterKnife.bind(this, itemView);
            mOnItemChildClickListener = childClickListener;
            mOnItemClickListener = clickListener;

            mSpeakerBookmarkIV.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dispatched by view id: only the bookmark icon has iv_speaker_bookmark, and
            // every other caller is the row itself. If the matching listener is null, the tap is
            // dropped. getAdapterPosition can be RecyclerView.NO_POSITION while a layout is
            // pending, and that value is passed on unchanged.
            switch (v.getId()) {
                case R.id.iv_speaker_bookmark:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onBookmarkClicked(getAdapterPosition());
                    break;
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    break;
            }
        }
    }
}
