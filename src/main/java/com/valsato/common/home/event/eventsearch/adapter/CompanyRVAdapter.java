/*
 * Feeds a RecyclerView with company search results, one row per entry of the list passed to the
 * constructor. Rows are inflated from the exhibitor layout, and EventHolder binds their views
 * through ButterKnife. onBindViewHolder then copies name, location, website, industry and logo
 * from the entry at that position. The adapter keeps the caller's list reference rather than a
 * copy, so the row count follows that list's current size.
 */
package com.valsato.common.home.event.eventsearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valsato.R;
import com.valsato.common.network.models.response.CompanySearchData;

import java.util.List;

public class CompanyRVAdapter extends RecyclerView.Adapter<CompanyRVAdapter.EventHolder> {
    private Context mContext;
    private List<CompanySearchData> mCompanyData;

    public CompanyRVAdapter(Context mContext, List<CompanySearchData> mCompanyData) {
        this.mContext = mContext;
        this.mCompanyData = mCompanyData;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exhibitor, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        if (mCompanyData.get(position).getCompany() != null) {
            holder.mNameTV.setText(mCompanyData.get(position).getCompany());
        }
        // Location is the city and country joined by a comma and a space, e.g. city Lyon and
        // country France give "Lyon, France"; without a country only the city is shown.
        if (mCompanyData.get(position).getCountry() != null) {
            holder.mLocationTV.setText(mCompanyData.get(position).getCity()+", "+mCompanyData.get(position).getCountry());
        }else {
            holder.mLocationTV.setText(mCompanyData.get(position).getCity());
        }
        if (mCompanyData.get(position).getWebsite() != null) {
            holder.mWebsiteTV.setText(mCompanyData.get(position).getWebsite());
        } else {
            // Blank text is set explicitly because rows are recycled and would otherwise keep the
            // previous company's website; the industry branch below does the same.
            holder.mWebsiteTV.setText("");
        }
        if (mCompanyData.get(position).getIndustryName() != null) {
            holder.mIndustryTV.setText(mCompanyData.get(position).getIndustryName());
        } else {
            holder.mIndustryTV.setText("");
        }
        String userProfilePic = mCompanyData.get(position).getUserProfilePic();
        // A logo loads from a fixed storage host prefix plus the stored key and is requested at
        // 100 by 100 pixels. Without a key, null is loaded into the view so that the request
        // replaces any image request left on a recycled row.
        if (userProfilePic != null) {
            Glide.with(mContext)
                    .load("https://s3.us-east-2.amazonaws.com/" + userProfilePic)
                    .override(100, 100)
                    .into(holder.mCompanyIV);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(holder.mCompanyIV);
        }
    }


    @Override
    public int getItemCount() {
        return mCompanyData.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_industry)
        TextView mIndustryTV;
        @BindView(R.id.tv_location)
        TextView mLocationTV;
        @BindView(R.id.tv_website)
        TextView mWebsiteTV;
        @BindView(R.id.iv_exhibitor)
        ImageView mCompanyIV;

        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
