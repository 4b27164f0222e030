/*
 * Feeds a RecyclerView with contributed events, one row per entry in the list passed to the
 * constructor. onCreateViewHolder inflates the row layout and hands the current click listener to
 * the new holder. onBindViewHolder then fills the name, place, date and banner for that position.
 * Taps on a row's menu icon go from the holder to the listener with the row's adapter position.
 */
package com.valsato.common.myevents.contributed.adapter;

import android.content.Context;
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
import com.valsato.common.network.models.response.ContributedResponse;

import java.util.List;

public class ContributedAdapter extends RecyclerView.Adapter<ContributedAdapter.EventHolder> {

    private Context mContext;
    /**
     * Held by reference, so edits the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<ContributedResponse> mEventList;
    /**
     * Read only when a holder is created, so a listener set after rows exist does not reach those
     * rows.
     */
    private IOnItemChildClickListener mOnItemChildClickListener;

    public ContributedAdapter(Context context, List<ContributedResponse> eventList) {
        mContext = context;
        mEventList = eventList;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_attended, parent, false);

        EventHolder eventHolder = new EventHolder(v, mOnItemChildClickListener);
        return eventHolder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        ContributedResponse contributedResponse = mEventList.get(position);
        holder.mEventNameTV.setText(contributedResponse.getName());
        // Place text joins city and country with a comma, for example city Pune and country India
        // gives "Pune, India".
        holder.mEventPlaceTV.setText(contributedResponse.getCity() + ", " + contributedResponse.getCountry());
        holder.mEventDateTV.setText(contributedResponse.getStartDatetime());

        String imageUrl = contributedResponse.getBannerImg();
        // Any URL starting with "http" passes the first test, https included; a value such as
        // "/img/a.png" goes to the else branch.
        if (imageUrl.startsWith("http") || imageUrl.startsWith("https")) {
            Glide.with(mContext).load(imageUrl).into(holder.mEventIV);
        } else {
            // Loading null clears the image view, so a reused row does not keep the banner of the
            // event it showed before.
            Glide.with(mContext).load((String) null).into(holder.mEventIV);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    public interface IOnItemChildClickListener {
        void onOptionsItemClicked(int position, View v);
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private IOnItemChildClickListener mOnItemChildClickListener;

        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;

        @BindView(R.id.tv_event_place)
        TextView mEventPlaceTV;

        @BindView(R.id.tv_event_date)
        TextView mEventDateTV;

        @BindView(R.id.iv_event)
        ImageView mEventIV;


        /**
         * Binds the annotated fields first, then attaches this holder as the click handler of the
         * row's menu icon.
         */
        public EventHolder(View itemView, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemChildClickListener = onItemChildClickListener;
            itemView.findViewById(R.id.iv_menu).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_menu:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onOptionsItemClicked(getAdapterPosition(), v);
                    break;
            }
        }
    }
}
