/*
 * Shows events as cards, each with name, industry, "city, country", a date range, an ongoing
 * badge, a banner image and a follow or check-in button. Rows are bound straight from the list
 * passed in, and getItemCount reads its size, so callers change that list and then notify the
 * adapter. The two listeners must be set before rows are created, because onCreateViewHolder hands
 * their current values to each new holder, which keeps them. A holder sends card taps to the item
 * listener and taps on the button or share icon to the child listener, choosing check-in or follow
 * by the button's label.
 */
package com.valsato.common.home.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.CardView;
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
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.preferences.AppSharedPreference;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class EventsRVAdapter extends RecyclerView.Adapter<EventsRVAdapter.EventHolder> {

    /**
     * Used to resolve button backgrounds and as the Glide context.
     */
    private Context mContext;

    private List<EventListResponse> mEventList;

    public EventsRVAdapter(Context context,List<EventListResponse> eventList) {
        mContext = context;
        mEventList = eventList;
    }

    private IOnItemClickListener mOnItemClickListener;

    private IOnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener){
        this.mOnItemChildClickListener = onItemChildClickListener;
    }


    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_event, parent, false);
        return new EventHolder(v,mOnItemClickListener,mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        // The start date uses the short format and the end date the full one, joined as "start -
        // end".
        String startDate = AppUtilityMethods.createShortDateFromTimestamp(mEventList.get(position).getStartDate()).toString();
        String endDate = AppUtilityMethods.createDateFromTimestamp(mEventList.get(position).getEndDate()).toString();

        holder.eventName.setText(mEventList.get(position).getName());
        holder.eventOrganizer.setText(mEventList.get(position).getIndustry());
        holder.eventPlace.setText(mEventList.get(position).getCity() + ", " + mEventList.get(position).getCountry());
        holder.eventDate.setText( startDate + " - " + endDate);

        // Both dates go to isCheckinDate as full-date strings from createDateFromTimestamp, not
        // the short start date shown in the row.
        boolean isCheckinDate = AppUtilityMethods.isCheckinDate(String.valueOf(AppUtilityMethods.createDateFromTimestamp(mEventList.get(position).getStartDate())), String.valueOf(AppUtilityMethods.createDateFromTimestamp(mEventList.get(position).getEndDate())));

        // Check-in takes priority: when isCheckinDate is true the button reads check-in whatever
        // the follow state is. Every branch sets badge visibility, button text and background, so
        // a recycled holder keeps nothing from its previous row.
        if(isCheckinDate){
            holder.imageEventOngoing.setVisibility(View.VISIBLE);
            holder.mFollowBTN.setText(R.string.check_in);
            holder.mFollowBTN.setBackground(AppCompatResources.getDrawable(mContext, R.color.color_primary));
        } else {
            holder.imageEventOngoing.setVisibility(View.GONE);

            if (!mEventList.get(position).isFollowed()) {
                holder.mFollowBTN.setText(R.string.follow);
                holder.mFollowBTN.setBackground(AppCompatResources.getDrawable(mContext, R.color.light_green));
            } else {
                holder.mFollowBTN.setText(R.string.following);
                holder.mFollowBTN.setBackground(AppCompatResources.getDrawable(mContext, R.color.color_primary));
            }
        }

        // The image path is appended to a fixed storage host and loaded at 300x100. With a null
        // path, any pending Glide load is cancelled and the drawable removed, so a recycled row
        // does not show the previous event's image.
        if(mEventList.get(position).getInnerImage() != null){
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/"+mEventList.get(position).getInnerImage()).override(300,100).into(holder.imageEventListing);
        } else {
            Glide.clear(holder.imageEventListing);
            holder.imageEventListing.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Callbacks for the controls inside a row; each receives the row's adapter position.
     */
    public interface IOnItemChildClickListener{
        void onCheckInClicked(int position);
        void onFollowClicked(int position);
        void onShareClicked(int position);
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cv_event)
        CardView mEventCV;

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

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            itemView.setOnClickListener(this);
            mEventCV.setOnClickListener(this);
            // The follow button is hidden for any user type other than "Individual", compared
            // without regard to case; its click listener is still attached.
            if(!AppSharedPreference.getInstance().getUserType().equalsIgnoreCase("Individual"))
                mFollowBTN.setVisibility(View.GONE);
            mFollowBTN.setOnClickListener(this);
            mShareIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on cv_event and on any other view except the button and the share icon both
            // call onItemClick with id 0.
            switch(view.getId()){
                case R.id.cv_event:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
                    break;

                case R.id.btn_follow:
                    if(mOnItemChildClickListener != null){
                        // The action follows the label that onBindViewHolder set: only text equal
                        // to "Check-in", after trimming and ignoring case, goes to
                        // onCheckInClicked, and any other label goes to onFollowClicked.
                        if(mFollowBTN.getText().toString().trim().equalsIgnoreCase("Check-in")) {
                            mOnItemChildClickListener.onCheckInClicked(getAdapterPosition());
                        } else {
                            mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                        }
                    }
                    break;
                case R.id.iv_share:
                    if(mOnItemChildClickListener != null){
                        mOnItemChildClickListener.onShareClicked(getAdapterPosition());
                    }
                    break;

                    // Any other clicked view, such as the item view if its id is not cv_event, is
                    // handled like a card tap.
                    default:
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                        }

            }

        }
    }

}
