/*
 * Feeds a RecyclerView from a list of Industry items, using one EventHolder per row. Each holder
 * is created with the click listener that is set at that moment. Taps on its add/remove label
 * reach that listener with the row's current adapter position. The list is kept by reference and
 * not copied, so the adapter must be notified after it changes.
 */
package com.valsato.individual.following.industry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.network.models.response.Industry;

import java.util.List;

/**
 * Adapter class for the industries RecyclerView: each row shows an industry and an add or remove
 * action, by whether the user is subscribed to it.
 */
public class IndustryRVAdapter extends RecyclerView.Adapter<IndustryRVAdapter.EventHolder> {

    private Context mContext;
    private List<Industry> mIndustryList;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public IndustryRVAdapter(Context mContext, List<Industry> mIndustryList) {
        this.mContext = mContext;
        this.mIndustryList = mIndustryList;
    }

    /**
     * Call this before rows are created. Each holder copies the listener in its constructor, so
     * holders built earlier keep the old listener, or null.
     */
    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interest_industry, parent, false);
        return new EventHolder(mView, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder mHolder, int position) {
        Industry industry = mIndustryList.get(position);

        mHolder.mIndustryTV.setText(industry.getTitle());
        // Holders are reused across rows, so the label is set on every bind. A subscribed industry
        // gets the remove text and an unsubscribed one gets the add text.
        mHolder.mAddRemoveTV.setText(mContext.getString(industry.isSubscribed() ? R.string.txt_remove : R.string.txt_add));
    }

    @Override
    public int getItemCount() {
        return mIndustryList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_industry)
        TextView mIndustryTV;

        @BindView(R.id.tv_add_remove)
        TextView mAddRemoveTV;

        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View mRootView, IOnItemChildClickListener mOnItemChildClickListener) {
            super(mRootView);

            this.mOnItemChildClickListener = mOnItemChildClickListener;

            // Binding must come before the next line. Until ButterKnife fills mAddRemoveTV, that
            // field is null.
            ButterKnife.bind(this, itemView);

            mAddRemoveTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View mView) {
            switch (mView.getId()) {

                case R.id.tv_add_remove:
                    // With no listener set, a tap on the label does nothing.
                    if (mOnItemChildClickListener != null) {
                        // getAdapterPosition reports the row's place now, not when it was bound.
                        // It can be RecyclerView.NO_POSITION (-1) while a layout change is
                        // pending.
                        mOnItemChildClickListener.onAddRemoveClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface IOnItemChildClickListener {
        void onAddRemoveClicked(int position);
    }
}
