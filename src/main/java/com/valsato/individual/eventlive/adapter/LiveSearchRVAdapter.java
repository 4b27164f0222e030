/*
 * Shows people as search-result rows with name, designation, company and profile picture, and
 * reports clicks on a row or on its message and card-exchange views. Listeners are set on the
 * adapter, copied into each holder when it is created, and the holder routes each click by view id
 * to one of them with the row's adapter position. The adapter keeps the caller's list rather than
 * a copy, so the caller must notify it after changing that list.
 */
package com.valsato.individual.eventlive.adapter;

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
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.individual.eventlive.model.UserData;

import java.util.List;

public class LiveSearchRVAdapter extends RecyclerView.Adapter<LiveSearchRVAdapter.EventHolder> {

    private Context mContext;
    private List<UserData> mDelegatesList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public LiveSearchRVAdapter(Context context, List<UserData> delegatesList) {
        mContext = context;
        mDelegatesList = delegatesList;

    }

    /**
     * Holders copy the listener when they are created, so it must be set before rows are first
     * built; holders made earlier keep the old value.
     */
    public void setOnItemClickListener(IOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_live_search, parent, false);
        return new EventHolder(v, mOnItemClickListener, mOnItemChildClickListener);

    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        UserData delegates = mDelegatesList.get(position);
        // With first name "Ann" and last name "Lee" the row shows "Ann Lee"; with a null last name
        // it shows just "Ann".
        if (delegates.getLastName() != null) {
            holder.mNameTV.setText(delegates.getFirstName() + " " + delegates.getLastName());
        } else {
            holder.mNameTV.setText(delegates.getFirstName());
        }

        // Null values get empty text rather than being skipped, because holders are reused and
        // would otherwise keep the previous row's text.
        if (delegates.getDesignation() != null) {
            holder.mDesignationTV.setText(delegates.getDesignation());
        } else {
            holder.mDesignationTV.setText("");
        }

        if (delegates.getCompany() != null) {
            holder.mCompanyV.setText(delegates.getCompany());
        } else {
            holder.mCompanyV.setText("");
        }

        String imagePath = delegates.getUserProfilePic();
        // A non-null path is appended to a fixed storage host prefix and loaded at 100 by 100
        // pixels. A null path still goes through Glide, so a reused row drops the picture it
        // showed before.
        if (imagePath != null) {
            Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + imagePath).override(100, 100).into(holder.mDelegateIV);
        } else {
            Glide.with(mContext).load((String) null).into(holder.mDelegateIV);
        }
    }

    @Override
    public int getItemCount() {
        return mDelegatesList.size();
    }

    /**
     * Callbacks for the two action views inside a row, each given the row's adapter position.
     */
    public interface IOnItemChildClickListener {
        void onExchangeCardClicked(int position);

        void onMessageClicked(int position);
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_designation)
        TextView mDesignationTV;
        @BindView(R.id.tv_company)
        TextView mCompanyV;
        @BindView(R.id.iv_delegate)
        ImageView mDelegateIV;
        @BindView(R.id.tv_message)
        TextView mMessageTV;
        @BindView(R.id.tv_exchange_card)
        TextView mExchangeCardTV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener listener, IOnItemChildClickListener childListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mOnItemClickListener = listener;
            mOnItemChildClickListener = childListener;
            itemView.setOnClickListener(this);
            mMessageTV.setOnClickListener(this);
            mExchangeCardTV.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Message and card-exchange clicks go to the child listener; any other view, in
            // practice the row itself, goes to the item listener with 0 as the third argument.
            // Either listener may be null, and the position is passed as is, so it can be
            // RecyclerView.NO_POSITION while a layout is pending.
            switch (view.getId()) {
                case R.id.tv_message:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onMessageClicked(getAdapterPosition());
                    }
                    break;
                case R.id.tv_exchange_card:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onExchangeCardClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
            }

        }
    }
}
