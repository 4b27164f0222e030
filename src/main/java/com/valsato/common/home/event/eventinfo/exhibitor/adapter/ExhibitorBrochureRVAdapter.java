/*
 * Shows a list of brochure rows backed by ScheduleDate items and draws a selection indicator on
 * each row whose item is flagged selected. Each holder forces its row's inner layout to the width
 * given to the constructor. A tap moves the selected flag from the last tapped position to the
 * tapped one. It then asks the adapter to rebind both rows, so onBindViewHolder redraws their
 * indicators from the list.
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

import java.util.List;

public class ExhibitorBrochureRVAdapter extends RecyclerView.Adapter<ExhibitorBrochureRVAdapter.ItemRowHolder> {

    private Context mContext;

    private final List<ScheduleDate> mScheduleDateList;
    private float mSize;
    /**
     * Position whose flag the next tap clears; it starts at the first item that began selected, or
     * at 0 if none did.
     */
    private int mLastSelectedPosition;

    public ExhibitorBrochureRVAdapter(Context context, float size, List<ScheduleDate> scheduleDateList) {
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

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's own layout attributes are not applied; the
        // width is set on the inner LinearLayout instead.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_brochure, null);
        ItemRowHolder rowHolder = new ItemRowHolder(v);
        return rowHolder;
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        // The label comes only from the position, so the third row reads "Brochure 2"; only the
        // selection flag is read from the list item.
        holder.mDateTV.setText("Brochure " + position);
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

        public ItemRowHolder(View itemView) {
            super(itemView);

            LinearLayout mLayout = (LinearLayout) itemView.findViewById(R.id.ll_brochure);
            mDateTV = (TextView) itemView.findViewById(R.id.tv_date);
            mSelectIndicatorView = itemView.findViewById(R.id.view_selected_indicator);
            Log.e("params","-> "+ mLayout.getLayoutParams());
            // The width is written into the layout's existing params object, and the float size is
            // truncated to int (120.7 becomes 120); the cast needs the row layout to give
            // ll_brochure LinearLayout params.
            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mLayout.getLayoutParams());
            layoutParams.width = (int) mSize;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The flag is cleared before it is set, so tapping the row that is already selected
            // leaves it selected.
            mScheduleDateList.get(mLastSelectedPosition).setSelected(false);
            mScheduleDateList.get(getAdapterPosition()).setSelected(true);

            notifyItemChanged(mLastSelectedPosition);
            mLastSelectedPosition = getAdapterPosition();
            notifyItemChanged(mLastSelectedPosition);


        }
    }
}
