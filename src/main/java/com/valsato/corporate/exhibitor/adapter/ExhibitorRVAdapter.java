/*
 * Shows exhibitors in a RecyclerView with name, website, stall, industry and a profile picture,
 * and supports searching and tapping a row or its edit or delete icon. Two list fields are kept:
 * mExhibitorList is the source and mFilterList is what gets displayed. Both start as the very same
 * list object. getFilter matches names in mExhibitorList and publishes the result as mFilterList,
 * while filter(String) refills mExhibitorList from the displayed list. Clicks are mapped from a
 * displayed position to an index in mExhibitorList before they reach the listeners.
 */
package com.valsato.corporate.exhibitor.adapter;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ExhibitorsDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExhibitorRVAdapter extends RecyclerView.Adapter<ExhibitorRVAdapter.EventHolder> implements Filterable {
    private Context mContext;
    private List<ExhibitorsDetails> mExhibitorList;
    private List<ExhibitorsDetails> mFilterList;
    /**
     * Listeners are handed to each holder in onCreateViewHolder, so setting one later reaches only
     * rows created after that call.
     */
    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    /**
     * The position given to these callbacks is an index in mExhibitorList when the lookup in
     * onClick succeeds; otherwise it is the displayed position.
     */
    public interface IOnItemChildClickListener {
        void onEditClicked(int position);

        void onDeleteClicked(int position);
    }

    public ExhibitorRVAdapter(Context context, List<ExhibitorsDetails> exhibitorList) {
        this.mContext = context;
        this.mExhibitorList = exhibitorList;
        this.mFilterList = exhibitorList;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout parameters without adding
        // the row to it yet.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_create, parent, false);
        return new EventHolder(itemView, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // Rows are bound from the displayed list, so positions here index mFilterList.
        ExhibitorsDetails exhibitom = mFilterList.get(position);
        holder.mNameTV.setText(exhibitom.getFirstName());
        holder.mLocationTV.setText(exhibitom.getWebsite());
        holder.mStallNoTV.setText("Stall No: " + exhibitom.getStall());
        holder.mIndustryTV.setText(exhibitom.getIndustry());
        // The brochure count is fixed text and does not come from the exhibitor.
        holder.mTotalProductTV.setText("Brochures: 0");

        String url = exhibitom.getUserProfilePic();
        // With no picture, any pending Glide load is cleared so a recycled row does not show an
        // earlier exhibitor's image, and the default profile drawable is used instead.
        if (url == null) {
            Glide.clear(holder.mExhibitorIV);
            holder.mExhibitorIV.setBackground(AppCompatResources.getDrawable(mContext,
                    R.drawable.profile));
        } else if (url != null) {
            holder.mExhibitorIV.setBackground(null);
            // The stored value is a path, which is joined to a fixed storage host to form the full
            // image address.
            String updated_url = "https://s3.us-east-2.amazonaws.com/" + url;
            // override(100, 100) loads the image at 100 by 100 pixels.
            Glide.with(mContext).load(updated_url).override(100, 100)
                    .into(holder.mExhibitorIV);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // Unlike the autocomplete adapter, a new Filter is created on every call.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Empty or null text republishes the whole source list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    results.values = mExhibitorList;
                    results.count = mExhibitorList.size();
                } else {
                    List<ExhibitorsDetails> filterList = new ArrayList<>();
                    for (ExhibitorsDetails exhibitom :
                            mExhibitorList) {
                        // Upper-casing both sides gives a case-insensitive substring match; for
                        // example, typing "ac" keeps "Acme".
                        if (exhibitom.getFirstName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filterList.add(exhibitom);
                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published list replaces the displayed one, and the whole RecyclerView is
                // then refreshed.
                mFilterList = (List<ExhibitorsDetails>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView mNameTV;

        @BindView(R.id.tv_location)
        TextView mLocationTV;

        @BindView(R.id.tv_stall_no)
        TextView mStallNoTV;

        @BindView(R.id.tv_industry)
        TextView mIndustryTV;

        @BindView(R.id.tv_total_product)
        TextView mTotalProductTV;

        @BindView(R.id.iv_exhibitor)
        ImageView mExhibitorIV;

        @BindView(R.id.iv_delete)
        ImageView mDeleteIV;

        @BindView(R.id.iv_edit)
        ImageView mEditIV;

        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View itemView, IOnItemClickListener onItemClickListener, IOnItemChildClickListener onItemChildClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mOnItemClickListener = onItemClickListener;
            mOnItemChildClickListener = onItemChildClickListener;

            itemView.setOnClickListener(this);
            mDeleteIV.setOnClickListener(this);
            mEditIV.setOnClickListener(this);

            // The edit and delete icons are always shown for every row.
            mDeleteIV.setVisibility(View.VISIBLE);
            mEditIV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row has been removed or is awaiting layout, so the click is
            // ignored.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // indexOf compares using ExhibitorsDetails.equals against a new object built from the
            // clicked item's id, so whether a match is found depends on how that class defines
            // equality.
            int originalPosition = mExhibitorList.indexOf(new ExhibitorsDetails(mFilterList.get(adapterPosition).getId()));

            // When there is no match, the displayed position is reported instead.
            if (originalPosition == -1) {
                originalPosition = getAdapterPosition();
            }

            // Taps on the icons go to the child listener; any other view, meaning the row itself,
            // goes to the item listener with 0 as its third argument.
            switch (v.getId()) {
                case R.id.iv_edit:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onEditClicked(originalPosition);
                    }
                    break;
                case R.id.iv_delete:
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onDeleteClicked(originalPosition);
                    }
                    break;
                default:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, originalPosition, 0);
                    }
                    break;
            }
        }
    }

    /**
     * Matches by lowercased first name in the default locale and writes the matches into
     * mExhibitorList; empty text copies every displayed entry back in.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The copy is taken before the clear because both fields can point to the same list, and
        // clearing first would empty the source being read.
        List<ExhibitorsDetails> source = new ArrayList<>(mFilterList);
        mExhibitorList.clear();
        if (charText.length() == 0) {
            mExhibitorList.addAll(source);
        } else {
            for (ExhibitorsDetails exhibitom :
                    source) {
                if (exhibitom.getFirstName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mExhibitorList.add(exhibitom);
                }
            }
        }
        notifyDataSetChanged();
    }
}
