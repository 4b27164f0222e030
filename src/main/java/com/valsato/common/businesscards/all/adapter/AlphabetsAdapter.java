/*
 * Shows a list of letters in a RecyclerView, each marked selected or not, and reports taps to a
 * single listener. AlphabetModel items are read straight from the list passed in. The caller
 * changes the selection by editing those models and notifying the adapter. Each holder copies the
 * listener when it is created.
 */
package com.valsato.common.businesscards.all.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.businesscards.model.AlphabetModel;
import com.valsato.common.interfaces.IOnItemClickListener;

import java.util.List;

public class AlphabetsAdapter extends RecyclerView.Adapter<AlphabetsAdapter.ViewHolder> {

    public final static int TAG = 0;

    private List<AlphabetModel> mAlphabetsList;
    private IOnItemClickListener mOnItemClickListener;

    public AlphabetsAdapter(List<AlphabetModel> alphabetsList) {
        this.mAlphabetsList = alphabetsList;
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alphabet, parent, false);
        ViewHolder viewHolder = new ViewHolder(cardView, mOnItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AlphabetModel holderInfo = mAlphabetsList.get(position);

        holder.mAlphabetTV.setText(holderInfo.getAlphabets());
        // The selected state is reapplied from the model on every bind, so recycled rows never
        // keep an old state.
        holder.mAlphabetTV.setSelected(holderInfo.isSelected());
    }

    @Override
    public int getItemCount() {
        return mAlphabetsList.size();
    }

    /**
     * Static, because the holder needs only its listener and not the adapter's list.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_alphabet)
        TextView mAlphabetTV;

        private IOnItemClickListener mOnItemClickListener;

        public ViewHolder(View itemView, IOnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mOnItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The tapped row's current adapter position is reported, with 0 as the third
                // argument.
                mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }
        }
    }
}
