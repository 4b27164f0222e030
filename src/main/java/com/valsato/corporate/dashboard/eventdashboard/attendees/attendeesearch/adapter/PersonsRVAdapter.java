/*
 * RecyclerView adapter listing person search results in list_item_speaker rows. Each row shows the
 * person's name, company and designation and loads the profile picture with Glide. EventHolder
 * looks its views up once with findViewById, so binding only sets values.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.List;

public class PersonsRVAdapter extends RecyclerView.Adapter<PersonsRVAdapter.EventHolder> {

    /**
     * Kept by reference, so the row count and positions come straight from the caller's list.
     */
    private List<PersonSearchData> mPersonList;
    private Context mContext;

    public PersonsRVAdapter(Context context, List<PersonSearchData> personList) {
        mContext = context;
        mPersonList = personList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_speaker, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // A null last name is left out: first "X" with last "Y" shows "X Y", while first "X" with
        // a null last name shows just "X".
        if (mPersonList.get(position).getLastName() != null)
            holder.mNameTV.setText(mPersonList.get(position).getFirstName() + " " + mPersonList.get(position).getLastName());
        else
            holder.mNameTV.setText(mPersonList.get(position).getFirstName());
        holder.mCompanyTV.setText(mPersonList.get(position).getCompany());
        holder.mDesignationTV.setText(mPersonList.get(position).getContactPersonDesignation());

        String profilePic = mPersonList.get(position).getProfilePic();
        // startsWith("http") already matches values beginning with "https", so any value beginning
        // with http is loaded and everything else, including null, takes the else branch.
        if (profilePic != null && (profilePic.startsWith("http") || profilePic.startsWith("https"))) {
            Glide.with(mContext).load(profilePic).into(holder.mSpeakerIV);
        } else {
            // The cast selects the String overload of load; issuing a request with a null model
            // into the view replaces the request left on a recycled row, so it does not keep the
            // previous person's picture.
            Glide.with(mContext).load((String) null).into(holder.mSpeakerIV);
        }

    }

    @Override
    public int getItemCount() {
        return mPersonList.size();
    }

    /**
     * Views are found once, when the holder is created, and reused each time the row is rebound.
     */
    static class EventHolder extends RecyclerView.ViewHolder {
        ImageView mSpeakerIV;
        ImageView speakerBookmark;
        TextView  mNameTV;
        TextView  mDesignationTV;
        TextView  mCompanyTV;

        public EventHolder(View view) {
            super(view);
            mNameTV = (TextView) view.findViewById(R.id.tv_name);
            mDesignationTV = (TextView) view.findViewById(R.id.tv_designation);
            mCompanyTV = (TextView) view.findViewById(R.id.tv_company);
            mSpeakerIV = (ImageView) view.findViewById(R.id.iv_speaker);
            speakerBookmark = (ImageView) view.findViewById(R.id.iv_speaker_bookmark);
        }

    }

}
