/*
 * Binds a list of person search results to rows from R.layout.list_item_speaker. Each row shows
 * the full name, company and designation, and loads the profile picture with Glide when it is a
 * web address. The list is held by reference, so the owner adds to it and calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.valsato.common.activity.eventattendees.attendeesearch.adapter;

import android.content.Context;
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
import com.valsato.common.network.models.response.PersonSearchData;

import java.util.List;

public class PersonsRVAdapter extends RecyclerView.Adapter<PersonsRVAdapter.EventHolder> {

    private Context mContext;
    private List<PersonSearchData> mPersonList;

    /**
     * Row holder filled by ButterKnife.bind. All five ids must exist in the row layout, or
     * building a holder throws.
     */
    static class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.iv_speaker)
        ImageView mSpeakerIV;
        @BindView(R.id.iv_speaker_bookmark)
        ImageView speakerBookmark;

        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public PersonsRVAdapter(Context context, List<PersonSearchData> personList) {
        this.mContext = context;
        this.mPersonList = personList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_speaker, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        PersonSearchData person = mPersonList.get(position);
        // First and last name are joined with one space: "Asha" and "Rao" show as "Asha Rao"; a
        // company's account has no last name and shows its first name alone.
        if (person.getLastName() != null)
            holder.mNameTV.setText(person.getFirstName()+" "+person.getLastName());
        else
            holder.mNameTV.setText(person.getFirstName());
        holder.mCompanyTV.setText(person.getCompany());
        holder.mDesignationTV.setText(person.getContactPersonDesignation());

        // getProfilePic may return null; a null value is treated like any value that is not a web
        // address.
        String imgUrl = person.getProfilePic();

        // Any value starting with "https" also starts with "http", so the first test alone
        // decides. For any other value nothing is loaded, and the ImageView is cleared so it does
        // not show the picture from its previous binding.
        if (imgUrl != null && (imgUrl.startsWith("http") || imgUrl.startsWith("https"))) {
            // Glide.with(mContext) uses the context passed to the constructor, not the row's own
            // context.
            Glide.with(mContext).load(imgUrl).into(holder.mSpeakerIV);
        } else {
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return mPersonList.size();
    }


}
