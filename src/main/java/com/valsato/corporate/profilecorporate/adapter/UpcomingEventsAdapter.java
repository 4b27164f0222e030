/*
 * Shows a list of upcoming events in a RecyclerView, one row per event with its name, city and
 * date range. Rows are inflated in onCreateViewHolder and bound by position in onBindViewHolder.
 * Each holder routes clicks to the item or child listener it was given when it was created.
 */
package com.valsato.corporate.profilecorporate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.UpcomingEvents;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class UpcomingEventsAdapter extends RecyclerView.Adapter<UpcomingEventsAdapter.EventHolder> {

    private List<UpcomingEvents> mEventList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public UpcomingEventsAdapter(Context context, List<UpcomingEvents> eventList) {
        mContext = context;
        // The list is stored by reference, so getItemCount and binding read its current contents.
        mEventList = eventList;
    }

    /**
     * Listeners are handed to holders when the holders are created, so they should be set before
     * the RecyclerView creates rows. Holders made earlier keep the listener they were given.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_upcoming_events, parent, false);
        return new EventHolder(v, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        UpcomingEvents event = mEventList.get(position);
        holder.mEventNameTV.setText(event.getName() + ", " + event.getCity());
        // Both timestamps are formatted by the same helper and joined with " to ", giving text
        // shaped like "<start> to <end>". The name line likewise becomes "name, city".
        String date = AppUtilityMethods.createDateFromTimestamp(event.getStartDate()) + " to " + AppUtilityMethods.createDateFromTimestamp(event.getEndDate());
        holder.mEventDateTV.setText(date);
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }


    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;
        @BindView(R.id.tv_event_date)
        TextView mEventDateTV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener clickListener, IOnItemChildClickListener childClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = clickListener;
            mOnItemChildClickListener = childClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatch is by the clicked view's id. The share id goes to the child listener, and
            // any other id except follow becomes an item click with 0 as the third argument. Both
            // listeners are null-checked because their setters are optional, and the position
            // comes from getAdapterPosition at click time.
            switch (v.getId()) {
                case R.id.iv_share:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onShareClicked(getAdapterPosition());
                    break;

                case R.id.btn_follow:
                    // Follow clicks are not handled here
                    break;

                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    break;
            }
        }
    }

    public interface IOnItemChildClickListener {
        void onCheckInClicked(int position);
        void onShareClicked(int position);
        void onFollowClicked(int position);
    }


}
