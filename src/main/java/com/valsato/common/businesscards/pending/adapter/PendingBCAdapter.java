package com.valsato.common.businesscards.pending.adapter;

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
import com.valsato.common.network.models.response.BusinessCard;

import java.util.List;

public class PendingBCAdapter extends RecyclerView.Adapter<PendingBCAdapter.EventHolder> {

    private Context mContext;
    private List<BusinessCard> mBusinessCardList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Constructor for PendingBCAdapter
     *
     * @param context context of which adapter will used
     * @param businessCardList list of business card which we want to show
     */
    public PendingBCAdapter(Context context,List<BusinessCard> businessCardList) {
        mContext = context;
        mBusinessCardList = businessCardList;
    }

    /**
     * to set on business card click listener
     * @param listener listener object which describe that listener will listen business card click
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * This method will attach listener with adapter
     * @param listener reference
     */
    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bc_pending, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, final int position) {

        BusinessCard businessCard = mBusinessCardList.get(position);

        holder.mPersonNameTV.setText(businessCard.getSenderFirstName()
                + " " + businessCard.getSenderLastName());

        holder.mDesignationTV.setText(businessCard.getSenderDesignation());
        holder.mCompanyTV.setText(businessCard.getSenderCompany());

        if (businessCard.getSenderMobileNo() != null
                && !businessCard.getSenderMobileNo().isEmpty()) {
            holder.mMobileTV.setText(businessCard.getSenderMobileNo());
            holder.mMobileTV.setVisibility(View.VISIBLE);
        } else {
            holder.mMobileTV.setVisibility(View.GONE);
        }

        if (businessCard.getSenderEmailId() != null
                && !businessCard.getSenderEmailId().isEmpty()) {
            holder.mEmailTV.setText(businessCard.getSenderEmailId());
            holder.mEmailTV.setVisibility(View.VISIBLE);
        } else {
            holder.mEmailTV.setVisibility(View.GONE);
        }

        String profileImage = businessCard.getSenderUserProfilePic();

        if (profileImage == null) {
            Glide.clear(holder.mEventIV);
            holder.mEventIV.setBackground(
                    AppCompatResources.getDrawable(mContext,R.drawable.profile));
        } else if (profileImage != null) {
            /* set profile picture with Glide */
            holder.mEventIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + profileImage)
                    .override(100,100)
                    .into(holder.mEventIV);
        }

    }

    @Override
    public int getItemCount() {
        return mBusinessCardList.size();
    }

    /**
     * Callbacks for approve and reject clicks on items
     */
    public interface IOnItemChildClickListener {
        void onApproveItemClicked(int position);
        void onRejectItemClicked(int position);
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_event)
        ImageView mEventIV;

        /**
         * This view describe person's name in business card list item
         */
        @BindView(R.id.tv_person_name)
        TextView mPersonNameTV;

        /**
         * This view describe person's designation in business card list item
         */
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;

        /**
         * This view describe company name in business card list item
         */
        @BindView(R.id.tv_company)
        TextView mCompanyTV;

        /**
         * This view describe the mobile in business card list item
         */
        @BindView(R.id.tv_mobile)
        TextView mMobileTV;

        /**
         * This view describe the email in business card list item
         */
        @BindView(R.id.tv_email)
        TextView mEmailTV;

        @BindView(R.id.iv_approve)
        ImageView mApproveIV;

        @BindView(R.id.iv_reject)
        ImageView mRejectIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        /**
         * Constructor for EventHolder
         * @param v reference of the view
         */
        public EventHolder(View v, IOnItemClickListener listener,
                           IOnItemChildClickListener childListener) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);

            mOnItemClickListener = listener;
            mOnItemChildClickListener = childListener;

            mApproveIV.setOnClickListener(this);
            mRejectIV.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.card_business_view:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 1);
                    break;

                case R.id.iv_approve:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onApproveItemClicked(getAdapterPosition());
                    }
                break;

                case R.id.iv_reject:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onRejectItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

}
