/*
 * Shows ticket rows and lets a case-insensitive name search narrow them. Each row holds a name, a
 * description, and either "Free" or a currency-and-amount price. mTicketList holds every ticket,
 * while mFilterList holds the rows on screen and drives getItemCount and onBindViewHolder. Either
 * filter() (synchronous) or the Filter from getFilter() (run by Android off the UI thread, then
 * published on it) replaces mFilterList and refreshes the view. Holders copy both click listeners
 * when they are created, so the listeners must be set before the first rows are built.
 */
package com.valsato.corporate.ticket.adapter;

import android.content.Context;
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

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.TicketDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TicketRVAdapter extends RecyclerView.Adapter<TicketRVAdapter.EventHolder> implements Filterable {
    private IOnItemChildClickListener mOnItemChildClickListener;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * Full ticket list; every search starts from it, and clicks are reported as indexes into it
     * when a match is found.
     */
    private List<TicketDetail> mTicketList;
    /**
     * Rows currently displayed; starts as the very same list object as mTicketList and is later
     * replaced by a new list from either search path.
     */
    private List<TicketDetail> mFilterList;
    private Context mContext;

    public TicketRVAdapter(final Context context, final List<TicketDetail> ticketList) {
        mContext = context;
        mTicketList = ticketList;
        // Because both fields share one object, changes the caller makes to ticketList show in
        // both lists until a search replaces mFilterList.
        mFilterList = ticketList;
    }

    public void setOnItemClickListener(final IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(final IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tickets, parent, false);
        return new EventHolder(rootView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(final EventHolder eventHolder, final int position) {
        // position indexes the filtered list, not mTicketList.
        TicketDetail ticketDetails = mFilterList.get(position);
        eventHolder.mNameTV.setText(ticketDetails.getName());
        eventHolder.mDescriptionTV.setText("Description: " + ticketDetails.getDescription());

        // Type 1 shows as free. Any other type shows currency name, two spaces and the amount to
        // two decimals: name "INR" with amount 12.5 gives "INR  12.50", with the decimal mark
        // taken from the default locale.
        if (ticketDetails.getTicketType() == 1) {
            eventHolder.mFreeTV.setText("Free");
        } else {
            eventHolder.mFreeTV.setText(ticketDetails.getCurrencyName() +
                    "  " + String.format("%.2f", Double.valueOf(ticketDetails.getAmount())));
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
            protected FilterResults performFiltering(final CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query publishes mTicketList itself, not a copy.
                if (charSequence == null || charSequence.length() == 0) {
                    results.values = mTicketList;
                    results.count = mTicketList.size();
                } else {
                    List<TicketDetail> filteredList = new ArrayList<>();

                    for (final TicketDetail ticket : mTicketList) {
                        // Substring test on upper-cased text in the default locale, so the query
                        // "vip" matches the name "Early VIP Pass".
                        if (ticket.getName().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                            filteredList.add(ticket);
                        }
                    }

                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
                // Unchecked cast; both branches above store a List<TicketDetail> in values.
                mFilterList = (List<TicketDetail>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Synchronous search with the same substring rule, but lower-cased. An empty query yields a
     * fresh copy of the full list, and text must not be null.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        mFilterList = new ArrayList<>();
        if (text.length() == 0) {
            mFilterList.addAll(mTicketList);
        } else {
            for (final TicketDetail ticket : mTicketList) {
                if (ticket.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                    mFilterList.add(ticket);
                }
            }
        }

        notifyDataSetChanged();
    }

    public interface IOnItemChildClickListener {
        void onDeleteClicked(int position);

        void onEditClicked(int position);

        void onDescriptionClicked(int position);
    }

    /**
     * Non-static inner class so onClick can read the adapter's current lists.
     */
    public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_description)
        TextView mDescriptionTV;
        @BindView(R.id.tv_free)
        TextView mFreeTV;
        @BindView(R.id.iv_delete)
        ImageView mDeleteIV;
        @BindView(R.id.iv_edit)
        ImageView mEditIV;

        private IOnItemChildClickListener mOnItemChildClickListener;
        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(final View itemView, final IOnItemClickListener onItemClickListener,
                           final IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;

            itemView.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
            mDescriptionTV.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // A holder whose row was removed, or whose update is still pending, has no adapter
            // position, so such clicks are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Maps the clicked row back to its index in mTicketList by searching for a
            // TicketDetail built from its id, so the result depends on TicketDetail's equals.
            // Example: if [A, B, C] is filtered to [C], tapping row 0 reports 2.
            final int position = mTicketList.indexOf(new TicketDetail(mFilterList.get(getAdapterPosition())
                    .getId()));
            int adapterPosition = position;
            // With no match, the position in the filtered list is reported instead.
            if (adapterPosition == -1) {
                adapterPosition = getAdapterPosition();
            }
            switch (view.getId()) {
                case R.id.iv_delete:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onDeleteClicked(adapterPosition);
                    }
                    break;
                case R.id.iv_edit:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onEditClicked(adapterPosition);
                    }
                    break;
                case R.id.tv_description:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onDescriptionClicked(adapterPosition);
                    }
                    break;
                // The row's root view lands here; it reports a whole-row click with 0 as the third
                // argument.
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, adapterPosition, 0);
                    }
                    break;
            }

        }
    }
}
