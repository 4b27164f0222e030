/*
 * Feeds the sent business cards to a RecyclerView, one row per card showing the receiver's name,
 * designation, company and profile picture. The card list is shared by reference with the caller,
 * which changes it and then notifies the adapter. Each EventHolder forwards taps on its approve
 * and pending icons to an IOnItemChildClickListener with the row's adapter position.
 */
package com.valsato.common.businesscards.sent.adapter;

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
import com.valsato.common.network.models.response.BusinessCard;

import java.util.List;

public class SentBCAdapter extends RecyclerView.Adapter<SentBCAdapter.EventHolder> {

    private Context mContext;
    /**
     * Same object the caller passed in, so getItemCount and onBindViewHolder always read the
     * caller's current contents.
     */
    private List<BusinessCard> mBusinessCardList;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public SentBCAdapter(Context context, List<BusinessCard> businessCardList) {
        this.mContext = context;
        this.mBusinessCardList = businessCardList;
    }

    /**
     * Must be called before rows are created, since the listener is handed to each holder in
     * onCreateViewHolder and holders made earlier keep the old value.
     */
    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bc_sent, parent, false);
        return new EventHolder(view, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder eventHolder, int position) {
        BusinessCard businessCard =  this.mBusinessCardList.get(position);

        // For first name Ana and last name Ruiz the row shows Ana Ruiz; without a last name only
        // the first name is shown.
        if(businessCard.getReceiverLastName() != null) {
            eventHolder.mPersonNameTV.setText(businessCard.getReceiverFirstName() + ' ' + businessCard.getReceiverLastName());
        }else {
            eventHolder.mPersonNameTV.setText(businessCard.getReceiverFirstName());
        }
        // Empty text is set instead of skipping, because recycled holders would otherwise keep the
        // previous card's designation; the same holds for company below.
        if(businessCard.getReceiverDesignation() != null )
        eventHolder.mDesignationTV.setText(businessCard.getReceiverDesignation());
        else
        eventHolder.mDesignationTV.setText("");

        if(businessCard.getReceiverCompany() != null )
            eventHolder.mCompanyTV.setText(businessCard.getReceiverCompany());
        else
            eventHolder.mCompanyTV.setText("");

        String profilePic = businessCard.getReceiverUserProfilePic();
        // Clearing any pending or loaded image for this view stops a recycled row from showing an
        // earlier card's picture, and the placeholder is applied as the view's background.
        if(profilePic == null){
            Glide.clear(eventHolder.mEventIV);
            eventHolder.mEventIV.setBackground(AppCompatResources.getDrawable(this.mContext, R.drawable.profile));
        }else {
            // The stored picture path is appended to a fixed storage host and loaded resized to
            // 100 by 100 pixels.
            if(profilePic != null)
            Glide.with(this.mContext).load("https://s3.us-east-2.amazonaws.com/" + profilePic).override(100, 100).into(eventHolder.mEventIV);
        }
    }

    @Override
    public int getItemCount() {
        return this.mBusinessCardList.size();
    }

    /**
     * Holds one row's views; mobile and email are bound but hidden for every row.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @BindView(R.id.iv_approve)
        ImageView mApproveIV;
        @BindView(R.id.iv_pending)
        ImageView mPendingIV;


        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View view, IOnItemChildClickListener onItemChildClickListener) {
            super(view);
            ButterKnife.bind(this, view);

            this.mOnItemChildClickListener = onItemChildClickListener;

            // Both icons share this holder as click handler, and onClick tells them apart by view
            // id.
            this.mApproveIV.setOnClickListener(this);
            this.mPendingIV.setOnClickListener(this);

            this.mMobileTV.setVisibility(View.GONE);
            this.mEmailTV.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_approve:
                    if(this.mOnItemChildClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is no
                        // longer part of the adapter's current data, so receivers should check it
                        // before indexing.
                        this.mOnItemChildClickListener.onApproveItemClicked(this.getAdapterPosition());
                    }
                    break;
                case R.id.iv_pending:
                    if(this.mOnItemChildClickListener != null) {
                        this.mOnItemChildClickListener.onPendingItemClicked(this.getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks for taps on a row's pending and approve icons, each given that row's adapter
     * position.
     */
    public interface IOnItemChildClickListener {
        void onPendingItemClicked(int position);
        void onApproveItemClicked(int position);
    }
}
