/*
 * Fills a RecyclerView with one row per ticket, showing each ticket's id, name, color swatch and
 * amount. RecyclerView calls onCreateViewHolder to inflate a row and bind its views through
 * ButterKnife. It then calls onBindViewHolder for each position to write that ticket's values into
 * the reused row. Row taps go, with their adapter position, to the listener that was set before
 * the row was created.
 */
package com.valsato.common.mytickets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.MyEventTickets;
import com.valsato.common.utils.SimpleSpanBuilder;

import java.util.List;

public class IndividualEventTicketsAdapter extends RecyclerView.Adapter<IndividualEventTicketsAdapter.EventHolder> {

    /**
     * Kept by reference, not copied. Changes to the caller's list show only after the adapter is
     * notified, and a null list fails in getItemCount.
     */
    private List<MyEventTickets> mEventList;
    /**
     * Read only when a holder is created, so it must be set before the list is first laid out to
     * reach every row.
     */
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;

    public IndividualEventTicketsAdapter(Context context, List<MyEventTickets> data) {
        mContext = context;
        mEventList = data;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; passing
        // parent still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_event_tickets,
                parent, false);
        return new EventHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        MyEventTickets eventTicket = mEventList.get(position);

        SimpleSpanBuilder spanBuilder = new SimpleSpanBuilder();
        // The label is grey and the value black, both at relative size 1f, which leaves the text
        // size unchanged. For example, id 42 shows as 'Ticket Id: 42' with only '42' in black.
        spanBuilder.append("Ticket Id: ",
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lighter_gray)),
                new RelativeSizeSpan(1f));
        spanBuilder.append(String.valueOf(eventTicket.getEventTicketId()),
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black)),
                new RelativeSizeSpan(1f));
        holder.mTicketIDTV.setText(spanBuilder.build());

        holder.mTicketNameTV.setText(eventTicket.getName());

        // Every bind sets the swatch, including transparent when no color is given, because a
        // recycled row would otherwise keep the previous ticket's color. A non-null string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if (eventTicket.getColor() != null) {
            holder.mTicketColorTV.setBackgroundColor(Color.parseColor(eventTicket.getColor()));
        } else {
            holder.mTicketColorTV.setBackgroundColor(Color.TRANSPARENT);
        }

        SimpleSpanBuilder ticketType = new SimpleSpanBuilder();
        // mTicketTypeTV carries the amount here, built like the id line with a grey label and
        // black value. For example, an amount of 500 reads 'Ticket Amount: 500'.
        ticketType.append("Ticket Amount: ",
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lighter_gray)),
                new RelativeSizeSpan(1f));
        ticketType.append(String.valueOf(String.valueOf(eventTicket.getAmount())),
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black)),
                new RelativeSizeSpan(1f));
        holder.mTicketTypeTV.setText(ticketType.build());
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter; the click listener it needs is
     * passed in instead.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;
        @BindView(R.id.tv_event_date)
        TextView mEventDateTV;
        @BindView(R.id.tv_event_place)
        TextView mEventPlaceTV;
        @BindView(R.id.iv_event)
        ImageView mEventIV;
        @BindView(R.id.tv_ticket_color)
        TextView mTicketColorTV;
        @BindView(R.id.tv_ticket_name)
        TextView mTicketNameTV;
        @BindView(R.id.tv_ticket_id)
        TextView mTicketIDTV;
        @BindView(R.id.tv_ticket_type)
        TextView mTicketTypeTV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            // Binding must come before any view field is read; it fills the fields through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
            mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
                // but not yet laid out, so the listener must check it; the third argument is
                // always 0.
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
