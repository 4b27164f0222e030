/*
 * Lists event delegates with name, designation, company, photo and a nested strip of flags, and
 * narrows them by a name search. It keeps two lists: mDelegatesList holds every delegate and
 * mFilterList holds the ones shown, starting as the same list. getFilter replaces mFilterList and
 * refreshes the view. Clicks on a row or on its message, exchange-card and bookmark buttons reach
 * the listeners with the delegate's index in the full list, so callers can index unfiltered data
 * even while a search is active.
 */
package com.valsato.common.activity.eventattendees.delegates.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valsato.common.network.models.response.DelegateDetails;
import com.valsato.common.network.models.response.UserProfileFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * The warning suppressed here comes from the raw List cast in publishResults.
 */
@SuppressWarnings("unchecked")
public class DelegatesRVAdapter extends RecyclerView.Adapter<DelegatesRVAdapter.EventHolder>
        implements Filterable {

    private Context mContext;
    private List<DelegateDetails> mDelegatesList;
    /**
     * Every position that onBindViewHolder and getItemCount handle refers to this list, not to
     * mDelegatesList.
     */
    private List<DelegateDetails> mFilterList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * Each method receives the delegate's index in the full list, not its row position.
     */
    public interface IOnItemChildClickListener {
        void onBookmarkClicked(int position);

        void onExchangeCardClicked(int position);

        void onMessageClicked(int position);
    }

    public DelegatesRVAdapter(Context context, List<DelegateDetails> delegatesList) {
        mContext = context;
        mDelegatesList = delegatesList;
        mFilterList = delegatesList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemClickListener) {
        mOnItemChildClickListener = onItemClickListener;
    }

    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        TextView mMessageTV;

        @BindView(R.id.btn_exchange_card)
        TextView mExchangeCardTV;

        @BindView(R.id.iv_bookmark)
        ImageView mBookmarkIV;

        /**
         * These are copied from the adapter when the holder is created, so a listener set later
         * through the adapter setters reaches only holders created after that call.
         */
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView,
                           IOnItemClickListener onItemClickListener,
                           IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;

            itemView.setOnClickListener(this);
            mMessageTV.setOnClickListener(this);
            mExchangeCardTV.setOnClickListener(this);
            mBookmarkIV.setOnClickListener(this);
            itemView.setOnClickListener(this);
            // Each row has its own horizontal layout manager, so its flag strip scrolls sideways.
            mTagsRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void onClick(View v) {

            // A holder that is being removed or not yet laid out has no position, and indexing
            // mFilterList with -1 would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Report the position in the unfiltered list, falling back to the adapter position
            int clicked = mDelegatesList.indexOf(new DelegateDetails(mFilterList.get(getAdapterPosition()).getUserProfileId()));
            // For example, if a search shows only row 0 and that delegate is at index 5 of the
            // full list, listeners get 5. A result of -1 means equals found no match for the probe
            // built from the id alone, and the row position is used instead.
            clicked = clicked < 0 ? getAdapterPosition() : clicked;

            // Child views that have their own listener are chosen by id; any other view, in
            // practice the whole row, falls to the default case.
            switch (v.getId()) {
                case R.id.btn_message:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onMessageClicked(clicked);
                    break;
                case R.id.btn_exchange_card:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onExchangeCardClicked(clicked);
                    break;
                case R.id.iv_bookmark:
                    if (mOnItemChildClickListener != null)
                        mOnItemChildClickListener.onBookmarkClicked(clicked);
                    break;
                default:
                    // Passes the same full-list index as both index arguments of onItemClick.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, clicked, clicked);
            }
        }
    }

    @Override
    public EventHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_delegates, parent, false);
        return new EventHolder(v, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        DelegateDetails delegateDetail = mFilterList.get(position);
        // A missing last name shows the first name alone rather than "First null".
        if (delegateDetail.getLastName() != null)
            holder.mNameTV.setText("" + delegateDetail.getFirstName() + " " + delegateDetail.getLastName());
        else
            holder.mNameTV.setText(delegateDetail.getFirstName());

        // Sets empty text rather than skipping setText, because a recycled row would otherwise
        // keep the previous delegate's value.
        if (delegateDetail.getDesignation() != null)
            holder.mDesignationTV.setText(delegateDetail.getDesignation());
        else
            holder.mDesignationTV.setText("");

        if (delegateDetail.getCompany() != null)
            holder.mCompanyV.setText(delegateDetail.getCompany());
        else
            holder.mCompanyV.setText("");

        String simg = delegateDetail.getUserProfilePic();
        if (simg == null) {
            // Cancels any image load still pending for this recycled view, so an earlier
            // delegate's photo cannot land over the placeholder.
            Glide.clear(holder.mDelegateIV);
            holder.mDelegateIV.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.profile));
        } else {
            if (simg != null) {
                // Removes the placeholder background so it does not show around the loaded photo,
                // which is requested at 100 by 100 pixels.
                holder.mDelegateIV.setBackground(null);
                Glide.with(mContext).load("https://s3.us-east-2.amazonaws.com/" + simg)
                        .override(100, 100).into(holder.mDelegateIV);
            }
        }

        List<UserProfileFlag> profileFlags = delegateDetail.getUserProfileFlags();
        // A new flag adapter is built on every bind. With no flags the adapter is cleared, so the
        // recycled row shows no leftover flags.
        if (profileFlags != null && profileFlags.size() > 0) {
            DelegateFlagsRVAdapter mDelegateFlagsRVAdapter =
                    new DelegateFlagsRVAdapter(mContext, profileFlags);
            holder.mTagsRV.setAdapter(mDelegateFlagsRVAdapter);
            mDelegateFlagsRVAdapter.notifyDataSetChanged();
        } else {
            holder.mTagsRV.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so only publishResults touches mFilterList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // An empty or null query restores the full list itself, not a copy.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.values = mDelegatesList;
                    filterResults.count = mDelegatesList.size();
                } else {
                    List<DelegateDetails> delegateDetailsList = new ArrayList<>();
                    for (DelegateDetails delegate : mDelegatesList) {
                        String name = delegate.getFirstName();
                        String lastName = delegate.getLastName();
                        // Matching uses "first last", or the first name alone when the last name
                        // is missing or empty.
                        if (lastName != null && !lastName.isEmpty())
                            name = name + " " + lastName;

                        // Matching is a case-insensitive substring test: query "ne sm" matches
                        // "Joanne Smith" because "JOANNE SMITH" contains "NE SM".
                        if (name.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            delegateDetailsList.add(delegate);
                        }
                    }

                    filterResults.values = delegateDetailsList;
                    filterResults.count = delegateDetailsList.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Later binds and clicks index this new list; the old one is dropped.
                mFilterList = (List) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
