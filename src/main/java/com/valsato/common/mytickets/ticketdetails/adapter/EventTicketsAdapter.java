/*
 * Renders the user's event tickets as rows, each showing the event name and date range, the ticket
 * name, a transformed ticket id, the price with its currency, and a colour swatch. The caller's
 * list is held by reference, so changes to it need the adapter's notify calls. Each holder takes
 * the click listener that is current when it is created and reports clicks with its adapter
 * position.
 */
package com.valsato.common.mytickets.ticketdetails.adapter;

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

public class EventTicketsAdapter extends RecyclerView.Adapter<EventTicketsAdapter.EventHolder> {

    private Context mContext;
    private List<MyEventTickets> mEventList;

    /**
     * Holders capture this at creation, so set it before the RecyclerView first creates rows.
     */
    private IOnItemClickListener mOnItemClickListener;

    public EventTicketsAdapter(Context context, List<MyEventTickets> eventList) {
        this.mContext = context;
        this.mEventList = eventList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_event_ticket, parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, final int position) {

        MyEventTickets myTickets = mEventList.get(position);

        EventInfoEventDetails eventDetail = myTickets.getEventDetail();
        // Without event details, both event fields are set to empty text, so a recycled holder
        // doesn't keep the previous ticket's event name and dates.
        if (eventDetail != null) {
            holder.mEventNameTV.setText(eventDetail.getName());
            String startDate = AppUtilityMethods.createDateFromTimestamp(eventDetail.getStartDate());
            String endDate = AppUtilityMethods.createDateFromTimestamp(eventDetail.getEndDate());
            holder.mEventDateTV.setText(startDate + " to " + endDate);
        } else {
            holder.mEventNameTV.setText("");
            holder.mEventDateTV.setText("");
        }

        holder.mTicketNameTV.setText(myTickets.getName());
        // The numeric id is converted to a string and passed through encryptTicketId with true;
        // the row shows the returned string, not the raw id.
        String ticketID = AppUtilityMethods.encryptTicketId(String.valueOf(myTickets.getId()), true);
        holder.mTicketIDTV.setText(ticketID);
        // The currency name comes first, then a space, then the amount; for example, currency name
        // "USD" and an amount whose string form is "25" show as "USD 25".
        holder.mTicketPriceTV.setText(myTickets.getCurrencyName() + " " + String.valueOf(myTickets.getAmount()));

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything else, so getColor must return such a string.
        holder.mTicketColorTV.setBackgroundColor(Color.parseColor(myTickets.getColor()));
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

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
            this.mOnItemClickListener = onItemClickListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The third argument is always 0; the position can be NO_POSITION (-1) while a
                // removed row waits for layout.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }
}
