/*
 * Shows the past events an organiser created in a RecyclerView, one row per EventListResponse. The
 * adapter reads from the list passed to its constructor without copying it, so getItemCount and
 * onBindViewHolder reflect whatever that list holds when the RecyclerView asks. onCreateViewHolder
 * gives each new EventHolder the listener references current at that moment, so a setter called
 * later does not reach holders that already exist. Rows reuse the organiser row layout, but the
 * holder hides the edit and publish buttons and relabels the manage button "View Stats".
 */
package com.valsato.corporate.dashboard.myevents.organizer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.EventListResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class AsOrganiserPastRVAdapter extends RecyclerView.Adapter<AsOrganiserPastRVAdapter.EventHolder> {

    /**
     * Backing data shared with the caller; adapter positions index straight into it.
     */
    private List<EventListResponse> mEventList;
    /**
     * Context that Glide ties each image request to.
     */
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnPastItemChildClickListener mOnItemChildClickListener;

    public AsOrganiserPastRVAdapter(Context context, List<EventListResponse> list) {
        mContext = context;
        mEventList = list;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Call before rows are created, because holders copy the reference in their constructor.
     */
    public void setOnItemChildClickListener(IOnPastItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout params from the layout file are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_as_organizer, parent, false);
        return new EventHolder(v, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        EventListResponse rItem = mEventList.get(position);
        if (mEventList.size() > 0) {
            holder.mNameTV.setText(rItem.getName());
            // Joined with commas, for example city "Pune", state "MH", country "India" gives
            // "Pune, MH, India".
            holder.mLocationTV.setText(rItem.getCity() + ", " + rItem.getState() + ", " + rItem.getCountry());
            // Both timestamps go through AppUtilityMethods.createDateFromTimestamp, giving text of
            // the form "Date: <start> - <end>".
            holder.mDateTV.setText("Date: " + AppUtilityMethods.createDateFromTimestamp(rItem.getStartDate()) + " - "
                    + AppUtilityMethods.createDateFromTimestamp(rItem.getEndDate()));

            String imgUrl = rItem.getInnerImage();
            if(imgUrl != null) {
                // The stored image path is appended to a fixed storage URL, and the image is
                // resized to 150 by 100 pixels.
                Glide.with(mContext)
                        .load("https://s3.us-east-2.amazonaws.com/" + imgUrl)
                        .override(150, 100)
                        .into(holder.mEventIV);
            } else {
                // With no image, any earlier Glide request on this recycled view is cancelled and
                // its drawable cleared, so the previous row's picture neither stays nor arrives
                // late.
                Glide.clear(holder.mEventIV);
                holder.mEventIV.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Callbacks for the two clickable views in a past-event row; each receives the adapter
     * position read at click time.
     */
    public interface IOnPastItemChildClickListener {
        void onSharePastClicked(int position);
        void onViewClicked(int position);
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_event_name)
        TextView mNameTV;
        @BindView(R.id.tv_event_place)
        TextView mLocationTV;
        @BindView(R.id.tv_event_date)
        TextView mDateTV;
        @BindView(R.id.iv_event)
        ImageView mEventIV;
        @BindView(R.id.iv_share)
        ImageButton mShareIV;
        @BindView(R.id.btn_manage)
        Button mManageBTN;
        @BindView(R.id.btn_edit)
        Button mEditBTN;
        @BindView(R.id.btn_publish)
        Button mPublishBTN;
        private IOnItemClickListener mOnItemClickListener;
        private IOnPastItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnPastItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // In past rows the shared layout's manage button opens stats instead.
            mManageBTN.setText("View Stats");

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;

            mShareIV.setOnClickListener(this);
            mManageBTN.setOnClickListener(this);
            // Edit and publish are hidden and get no click listener, so past events cannot be
            // edited or published from this list.
            mEditBTN.setVisibility(View.GONE);
            mPublishBTN.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Only share and manage are registered with this listener, so only those two ids
            // arrive here.
            switch (v.getId()) {
                case R.id.iv_share:
                    // getAdapterPosition is read at click time, so it follows items inserted or
                    // removed after binding; RecyclerView returns NO_POSITION (-1) while the row
                    // is being removed.
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onSharePastClicked(getAdapterPosition());
                    break;
                case R.id.btn_manage:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onViewClicked(getAdapterPosition());
                    break;
            }
        }

    }
}
