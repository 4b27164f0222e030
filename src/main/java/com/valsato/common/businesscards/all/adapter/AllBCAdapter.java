/*
 * Shows business cards in a RecyclerView and lets them be narrowed by a first-name prefix. Two
 * lists are kept: mBusinessCardList is the full list given at construction, and mFilterList holds
 * the rows currently shown and is replaced by each filter pass. Binding reads from mFilterList.
 * Click handling maps the clicked row back to its index in the full list before calling the
 * listeners, so callers mostly receive unfiltered positions. Each holder copies the listeners when
 * it is built, so they must be set before rows are created.
 */
package com.valsato.common.businesscards.all.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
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
import com.valsato.common.businesscards.all.AllBusinessCardFragment;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.BusinessCard;

import java.util.ArrayList;
import java.util.List;

public class AllBCAdapter extends RecyclerView.Adapter<AllBCAdapter.EventHolder> implements Filterable {

    /**
     * Passed as the third onItemClick argument when a whole card is clicked; AlphabetsAdapter
     * reports 0 instead.
     */
    public final static int TAG = 1;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;
    private Context mContext;
    private List<BusinessCard> mBusinessCardList;
    /**
     * Starts as the same instance as mBusinessCardList. After a filter pass it is that pass's
     * result list.
     */
    private List<BusinessCard> mFilterList;

    /**
     * The caller's list is stored, not copied, so its later changes show in both fields until a
     * filter runs.
     */
    public AllBCAdapter(Context context, List<BusinessCard> businessCardList) {
        this.mContext = context;
        this.mBusinessCardList = businessCardList;
        this.mFilterList = businessCardList;
    }

    /**
     * Only holders created after this call get the new listener, because onCreateViewHolder hands
     * the current value to each new holder.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bc_all, parent, false);
        EventHolder viewHolder = new EventHolder(cardView, mOnItemClickListener, mOnItemChildClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {

        // position indexes the filtered list, not the full list.
        BusinessCard bcInfo = mFilterList.get(position);
        // The last name is appended only when present. For example, "Ana" with "Lee" shows "Ana
        // Lee", and "Ana" with null shows "Ana".
        if (bcInfo.getSenderLastName() != null)
            holder.mPersonNameTV.setText(bcInfo.getSenderFirstName() + " " + bcInfo.getSenderLastName());
        else
            holder.mPersonNameTV.setText(bcInfo.getSenderFirstName());

        // The text is blanked explicitly because holders are recycled; otherwise a previous row's
        // designation would stay visible.
        if (bcInfo.getSenderDesignation() != null) {
            holder.mDesignationTV.setText(bcInfo.getSenderDesignation());
        } else {
            holder.mDesignationTV.setText("");
        }

        if (bcInfo.getSenderCompany() != null) {
            holder.mCompanyTV.setText(bcInfo.getSenderCompany());
        } else {
            holder.mCompanyTV.setText("");
        }

        // The mobile number is hidden when it is null or empty. Its text is only set when it is
        // shown.
        if (bcInfo.getSenderMobileNo() != null && !bcInfo.getSenderMobileNo().isEmpty()) {
            holder.mMobileTV.setText(bcInfo.getSenderMobileNo());
            holder.mMobileTV.setVisibility(View.VISIBLE);
        } else {
            holder.mMobileTV.setVisibility(View.GONE);
        }

        if (bcInfo.getSenderEmailId() != null && !bcInfo.getSenderEmailId().isEmpty()) {
            holder.mEmailTV.setText(bcInfo.getSenderEmailId());
            holder.mEmailTV.setVisibility(View.VISIBLE);
        } else {
            holder.mEmailTV.setVisibility(View.GONE);
        }

        holder.mStarIV.setSelected(bcInfo.isStared());

        String profilePic = bcInfo.getSenderUserProfilePic();

        // With no picture, Glide.clear cancels any pending load on this recycled view, so an
        // earlier row's image cannot arrive later. The placeholder is set as the background.
        if (profilePic == null) {
            Glide.clear(holder.mEventIV);
            holder.mEventIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (profilePic != null) {
            // The placeholder background is removed, then the image is loaded from the S3 host
            // plus the stored path and resized to 100 by 100.
            holder.mEventIV.setBackground(null);
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + profilePic)
                    .override(100, 100).into(holder.mEventIV);
        }

        // TextUtils.isEmpty treats null and "" alike, so the edit icon appears only when a note
        // has text.
        if (TextUtils.isEmpty(bcInfo.getNote())) {
            holder.mEditIV.setVisibility(View.GONE);
        } else
            holder.mEditIV.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it matches the positions used in
        // onBindViewHolder.
        return mFilterList.size();
    }

    /**
     * Non-static so that onClick can read the adapter's two lists.
     */
    public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_person_name)
        TextView mPersonNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyTV;
        @BindView(R.id.tv_mobile)
        TextView mMobileTV;
        @BindView(R.id.tv_email)
        TextView mEmailTV;
        @BindView(R.id.iv_event)
        ImageView mEventIV;
        @BindView(R.id.iv_star)
        ImageView mStarIV;
        @BindView(R.id.iv_edit)
        ImageView mEditIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            // The row, the star icon and the edit icon all route their clicks to onClick below,
            // which tells them apart by view id.
            itemView.setOnClickListener(this);
            mStarIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Clicks that arrive while the row has no adapter position, such as during removal,
            // are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // A BusinessCard is built from the row's sender profile id and found in the full list
            // with indexOf, which relies on BusinessCard's equals.
            int index = mBusinessCardList.indexOf(new BusinessCard(mFilterList.get(getAdapterPosition()).getSenderUserProfileId()));
            // If the card is not found, the filtered position is used instead.
            if (index < 0)
                index = getAdapterPosition();

            switch (v.getId()) {

                case R.id.iv_edit:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onEditClicked(index);
                    break;

                case R.id.iv_star:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onStarClicked(index);
                    break;

                case R.id.card_business_view:
                    // Whole-card clicks are forwarded only when the listener is an
                    // AllBusinessCardFragment, tagged with TAG.
                    if (mOnItemClickListener != null && mOnItemClickListener instanceof AllBusinessCardFragment) {
                        mOnItemClickListener.onItemClick(v, index, TAG);
                    }
                    break;

                // Clicks on any other view id are forwarded with 0 as the tag.
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, index, 0);
                    }
            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            //Automatic on background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();

                // A null or empty query restores the full list instance itself.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.values = mBusinessCardList;
                    filterResults.count = mBusinessCardList.size();
                } else {
                    List<BusinessCard> filteredList = new ArrayList<>();
                    for (BusinessCard card : mBusinessCardList) {
                        // The match is a case-insensitive prefix test on the first name. For
                        // example, "an" matches "Ana" and "ANDREW" but not "Joan".
                        if (card.getSenderFirstName().toUpperCase().startsWith(charSequence.toString().toUpperCase())) {
                            filteredList.add(card);
                        }
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                }

                return filterResults;
            }

            //Automatic on UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the list and calling notifyDataSetChanged redraws every row from the
                // new results.
                mFilterList = (List<BusinessCard>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives star and edit taps with the index resolved in onClick.
     */
    public interface IOnItemChildClickListener {
        void onStarClicked(int index);

        void onEditClicked(int index);
    }
}
