/*
 * Shows ten rows labelled Catalogue 1 to Catalogue 10, each forced to the width given at
 * construction, and opens ProductCatalogueActivity without extras when any row is tapped. The
 * catalogue list passed to the constructor is stored, but neither the row count nor the labels are
 * read from it.
 */
package com.valsato.common.home.event.organizer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.home.event.ProductCatalogueActivity;

import java.util.List;

public class ProductCataloguesListAdapter extends RecyclerView.Adapter<ProductCataloguesListAdapter.EventHolder> {
    private Context mContext;
    private List<String> mCatalogueList;
    private int mLastSelectedPosition;

    private float mSize;

    public ProductCataloguesListAdapter(Context context, float size, List<String> catalogueList) {
        this.mContext = context;
        this.mSize = size;
        this.mCatalogueList = catalogueList;
        this.mLastSelectedPosition = 0;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_product_catalogue, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {

        // Labels are one-based, so position 0 shows Catalogue 1 and position 9 shows Catalogue 10.
        holder.catalogue.setText("Catalogue " + (position + 1));
    }

    @Override
    public int getItemCount() {
        // The count stays at ten whatever the stored list holds, because the list is never read.
        return 10;
    }

    class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView catalogue, product;

        public EventHolder(View itemView) {
            super(itemView);
            LinearLayout container = (LinearLayout) itemView.findViewById(R.id.layout_product_catalogue);
            catalogue = (TextView) itemView.findViewById(R.id.tv_catalogue);
            product = (TextView) itemView.findViewById(R.id.tv_product);

            // As in the other row adapters, the width change relies on the container being the
            // inflated root, so its params are RecyclerView.LayoutParams.
            Log.e("params", "-> " + container.getLayoutParams());
            ((RecyclerView.LayoutParams) container.getLayoutParams()).width = (int) mSize;

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            mContext.startActivity(new Intent(mContext, ProductCatalogueActivity.class));
        }
    }
}
