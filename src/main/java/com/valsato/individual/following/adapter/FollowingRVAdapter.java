/*
 * Shows a list of TagsDetails in a RecyclerView, one list_item_following row each, and routes taps
 * to two optional listeners. onCreateViewHolder copies the listeners' current values into each new
 * EventHolder, so they must be set before rows are created; a listener set later reaches only
 * holders made afterwards. Rows read the list given to the constructor by reference, so the caller
 * changes that list and then calls notifyDataSetChanged.
 */
package com.valsato.individual.following.adapter;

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
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

public class FollowingRVAdapter extends RecyclerView.Adapter<FollowingRVAdapter.EventHolder> {

    /**
     * Called for a tap on a row's follow text, with the adapter position of that row.
     */
    public interface IOnItemChildClickListener {
        void onFollowClicked(int pos);
    }

    private Context mContext;
    private List<TagsDetails> mTagsList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public FollowingRVAdapter(Context context, List<TagsDetails> tagsList) {
        mContext = context;
        mTagsList = tagsList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public FollowingRVAdapter.EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row root's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_following, parent, false);
        // The listeners are captured here, and a holder keeps whatever was set at creation, even
        // null.
        return new FollowingRVAdapter.EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(FollowingRVAdapter.EventHolder holder, int position) {
        TagsDetails tagsDetails = mTagsList.get(position);
        holder.mNameTV.setText(tagsDetails.getName());
        // Only the name comes from the item; the event and follower texts are the same fixed
        // strings for every row.
        holder.mTotalEventTV.setText("33 Events");
        holder.mTotalFolowersTV.setText("254 Followers");
    }

    @Override
    public int getItemCount() {
        return mTagsList.size();
    }

    /*************************************************************************************************
     * Class to hold the views
     ************************************************************************************************/
    static class EventHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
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

        /**
         * Constructor of the class
         * @param itemView : the view on which click event is registered
         * @param onItemClickListener : callback for clicks on the item
         * @param onItemChildClickListener : callback for clicks on the follow button
         */
        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            // Binding must come before the lines below, since mFollowTV stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // One onClick serves both the row and its follow text; a tap on the clickable follow
            // view is taken by that view, so the row listener does not also fire.
            itemView.setOnClickListener(this);
            mFollowTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's ID: tv_follow goes to the child listener, and any
            // other view, which here is the row, goes to the item listener with 0 as the third
            // argument.
            switch (v.getId()){
                case R.id.tv_follow:
                    // getAdapterPosition is read at click time, so it reflects moves since
                    // binding; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    if (mOnItemChildClickListener != null)
                    mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    break;
                default:
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
            }

        }
    }//end class EventHolder
}
