/*
 * Shows ExhibitorsDetails rows in a RecyclerView. It reads the list it is given by reference, so
 * the owner's changes appear after it calls notifyDataSetChanged. Each holder copies the click
 * listener when it is created, hides the edit and delete icons, and reports a tap on its row with
 * its current adapter position and type 0. Binding fills the text fields and either shows the
 * profile placeholder or loads the picture with Glide.
 */
package com.valsato.common.activity.eventorganiser.exhibitor.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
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
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

public class ExhibitorsRVAdapter extends RecyclerView.Adapter<ExhibitorsRVAdapter.EventHolder> {

    private Context mContext;
    /**
     * Not copied; getItemCount and onBindViewHolder always read the owner's current contents.
     */
    private List<ExhibitorsDetails> mExhibitorList;
    private IOnItemClickListener mOnItemClickListener;

    public ExhibitorsRVAdapter(Context context, List<ExhibitorsDetails> exhibitorsList) {
        mContext = context;
        mExhibitorList = exhibitorsList;
    }

    /**
     * Call this before rows are created; holders copy the listener in onCreateViewHolder, so
     * holders that already exist keep the earlier value.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_create, parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        ExhibitorsDetails exhibitorsDetails = mExhibitorList.get(position);

        holder.mNameTV.setText(exhibitorsDetails.getFirstName());
        // The location view shows the email id.
        holder.mLocationTV.setText(exhibitorsDetails.getEmailId());

        // Plain String concatenation, so a null stall shows as "Stall No: null".
        holder.mStallNoTV.setText("Stall No: " + exhibitorsDetails.getStall());
        holder.mIndustryTV.setText("Industry: " + exhibitorsDetails.getIndustry());
        holder.mTotalProductTV.setText("Total Products: " + exhibitorsDetails.getProducts());

        String profilePic = exhibitorsDetails.getUserProfilePic();
        if (profilePic == null){
            // Cancels any load still pending from the row's previous use, so a late image cannot
            // replace the placeholder on this recycled row.
            Glide.clear(holder.mExhibitorIV);
            holder.mExhibitorIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        }else if (profilePic != null){
            // The placeholder background is removed so it does not show behind the loaded picture.
            holder.mExhibitorIV.setBackground(null);
            // profilePic is a path appended to a fixed storage host, and the image is resized to
            // 100 by 100 pixels.
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + profilePic)
                    .override(100, 100)
                    .into(holder.mExhibitorIV);
        }
    }

    @Override
    public int getItemCount() {
        return mExhibitorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_location)
        TextView mLocationTV;

        @BindView(R.id.tv_stall_no)
        TextView mStallNoTV;
        @BindView(R.id.tv_industry)
        TextView mIndustryTV;
        @BindView(R.id.tv_total_product)
        TextView mTotalProductTV;

        @BindView(R.id.iv_exhibitor)
        ImageView mExhibitorIV;
        @BindView(R.id.iv_delete)
        ImageView mDeleteIV;
        @BindView(R.id.iv_edit)
        ImageView mEditIV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Both icons are hidden in every row, so this list offers no edit or delete actions.
            mDeleteIV.setVisibility(View.GONE);
            mEditIV.setVisibility(View.GONE);

            mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null){
                // The position is read at tap time, so it follows any moves since binding; the
                // type is always 0.
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
