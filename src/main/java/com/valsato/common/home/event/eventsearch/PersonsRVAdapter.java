/*
 * Shows person search results as rows of name, company, designation and profile picture. It stores
 * the list reference it is given rather than a copy. The owner therefore changes that list and
 * calls the notify methods to refresh, as EventSearchListActivity does. onCreateViewHolder
 * inflates list_item_speaker, EventHolder finds the row's views once, and onBindViewHolder fills
 * them from the row's PersonSearchData.
 */
package com.valsato.common.home.event.eventsearch;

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

    private Context mContext;
    private List<PersonSearchData> mPersonList;

    public PersonsRVAdapter(Context mContext, List<PersonSearchData> personList) {
        this.mContext = mContext;
        this.mPersonList = personList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_speaker, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, final int position) {
        // First and last names are joined by one space; a null part prints as the text "null"
        // through string concatenation, e.g. "Ana null".
        holder.mNameTV.setText(mPersonList.get(position).getFirstName() + " " + mPersonList.get(position).getLastName());
        holder.mCompanyTV.setText(mPersonList.get(position).getCompany());
        holder.mDesignationTV.setText(mPersonList.get(position).getContactPersonDesignation());
        String image = mPersonList.get(position).getProfilePic();
        // A picture is loaded with Glide only for a non-null value starting with "http"; otherwise
        // nothing is set on the ImageView in this call.
        if (image != null && (image.startsWith("http") || image.startsWith("https"))) {
            Glide.with(mContext).load(image).into(holder.mSpeakerIV);
        }

    }


    @Override
    public int getItemCount() {
        return mPersonList.size();
    }

    /**
     * Holds the row's views, looked up once at creation so binding a recycled row does no further
     * findViewById calls.
     */
    static class EventHolder extends RecyclerView.ViewHolder {

        TextView mNameTV;
        TextView mDesignationTV;
        TextView mCompanyTV;
        ImageView mSpeakerIV;
        ImageView speakerBookmark;


        public EventHolder(View itemView) {
            super(itemView);

            mNameTV = (TextView) itemView.findViewById(R.id.tv_name);
            mDesignationTV = (TextView) itemView.findViewById(R.id.tv_designation);
            mCompanyTV = (TextView) itemView.findViewById(R.id.tv_company);
            mSpeakerIV = (ImageView) itemView.findViewById(R.id.iv_speaker);
            speakerBookmark = (ImageView) itemView.findViewById(R.id.iv_speaker_bookmark);
        }
    }
}
