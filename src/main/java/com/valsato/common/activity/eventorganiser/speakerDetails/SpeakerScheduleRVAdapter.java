/*
 * Lists a speaker's sessions, one row per SpeakerScheduleData, from a list the caller owns and
 * refills. Each row shows a date and time range, the venue and the description. Click listeners
 * set on the adapter are handed to each holder when it is created, and the holder routes row
 * clicks to them.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails;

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
import com.valsato.common.network.models.response.SpeakerScheduleData;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class SpeakerScheduleRVAdapter extends RecyclerView.Adapter<SpeakerScheduleRVAdapter.EventHolder> {

    private Context mContext;
    /**
     * Held by reference and not copied, so callers must notify the adapter after they change it.
     */
    private List<SpeakerScheduleData> mScheduleList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public SpeakerScheduleRVAdapter(Context context, List<SpeakerScheduleData> scheduleList) {
        this.mContext = context;
        this.mScheduleList = scheduleList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_speaker_schedule,
                parent, false);
        // Listeners are captured when the holder is created, so they must be set before rows are
        // first created if they are to reach every row.
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        SpeakerScheduleData model = mScheduleList.get(position);

        // Combines the short start date with the start and end times converted by
        // AppUtilityMethods into text shaped like "<date>, <start> - <end>".
        holder.mNameTV.setText(AppUtilityMethods.createShortDateFromTimestamp(model.getStartDate()) + ", " +
                AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(model.getStartTime()) + " - " +
                AppUtilityMethods.getConvertTimeHHMMSSoHHMMET(model.getEndTime()));
        // Per the bindings below, the venue goes to the view with id tv_date and the description
        // to tv_event_location.
        holder.mCompanyTV.setText(model.getVenue());
        holder.mDesignationTV.setText(model.getDescription());

    }

    @Override
    public int getItemCount() {
        return mScheduleList.size();
    }

    /**
     * Holds one row's three text views and routes clicks on the whole row.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_event_name)
        TextView mNameTV;

        @BindView(R.id.tv_event_location)
        TextView mDesignationTV;

        @BindView(R.id.tv_date)
        TextView mCompanyTV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener mOnItemClickListener,
                           IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.mOnItemClickListener = mOnItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_speaker_bookmark){
                if (mOnItemChildClickListener != null)
                    mOnItemChildClickListener.onBookmarkClicked(getAdapterPosition(), v);
            }else{
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }

    }

    /**
     * Callback for a bookmark click in a row, which receives the row position and the clicked
     * view.
     */
    public interface IOnItemChildClickListener {
        void onBookmarkClicked(int position, View view);
    }


}
