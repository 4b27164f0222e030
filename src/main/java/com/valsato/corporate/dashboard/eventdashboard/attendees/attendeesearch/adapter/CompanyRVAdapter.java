/*
 * RecyclerView adapter that shows company search results, one exhibitor row per CompanySearchData.
 * Rows are inflated from list_item_exhibitor and their views are bound by Butter Knife in
 * EventHolder. onBindViewHolder then copies the company's name, location and contact person into
 * them.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.attendeesearch.adapter;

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
import com.valsato.common.network.models.response.CompanySearchData;

import java.util.List;

public class CompanyRVAdapter extends RecyclerView.Adapter<CompanyRVAdapter.EventHolder> {

    /**
     * Kept by reference, not copied, so the caller's list is what getItemCount and
     * onBindViewHolder read.
     */
    private List<CompanySearchData> mCompanyList;
    private Context mContext;

    public CompanyRVAdapter(Context context, List<CompanySearchData> companyList) {
        mContext = context;
        mCompanyList = companyList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exhibitor, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        CompanySearchData company = mCompanyList.get(position);

        holder.mNameTV.setText(company.getCompany());
        // State and country are joined with a bare comma: "Goa" and "India" give "Goa,India", and
        // a null part shows as the text "null".
        holder.mLocationTV.setText(company.getState() + "," + company.getCountry());
        // The contact person's name is placed in the view bound as mProductTV.
        holder.mProductTV.setText(company.getContactPersonName());
    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }

    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_exhibitor)
        ImageView mSpeakerIV;
        @BindView(R.id.tv_name)
        TextView  mNameTV;
        @BindView(R.id.tv_location)
        TextView  mLocationTV;
        @BindView(R.id.tv_stall_no)
        TextView  mStallNoTV;
        @BindView(R.id.tv_industry)
        TextView  mIndustryTV;
        @BindView(R.id.tv_total_product)
        TextView  mProductTV;

        public EventHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // CompanyRVAdapter$EventHolder_ViewBinding, which throws if a required view is missing
            // from the row.
            ButterKnife.bind(this, view);
        }

    }

}
