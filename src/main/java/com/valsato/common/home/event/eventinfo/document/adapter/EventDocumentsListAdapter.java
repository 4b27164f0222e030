/*
 * Shows an event's documents in EventDocumentsActivity: title, description, size in MB and an
 * image or PDF icon per row. A corporate user, who manages the event, also gets the edit and
 * delete icons. A tap on the row goes to IOnItemClickListener (open or download the file); taps
 * on edit, delete and the description go to IOnItemChildClickListener with the row's position.
 */
package com.valsato.common.home.event.eventinfo.document.adapter;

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
import com.valsato.common.preferences.AppSharedPreference;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows follow the list passed in, by reference, and the positions given to both listeners index
 * into that list.
 */
public class EventDocumentsListAdapter extends RecyclerView.Adapter<EventDocumentsListAdapter.ItemViewHolder> {

    private List<DocumentData> mDocumentList;
    private Context mContext;
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public EventDocumentsListAdapter(Context mContext, List<DocumentData> mDocumentList) {
        this.mDocumentList = mDocumentList;
        this.mContext = mContext;
    }

    /**
     * Listeners are handed to each holder when it is created, so they must be set before the
     * RecyclerView builds its rows. Holders made earlier keep the listener, possibly null, that
     * they were given.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_document_name) TextView documentName;
        @BindView(R.id.tv_document_desc) TextView documentDesc;
        @BindView(R.id.tv_document_size) TextView documentSize;
        @BindView(R.id.iv_document_image) ImageView documentImage;
        @BindView(R.id.iv_delete) ImageView mDeleteIV;
        @BindView(R.id.iv_edit) ImageView mEditIV;
        /**
         * Copies of the adapter's listeners taken at creation time; the holder does not read them
         * back from the adapter later.
         */
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public ItemViewHolder(View view, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(view);
            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;
            ButterKnife.bind(this, itemView);
            // One handler serves the row and its three child views. A tap on a child is handled by
            // that child, so the row's own click does not also fire.
            view.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);
            documentDesc.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatch is by view id; the row's own view reaches the default branch unless its id
            // is one of the three.
            switch (v.getId()) {
                case R.id.iv_delete:
                    if (mOnItemChildClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update
                        // is pending, and it is passed on as it is.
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
                default:
                    if (mOnItemClickListener != null) {
                        // The row click carries the tapped view, its position and 0 as the third
                        // argument.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Each callback gets the row's adapter position, not an item id.
     */
    public interface IOnItemChildClickListener {
        void onDeleteClicked(int position);

        void onEditClicked(int position);

        void onDescriptionClicked(int position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_event_documents, parent, false);
        // The adapter's current listener fields are read here, once for each holder created.
        return new ItemViewHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        DocumentData data = mDocumentList.get(position);
        holder.documentName.setText(data.getTitle());
        holder.documentDesc.setText(data.getDescription());
        // DecimalFormat keeps at most three decimals, rounds half-even and forces no leading zero.
        // For example, 1.23456 gives 1.235 MB, 2.0 gives 2 MB and 0.5 gives .5 MB.
        holder.documentSize.setText(new DecimalFormat("##.###").format(data.getFileSize()) + " MB");
        // Type 1 shows the image icon; every other type value shows the PDF icon.
        if (data.getType() == 1) {
            holder.documentImage.setBackgroundResource(R.drawable.ic_image);
        } else {
            holder.documentImage.setBackgroundResource(R.drawable.pdf);
        }
        // Visibility is set on every bind, in both directions, because recycled holders keep the
        // visibility from their last row. The user type must equal Corporate exactly.
        int manageVisibility = "Corporate".equals(AppSharedPreference.getInstance().getUserType()) ? View.VISIBLE : View.GONE;
        holder.mDeleteIV.setVisibility(manageVisibility);
        holder.mEditIV.setVisibility(manageVisibility);
    }

    @Override
    public int getItemCount() {
        return mDocumentList.size();
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

}
