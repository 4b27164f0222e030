/*
 * Shows a list of tags in a RecyclerView, one row per entry, with the tag name in a text view and
 * a remove icon that every holder makes visible. Row taps and remove-icon taps are routed
 * separately. Each holder receives the two listeners when it is created and reports the adapter
 * position to the matching one, so the owner decides what selection or removal means.
 */
package com.valsato.corporate.event.tags.adapter;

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
import com.valsato.common.network.models.request.TagsRequest;

import java.util.List;

public class MyTagsRVAdapter extends RecyclerView.Adapter<MyTagsRVAdapter.EventHolder> {
    private Context mContext;
    private List<TagsRequest> mTagList;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * The list is kept by reference and read live by the count and by binding, so after the caller
     * changes it the adapter must be notified.
     */
    public MyTagsRVAdapter(Context context, List<TagsRequest> tagList) {
        this.mContext = context;
        this.mTagList = tagList;
    }

    /**
     * Listeners reach holders only when holders are created, so set them before rows are first
     * laid out; holders made earlier keep the old value.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dashborad_tags, parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        holder.mNameTV.setText(mTagList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mTagList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_tags)
        TextView mNameTV;
        @BindView(R.id.iv_edit_tags)
        ImageView mRemoveTagsIV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View v, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(v);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            // Binding must run before the remove icon is used just below, otherwise that field is
            // still null.
            ButterKnife.bind(this, itemView);
            v.setOnClickListener(this);
            mRemoveTagsIV.setOnClickListener(this);
            mRemoveTagsIV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_edit_tags) {
                if (mOnItemChildClickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row has
                    // no bound position, for example during a pending removal.
                    mOnItemChildClickListener.onRemoveClicked(getAdapterPosition());
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                }
            }
        }
    }

    public interface IOnItemChildClickListener {
        void onRemoveClicked(int position);
    }
}
