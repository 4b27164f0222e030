/*
 * Binds a list of company search results to rows inflated from R.layout.list_item_exhibitor,
 * showing company name, state and country, and contact person name. The list is kept by reference
 * rather than copied, so the owner fills it and calls notifyDataSetChanged to refresh.
 * getItemCount reads its current size each time.
 */
package com.valsato.common.activity.eventattendees.attendeesearch.adapter;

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

    private Context mContext;
    private List<CompanySearchData> mCompanyList;


    /**
     * Row holder whose views ButterKnife.bind looks up as required. The row layout must contain
     * all six ids, or building a holder throws.
     */
    static class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_location)
        TextView mLocationTV;
        @BindView(R.id.tv_stall_no)
        TextView mStallNoTV;
        @BindView(R.id.tv_industry)
        TextView mIndustryTV;
        @BindView(R.id.tv_total_product)
        TextView mProductTV;
        @BindView(R.id.iv_exhibitor)
        ImageView mExhibitorIV;


        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CompanyRVAdapter(Context context, List<CompanySearchData> companyList) {
        this.mContext = context;
        this.mCompanyList = companyList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot set to false, RecyclerView adds the row itself; passing parent still
        // gives the row layout params from it.
        View view = inflater.inflate(R.layout.list_item_exhibitor, parent, false);
        return new EventHolder(view);
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        CompanySearchData company = mCompanyList.get(position);
        holder.mNameTV.setText(company.getCompany());
        // Example: state "Kerala" and country "India" show as "Kerala,India" with no space. A null
        // part is printed as the text "null" by string concatenation.
        holder.mLocationTV.setText(company.getState() + "," + company.getCountry());
        holder.mProductTV.setText(company.getContactPersonName());

    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }


}
