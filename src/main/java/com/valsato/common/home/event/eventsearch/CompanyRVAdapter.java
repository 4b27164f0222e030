/*
 * Shows company search results as rows of the exhibitor list layout, writing each
 * CompanySearchData's company, place and contact person into the row's text views. Each holder's
 * views are bound through ButterKnife when the holder is built, so the holder's fields are ready
 * before onBindViewHolder runs.
 */
package com.valsato.common.home.event.eventsearch;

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

public class CompanyRVAdapter extends RecyclerView.Adapter<CompanyRVAdapter.EventHolder>{


    private Context mContext;
    private List<CompanySearchData> mCompanyList;

    public CompanyRVAdapter(Context context, List<CompanySearchData> companyList) {
        this.mContext = context;
        this.mCompanyList = companyList;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exhibitor, parent, false);
        return new EventHolder(v);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        CompanySearchData searchData = mCompanyList.get(position);
        holder.mNameTV.setText(searchData.getCompany());
        // State and country are joined with a comma and no space, as in "Texas,USA", and written
        // into the stall-number view; a null part prints as the word null.
        holder.mStallNoTV.setText(searchData.getState()+","+searchData.getCountry());
        // The contact person is written into the tv_total_product view; the location, industry and
        // image views are bound but never set here, so they keep whatever the layout gives them.
        holder.mProductTV.setText(searchData.getContactPersonName());

    }

    @Override
    public int getItemCount() {
        return mCompanyList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; the fields are package-private so the
     * binding class can assign them directly.
     */
    static class EventHolder extends RecyclerView.ViewHolder{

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
        ImageView mCompanyIV;

        public EventHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
