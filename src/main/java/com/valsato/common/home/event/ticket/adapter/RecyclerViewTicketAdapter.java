/*
 * Shows ticket details as rows in a RecyclerView. The adapter reads the list it was given
 * directly, so the owner can change that list and call a notify method to refresh the rows.
 * Listeners set on the adapter are handed to each holder when it is created. The holder sends
 * description taps to the child listener and every other tap to the item listener, along with the
 * row's current adapter position.
 */
package com.valsato.common.home.event.ticket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.TicketDetail;

import java.util.List;

public class RecyclerViewTicketAdapter extends RecyclerView.Adapter<RecyclerViewTicketAdapter.EventHolder> {


    /**
     * Separate callback for a tap on a row's description, so it can be handled apart from a tap on
     * the row itself.
     */
    public interface IOnItemChildClickListener {
        void onDescriptionClicked(int position);
    }



    private Context mContext;
    /**
     * Kept as given, not copied; getItemCount and onBindViewHolder read it on every call.
     */
    private List<TicketDetail> mTicketList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public RecyclerViewTicketAdapter(Context context, List<TicketDetail> ticketList) {
        this.mContext = context;
        this.mTicketList = ticketList;
    }

    public void setOnItemClickListener(IOnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tickets, parent, false);
        // The listeners are captured here, so one set after a holder is created never reaches that
        // holder.
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);

    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        TicketDetail ticket = mTicketList.get(position);
        holder.mNameTV.setText(ticket.getName());
        holder.mDescriptionTV.setText(ticket.getDescription());
        // Ticket type 1 is labelled free; any other type shows the currency name, two spaces and
        // the amount with two decimals, e.g. currency USD and amount 12.5 give "USD  12.50".
        if(ticket.getTicketType() == 1){
            holder.mFreeTV.setText("Free");
        }
        else {
            holder.mFreeTV.setText(ticket.getCurrencyName() + "  " + String.format("%.2f", ticket.getAmount()));
        }


    }

    @Override
    public int getItemCount() {
        return mTicketList.size();
    }

    /**
     * Holds one row's views and listeners and acts as the click handler for the row and its child
     * views.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_description)
        TextView mDescriptionTV;
        @BindView(R.id.tv_free)
        TextView mFreeTV;
        @BindView(R.id.iv_edit)
        ImageView mEditIV;
        @BindView(R.id.iv_delete)
        ImageView mDeleteIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            itemView.setOnClickListener(this);
            mDescriptionTV.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
            // Edit and delete icons are hidden on every row, although their clicks are still
            // routed below.
            mDeleteIV.setVisibility(View.GONE);
            mEditIV.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Description taps go to the child listener; taps on the row or either icon go to the
            // item listener with 0 as the third argument.
            if (v.getId() == R.id.tv_description) {
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onDescriptionClicked(getAdapterPosition());
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                }
            }
        }
    }
}
