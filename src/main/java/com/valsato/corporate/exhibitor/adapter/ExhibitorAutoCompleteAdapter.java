/*
 * Supplies dropdown rows for exhibitor autocomplete by fetching matches from ExhibitorAPI and
 * showing each match's first name. The Filter's performFiltering runs on a background thread and
 * sends the typed text, plus the page and size fixed at construction, to autocomplete.
 * publishResults then runs on the UI thread and replaces the list that getCount, getItem and
 * getView read from. The list is swapped whole, never edited in place, so those readers always see
 * one complete result set.
 */
package com.valsato.corporate.exhibitor.adapter;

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
import com.valsato.common.network.models.response.ExhibitorsDetails;
import com.valsato.corporate.exhibitor.ExhibitorAPI;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorAutoCompleteAdapter extends BaseAdapter implements Filterable {
    /**
     * Starts empty, so the adapter reports zero rows until the first search publishes results.
     */
    private List<ExhibitorsDetails> mUsersList;
    private ExhibitorAPI mUsersAPI;

    // Used for Filter Results
    private Filter mFilter;

    // LayoutInflate to inflate the dropdown menu views
    private LayoutInflater mInflater;

    // Keep Track for Paging Response
    private int mPage;
    /**
     * Page and size are set once here and sent unchanged with every autocomplete request.
     */
    private int mSize;

    private static IOnItemClickListener onItemClickListener;

    public ExhibitorAutoCompleteAdapter(Context context, int page, int size) {
        mInflater = LayoutInflater.from(context);
        mUsersList = new ArrayList<>();
        mUsersAPI = new ExhibitorAPI();
        this.mPage = page;
        this.mSize = size;
    }

    @Override
    public int getCount() {
        return mUsersList.size();
    }

    @Override
    public ExhibitorsDetails getItem(int position) {
        return mUsersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across result sets.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag, which avoids repeating the
        // findViewById lookup.
        if (convertView == null) {
            // The row is inflated without a parent, so layout parameters on the root of row_place
            // are not applied.
            convertView = mInflater.inflate(R.layout.row_place, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvAddress.setText(mUsersList.get(position).getFirstName());
        return convertView;
    }
    @Override
    public Filter getFilter() {
        // The Filter is built lazily once and cached, so every later call returns the same
        // instance.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Null results leave the previous list in place rather than clearing it.
                    if (results != null && results.values != null) {
                        mUsersList = (List<ExhibitorsDetails>) results.values;
                    }
                    // A zero count marks the data set invalidated instead of changed, which
                    // signals that the dropdown has nothing to show.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    List<ExhibitorsDetails> list;
                    // Null or empty text skips the request and yields an empty list, which leads
                    // to the invalidated branch in publishResults.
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
        }
        return mFilter;
    }
    /**
     * ViewHolder for Keeping the views
     */
    public static class ViewHolder {
        private TextView tvAddress;
        public ViewHolder(View v) {
            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }
}
