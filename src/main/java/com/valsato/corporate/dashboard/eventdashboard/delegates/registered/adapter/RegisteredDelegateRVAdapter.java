/*
 * Shows an event's delegates in a RecyclerView and filters them by name. It keeps the full list
 * and a displayed list that starts as the same list; every count, bind and click position refers
 * to the displayed list, which the Filter replaces. Each row shows the name, email, phone, company
 * and a Glide-loaded photo, and disables the check-in button for delegates who are already checked
 * in. Clicks on the row, the details button and the check-in button go to the two listeners, which
 * holders copy when they are created.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredPresenter;

import java.util.ArrayList;
import java.util.List;

public class RegisteredDelegateRVAdapter extends RecyclerView.Adapter<RegisteredDelegateRVAdapter.EventHolder> implements Filterable {

    /**
     * mDelegateList is the unfiltered source and mFilterList is what is displayed. Both refer to
     * the caller's list until a non-empty query builds a new list.
     */
    private List<CorporateUsersData> mDelegateList,mFilterList;

    private Context mContext;

    private IOnItemChildClickListener mOnItemChildClickListener;

    private IOnItemClickListener mOnItemClickListener;

    private IRegisteredPresenter mPresenter;

    public RegisteredDelegateRVAdapter(Context context, List<CorporateUsersData> delegates, IRegisteredPresenter presenter) {
        mContext = context;
        mDelegateList = delegates;
        mPresenter = presenter;
        mFilterList = delegates;
    }

    /**
     * Both listeners must be set before onCreateViewHolder runs; holders built earlier keep
     * whatever listener they were given.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_corporate_registered_delegates, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener,mFilterList);
    }

    @Override
    public void onBindViewHolder(RegisteredDelegateRVAdapter.EventHolder holder, int position) {
        // position indexes the filtered list. The holder also receives that list, so a details
        // click reports the list the position belongs to, even for holders created before the
        // latest filter.
        CorporateUsersData delegate = mFilterList.get(position);
        holder.mFilterList = mFilterList;

        holder.mNameTV.setText(delegate.getFirstName() + " " + delegate.getLastName());
        holder.mDesignationTV.setText(delegate.getEmail());
        holder.mCompanyTV.setText(delegate.getPhone());

        String profilePic = delegate.getProfilePic();
        // Glide.clear cancels any load still pending from an earlier delegate on this recycled
        // view, so it cannot overwrite the placeholder. The placeholder sits on the background
        // while photos go into the image, which is why the other branch clears the background.
        if (profilePic == null) {
            Glide.clear(holder.mDelegateIV);
            holder.mDelegateIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (profilePic != null) {
            holder.mDelegateIV.setBackground(null);
            // override makes Glide decode the image at 100 by 100 pixels instead of the view's
            // measured size.
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + profilePic)
                    .override(100, 100)
                    .into(holder.mDelegateIV);
        }

        // A null company is shown as an empty string, so a recycled row does not keep the previous
        // delegate's company.
        if (delegate.getCompany() != null){
            holder.mTicketNameTV.setText(delegate.getCompany());
        } else {
            holder.mTicketNameTV.setText("");
        }

        // Both branches set the background, text color and enabled state because holders are
        // recycled. A row disabled for a checked-in delegate must get the saved default look back
        // when it later shows a delegate who is not checked in.
        if (delegate.isCheckedin()) {
            holder.mAcceptCheckInBTN.setBackgroundResource(R.color.disable_grey);
            holder.mAcceptCheckInBTN.setTextColor(Color.parseColor("#BDBDBD"));
            holder.mAcceptCheckInBTN.setEnabled(false);
        } else {
            holder.mAcceptCheckInBTN.setBackground(holder.mDefaultCheckInBg);
            holder.mAcceptCheckInBTN.setTextColor(holder.mDefaultCheckInTextColors);
            holder.mAcceptCheckInBTN.setEnabled(true);
        }
    }

    /**
     * onViewDetails receives the list along with the position so the receiver can look up the
     * delegate in the list the row came from. onAcceptCheckIn receives only the position, which
     * indexes the adapter's current filtered list.
     */
    public interface IOnItemChildClickListener {
        void onViewDetails(int position, List<CorporateUsersData> list);

        void onAcceptCheckIn(int position);
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_email)
        TextView mDesignationTV;

        @BindView(R.id.tv_mobile)
        TextView mCompanyTV;

        @BindView(R.id.tv_ticket_name)
        TextView mTicketNameTV;

        @BindView(R.id.iv_delegate)
        ImageView mDelegateIV;

        @BindView(R.id.btn_view_details)
        Button mViewDetailsBTN;

        @BindView(R.id.btn_accept_checkin)
        Button mAcceptCheckInBTN;

        private IOnItemClickListener mOnItemClickListener;

        private IOnItemChildClickListener mOnItemChildClickListener;

        List<CorporateUsersData> mFilterList;

        /**
         * Both values are read in the constructor before any bind changes the button, so they keep
         * the layout's original look for restoring enabled rows.
         */
        private Drawable mDefaultCheckInBg;

        private ColorStateList mDefaultCheckInTextColors;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener,List<CorporateUsersData> filterList) {
            super(itemView);

            // Binding must come first, because the lines below read mAcceptCheckInBTN and
            // mViewDetailsBTN, which are null until ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            mFilterList = filterList;
            mDefaultCheckInBg = mAcceptCheckInBTN.getBackground();
            mDefaultCheckInTextColors = mAcceptCheckInBTN.getTextColors();
            itemView.setOnClickListener(this);
            mViewDetailsBTN.setOnClickListener(this);
            mAcceptCheckInBTN.setOnClickListener(this);
        }

        /**
         * The row and both buttons share this handler and the view id picks the callback. Any id
         * other than the two buttons means the row itself was tapped, which is reported with a
         * fixed 0 as the third argument.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_view_details:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onViewDetails(getAdapterPosition(),mFilterList);
                    }
                    break;

                case R.id.btn_accept_checkin:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onAcceptCheckIn(getAdapterPosition());
                    }
                    break;

                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * A new Filter is made on each call. Android's Filter runs performFiltering on a worker thread
     * and publishResults on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the full list itself, not a copy, so mFilterList
                // again refers to mDelegateList.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.values = mDelegateList;
                    filterResults.count = mDelegateList.size();
                }
                else {
                    List<CorporateUsersData> filterResultsData = new ArrayList<>();
                    for (CorporateUsersData data : mDelegateList) {
                        // Matching is a case-insensitive substring test on "FIRST LAST", or on the
                        // first name alone when the last name is null or empty. For example, the
                        // query "n sm" becomes "N SM" and matches first name Ann, last name Smith
                        // through "ANN SMITH".
                        String firstName = data.getFirstName().toUpperCase();
                        String lastName = data.getLastName() != null ? data.getLastName().toUpperCase() : null;
                        String fullName = null;
                        if (lastName != null && !lastName.isEmpty()){
                            fullName = firstName + " " + lastName;
                        }else {
                            fullName = firstName;
                        }
                        if (fullName.contains(charSequence.toString().toUpperCase())) {
                            filterResultsData.add(data);
                        }
                    }
                    filterResults.values = filterResultsData;
                    filterResults.count = filterResultsData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged is used because any part of the list may have changed; rows
                // bound afterwards take the new list in onBindViewHolder.
                mFilterList = (List<CorporateUsersData>)filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
