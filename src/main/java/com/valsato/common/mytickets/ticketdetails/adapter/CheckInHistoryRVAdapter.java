/*
 * Shows check-in history entries as rows, each displaying one entry's creation timestamp formatted
 * as a date and time. The constructor keeps the caller's list by reference, so after changing that
 * list the caller must use the adapter's notify methods. onCreateViewHolder hands the current
 * click listener to each new holder. The holder then reports row clicks with its adapter position.
 */
package com.valsato.common.mytickets.ticketdetails.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.EventCheckInHistory;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class CheckInHistoryRVAdapter extends RecyclerView.Adapter<CheckInHistoryRVAdapter.EventHolder> {

    private Context mContext;
    private List<EventCheckInHistory> mHIstoryList;

    /**
     * Read only when holders are created, so it must be set before rows first appear; holders that
     * already exist keep the listener they were given.
     */
    private IOnItemClickListener mOnItemClickListener;

    public CheckInHistoryRVAdapter(Context context, List<EventCheckInHistory> historyList) {
        this.mContext = context;
        this.mHIstoryList = historyList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_row_checkin_history, parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, final int position) {


        Log.i("TEST", "onBindViewHolder: " + mHIstoryList.get(position).getCreatedAt());
        holder.mDateTV.setText(AppUtilityMethods.createDateTimeFromTimestamp(mHIstoryList.get(position).getCreatedAt()));
    }

    @Override
    public int getItemCount() {
        return mHIstoryList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_history)
        TextView mDateTV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
                // before layout ran; the third argument is always 0.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }
}
