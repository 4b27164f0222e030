/*
 * Shows ticket responses as RecyclerView rows. onCreateViewHolder inflates a row and wraps it in
 * an EventHolder, onBindViewHolder fills that holder from the list element at the given position,
 * and a tap on a row reaches the listener with the row's adapter position. The list is kept by
 * reference and read on every count and bind, so callers that change it must notify the adapter
 * themselves. The click listener must be set before rows are created, because each holder keeps
 * the value it was given.
 */
package com.valsato.common.mytickets.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.MyTicketsResponse;
import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.common.utils.SimpleSpanBuilder;

import java.util.List;

public class MyTicketsAdapter extends RecyclerView.Adapter<MyTicketsAdapter.EventHolder> {

    private Context mContext;
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private List<MyTicketsResponse> mEventList;
    private IOnItemClickListener mOnItemClickListener;

    public MyTicketsAdapter(Context mContext, List<MyTicketsResponse> mEventList) {
        this.mContext = mContext;
        this.mEventList = mEventList;
    }

    /**
     * Rows created earlier keep the listener they were given in onCreateViewHolder.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are read against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_my_tickets, parent, false);
        EventHolder evh = new EventHolder(view, mOnItemClickListener);
        return evh;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        MyTicketsResponse event = mEventList.get(position);
        holder.mEventNameTV.setText(event.getEventName());
        holder.mEventPlaceTV.setText(String.valueOf(event.getCity()));
        // Text reads "From <start> To <end>", with the labels in light gray and the converted
        // dates in black; a relative size of 1f keeps every part at normal size.
        SimpleSpanBuilder ssbDate = new SimpleSpanBuilder();
        ssbDate.append("From ", new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lighter_gray)), new RelativeSizeSpan(1f));
        ssbDate.append(AppUtilityMethods.getConvertDate(event.getStartDatetime()), new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black)), new RelativeSizeSpan(1f));
        ssbDate.append(" To ", new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lighter_gray)), new RelativeSizeSpan(1f));
        ssbDate.append(AppUtilityMethods.getConvertDate(event.getEndDatetime()), new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black)), new RelativeSizeSpan(1f));
        holder.mEventDatetTV.setText(ssbDate.build());

        // Same gray label and black value pattern, giving "Ticket Id: <id>".
        SimpleSpanBuilder ssbTicketID = new SimpleSpanBuilder();
        ssbTicketID.append("Ticket Id: ", new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lighter_gray)), new RelativeSizeSpan(1f));
        ssbTicketID.append(String.valueOf(event.getTicketId()), new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black)), new RelativeSizeSpan(1f));
        holder.mTicketIDTV.setText(ssbTicketID.build());

        holder.mTicketNameTV.setText(event.getTicketName());

        SimpleSpanBuilder ssbTicketType = new SimpleSpanBuilder();
        // Gray label followed by the ticket amount in black.
        ssbTicketType.append("Ticket Type: ", new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lighter_gray)), new RelativeSizeSpan(1f));
        ssbTicketType.append(String.valueOf(String.valueOf(event.getTicketAmount())), new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.Black)), new RelativeSizeSpan(1f));
        holder.mTicketTypeTV.setText(ssbTicketType.build());

        String url = event.getBannerImg();
        // Only non-null strings starting with "http" are loaded; anything else, including an empty
        // string, takes the else branch.
        if(url != null && (url.startsWith("http") || url.startsWith("https"))) {
            Glide.with(mContext).load(url).into(holder.mEventIV);
        } else {
            // A recycled view may still show, or be loading, the previous row's image; a null
            // model replaces that request for this view, and the drawable is then cleared so the
            // row shows no image.
            Glide.with(mContext).load((String) null).into(holder.mEventIV);
            holder.mEventIV.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor, and turns a tap
     * anywhere on the row into an item click.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_event_name)
        TextView mEventNameTV;
        @BindView(R.id.tv_event_date)
        TextView mEventDatetTV;
        @BindView(R.id.tv_event_place)
        TextView mEventPlaceTV;
        @BindView(R.id.tv_ticket_name)
        TextView mTicketNameTV;
        @BindView(R.id.tv_ticket_id)
        TextView mTicketIDTV;
        @BindView(R.id.tv_ticket_type)
        TextView mTicketTypeTV;
        @BindView(R.id.iv_event)
        ImageView mEventIV;

        private IOnItemClickListener mOnItemClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            view.getId();
            if(mOnItemClickListener != null) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) if the row is no longer
                // in the adapter, and that value is passed on unchanged; the last argument is
                // always 0.
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
