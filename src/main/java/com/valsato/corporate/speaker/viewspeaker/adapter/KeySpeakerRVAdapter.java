/*
 * Shows speaker rows in a RecyclerView and filters them by a search string. mSpeakerList holds
 * every speaker and mFilterList the rows currently shown; they start as the same list, and each
 * filter run replaces mFilterList with either a new list of matches or mSpeakerList itself.
 * Binding, counting and click lookup read mFilterList, while filtering scans mSpeakerList. Row
 * clicks are converted back into mSpeakerList positions before they reach the listeners.
 */
package com.valsato.corporate.speaker.viewspeaker.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.SpeakerDetails;

import java.util.ArrayList;
import java.util.List;

public class KeySpeakerRVAdapter extends RecyclerView.Adapter<KeySpeakerRVAdapter.EventHolder>
        implements Filterable {

    /**
     * Used for Glide loads and for the placeholder drawable.
     */
    private Context mContext;
    private List<SpeakerDetails> mSpeakerList;
    private List<SpeakerDetails> mFilterList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Keeps the caller's list object rather than a copy, so changes the owner makes to it appear
     * after notifyDataSetChanged or the next filter run.
     */
    public KeySpeakerRVAdapter(Context context, List<SpeakerDetails> mSpeakerList) {
        this.mContext = context;
        this.mSpeakerList = mSpeakerList;
        this.mFilterList = mSpeakerList;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    /**
     * Returns the rows currently shown, which after a non-empty search is a separate list from the
     * full one.
     */
    public List<SpeakerDetails> getFilterList() {
        return mFilterList;
    }


    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_key_speaker, parent, false);
        // Listeners are handed to each holder when it is created, so the setters must be called
        // before rows are laid out for those holders to see them.
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        SpeakerDetails speakerDetails = mFilterList.get(position);
        // Shows "first last" when a last name is present, e.g. "Ada" and "Lovelace" give "Ada
        // Lovelace"; an empty or null last name leaves just the first name.
        if (!TextUtils.isEmpty(speakerDetails.getLastName()))
            holder.mNameTV.setText(String.format("%s %s", speakerDetails.getFirstName(), speakerDetails.getLastName()));
        else
            holder.mNameTV.setText(speakerDetails.getFirstName());
        holder.mDesignationTV.setText(speakerDetails.getDesignation());
        holder.mCompanyV.setText(speakerDetails.getCompany());
        if (speakerDetails.isKeySpeaker())
            holder.mToggleSwitch.setChecked(true);
        else
            holder.mToggleSwitch.setChecked(false);

        // Holders are reused, so each branch undoes what the other sets: with no image, any
        // pending Glide load is cleared and the profile placeholder becomes the background; with
        // an image, that background is removed before loading.
        String speakerImg = speakerDetails.getImage();
        if (speakerImg == null) {
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setBackground(AppCompatResources.getDrawable
                    (mContext, R.drawable.profile));
        } else if (speakerImg != null) {
            holder.mSpeakerIV.setBackground(null);
            // The stored image value is a path appended to a fixed base URL, and the image is
            // resized to 100 by 100 pixels.
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + speakerImg)
                    .override(100, 100).into(holder.mSpeakerIV);
        }
    }


    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    /**
     * Holds one row's views, bound by ButterKnife, and forwards clicks on the row, the switch and
     * the delete and edit icons.
     */
    public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_speaker)
        ImageView mSpeakerIV;
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_company)
        TextView mCompanyV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.switch_on_off)
        SwitchCompat mToggleSwitch;
        @BindView(R.id.iv_delete)
        ImageView mDeleteIV;
        @BindView(R.id.iv_edit)
        ImageView mEditIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener mItemClickListener,
                           IOnItemChildClickListener mItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = mItemClickListener;
            this.mOnItemChildClickListener = mItemChildClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
            mToggleSwitch.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks on a holder no longer tied to a row report NO_POSITION and are dropped.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION)
                return;
            // Map the filtered row back to its index in the full speaker list
            int position = mSpeakerList.indexOf(new SpeakerDetails(mFilterList
                    .get(adapterPosition).getId()));
            // If no match is found the shown position is passed on unchanged. For example, if a
            // search leaves full-list speakers 3 and 7 visible, a click on the second visible row
            // has adapterPosition 1 and is reported as 7.
            if (position < 0)
                position = adapterPosition;
            // Dispatches by the clicked view's id; any other view, i.e. the row itself, goes to
            // the plain item listener with 0 as its third argument.
            switch (v.getId()) {
                case R.id.switch_on_off:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onMakeKeySpeakerClicked(position);
                    break;
                case R.id.iv_delete:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onDeleteClicked(position);
                    break;
                case R.id.iv_edit:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onEditClicked(position);
                    break;
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, position, 0);
                    break;
            }


        }
    }

    /**
     * Builds a new Filter on each call; Android runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<SpeakerDetails> filteredList = null;
                // A null or empty constraint restores the full list instead of matching every
                // speaker one by one.
                if (constraint != null && constraint.length() != 0) {
                    filteredList = new ArrayList<>();
                    for (SpeakerDetails speakerDetails : mSpeakerList) {
                        String phone = speakerDetails.getPhone();
                        // A missing phone counts as empty text, which matches no non-empty query.
                        if (phone == null)
                            phone = "";
                        // First name and email are compared case-insensitively by upper-casing
                        // both sides, while the phone is matched on the raw query; a speaker is
                        // kept if any of the three contains it.
                        if (speakerDetails.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())
                                || speakerDetails.getEmail().toUpperCase().contains(constraint.toString().toUpperCase())
                                || phone.contains(constraint.toString()))
                            filteredList.add(speakerDetails);
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();

                } else {
                    results.values = mSpeakerList;
                    results.count = mSpeakerList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result list and redraws every row; after an empty query this is
                // mSpeakerList itself again.
                mFilterList = (List<SpeakerDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Receives row actions with positions that index the full speaker list, or the shown position
     * when the speaker is not found there.
     */
    public interface IOnItemChildClickListener {
        void onMakeKeySpeakerClicked(int position);

        void onDeleteClicked(int position);

        void onEditClicked(int position);
    }
}
