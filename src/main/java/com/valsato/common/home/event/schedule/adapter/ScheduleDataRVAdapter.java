/*
 * Shows the schedule entries for one day in a RecyclerView, one row per EventScheduleResponse.
 * onBindViewHolder fills each row with the time range, description, venue and a speaker summary.
 * It shows or hides the edit and delete icons according to the origin value passed to the
 * constructor. Taps on the bell, edit and delete icons go to an IOnItemChildClickListener, and
 * taps elsewhere on the row go to an IOnItemClickListener with tag 0. Both listeners are handed to
 * each holder when it is created, so they must be set before the RecyclerView creates rows.
 */
package com.valsato.common.home.event.schedule.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.EventScheduleResponse;
import com.valsato.common.network.models.response.ScheduleSpeakerList;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class ScheduleDataRVAdapter extends RecyclerView.Adapter<ScheduleDataRVAdapter.ItemRowHolder> {

    /**
     * Passed as the tag in onItemClick; ScheduleDayRVAdapter passes 1, so a listener that receives
     * clicks from both can tell the lists apart.
     */
    public static final int TAG = 0;
    /**
     * Held by reference: getItemCount and onBindViewHolder read the caller's list, so changes to
     * it show only after the adapter is notified.
     */
    private final List<EventScheduleResponse> mScheduleDateList;
    private Context mContext;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Origin value chosen by the caller; it stays 0 when the two-argument constructor is used.
     */
    private int mFrom;

    /**
     * Constructor
     *
     * @param context,mScheduleDateList
     */

    public ScheduleDataRVAdapter(Context context, List<EventScheduleResponse> mScheduleDateList) {
        mContext = context;
        this.mScheduleDateList = mScheduleDateList;
    }

    /**
     * Constructor
     *
     * @param context,mScheduleDateList
     */

    public ScheduleDataRVAdapter(Context context, List<EventScheduleResponse> mScheduleDateList, int from) {
        mContext = context;
        this.mScheduleDateList = mScheduleDateList;
        mFrom  = from;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public ScheduleDataRVAdapter.ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduler, null);
        return new ScheduleDataRVAdapter.ItemRowHolder(v, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(ScheduleDataRVAdapter.ItemRowHolder holder, int position) {

        EventScheduleResponse eventScheduleResponse = mScheduleDateList.get(position);

        // Start and end times each go through the same AppUtilityMethods conversion and are joined
        // with " To ".
        holder.mTimeTV.setText(AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventScheduleResponse.getStartTime()) + " To " + AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(eventScheduleResponse.getEndTime()));
        holder.mDescTV.setText(eventScheduleResponse.getDescription());
        holder.mHallTV.setText("Venue : " + eventScheduleResponse.getVenue());

        // Edit and delete are offered only for these origins
        if(mFrom == 314 || mFrom == 333 || mFrom == 337) {
            // Reached only for 314, 333 or 337. Any other value, including the 0 left by the
            // two-argument constructor, takes the else branch, which hides edit and delete and
            // does not touch the bell.
            holder.mBellIV.setVisibility(View.GONE);
            holder.mEditIV.setVisibility(View.VISIBLE);
            holder.mDeleteIV.setVisibility(View.VISIBLE);
        } else {
            holder.mEditIV.setVisibility(View.GONE);
            holder.mDeleteIV.setVisibility(View.GONE);
        }

        // getSpeakers() must return a non-null list, since size() is called on it directly.
        List<ScheduleSpeakerList> scheduleSpeakerLists = eventScheduleResponse.getSpeakers();

        // Empty when there are no speakers; otherwise the first speaker's first and last names
        // joined by a space.
        String firstSpeakerName = scheduleSpeakerLists.size() > 0 ?
                scheduleSpeakerLists.get(0).getFirstName() + " " +
                        scheduleSpeakerLists.get(0).getLastName() : "";

        if (scheduleSpeakerLists.size() == 0)
            holder.mSpeakerTV.setVisibility(View.GONE);
        else {
            holder.mSpeakerTV.setVisibility(View.VISIBLE);
            // The plural form is picked by the total speaker count, and the format arguments are
            // the first speaker's name and the number of other speakers. For 3 speakers the
            // quantity is 3 and the second argument is 2; for 1 speaker they are 1 and 0.
            holder.mSpeakerTV.setText(holder.mSpeakerTV.getContext().getResources().getQuantityString(R.plurals.plural_speakers, scheduleSpeakerLists.size(), firstSpeakerName, scheduleSpeakerLists.size() - 1));
        }
    }

    @Override
    public int getItemCount() {
        return mScheduleDateList.size();
    }

    /**
     * This interface will help to detect view's click state to the main RecyclerView.
     */

    public interface IOnItemChildClickListener {
        void onSetAlarmClicked(int position);
        void onDeleteClicked(int position);
        void onEditClicked(int position);
    }

    /**
     * Based on the RecyclerView, it maps views with layout.
     */

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView mTimeTV;
        @BindView(R.id.tv_desc)
        TextView mDescTV;
        @BindView(R.id.tv_speaker)
        TextView mSpeakerTV;
        @BindView(R.id.tv_hall)
        TextView mHallTV;
        @BindView(R.id.iv_bell)
        ImageView mBellIV;
        @BindView(R.id.iv_edit)
        ImageView mEditIV;
        @BindView(R.id.iv_delete)
        ImageView mDeleteIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;
        /**
         * Constructor
         *
         * @param itemView
         * @param onItemClickListener
         * @param onItemChildClickListener
         */
        public ItemRowHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;

            mBellIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            // The whole row also listens, so taps outside the three icons reach the default branch
            // of onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Dispatch is by view id: the three icon ids go to the child listener, and any other
            // view, here the row itself, goes to the item listener. getAdapterPosition() is read
            // at click time, so it reflects the row's current place and can be NO_POSITION (-1)
            // for a row no longer in the adapter.
            switch (v.getId()) {
                case R.id.iv_edit:
                    // EDIT BUTTON
                    if(mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onEditClicked(getAdapterPosition());
                    break;
                case R.id.iv_delete:
                    // DELETE BUTTON
                    if(mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onDeleteClicked(getAdapterPosition());
                    break;

                case R.id.iv_bell:
                    // ALARM BUTTON
                    if(mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onSetAlarmClicked(getAdapterPosition());
                    break;

                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), TAG);
            }

        }
    }
}
