/*
 * Shows the brochures handed to EventBrochuresActivity, one row each with its name and a
 * document icon.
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
import com.valsato.common.network.models.response.UserBrochures;

import java.util.List;

/**
 * Keeps the caller's list itself, so later changes to it show only after the adapter is notified.
 * getItemCount follows the list's size, and an empty list gives no rows.
 */
public class EventBrochureListAdapter extends RecyclerView.Adapter<EventBrochureListAdapter.ItemViewHolder> {

    private List<UserBrochures> mBrochureList;
    private Context mContext;

    public EventBrochureListAdapter(Context mContext, List<UserBrochures> mBrochureList) {
        this.mBrochureList = mBrochureList;
        this.mContext = mContext;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_document_name) TextView brochureName;
        @BindView(R.id.iv_document_image) ImageView brochureImage;

        public ItemViewHolder(View view) {
            super(view);
            // Fills the two fields through the ItemViewHolder binding, which throws if the row
            // lacks either view.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout parameters, but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_live_event_documents, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.brochureName.setText(mBrochureList.get(position).getName());
        // Every brochure gets the PDF icon, set as the background rather than as the image.
        holder.brochureImage.setBackgroundResource(R.drawable.pdf);
    }

    @Override
    public int getItemCount() {
        return mBrochureList.size();
    }
}
