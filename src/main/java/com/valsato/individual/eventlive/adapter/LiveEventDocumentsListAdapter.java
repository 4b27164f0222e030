/*
 * Shows every document in the list as a row with its title and an icon chosen by its type, with no
 * privacy filtering. A tap anywhere on a row reports the row's position to an IOnItemClickListener
 * together with the fixed value 11. The listener is copied into each holder when it is created, so
 * it must be set before the list is first laid out.
 */
package com.valsato.individual.eventlive.adapter;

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
import com.valsato.common.network.models.response.DocumentData;

import java.util.List;

public class LiveEventDocumentsListAdapter extends RecyclerView.Adapter<LiveEventDocumentsListAdapter.ItemViewHolder> {

    private List<DocumentData> mDocumentList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;

    public LiveEventDocumentsListAdapter(Context mContext, List<DocumentData> mDocumentList ) {
        this.mDocumentList = mDocumentList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(com.valsato.common.interfaces.IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        @BindView(R.id.tv_document_name) TextView documentName;
        @BindView(R.id.iv_document_image) ImageView documentImage;
        private com.valsato.common.interfaces.IOnItemClickListener mOnItemClickListener;

        public ItemViewHolder(View view, com.valsato.common.interfaces.IOnItemClickListener onItemClickListener) {
            super(view);
            mOnItemClickListener = onItemClickListener;
            // This must run before documentName or documentImage are used, because both stay null
            // until bound.
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null) {
                        // Every click from this adapter passes 11, while LiveEventDocumentsAdapter
                        // passes 0 for row clicks. A listener shared by both adapters therefore
                        // receives different values from each.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 11);
                }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_live_event_documents, parent, false);

        final ItemViewHolder itemViewHolder = new ItemViewHolder(view, mOnItemClickListener);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
            DocumentData data = mDocumentList.get(position);
            holder.documentName.setText(data.getTitle());
            // Type 1 shows the image icon; any other value shows the PDF icon.
            if(mDocumentList.get(position).getType() == 1 ){
                holder.documentImage.setBackgroundResource(R.drawable.ic_image);
            }
            else {
                holder.documentImage.setBackgroundResource(R.drawable.pdf);

            }
    }

    @Override
    public int getItemCount() {
        return mDocumentList.size();
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

}
