/*
 * Shows followers in a RecyclerView, one row per FollowerDetails entry. Each row inflates
 * list_item_follower, and its holder's views are looked up once, when the holder is made.
 * onBindViewHolder then fills the name, company, designation and photo from the entry at that
 * position. Each of these is written on every bind, empty cases included, because holders are
 * reused for other rows.
 */
package com.valsato.common.activity.eventattendees.folllowers.adapter;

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
import com.valsato.common.network.models.response.FollowerDetails;

import java.util.List;

public class FollowersRVAdapter extends RecyclerView.Adapter<FollowersRVAdapter.EventHolder> {

    /**
     * Kept by reference, not copied, so the caller's later edits appear after it calls a notify
     * method.
     */
    private List<FollowerDetails> mFollowerList;
    private Context mContext;

    public FollowersRVAdapter(Context context, List<FollowerDetails> followerList) {
        mContext = context;
        mFollowerList = followerList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_follower, parent, false);
        EventHolder holder = new EventHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        FollowerDetails followerDetails = mFollowerList.get(position);
        // Example: first "Ana" and last "Ruiz" give "Ana Ruiz"; a null last name gives just "Ana",
        // with no trailing space.
        if (followerDetails.getLastName() != null) {
            holder.mNameTV.setText(followerDetails.getFirstName() + " " + followerDetails.getLastName());
        } else {
            holder.mNameTV.setText(followerDetails.getFirstName());
        }
        if (followerDetails.getCompany() != null) {
            holder.mCompanyTV.setText(followerDetails.getCompany());
        } else {
            // Clearing the text matters on reuse, because otherwise a recycled row would keep the
            // previous follower's company.
            holder.mCompanyTV.setText(null);
        }
        if (followerDetails.getContactPersonDesignation() != null) {
            holder.mDesignationTV.setText(followerDetails.getContactPersonDesignation());
        } else {
            holder.mDesignationTV.setText(null);
        }

        // setting profile photo
        String profilePic = followerDetails.getProfilePic();
        // With no photo path, Glide.clear cancels any load still pending for this recycled view so
        // an old image cannot land on it. The default profile drawable is then shown as the
        // background.
        if (profilePic == null) {
            Glide.clear(holder.mFollowerIV);
            holder.mFollowerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (profilePic != null) {
            // The placeholder background is removed so it does not show behind the photo. The path
            // is appended to a fixed storage host, and the image is sized to 100 by 100 pixels.
            holder.mFollowerIV.setBackground(null);
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + profilePic)
                    .override(100, 100)
                    .into(holder.mFollowerIV);
        }
    }

    @Override
    public int getItemCount() {
        return mFollowerList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.tv_location)
        TextView mLocationTV;
        @BindView(R.id.iv_follower)
        ImageView mFollowerIV;

        public EventHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
