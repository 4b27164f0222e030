/*
 * Shows job entries in a RecyclerView in read-only rows, one list_item_public_job_profile row per
 * JobProfile. onCreateViewHolder inflates the row and builds an EventHolder, passing it the
 * adapter's current listeners. The holder then binds its five text views. onBindViewHolder fills
 * these views from the entry at that position, with the same null handling and date wording as the
 * editable job list.
 */
package com.valsato.individual.profileindividual.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.JobProfile;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class PublicProfileJobAdapter extends RecyclerView.Adapter<PublicProfileJobAdapter.EventHolder> {
    private List<JobProfile> mJobsList;
    private Context mContext;
    // item click listeners
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;


    public PublicProfileJobAdapter(Context mContext, List<JobProfile> mJobsList) {
        this.mContext = mContext;
        this.mJobsList = mJobsList;

    }


    /**
     * The value is copied into each holder when it is created, so only holders built after this
     * call receive it.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }


    @NonNull
    @Override
    public PublicProfileJobAdapter.EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_public_job_profile, parent, false);
        return new PublicProfileJobAdapter.EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull PublicProfileJobAdapter.EventHolder holder, int position) {
        JobProfile jobProfile = mJobsList.get(position);

        // Each field falls back to the empty string when its value is null. Writing every field on
        // every bind stops a reused row from showing the previous entry's data.
        if (jobProfile.getDesignation() != null) holder.mDesignationTV.setText(jobProfile.getDesignation());
        else holder.mDesignationTV.setText("");

        if (jobProfile.getCompanyName() != null) holder.mCompanyTV.setText(jobProfile.getCompanyName());
        else holder.mCompanyTV.setText("");

        // A start date is required for any date text. With an end date the line reads "start to
        // end"; without one it ends with the Present wording. If the start date is null, the line
        // stays empty whatever the end date is.
        if (jobProfile.getStartDate() != null) {
            if (jobProfile.getEndDate() != null)
                holder.mDateTV.setText(AppUtilityMethods.getJobExperienceDateFormat(jobProfile.getStartDate()) + " to " + AppUtilityMethods.getJobExperienceDateFormat(jobProfile.getEndDate()));
            else
                holder.mDateTV.setText(AppUtilityMethods.getJobExperienceDateFormat(jobProfile.getStartDate())+ " to  Present");
        } else {
            holder.mDateTV.setText("");
        }

        if (jobProfile.getLocation() != null) holder.mLocationTV.setText(jobProfile.getLocation());
        else holder.mLocationTV.setText("");

        if (jobProfile.getDescription() != null) {
            holder.mDescriptionTV.setText(jobProfile.getDescription());
        } else {
            holder.mDescriptionTV.setText("");
        }
    }


    @Override
    public int getItemCount() {
        // The count is read live from the list held by reference, so an empty list shows no rows.
        return mJobsList.size();
    }



    /**
     * Holds the five text views of one public job row, bound by ButterKnife in the constructor,
     * along with the listeners passed in when the adapter created it.
     */
    static class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.tv_date)
        TextView mDateTV;
        @BindView(R.id.tv_location)
        TextView mLocationTV;
        @BindView(R.id.tv_job_description)
        ReadMoreTextView mDescriptionTV;


        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;


        public EventHolder(View view, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(view);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Per-row callbacks. Each method receives the position of the row it concerns.
     */
    public interface IOnItemChildClickListener {
        void onEditClicked(int position);

        void onDeleteClicked(int position);

        void onFollowClicked(int position);
    }
}
