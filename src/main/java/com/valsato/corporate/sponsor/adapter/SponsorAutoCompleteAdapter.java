/*
 * Supplies remote suggestions to an auto-complete field. The Filter sends the typed text, with the
 * page and size fixed at construction, to SponsorAPI.autocomplete and swaps the returned list into
 * mUsersList. Rows are drawn from that list and show each entry's first name. The list starts
 * empty, so nothing shows until a filter run returns results.
 */
package com.valsato.corporate.sponsor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.corporate.sponsor.interfaces.SponsorAPI;
import com.valsato.corporate.sponsor.model.SponsorAutoDetails;

import java.util.ArrayList;
import java.util.List;

public class SponsorAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private SponsorAPI mUsersAPI;
    private LayoutInflater mInflater;
    private List<SponsorAutoDetails> mUsersList;
    private Filter mFilter;
    private int mPage;
    private int mSize;

    private static IOnItemClickListener onItemClickListener;

    /**
     * Page and size are stored once, so every query asks for the same page and size.
     */
    public SponsorAutoCompleteAdapter(Context context, int page, int size) {
        mInflater = LayoutInflater.from(context);
        mUsersList = new ArrayList<>();
        SponsorAPI userAPI = new SponsorAPI();
        this.mUsersAPI = userAPI;
        this.mPage = page;
        this.mSize = size;
    }

    @Override
    public int getCount() {
        return mUsersList.size();
    }

    @Override
    public SponsorAutoDetails getItem(int position) {
        return mUsersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_place, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null first name sets empty text, so a recycled row does not keep the previous entry's
        // name.
        if (null != mUsersList.get(position).getFirstName()) {
            holder.tvAddress.setText(mUsersList.get(position).getFirstName());
        } else {
            holder.tvAddress.setText("");
        }

        return convertView;
    }

    /**
     * The Filter is built on first request and then reused for all later queries.
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null)
            mFilter = new Filter() {

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread. A non-null result list replaces the shown list; zero
                    // results call notifyDataSetInvalidated instead of notifyDataSetChanged.
                    if (results != null && results.values != null) {
                        mUsersList = (List<SponsorAutoDetails>) results.values;
                    }
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                // Runs on the Filter's worker thread. Empty or null text skips the API and returns
                // an empty list with count 0. The autocomplete call must return a list, since
                // size() is read without a null check.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    List<SponsorAutoDetails> list;
                    if (constraint != null && constraint.length() > 0) {
                        list = mUsersAPI.autocomplete(constraint.toString(), mPage, mSize);
                    } else {
                        list = new ArrayList<>();
                    }

                    filterResults.values = list;
                    filterResults.count = list.size();
                    return filterResults;
                }
            };

        return mFilter;
    }


    /**
     * Caches tv_address so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        private TextView tvAddress;

        public ViewHolder(View view) {
            this.tvAddress = (TextView) view.findViewById(R.id.tv_address);
        }
    }
}
