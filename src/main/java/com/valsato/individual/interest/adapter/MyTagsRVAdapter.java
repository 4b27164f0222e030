/*
 * Shows a list of TagsDetails in a RecyclerView, one row per tag with its name and a remove icon.
 * Each holder takes the listeners current when onCreateViewHolder runs, so the setters must be
 * called before rows are created. A tap on the remove icon is reported through onFollowClicked
 * with the row's adapter position, while a tap elsewhere on the row goes to the item listener.
 */
package com.valsato.individual.interest.adapter;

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

public class MyTagsRVAdapter extends RecyclerView.Adapter<MyTagsRVAdapter.EventHolder> {
    private Context mContext;
    private List<TagsDetails> mTagsList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public MyTagsRVAdapter(Context mContext, List<TagsDetails> mTagsList) {
        this.mContext = mContext;
        this.mTagsList = mTagsList;
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives taps on the remove icon through onFollowClicked; holders made before this call keep
     * the earlier value.
     */
    public void setOnItemChildClickListener(IOnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_remove_speaker, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, final int position) {
        // Only the name is bound per position; the remove icon's listener was attached once when
        // the holder was built.
        TagsDetails tagsDetails = mTagsList.get(position);
        holder.mNameTV.setText(tagsDetails.getName());

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list passed to the constructor was null.
        return mTagsList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_speaker)
        TextView mNameTV;
        @BindView(R.id.iv_speaker)
        ImageView mRemoveTagsIV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener mOnItemChildClickListener) {
            super(itemView);
            this.mOnItemClickListener = onItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mRemoveTagsIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row and the icon share this handler, so the view id picks the listener; the
            // position can be RecyclerView.NO_POSITION (-1) once the row is no longer tied to an
            // item.
            switch (view.getId()) {
                case R.id.iv_speaker:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
            }

        }
    }
}
