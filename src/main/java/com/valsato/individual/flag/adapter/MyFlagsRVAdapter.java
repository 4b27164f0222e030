/*
 * Shows the user's tags in a RecyclerView, one row per TagsDetails, with its name and an image
 * that acts as a remove control. There is no filtering: the list passed in is displayed directly,
 * and its size is the item count. Each row holder reports a tap on the image to
 * IOnItemChildClickListener and a tap elsewhere on the row to IOnItemClickListener, both with the
 * adapter position.
 */
package com.valsato.individual.flag.adapter;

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
import com.valsato.common.network.models.response.TagsDetails;

import java.util.List;

/**
 * Adapter for populating the user's tags
 */

public class MyFlagsRVAdapter extends RecyclerView.Adapter<MyFlagsRVAdapter.EventHolder> {
    private Context mContext;
    /**
     * The adapter stores the caller's list reference, so the caller's later changes to it appear
     * only after a notify call on this adapter.
     */
    private List<TagsDetails> mTagsList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public MyFlagsRVAdapter(Context context, List<TagsDetails> tagsList) {
        mContext = context;
        mTagsList = tagsList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holders capture both listeners when they are created, so set them before the RecyclerView
     * creates rows.
     */
    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_remove_speaker, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // Only the tag name is bound; the remove image keeps whatever the layout defines.
        holder.mNameTV.setText(mTagsList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mTagsList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_speaker)
        TextView mNameTV;
        @BindView(R.id.iv_speaker)
        ImageView mRemoveTagsIV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View view, IOnItemClickListener mOnItemClickListener,
                IOnItemChildClickListener mOnItemChildClickListener) {
            super(view);
            this.mOnItemClickListener = mOnItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(this);
            // This line must follow ButterKnife.bind, which fills mRemoveTagsIV.
            mRemoveTagsIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.iv_speaker:
                    if(mOnItemChildClickListener != null) {
                        // A tap on the remove image is reported through onFollowClicked. The
                        // position can be NO_POSITION (-1) while the row is being removed or laid
                        // out.
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * This interface is distinct from AllFlagsRVAdapter's interface of the same name, so a
     * listener for both adapters must implement each one explicitly.
     */
    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }
}
