/*
 * Shows a list of speakers and lets the user narrow it by name. The adapter keeps the full list
 * and a filtered list; rows are always bound from the filtered one. The Filter rebuilds the
 * filtered list from the full list and refreshes every row. Clicks on a row, its bookmark icon or
 * its exchange-card button are turned back into a position in the full list before they reach the
 * listeners. Listeners should be set before rows are created, since each holder copies them when
 * it is built.
 */
package com.valsato.common.activity.eventattendees.speaker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.activity.eventattendees.speaker.interfaces.ISpeakersPresenter;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.ArrayList;
import java.util.List;

public class SpeakersRVAdapter extends RecyclerView.Adapter<SpeakersRVAdapter.EventHolder> implements Filterable {

    /**
     * Full list as given by the caller; filtering reads it, and the adapter never adds to or
     * removes from it.
     */
    private List<SpeakerDetails>    mSpeakerList;
    /**
     * List currently on screen; every position seen by getItemCount, onBindViewHolder and the
     * holder refers to this list.
     */
    private List<SpeakerDetails>    mFilterList;
    private Context                 mContext;
    private IOnItemClickListener    mOnItemClickListener;
    private IOnItemChildClickListener   mOnItemChildClickListener;
    private ISpeakersPresenter mPresenter;

    public SpeakersRVAdapter(Context mContext, List<SpeakerDetails> mSpeakerList, ISpeakersPresenter presenter) {
        this.mContext = mContext;
        this.mSpeakerList = mSpeakerList;
        this.mPresenter = presenter;
        // Until a filter runs, both fields refer to the same list, so screen positions and
        // full-list positions are the same.
        mFilterList = mSpeakerList;
    }

    public void setOnItemClickListener(IOnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.list_item_attendee_speaker, viewGroup, false);
        // The holder takes the listeners set at this moment; a listener set later reaches only
        // holders created afterwards.
        EventHolder eventHolder = new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
        return eventHolder;
    }

    @Override
    public void onBindViewHolder(EventHolder eventHolder, int position) {
        SpeakerDetails item = mFilterList.get(position);

        eventHolder.mNameTV.setText(item.getFirstName());
        eventHolder.mCompanyTV.setText(item.getCompany());

        eventHolder.mDesignationTV.setText(item.getDesignation());

        String imgUrl = item.getImage();
        // Holders are recycled, so a row without an image clears any Glide load still pending on
        // this view, which keeps an earlier speaker's picture from landing here, and shows the
        // profile placeholder instead.
        if (imgUrl == null) {
            Glide.clear(eventHolder.mSpeakerIV);
            eventHolder.mSpeakerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if(imgUrl != null) {
            eventHolder.mSpeakerIV.setBackground(null);
            // The stored image value is appended to a fixed base URL and loaded at 100 by 100
            // pixels; the background is cleared first so the placeholder does not show behind the
            // picture.
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/"+imgUrl).override(100,100).into(eventHolder.mSpeakerIV);
        }

        // Both branches set an icon so that a recycled row never keeps the previous speaker's
        // bookmark state.
        if(!item.isBookmarked()) {
            eventHolder.mSpeakerBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark_border);
        } else {
            eventHolder.mSpeakerBookmarkIV.setBackgroundResource(R.drawable.ic_bookmark);
        }

        // The else branch builds a normal version of the current typeface, so a row that last
        // showed a key speaker in bold loses the bold style.
        if(item.isKeySpeaker()) {
            eventHolder.mNameTV.setTypeface(eventHolder.mNameTV.getTypeface(), Typeface.BOLD);
        } else {
            eventHolder.mNameTV.setTypeface(Typeface.create(eventHolder.mNameTV.getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query restores the full list object itself, not a copy.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = mSpeakerList;
                    results.count = mSpeakerList.size();
                } else {
                    List<SpeakerDetails> filterList = new ArrayList<>();
                    for (SpeakerDetails e : mSpeakerList) {
                        // The text matched is the first name, plus a space and the last name when
                        // one is present. For example, Ana and Lee give "ANA LEE" in upper case,
                        // which contains the query "a l".
                        String compare = e.getFirstName();
                        String lastname = e.getLastName();
                        if (lastname != null && !lastname.isEmpty()) {
                            compare = compare + " " + lastname;
                        }

                        if (compare.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            filterList.add(e);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Android runs this on the UI thread after performFiltering. Swapping the list and
                // then refreshing every row keeps the item count and the bound rows consistent.
                mFilterList = (List<SpeakerDetails>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private IOnItemClickListener        mOnItemClickListener;
        private IOnItemChildClickListener   mOnItemChildClickListener;

        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_designation)
        TextView mDesignationTV;

        @BindView(R.id.tv_company)
        TextView mCompanyTV;

        @BindView(R.id.btn_exchange_card)
        TextView    mExchangeCardTV;

        @BindView(R.id.iv_speaker)
        ImageView   mSpeakerIV;

        @BindView(R.id.iv_speaker_bookmark)
        ImageView   mSpeakerBookmarkIV;

        @BindView(R.id.rv_tags)
        RecyclerView mTagsRV;


        /**
         * ButterKnife.bind must run before the click listeners are attached, because it fills
         * mSpeakerBookmarkIV and mExchangeCardTV.
         */
        public EventHolder(View view, IOnItemClickListener listener, IOnItemChildClickListener childListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mOnItemClickListener = listener;
            this.mOnItemChildClickListener = childListener;

            view.setOnClickListener(this);
            mSpeakerBookmarkIV.setOnClickListener(this);
            mExchangeCardTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Map the filtered position back to the position in the full list
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // During a layout change the holder can have no adapter position; returning here
                // avoids reading the list with an invalid index.
                return;
            }
            SpeakerDetails attendee = mFilterList.get(getAdapterPosition());
            // indexOf compares a new instance built only from the id against each full-list entry.
            // If nothing matches, the filtered position is used, and that equals the full-list
            // position only while no filter is active.
            int index = mSpeakerList.indexOf(new SpeakerDetails(attendee.getId()));
            if(index < 0) {
                index = getAdapterPosition();
            }

            // The clicked view's id picks the callback. The row root, or any other view, falls
            // through to the item click, which always passes 0 as its third argument.
            switch (view.getId()) {
                case R.id.iv_speaker_bookmark:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onBookmarkClicked(index);
                    }
                    break;
                case R.id.btn_exchange_card:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onExchangeCard(index);
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, index, 0);
                    }
                    break;
            }
        }
    }

    /**
     * Receives clicks on a row's bookmark icon and exchange-card button, each with the speaker's
     * position in the full list.
     */
    public interface IOnItemChildClickListener {
        void onBookmarkClicked(int position);
        void onExchangeCard(int position);
    }
}
