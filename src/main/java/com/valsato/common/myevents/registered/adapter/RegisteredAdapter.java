/*
 * Shows the user's registered events in a RecyclerView and forwards taps to listeners supplied by
 * the screen. The adapter reads from the list it was given. For each row it fills the name,
 * industry, place and date range, shows an "ongoing" badge based on the start date, and loads the
 * banner with Glide. Listeners must be set before rows are created, because each holder copies
 * them at construction. Each holder routes taps by view id: four child views go to the child-click
 * listener and any other tap to the item-click listener, always with the row's adapter position.
 */
package com.valsato.common.myevents.registered.adapter;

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
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.RegisteredEvent;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class RegisteredAdapter extends RecyclerView.Adapter<RegisteredAdapter.EventHolder> {
    private Context mContext;
    /**
     * The list is kept by reference, not copied, so the caller's changes show after a notify call.
     * getItemCount reads its size directly.
     */
    private List<RegisteredEvent> mEventList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public RegisteredAdapter(Context context, List<RegisteredEvent> eventList) {
        mContext = context;
        mEventList = eventList;
    }

    /**
     * Holders capture the listener when created. Setting it after rows exist leaves those rows
     * with the old value.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // the parent still lets the row's layout params be read against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_registered, parent, false);
        return new EventHolder(itemView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        RegisteredEvent modal = mEventList.get(position);

        holder.mEventNameTV.setText(modal.getName());
        holder.mEventIndustryTV.setText(modal.getIndustry());
        // Joins the three parts with commas. For example, city "Pune", state "MH" and country
        // "India" give "Pune, MH, India".
        holder.mEventPlaceTV.setText(modal.getCity() + ", " + modal.getState() + ", " + modal.getCountry());

        // The start uses the short date form and the end the full form. The row therefore reads
        // like "<short start> - <full end>".
        String startDate = AppUtilityMethods.createShortDateFromTimestamp(modal.getStartDate()).toString();
        String endDate = AppUtilityMethods.createDateFromTimestamp(modal.getEndDate()).toString();
        holder.mEventDateTV.setText(startDate + " - " + endDate);

        // The start timestamp is turned into a date string and checked against today's date, with
        // true as the third flag. The badge is shown only when the check passes.
        if (AppUtilityMethods.isDateValid(String.valueOf(AppUtilityMethods.createDateFromTimestamp(modal.getStartDate())), AppUtilityMethods.getCurrentDate(), true)) {
            holder.mOngoingIV.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly because rows are recycled. Without it, a badge from an
            // earlier event would remain visible.
            holder.mOngoingIV.setVisibility(View.GONE);
        }

        String bannerImage = modal.getBannerImage();
        if (bannerImage != null) {
            // The banner path is appended to a fixed host prefix. The image is decoded at 300x100
            // to limit memory per row.
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + bannerImage)
                    .override(300, 100)
                    .into(holder.mEventIV);
        } else {
            // Cancels any load still pending for this recycled view and clears its image.
            // Otherwise an earlier event's banner could appear on an event that has none.
            Glide.clear(holder.mEventIV);
            holder.mEventIV.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Row holder that receives all tap events for the row and reports them with the row's current
     * adapter position.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_menu)
        ImageView mMenuIV;
        @BindView(R.id.iv_event)
        ImageView mEventIV;
        @BindView(R.id.iv_featured)
        ImageView mFeaturedIV;
        @BindView(R.id.iv_ongoing)
        ImageView mOngoingIV;
        @BindView(R.id.iv_registered)
        ImageView mRegisteredIV;
        @BindView(R.id.iv_free)
        ImageView mFreeIV;
        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;
        @BindView(R.id.tv_event_industry)
        TextView mEventIndustryTV;
        @BindView(R.id.tv_event_place)
        TextView mEventPlaceTV;
        @BindView(R.id.tv_event_date)
        TextView mEventDateTV;
        @BindView(R.id.btn_check_in)
        TextView mCheckInTV;
        @BindView(R.id.iv_location)
        ImageView mLocationIV;
        @BindView(R.id.iv_share)
        ImageView mShareIV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            // Binding must come before the listener calls below. Until it runs, the view fields
            // are null.
            ButterKnife.bind(this, itemView);

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            // The same onClick handles the whole row and four child views, which are told apart by
            // id.
            itemView.setOnClickListener(this);
            mMenuIV.setOnClickListener(this);
            mShareIV.setOnClickListener(this);
            mCheckInTV.setOnClickListener(this);
            mLocationIV.setOnClickListener(this);

            // The check-in label is set once here, so onBindViewHolder never changes it.
            mCheckInTV.setText(R.string.check_in);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_location:
                    if (mOnItemChildClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was
                        // removed while the tap was in flight. The listener receives that value
                        // unchanged.
                        mOnItemChildClickListener.onLocationClicked(getAdapterPosition());
                    }
                    break;

                case R.id.iv_share:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onShareClicked(getAdapterPosition());
                    }
                    break;

                case R.id.btn_check_in:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onCheckInClicked(getAdapterPosition());
                    }
                    break;

                case R.id.iv_menu:
                    if (mOnItemChildClickListener != null) {
                        // The tapped view is passed along, presumably so the listener can anchor a
                        // popup to it.
                        mOnItemChildClickListener.onOptionsItemClicked(getAdapterPosition(), v);
                    }
                    break;

                default:
                    // Reached only by taps on the row itself, since only the row and the four ids
                    // above were given this listener. The clicked id is always 0.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks for taps on a row's child controls. Each receives the row's adapter position.
     */
    public interface IOnItemChildClickListener {
        void onOptionsItemClicked(int position, View view);

        void onCheckInClicked(int position);

        void onLocationClicked(int position);

        void onShareClicked(int position);
    }
}
