/*
 * Shows a list of CorporateUsersData rows in a RecyclerView and lets that list be narrowed by a
 * name search. Two references are kept: mSpeakerList is the full list and mFilterList is what is
 * shown. Counting and binding read mFilterList, the filter reads mSpeakerList, and publishResults
 * swaps mFilterList. Click listeners are handed to each holder when it is created, so they must be
 * set before holders exist. Clicks are reported as indexes into the full list.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.registered.adapter;

import android.content.Context;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.CorporateUsersData;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.dashboard.eventdashboard.delegates.registered.interfaces.IRegisteredPresenter;

import java.util.ArrayList;
import java.util.List;

public class RegisteredRVAdapter extends RecyclerView.Adapter<RegisteredRVAdapter.EventHolder> implements Filterable {

    private List<CorporateUsersData> mSpeakerList;
    /**
     * Starts as the same list object as mSpeakerList and is replaced only by publishResults; an
     * empty search points it back at mSpeakerList.
     */
    private List<CorporateUsersData> mFilterList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public RegisteredRVAdapter(Context context, List<CorporateUsersData> speakerList,
                               IRegisteredPresenter presenter) {
        mContext = context;
        mSpeakerList = speakerList;
        mFilterList = speakerList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_corporate_registered_delegates, parent, false);
        // The holder copies the listener fields now, so later setter calls do not reach holders
        // already created.
        EventHolder eventHolder = new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
        return eventHolder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, final int position) {
        CorporateUsersData item = mFilterList.get(position);

        // A null last name shows only the first name, so no trailing "null" appears.
        if (item.getLastName() != null) {
            holder.mNameTV.setText(item.getFirstName() + " " + item.getLastName());
        } else {
            holder.mNameTV.setText(item.getFirstName());
        }

        // A null email or phone hides its view. Each branch sets visibility both ways because a
        // recycled holder may still carry the state of an earlier item.
        if (item.getEmail() != null) {
            holder.mDesignationTV.setVisibility(View.VISIBLE);
            holder.mDesignationTV.setText(item.getEmail());
        } else {
            holder.mDesignationTV.setVisibility(View.GONE);
        }

        if (item.getPhone() != null) {
            holder.mCompanyTV.setVisibility(View.VISIBLE);
            holder.mCompanyTV.setText(item.getPhone());
        } else {
            holder.mCompanyTV.setVisibility(View.GONE);
        }

        String profileImagePath = item.getProfilePic();

        // With no picture path, any Glide load pending on this view is cleared so an earlier
        // item's image cannot land on it, and the default profile drawable is set as the
        // background.
        if (profileImagePath == null) {
            Glide.clear(holder.mDelegateIV);
            holder.mDelegateIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else if (profileImagePath != null) {
            // The background is removed so the placeholder does not show behind the loaded image,
            // which is fetched from the path appended to the S3 host and sized to 100 by 100.
            holder.mDelegateIV.setBackground(null);
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + profileImagePath)
                    .override(100, 100)
                    .into(holder.mDelegateIV);
        }

        // The ticket-name view shows the company, or an empty string when it is null, so no old
        // text stays behind.
        String ticketName = item.getCompany() != null ? item.getCompany() : "";
        holder.mTicketNameTV.setText(ticketName);

        // The check-in button is reset to green, white text and enabled on every bind, whatever
        // state it had for a previous item.
        holder.mAcceptCheckInBTN.setBackgroundResource(R.color.light_green);
        holder.mAcceptCheckInBTN.setTextColor(Color.parseColor("#FFFFFF"));
        holder.mAcceptCheckInBTN.setEnabled(true);

        // Only a time above zero is shown; zero or less clears the text.
        if (item.getLastCheckedTime() > 0) {
            holder.mLastCheckedTimeTV.setText(String.format("Last Checked: %s",
                    AppUtilityMethods.createDateTimeForCheckIn(item.getLastCheckedTime())));
        } else {
            holder.mLastCheckedTimeTV.setText("");
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when the shown list is filtered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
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
                // Runs off the UI thread and only reads mSpeakerList; the shown list is untouched
                // until publishResults.
                FilterResults filterResults = new FilterResults();
                // Check whether the constraint is empty or not.
                if (charSequence == null || charSequence.length() == 0) {
                    // If it is empty, then assign all the values in original array consisting
                    // of all the names
                    filterResults.values = mSpeakerList;
                    filterResults.count = mSpeakerList.size();
                } else {
                    // Declare a new ArrayList
                    List<CorporateUsersData> displayNames = new ArrayList<>();

                    // Iterate the original array consisting of all the names
                    for (CorporateUsersData displayName : mSpeakerList) {
                        // The search text is the first name, plus a space and the last name when
                        // that is non-empty. For "Ana" and "Roy", the query "a r" matches because
                        // "ANA ROY" contains "A R".
                        String firstName = displayName.getFirstName();
                        String lastName = displayName.getLastName();
                        if (lastName != null && !lastName.isEmpty()) {
                            firstName = firstName + " " + lastName;
                        }
                        // searching with no case.
                        if (firstName.toUpperCase().contains(charSequence.toString()
                                .toUpperCase())) {
                            displayNames.add(displayName);
                        }
                    }
                    filterResults.values = displayNames;
                    filterResults.count = displayNames.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Runs on the UI thread, replacing the shown list with the result and redrawing
                // all rows.
                mFilterList = (List<CorporateUsersData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives clicks on a row's two buttons, with the item's index in the full list.
     */
    public interface IOnItemChildClickListener {
        void onAcceptCheckIn(int position);

        void onViewDetails(int position);
    }

    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_email)
        TextView mDesignationTV;
        @BindView(R.id.tv_mobile)
        TextView mCompanyTV;
        @BindView(R.id.tv_ticket_name)
        TextView mTicketNameTV;
        @BindView(R.id.tv_last_checked_time)
        TextView mLastCheckedTimeTV;
        @BindView(R.id.iv_delegate)
        ImageView mDelegateIV;
        @BindView(R.id.btn_view_details)
        Button mViewDetailsBTN;
        @BindView(R.id.btn_accept_checkin)
        Button mAcceptCheckInBTN;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View view, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(view);

            // Bind View Elements with ButterKnife
            ButterKnife.bind(this, view);

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;

            // Set Event Listeners on View Elements
            view.setOnClickListener(this);
            // The row and both buttons share this one handler, which tells them apart by view id.
            mViewDetailsBTN.setOnClickListener(this);
            mAcceptCheckInBTN.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row being removed or not yet laid out has no adapter position, so the click is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Maps the shown index to the full list by searching mSpeakerList for a new
            // CorporateUsersData built from the item's id, so the match depends on that class's
            // equality. With one of five items shown, clicking row 0 whose item is fourth in the
            // full list reports 3.
            int clickedPosition = mSpeakerList.indexOf(new CorporateUsersData(mFilterList.get(
                    getAdapterPosition()).getId()));
            // When no match is found, the shown position is reported instead.
            if (clickedPosition < 0) {
                clickedPosition = getAdapterPosition();
            }

            switch (view.getId()) {
                case R.id.btn_accept_checkin:
                    if (mOnItemChildClickListener != null) {
                        // Call child item click listener
                        mOnItemChildClickListener.onAcceptCheckIn(clickedPosition);
                    }
                    break;
                case R.id.btn_view_details:
                    if (mOnItemChildClickListener != null) {
                        // Call child item click listener
                        mOnItemChildClickListener.onViewDetails(clickedPosition);
                    }
                    break;
                // Any other view id, which here is the row itself, goes to the item listener with
                // 0 as the third argument.
                default:
                    if (mOnItemClickListener != null) {
                        // Call item click listener
                        mOnItemClickListener.onItemClick(view, clickedPosition, 0);
                    }
                    break;
            }
        }
    }

}
