/*
 * Supplies RecyclerView rows for a list of Industry items, one row per element, using the
 * remove-speaker row layout. The adapter's listeners are copied into each holder when it is
 * created, so they should be set before rows are built. A tap on the row's image goes to the child
 * listener's onFollowClicked with the row position. A tap anywhere else goes to the item listener
 * with the position and a fixed 0.
 */
package com.valsato.individual.profileinterest.adapter;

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
import com.valsato.common.network.models.response.Industry;

import java.util.List;

public class MyInterestRVAdapter extends RecyclerView.Adapter<MyInterestRVAdapter.EventHolder> {
    /**
     * Not copied. getItemCount calls size() on it every time, so it must be non-null for the
     * adapter's lifetime.
     */
    private List<Industry> mIndustryList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;
    private Context mContext;

    public MyInterestRVAdapter(Context mContext, List<Industry> mIndustryList) {
        this.mContext = mContext;
        this.mIndustryList = mIndustryList;
    }

    /**
     * Holders created earlier keep the listener they were given. A later call here affects only
     * newly created rows.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, because RecyclerView attaches the view when it places the
        // row.
        final View view = layoutInflater.inflate(R.layout.list_item_remove_speaker, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return mIndustryList.size();
    }

    /**
     * Both the row and the iv_speaker image report clicks here. onClick decides which listener to
     * call from the view id.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_speaker)
        TextView mNameTV;
        @BindView(R.id.iv_speaker)
        ImageView mRemoveTagsIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = onItemChildClickListener;
            // Must precede the setOnClickListener call on mRemoveTagsIV, which is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mRemoveTagsIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // The image tap reuses the onFollowClicked callback name. Only the position is
                // passed, and it can be -1 (NO_POSITION) during removal animations.
                case R.id.iv_speaker:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Separate from InterestRVAdapter's nested interface of the same name and shape. A listener
     * written for one does not satisfy the other.
     */
    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }
}
