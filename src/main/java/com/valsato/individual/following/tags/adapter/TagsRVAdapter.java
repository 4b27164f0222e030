/*
 * RecyclerView adapter that shows a list of ExhibitorsDetails as rows inflated from
 * list_item_following. Each holder takes the click listeners set at the time it is created; a tap
 * on the follow view goes to the child listener's onFollowClicked, and a tap elsewhere on the row
 * goes to the item listener, both with the holder's adapter position. The adapter reads the
 * caller's list directly, so the caller must call a notify method after changing it.
 */
package com.valsato.individual.following.tags.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.List;

/**
 * Adapter class for tags RecyclerView
 */
public class TagsRVAdapter extends RecyclerView.Adapter<TagsRVAdapter.EventHolder> {

    private Context mContext;
    /**
     * Not copied; getItemCount and onBindViewHolder read the caller's list each time.
     */
    private List<ExhibitorsDetails> mExhibitorList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public TagsRVAdapter(Context mContext, List<ExhibitorsDetails> mExhibitorList) {
        this.mContext = mContext;
        this.mExhibitorList = mExhibitorList;
    }

    /**
     * Only holders created after this call get the listener, because each holder copies it in its
     * constructor, so set it before rows are first created.
     */
    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved, while attachToRoot false
        // leaves adding the row to RecyclerView.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_following, parent, false);
        return new EventHolder(mView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder mHolder, int position) {
        ExhibitorsDetails mExhibitorsDetails = mExhibitorList.get(position);

        mHolder.mNameTV.setText(mExhibitorsDetails.getFirstName());
        mHolder.mTotalEventTV.setText(mExhibitorsDetails.getEmailId() + " Events");
        mHolder.mTotalFolowersTV.setText(mExhibitorsDetails.getStall() + " Followers");
    }

    @Override
    public int getItemCount() {
        return mExhibitorList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_total_event)
        TextView mTotalEventTV;

        @BindView(R.id.tv_total_followers)
        TextView mTotalFolowersTV;

        @BindView(R.id.tv_follow)
        TextView mFollowTV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View mRootView, IOnItemClickListener mOnItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(mRootView);

            this.mOnItemClickListener = mOnItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;

            // Must come before the listener setup below, because mFollowTV is null until binding
            // fills it.
            ButterKnife.bind(this, itemView);

            // Both the whole row and the follow view report to onClick, which tells them apart by
            // view id.
            mRootView.setOnClickListener(this);
            mFollowTV.setOnClickListener(this);
        }


        @Override
        public void onClick(View mView) {
            switch (mView.getId()) {

                case R.id.tv_follow:
                    if (mOnItemChildClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // has no settled position, and that value is passed on as-is.
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    }
                    break;

                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mView, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Kept apart from IOnItemClickListener so that a follow tap is reported separately from a tap
     * on the row.
     */
    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }
}
