/*
 * Feeds a list of AttendedEvent records to a RecyclerView. Each row shows the name, "city,
 * country", a date built from the start timestamp, and a banner image loaded with Glide. Click
 * listeners are stored on the adapter and copied into each holder when onCreateViewHolder builds
 * it. They must be set before rows are created, or those rows keep the earlier, possibly null,
 * listeners. The holder sends details-button taps to the child listener and any other tap on the
 * row to the item listener, both with the row's current adapter position.
 */
package com.valsato.common.myevents.attended.adapter;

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
import com.valsato.common.network.models.response.AttendedEvent;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class AttendedAdapter extends RecyclerView.Adapter<AttendedAdapter.EventHolder> {

    private Context mContext;
    /**
     * The caller's list object is kept, not a copy, so changes to it must be followed by a notify
     * call on this adapter.
     */
    private List<AttendedEvent> mEventList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public AttendedAdapter(Context context, List<AttendedEvent> eventList) {
        this.mContext = context;
        this.mEventList = eventList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public AttendedAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attended, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        AttendedEvent event = mEventList.get(position);
        holder.mEventNameTV.setText(event.getName());
        // String concatenation turns a null city or country into the text "null", e.g. city null
        // and country "France" shows "null, France".
        holder.mEventPlaceTV.setText(event.getCity() + ", " + event.getCountry());
        holder.mEventDateTV.setText(AppUtilityMethods.createDateFromTimestamp(event.getStartDate()));
        String bannerImage = event.getBannerImage();
        // The banner value is appended to a fixed storage host prefix and the image is resized to
        // 300 by 100 pixels.
        if (bannerImage != null) {
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + bannerImage)
                    .override(300, 100)
                    .into(holder.mEventIV);
        } else {
            // A recycled holder may still have a load pending from its previous row. Clearing it
            // stops that old image from arriving later, and the drawable is then blanked.
            Glide.clear(holder.mEventIV);
            holder.mEventIV.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_event_name) TextView mEventNameTV;
        @BindView(R.id.tv_event_place) TextView mEventPlaceTV;
        @BindView(R.id.tv_event_date) TextView mEventDateTV;
        @BindView(R.id.iv_event) ImageView mEventIV;
        @BindView(R.id.btn_view_details) Button mViewDetailsBTN;

        private IOnItemChildClickListener mOnItemChildClickListener;
        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            // The row and the button share this holder as listener, and onClick tells them apart
            // by view id.
            mViewDetailsBTN.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_view_details:
                    if (mOnItemChildClickListener != null) {
                        // The position is read at click time, so it reflects where the item sits
                        // now, not where it was when bound.
                        mOnItemChildClickListener.onViewDetailsClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        // The third argument is always 0 here.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Callback for the details button, separate from the whole-row click.
     */
    public interface IOnItemChildClickListener {
        void onViewDetailsClicked(int position);
    }
}
