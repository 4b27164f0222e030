/*
 * RecyclerView adapter that shows one row per follower from a list owned by the caller, which must
 * notify the adapter after changing that list. Each bound row gets the name, company, designation
 * and email text, plus a profile picture loaded with Glide or a default drawable. Row taps go
 * through EventHolder to the click listener, together with the row position.
 */
package com.valsato.common.activity.eventorganiser.follower.adapter;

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
import com.valsato.common.network.models.response.FollowerDetails;

import java.util.List;

public class FollowersRVAdapter extends RecyclerView.Adapter<FollowersRVAdapter.EventHolder> {

    private Context mContext;
    /**
     * The same List object the caller passed in, read on every bind and count; it is not copied.
     */
    private List<FollowerDetails> mFollowerList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;


    public FollowersRVAdapter(Context context, List<FollowerDetails> followerList) {
        this.mContext = context;
        this.mFollowerList = followerList;
    }

    /**
     * Must be set before rows are created: onCreateViewHolder hands the current listener to each
     * new holder, so holders made earlier keep the old value.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_follower, parent, false);
        EventHolder eventHolder = new EventHolder(itemView, mOnItemClickListener, mOnItemChildClickListener);
        return eventHolder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        FollowerDetails followerDetails = mFollowerList.get(position);

        // A missing last name shows the first name alone, with no trailing space.
        if (followerDetails.getLastName() != null) {
            holder.mNameTV.setText(followerDetails.getFirstName() + " " + followerDetails.getLastName());
        } else {
            holder.mNameTV.setText(followerDetails.getFirstName());
        }

        // Null fields are set to empty text so a recycled row never keeps the previous follower's
        // value.
        if (followerDetails.getCompany() != null)
            holder.mCompanyTV.setText(followerDetails.getCompany());
        else
            holder.mCompanyTV.setText("");

        if (followerDetails.getContactPersonDesignation() != null)
            holder.mDesignationTV.setText(followerDetails.getContactPersonDesignation());
        else
            holder.mDesignationTV.setText("");

        // The email is shown in the view bound as tv_location.
        if (followerDetails.getEmail() != null)
            holder.mLocationTV.setText(followerDetails.getEmail());
        else
            holder.mLocationTV.setText("");

        // With no picture, Glide.clear cancels any load still aimed at this recycled view before
        // the default profile drawable is set as the background.
        if (followerDetails.getProfilePic() == null) {
            Glide.clear(holder.mFollowerIV);
            holder.mFollowerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (followerDetails.getProfilePic() != null) {
            // The background is cleared first so the default drawable does not sit behind the
            // loaded image; the stored path is appended to a fixed storage host, and the image is
            // resized to 100 by 100 pixels.
            holder.mFollowerIV.setBackground(null);
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + followerDetails.getProfilePic()).override(100, 100).into(holder.mFollowerIV);
        }

    }

    @Override
    public int getItemCount() {
        return mFollowerList.size();
    }


    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        @BindView(R.id.iv_follower)
        ImageView mFollowerIV;

        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_designation)
        TextView mDesignationTV;

        @BindView(R.id.tv_company)
        TextView mCompanyTV;

        @BindView(R.id.tv_location)
        TextView mLocationTV;


        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;
            // Only the row view gets this click listener, so onClick receives the row itself.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are forwarded unless the clicked view's id is iv_speaker_bookmark, passing
            // the holder's current adapter position and 0 as the id.
            if(view.getId() != R.id.iv_speaker_bookmark) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }

        }
    }

    public interface IOnItemChildClickListener {
    }
}
