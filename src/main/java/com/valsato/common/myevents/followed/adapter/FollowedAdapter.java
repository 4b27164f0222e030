/*
 * Shows followed events as rows of a RecyclerView and turns taps inside a row into listener
 * callbacks. onCreateViewHolder inflates a row and passes both listeners to a new EventHolder,
 * which binds its views and registers itself for clicks. onBindViewHolder then fills those views
 * from the event at that position. EventHolder.onClick sorts each click by view id into a child
 * callback or the whole-row callback. Holders copy the listeners when they are created, so the
 * setters must run before rows are created, or earlier holders keep null listeners.
 */
package com.valsato.common.myevents.followed.adapter;

import android.content.Context;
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
import com.valsato.common.network.models.response.FollowedEvent;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

/**
 * {@link android.support.v7.widget.RecyclerView.Adapter} that can display a {@link FollowedEvent}
 */
public class FollowedAdapter extends RecyclerView.Adapter<FollowedAdapter.EventHolder> {

    private Context mContext;

    private IOnItemClickListener mOnItemClickListener;

    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * The adapter stores the caller's list reference without copying it. getItemCount and
     * onBindViewHolder therefore read whatever that list holds at the time of the call.
     */
    private List<FollowedEvent> mEventList;

    public FollowedAdapter(Context context, List<FollowedEvent> mEventList) {
        this.mContext = context;
        this.mEventList = mEventList;
    }

    /**
     * Only holders created after this call get the listener, since each holder copies it in its
     * constructor.
     */
    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the View
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_registered, parent, false);
        return new EventHolder(v, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        FollowedEvent item = mEventList.get(position);

        holder.mEventNameTV.setText(item.getName());
        holder.mEventIndustryTV.setText(item.getIndustry());
        // Joins the three parts with commas, for example "Pune, Maharashtra, India". Through
        // string concatenation, a null part appears as the text "null".
        holder.mEventPlaceTV.setText(item.getCity() + ", " + item.getState() + ", " + item.getCountry());
        // The start and end values are strings holding numeric timestamps. Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and that exception leaves
        // onBindViewHolder. Each date is formatted separately and the two are joined with " - ".
        holder.mEventDateTV.setText(AppUtilityMethods.createDateFromTimestamp(Long.parseLong(item.getStartDate()))
                + " - " + AppUtilityMethods.createDateFromTimestamp(Long.parseLong(item.getEndDate())));

        // Shown only for live events. GONE means the button takes no space. It is set on every
        // bind because a recycled holder still carries the visibility from its previous row.
        holder.mCheckInBTN.setVisibility(item.isIsLive() ? View.VISIBLE : View.GONE);

        String innerImage = item.getInnerImage();

        // When there is no image path, null is loaded into the view, so a recycled holder does not
        // keep the previous row's picture.
        if (innerImage != null) {
            // The stored path is appended to a fixed storage host, and the image is resized to 100
            // by 100 before display.
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + innerImage)
                    .override(100, 100)
                    .into(holder.mEventIV);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(holder.mEventIV);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Holds one row's views and is the click listener for the row itself and for four child views.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_menu)
        ImageView mMenuIV;

        @BindView(R.id.iv_event)
        ImageView mEventIV;

        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;

        @BindView(R.id.tv_event_industry)
        TextView mEventIndustryTV;

        @BindView(R.id.tv_event_place)
        TextView mEventPlaceTV;

        @BindView(R.id.tv_event_date)
        TextView mEventDateTV;

        @BindView(R.id.btn_check_in)
        Button mCheckInBTN;

        @BindView(R.id.iv_location)
        ImageView mLocationIV;

        @BindView(R.id.iv_share)
        ImageView mShareIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View v, IOnItemClickListener mOnItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(v);
            // Binding has to come before the setOnClickListener calls below, which would otherwise
            // run on null fields.
            ButterKnife.bind(this, v);

            this.mOnItemClickListener = mOnItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;

            this.mMenuIV.setOnClickListener(this);
            this.mShareIV.setOnClickListener(this);
            this.mCheckInBTN.setOnClickListener(this);

            // Clicks on the row's root view reach the default branch of onClick, unless its id
            // equals one of the four child ids.
            v.setOnClickListener(this);
            this.mLocationIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the position it was bound at. It is RecyclerView.NO_POSITION (-1) while an
            // update is pending, and callbacks receive that value as is.
            switch (v.getId()) {
                case R.id.iv_menu:

                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onOptionsItemClicked(getAdapterPosition(), v);
                    break;

                case R.id.iv_location:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onLocationClicked(getAdapterPosition());
                    break;
                case R.id.iv_share:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onShareClicked(getAdapterPosition());
                    break;

                case R.id.btn_check_in:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onCheckInClicked(getAdapterPosition());
                    break;

                default:
                    if (mOnItemClickListener != null) {
                        // A whole-row click passes the clicked view, the position and a constant 0
                        // as the third argument.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Interface to listen to click events of recycler view
     */
    public interface IOnItemChildClickListener {

        /**
         * Every callback gets the row's adapter position; only onOptionsItemClicked also gets the
         * tapped view.
         */
        void onShareClicked(int position);

        void onLocationClicked(int position);

        void onCheckInClicked(int position);

        void onOptionsItemClicked(int position, View v);
    }
}
