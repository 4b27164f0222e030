/*
 * Shows a list of CorporateUsersData entries as rows, each holding a name, designation, company,
 * photo and two buttons. The adapter reads the list it was given on every bind and count.
 * EventHolder binds a row's views and turns clicks into calls on the two listener interfaces,
 * passing the row's current adapter position. A holder takes the listeners when it is created, so
 * they should be set before the RecyclerView first creates rows.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.CorporateUsersData;

import java.util.List;

public class DelegatesRVAdapter extends RecyclerView.Adapter<DelegatesRVAdapter.EventHolder> {

    private Context mContext;
    /**
     * Kept by reference rather than copied, so changes the caller makes to the list are seen on
     * the next bind or count.
     */
    private List<CorporateUsersData> mDelegateList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public DelegatesRVAdapter(Context context, List<CorporateUsersData> delegateList) {
        mContext = context;
        mDelegateList = delegateList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_corporate_delegates, parent, false);
        // The holder keeps the listener references it gets here, so a later setter call does not
        // reach holders that already exist.
        EventHolder holder = new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        CorporateUsersData delegate = mDelegateList.get(position);

        // Shows the first name alone when there is no last name, so no trailing space is added;
        // otherwise the two are joined by one space.
        if (delegate.getLastName() != null) {
            holder.mNameTV.setText(delegate.getFirstName() + " " + delegate.getLastName());
        } else {
            holder.mNameTV.setText(delegate.getFirstName());
        }

        holder.mDesignationTV.setText(delegate.getDesignation());
        holder.mCompanyV.setText(delegate.getCompany());

        String imgUrl = delegate.getProfilePic();

        // Rows are recycled, so this branch first cancels any earlier Glide load into the view and
        // then shows the default profile drawable as its background. Without the clear, a pending
        // load could put another delegate's photo in this row.
        if (imgUrl == null) {
            Glide.clear(holder.mDelegateIV);
            holder.mDelegateIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (imgUrl != null) {
            holder.mDelegateIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + imgUrl)
                    .override(100, 100)
                    .into(holder.mDelegateIV);
        }
    }

    @Override
    public int getItemCount() {
        return mDelegateList.size();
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

        @BindView(R.id.rv_tags)
        RecyclerView mTagsRV;

        @BindView(R.id.btn_message)
        Button mMessageBTN;

        @BindView(R.id.btn_exchange_card)
        Button mExchangeCardBTN;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row's nested tag list scrolls horizontally; no adapter is attached to it here.
            mTagsRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            itemView.setOnClickListener(this);
            mMessageBTN.setOnClickListener(this);
            mExchangeCardBTN.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click can arrive after the row was removed or while layout is pending, when the
            // position is NO_POSITION; such clicks are dropped rather than reported as -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The clicked view's id picks the callback. The two buttons go to the child listener,
            // and any other view, which is the row itself, goes to the item listener with 0 as the
            // last argument. Each callback is skipped when its listener is null.
            switch (v.getId()) {
                case R.id.btn_message:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onMessageClicked(getAdapterPosition());
                    break;
                case R.id.btn_exchange_card:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onExchangeCardClicked(getAdapterPosition(), v);
                    break;
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    break;
            }
        }
    }

    /**
     * Callbacks for the row's buttons, each given the adapter position of its row.
     */
    public interface IOnItemChildClickListener {

        void onMessageClicked(int position);

        void onExchangeCardClicked(int position, View v);

        void onBookmarkClicked(int position);
    }
}
