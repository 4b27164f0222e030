/*
 * Shows a searchable list of speakers, each row with photo, name, company, title and an add/added
 * label. mSpeakerList holds every speaker and mFilterList holds what the RecyclerView currently
 * shows; the filter rebuilds mFilterList from mSpeakerList and publishes it, while binding and
 * counting read only mFilterList. Taps on the add label are mapped back to an index in the full
 * list before reaching IOnItemChildClickListener, so callers can work on mSpeakerList directly.
 */
package com.valsato.common.home.event.schedule.speakerupdate.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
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

public class AllSpeakersRVAdapter extends RecyclerView.Adapter<AllSpeakersRVAdapter.EventHolder> implements Filterable {

    public static final int TAG = 1;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;



    private Context mContext;
    /**
     * Full list that every filter pass searches, held by reference as passed in.
     */
    private List<SpeakerDetails> mSpeakerList;
    /**
     * Rows currently displayed; it starts as the very same list object as mSpeakerList, so until a
     * filter publishes, changes to one show in the other.
     */
    private List<SpeakerDetails> mFilterList;



    public AllSpeakersRVAdapter(Context context, List<SpeakerDetails> speakerList) {
        this.mContext = context;
        this.mSpeakerList = speakerList;
        this.mFilterList = mSpeakerList;
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_speaker, parent, false);
        // Each holder copies the listeners at creation, so setters called after rows exist reach
        // only newly created holders.
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        // position indexes the filtered list, not the full one.
        SpeakerDetails speakerDetails = mFilterList.get(position);
        String image = speakerDetails.getImage();
        // Clearing the recycled ImageView cancels a Glide load started for an earlier row, so it
        // cannot land on top of the placeholder.
        if(image == null){
            Glide.clear(holder.mSpeakerIV);
            holder.mSpeakerIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        }
        else if(image != null){
            // The placeholder background is removed because a recycled view may still carry it;
            // the photo is fetched at 100x100 from a fixed base address plus the stored path.
            holder.mSpeakerIV.setBackground(null);
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/"+image).override(100, 100).into(holder.mSpeakerIV);
        }


        // The last name is appended only when present: first "A" and last "B" give "A B", a null
        // last name shows just "A".
        if(speakerDetails.getLastName() != null){
            holder.mNameTV.setText(speakerDetails.getFirstName() + " " + speakerDetails.getLastName());
        }
        else {
            holder.mNameTV.setText(speakerDetails.getFirstName());
        }
        holder.mCompanyTV.setText(speakerDetails.getCompany());
        holder.mTitleTV.setText(speakerDetails.getTitle());

        // The label is set on every bind because a recycled row keeps the text of its previous
        // speaker.
        if(speakerDetails.isAdded()){
            holder.mAddTV.setText(R.string.txt_added);
        }
        else {
            holder.mAddTV.setText(R.string.txt_add);
        }
    }

    @Override
    public int getItemCount() {
       return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query publishes the full list object itself, not a copy.
                if(charSequence == null || charSequence.length() == 0) {
                    filterResults.values = mSpeakerList;
                    filterResults.count = mSpeakerList.size();
                }
                else {
                    List<SpeakerDetails> filterList = new ArrayList<>();
                    for(SpeakerDetails itemModel: mSpeakerList) {
                        // Case-insensitive substring test on the first name only, done by
                        // upper-casing both sides: query "an" matches "Dana" and "ANNA".
                        if(itemModel.getFirstName().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            filterList.add(itemModel);
                        }
                    }
                    filterResults.values = filterList;
                    filterResults.count = filterList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after filtering; swaps the displayed list and redraws
                // every row, since no finer change notice is given.
                mFilterList = (List<SpeakerDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Non-static so onClick can read the adapter's two lists.
     */
    public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name) TextView mNameTV;
        @BindView(R.id.tv_company) TextView mCompanyTV;
        @BindView(R.id.tv_title) TextView mTitleTV;
        @BindView(R.id.tv_add) TextView mAddTV;
        @BindView(R.id.iv_speaker) ImageView mSpeakerIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView,
                           IOnItemClickListener onItemClickListener,
                           IOnItemChildClickListener onItemChildClickListener) {

            super(itemView);

            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;

            // Binding must come after super and before the listener lines, because mAddTV stays
            // null until bound.
            ButterKnife.bind(this, itemView);

            // Both the whole row and the add label route to onClick, but only the add label's id
            // leads to a callback.
            itemView.setOnClickListener(this);
            mAddTV.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while the row is being removed or not yet laid out, so there is
            // no item to report.
            if(getAdapterPosition() == RecyclerView.NO_POSITION) { return; }
            // Map the filtered position back to the position in the full list
            int position = mSpeakerList.indexOf(new SpeakerDetails(mFilterList.get(getAdapterPosition()).getId()));
            // If indexOf finds no match it returns -1, and the displayed position is passed on
            // instead.
            if(position < 0) { position = getAdapterPosition(); }

            switch (view.getId()) {

                case R.id.tv_add:
                    if(mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onAddClicked(position);
                    }
                    break;

            }
        }
    }

    /**
     * Called when a row's add label is tapped, with that speaker's index in the full list when it
     * is found there.
     */
    public interface IOnItemChildClickListener {

        void onAddClicked(int position);
    }

}
