/*
 * Shows registered events as rows and sends taps back to the screen through two listener
 * interfaces. onCreateViewHolder inflates a row and passes the current listeners to a new
 * EventHolder. onBindViewHolder fills in the name and industry, switches the follow button between
 * check-in and follow styling based on the event's start and end dates, and loads or clears the
 * banner image. Taps on the button, the share icon or the rest of the row reach the holder's
 * onClick, which chooses a callback by view id.
 */
package com.valsato.individual.checkin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class CheckinRegisteredAdapter extends RecyclerView.Adapter<CheckinRegisteredAdapter.EventHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, not copied. The caller must call the notify methods
     * after changing it, because getItemCount reads its size directly.
     */
    private List<RegisteredEvent> mEventList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public CheckinRegisteredAdapter(Context mContext, List<RegisteredEvent> eventList) {
        this.mContext = mContext;
        this.mEventList = eventList;
    }

    /**
     * Each holder copies the listeners in its constructor. Set them before the RecyclerView
     * creates holders, because later changes reach only holders created afterward.
     */
    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        RegisteredEvent event = mEventList.get(position);
        holder.eventName.setText(event.getName());
        holder.eventOrganizer.setText(event.getIndustry());
        // Both timestamps are converted to dates and passed as their toString text. The result
        // chooses the button label and background.
        if (AppUtilityMethods.isCheckinDate(AppUtilityMethods.createDateFromTimestamp(event.getStartDate()).toString(),
                AppUtilityMethods.createDateFromTimestamp(event.getEndDate()).toString())) {
            holder.mFollowBTN.setText("Check-in");
            holder.mFollowBTN.setBackground(AppCompatResources.getDrawable(mContext, R.color
                    .color_primary));
        } else {
            holder.mFollowBTN.setText("Follow");
            // Restores the background captured in the holder constructor. Without this, a recycled
            // holder that once showed Check-in would keep the primary color.
            holder.mFollowBTN.setBackground(holder.mFollowDefaultBackground);
        }
        String bannerImage = event.getBannerImage();
        if (bannerImage != null) {
            // The banner value is appended to a fixed host prefix to form the image URL.
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + bannerImage)
                    .into(holder.imageEventListing);
        } else {
            // With no banner, any pending load is cancelled and the image is cleared. This keeps a
            // recycled row from showing the previous event's banner.
            Glide.clear(holder.imageEventListing);
            holder.imageEventListing.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_event_name)
        TextView eventName;
        @BindView(R.id.eventOrganizer)
        TextView eventOrganizer;
        @BindView(R.id.eventPlace)
        TextView eventPlace;
        @BindView(R.id.tv_event_date)
        TextView eventDate;
        @BindView(R.id.imageEventFree)
        ImageView imageEventFree;
        @BindView(R.id.imageEventListing)
        ImageView imageEventListing;
        @BindView(R.id.imageEventFeatured)
        ImageView imageEventFeatured;
        @BindView(R.id.imageEventOngoing)
        ImageView imageEventOngoing;
        @BindView(R.id.imageEventRegistered)
        ImageView imageEventRegistered;
        @BindView(R.id.iv_share)
        ImageView mShareIV;
        @BindView(R.id.btn_follow)
        Button mFollowBTN;
        /**
         * The button's own background, read right after binding. It is used to undo the check-in
         * styling when a row is rebound.
         */
        Drawable mFollowDefaultBackground;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View view, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            mFollowDefaultBackground = mFollowBTN.getBackground();
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;
            view.setOnClickListener(this);
            mFollowBTN.setOnClickListener(this);
            mShareIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both button labels, Follow and Check-in, go to onCheckInClicked. getAdapterPosition
            // can return RecyclerView.NO_POSITION if the row was removed before the tap is
            // handled.
            switch (v.getId()) {
                case R.id.btn_follow:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onCheckInClicked(getAdapterPosition());
                    }
                    break;
                case R.id.iv_share:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onShareClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        // A tap on the whole row passes the clicked view, its position and a fixed
                        // 0 as the third argument.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
            }

        }
    }

    /**
     * Callbacks for the child views of a row. Each receives the adapter position of the tapped
     * row.
     */
    public interface IOnItemChildClickListener {
        void onCheckInClicked(int position);

        void onShareClicked(int position);
    }
}
