/*
 * Supplies a fixed ten rows of the deals layout with no per-row data and forwards each row tap to
 * an optional click listener with the tapped position.
 */
package com.valsato.common.home.event.eventinfo.exhibitor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;

public class RecyclerViewDealsAdapter extends RecyclerView.Adapter<RecyclerViewDealsAdapter.ItemRowHolder> {

    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;

    public RecyclerViewDealsAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Each holder copies the listener in its constructor, so this must be set before rows are
     * created for taps on them to reach it.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deals, null);
        ItemRowHolder rowHolder = new ItemRowHolder(v, mOnItemClickListener);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mDateTV;
        private IOnItemClickListener mOnItemClickListener;

        public ItemRowHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);

            this.mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null){
                // The third argument is always 0, and getAdapterPosition may return NO_POSITION
                // (-1) for a row whose removal has not yet been laid out.
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
