/*
 * Shows an event's documents as cards, but only documents with privacy type 2 are visible; other
 * documents keep a row whose card is hidden. Each card shows the title, the description, the size
 * in megabytes and an icon chosen by document type. The holder routes clicks by view id: delete,
 * edit and description go to IOnItemChildClickListener, and any other click on the row goes to
 * IOnItemClickListener. Both listeners are handed to each holder when it is created.
 */
package com.valsato.individual.eventlive.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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

import java.text.DecimalFormat;
import java.util.List;

public class LiveEventDocumentsAdapter extends RecyclerView.Adapter<LiveEventDocumentsAdapter.ItemViewHolder> {

    private List<DocumentData> mDocumentList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    /**
     * This is read only in onCreateViewHolder, so setting it later does not reach holders that
     * already exist.
     */
    private IOnItemChildClickListener mOnItemChildClickListener;

    public LiveEventDocumentsAdapter(Context mContext, List<DocumentData> mDocumentList ) {
        this.mDocumentList = mDocumentList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.cv_event_material) CardView eventMaterialCV;
        @BindView(R.id.tv_document_name) TextView documentName;
        @BindView(R.id.tv_document_desc) TextView documentDesc;
        @BindView(R.id.tv_document_link) TextView documentLink;
        @BindView(R.id.tv_document_size) TextView documentSize;
        @BindView(R.id.iv_document_image) ImageView documentImage;
        @BindView(R.id.iv_document_download) ImageView documentDownload;
        @BindView(R.id.iv_document_image_download) ImageView documentImageDownload;
        @BindView(R.id.iv_delete) ImageView mDeleteIV;
        @BindView(R.id.iv_edit) ImageView mEditIV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public ItemViewHolder(View view, IOnItemClickListener onItemClickListener,IOnItemChildClickListener onItemChildClickListener) {
            super(view);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            // Binding must come before the setOnClickListener calls below, because mDeleteIV,
            // mEditIV and documentDesc stay null until ButterKnife assigns them.
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
            documentDesc.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.iv_delete:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onDeleteClicked(getAdapterPosition());
                    }
                    break;
                case R.id.iv_edit:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onEditClicked(getAdapterPosition());
                    }
                    break;
                case R.id.tv_document_desc:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onDescriptionClicked(getAdapterPosition());
                    }
                    break;

                // This case is reached by clicks on the row view itself, and every row click
                // passes 0 as the third argument.
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    public interface IOnItemChildClickListener{
         void onDeleteClicked(int position);

        void onEditClicked( int position);

        void onDescriptionClicked(int position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_event_documents, parent, false);

        final ItemViewHolder itemViewHolder = new ItemViewHolder(view, mOnItemClickListener,mOnItemChildClickListener);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Rows with any other privacy type still count toward getItemCount but hide their card, so
        // positions keep matching mDocumentList while those rows show nothing.
        if(mDocumentList.get(position).getPrivacyType()==2){
            holder.documentName.setText(mDocumentList.get(position).getTitle());
            holder.documentDesc.setText(mDocumentList.get(position).getDescription());
            // Formats with at most three decimals, so a size of 1.23456 becomes "1.235 MB" and 2.0
            // becomes "2 MB".
            holder.documentSize.setText(new DecimalFormat("##.###").format(mDocumentList.get(position).getFileSize())+" MB");
            // Type 1 gets the image icon; any other type value gets the PDF icon.
            if(mDocumentList.get(position).getType() == 1 ){
                holder.documentImage.setBackgroundResource(R.drawable.ic_image);
            }
            else {
                holder.documentImage.setBackgroundResource(R.drawable.pdf);

            }
            // Delete and edit are hidden on every visible card, so no visible row can fire their
            // child callbacks.
            holder.mDeleteIV.setVisibility(View.GONE);
            holder.mEditIV.setVisibility(View.GONE);
            holder.eventMaterialCV.setVisibility(View.VISIBLE);
        }else{
            holder.eventMaterialCV.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return mDocumentList.size();
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

}
