/*
 * Shows a list of tickets, one row each, with the event name and date range, ticket name,
 * displayed ticket id, price with currency, and a color swatch. RecyclerView inflates each row in
 * onCreateViewHolder, where the holder binds its views and registers itself for taps. It then
 * writes one ticket into a reused row in onBindViewHolder. Taps reach the listener that was set
 * before the row was created.
 */
package com.valsato.common.mytickets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.EventInfoEventDetails;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.utils.AppUtilityMethods;

import java.util.List;

public class MyEventTicketsAdapter extends RecyclerView.Adapter<MyEventTicketsAdapter.EventHolder> {

    /**
     * Stored by reference; the caller must notify the adapter after changing it, and a null list
     * fails in getItemCount.
     */
    private List<MyEventTickets> mEventList;
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;

    public MyEventTicketsAdapter(Context context, List<MyEventTickets> data) {
        mContext = context;
        mEventList = data;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_event_ticket,
                parent, false);
        // Passes the listener current at creation time, so a listener set later reaches only rows
        // created after it.
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        MyEventTickets eventTicket = mEventList.get(position);
        EventInfoEventDetails event = eventTicket.getEventDetail();

        // Rows whose ticket has no event detail get empty text, so a recycled row does not keep
        // showing the previous ticket's event.
        if (event != null) {
            holder.mEventNameTV.setText(event.getName());
            // Both ends go through createDateFromTimestamp and are joined as '<start> to <end>'.
            holder.mEventDateTV.setText(AppUtilityMethods.createDateFromTimestamp(event.getStartDate())
                    + " to " + AppUtilityMethods.createDateFromTimestamp(event.getEndDate()));
        } else {
            holder.mEventNameTV.setText("");
            holder.mEventDateTV.setText("");
        }
        holder.mTicketNameTV.setText(eventTicket.getName());
        // The shown id is what encryptTicketId returns for the ticket's getId value with true, not
        // the raw id.
        holder.mTicketIDTV.setText(AppUtilityMethods.encryptTicketId(String.valueOf(eventTicket.getId()), true));
        // Joined as currency name, a space, then the amount as String.valueOf renders it; a null
        // currency name prints as the text 'null'.
        holder.mTicketPriceTV.setText(eventTicket.getCurrencyName() + " " + String.valueOf(eventTicket.getAmount()));
        // Set on every bind so recycled rows lose the old color; Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        if (eventTicket.getColor() != null) {
            holder.mTicketColorTV.setBackgroundColor(Color.parseColor(eventTicket.getColor()));
        } else {
            holder.mTicketColorTV.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Static, so it keeps no adapter reference; the click listener is passed in.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;
        @BindView(R.id.tv_event_date)
        TextView mEventDateTV;
        @BindView(R.id.tv_ticket_color)
        TextView mTicketColorTV;
        @BindView(R.id.tv_ticket_name)
        TextView mTicketNameTV;
        @BindView(R.id.tv_ticket_id)
        TextView mTicketIDTV;
        @BindView(R.id.tv_ticket_price)
        TextView mTicketPriceTV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position can be NO_POSITION (-1) if the row was removed before layout, so
            // listeners should check it before using it as an index.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
