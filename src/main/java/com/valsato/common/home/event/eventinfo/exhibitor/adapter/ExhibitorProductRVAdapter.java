/*
 * Shows a list of product rows with the same single-tap selection behaviour as the brochure list,
 * and also reports each tap to an optional click listener once the selection has moved. The
 * listener is copied into each holder when the holder is created. setOnItemClickListener must
 * therefore be called before the list creates its rows; holders built earlier keep the value they
 * were given.
 */
package com.valsato.common.home.event.eventinfo.exhibitor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.home.event.schedule.model.ScheduleDate;
import com.valsato.common.interfaces.IOnItemClickListener;

import java.util.List;

public class ExhibitorProductRVAdapter extends RecyclerView.Adapter<ExhibitorProductRVAdapter.ItemRowHolder> {

    private Context mContext;

    private final List<ScheduleDate> mScheduleDateList;
    private float mSize;
    /**
     * Position whose flag the next tap clears; it starts at the first item that began selected, or
     * at 0 if none did.
     */
    private int mLastSelectedPosition;
    private IOnItemClickListener mOnItemClickListener;

    public ExhibitorProductRVAdapter(Context context, float size, List<ScheduleDate> scheduleDateList) {
        this.mContext = context;
        this.mSize = size;
        this.mScheduleDateList = scheduleDateList;
        mLastSelectedPosition = 0;
        for (int i = 0; i < scheduleDateList.size(); i++) {
            if (scheduleDateList.get(i).isSelected()) {
                mLastSelectedPosition = i;
                break;
            }
        }
    }

    /**
     * Only rows created after this call see the new listener, because each holder keeps its own
     * copy.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_product, null);
        ItemRowHolder rowHolder = new ItemRowHolder(v, mOnItemClickListener);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // The label depends only on the position, such as "Product 0" for the first row; the list
        // item supplies just the selection flag.
        holder.mDateTV.setText("Product " + position);
        if (mScheduleDateList.get(position).isSelected()) {
            holder.mSelectIndicatorView.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectIndicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mScheduleDateList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mDateTV;
        private View mSelectIndicatorView;
        private IOnItemClickListener mOnItemClickListener;

        public ItemRowHolder(View itemView, IOnItemClickListener listener) {
            super(itemView);

            LinearLayout mLayout = (LinearLayout) itemView.findViewById(R.id.ll_product);
            mDateTV = (TextView) itemView.findViewById(R.id.tv_date);
            mSelectIndicatorView = itemView.findViewById(R.id.view_selected_indicator);
            Log.e("params","-> "+ mLayout.getLayoutParams());
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mLayout.getLayoutParams());
            // The float size is truncated to a whole pixel count before it becomes the width of
            // ll_product; the cast requires LinearLayout params on that view.
            layoutParams.width = (int) mSize;
            mOnItemClickListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Clearing before setting means a tap on the current selection keeps it selected
            // rather than turning it off.
            mScheduleDateList.get(mLastSelectedPosition).setSelected(false);
            mScheduleDateList.get(getAdapterPosition()).setSelected(true);

            notifyItemChanged(mLastSelectedPosition);
            mLastSelectedPosition = getAdapterPosition();
            notifyItemChanged(mLastSelectedPosition);


            // The selection has already moved and both rows are marked for rebinding before the
            // listener hears of the tap; the third argument is always 0.
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
            }
        }
    }
}
