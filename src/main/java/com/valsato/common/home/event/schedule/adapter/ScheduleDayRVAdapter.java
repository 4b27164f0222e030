/*
 * Shows the event's days as a row of selectable tabs, one per ScheduleDetailResponse, each
 * labelled "Day n" with a formatted date and weekday. The adapter keeps the selected index,
 * starting at 0, and shows the indicator only on that tab. setSelectedPosition changes the index
 * without redrawing, so the caller must notify the adapter afterwards. A tap on a tab goes to the
 * item listener with tag 1, and each tab's width is forced to the size given at construction.
 */
package com.valsato.common.home.event.schedule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ScheduleDetailResponse;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class ScheduleDayRVAdapter extends RecyclerView.Adapter<ScheduleDayRVAdapter.ItemRowHolder> {

    private List<ScheduleDetailResponse> mDatesList;
    private Context mContext;
    /**
     * Width given to each tab's ll_schedule layout; it is truncated to an int when applied, so
     * 120.7 becomes 120.
     */
    private float mSize;
    private int mSelectedPosition;

    private IOnItemClickListener mOnItemClickListener;
    public static final int TAG = 1;

    /**
     * Constructor
     *
     * @param context,size,datesList
     */

    public ScheduleDayRVAdapter(Context context, float size, List<ScheduleDetailResponse> datesList) {
        mContext = context;
        mSize = size;
        mDatesList = datesList;
        mSelectedPosition = 0;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public int getSelectedPosition(){ return mSelectedPosition;}

    public void setSelectedPosition(int position){
        mSelectedPosition=position;
    }


    @Override
    public ScheduleDayRVAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduler_options, null);
        return new ScheduleDayRVAdapter.ItemRowHolder(v, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(ScheduleDayRVAdapter.ItemRowHolder holder, int position) {

        String dateOfEvent = mDatesList.get(position).getDate();

        // Index 0 is shown as the date and index 1 as the day, so the returned array needs at
        // least two entries.
        String[] dateAndDay = AppUtilityMethods.getFormattedScheduleDates(dateOfEvent);

        // Days are numbered from 1: position 0 shows "Day 1" and position 2 shows "Day 3".
        holder.mDayCountTV.setText("Day " + (position+1));
        holder.mDateTV.setText(dateAndDay[0]);
        holder.mDayTV.setText(dateAndDay[1]);

       // Both branches set the indicator, so a recycled holder never keeps the indicator state of
       // its previous position; INVISIBLE still keeps the view's space in the layout.
       if(mSelectedPosition==position){
           holder.mSelectIndicatorView.setVisibility(View.VISIBLE);
       } else{
           holder.mSelectIndicatorView.setVisibility(View.INVISIBLE);
       }

    }

    @Override
    public int getItemCount() {
        return mDatesList.size();
    }

    /**
     * Based on the RecyclerView, it maps views with layout.
     */

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_schedule_day_count)
        TextView mDayCountTV;
        @BindView(R.id.tv_schedule_date)
        TextView mDateTV;
        @BindView(R.id.tv_schedule_day)
        TextView mDayTV;
        @BindView(R.id.ll_schedule)
        LinearLayout scheduleLL;
        @BindView(R.id.view_selected_indicator)
        View mSelectIndicatorView;

       IOnItemClickListener mOnItemClickListener;
        /**
         * Constructor
         *
         * @param view
         * @param onItemClickListener
         */

        public ItemRowHolder(View view, IOnItemClickListener onItemClickListener) {
            super(view);
            // super(view) has already set itemView to view, so this binds the same view that was
            // passed in.
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            // The cast requires ll_schedule to sit inside a LinearLayout. The holder is an inner
            // class, so it reads mSize from its adapter, and the new width applies to every tab
            // created.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scheduleLL.getLayoutParams();
            layoutParams.width = (int) mSize;

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), TAG);
        }
    }
}
