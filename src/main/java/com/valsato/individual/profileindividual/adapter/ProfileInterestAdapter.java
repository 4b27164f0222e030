/*
 * Lists UserInterest titles in a RecyclerView, one list_item_profile_interest row each.
 * onCreateViewHolder inflates the row and EventHolder binds its label. onBindViewHolder then
 * writes the title at that position. The row count is read from the shared list each time it is
 * needed, so the list must not change without the adapter being notified.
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

import com.valsato.R;
import com.valsato.common.network.models.response.UserInterest;

import java.util.List;

public class ProfileInterestAdapter extends RecyclerView.Adapter<ProfileInterestAdapter.EventHolder> {
    private List<UserInterest> userInterestList;
    private Context mContext;


    public ProfileInterestAdapter(Context mContext, List<UserInterest> userInterestList) {
        this.mContext = mContext;
        this.userInterestList = userInterestList;
    }


    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_interest, parent, false);
        return new EventHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        UserInterest userInterest = userInterestList.get(position);

        // Only the text is set, and it is set on every bind, so a reused row never shows a stale
        // title.
        holder.mInterestTV.setText(userInterest.getTitle());
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return userInterestList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_interest)
        TextView mInterestTV;


        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
