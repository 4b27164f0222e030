/*
 * Feeds an autocomplete dropdown with speaker matches fetched from SpeakerAPI rather than by
 * filtering a local list. The Filter's performFiltering runs off the UI thread and calls the API
 * with the typed text plus the page and size fixed at construction. publishResults then swaps the
 * returned list into mUsersList on the UI thread and notifies the view. getCount, getItem and
 * getView all read that one shared list, so they show whatever result was published last.
 */
package com.valsato.corporate.speaker.adapter;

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
import com.valsato.common.network.models.response.SpeakerDetails;
import com.valsato.corporate.speaker.SpeakerAPI;

import java.util.ArrayList;
import java.util.List;

public class SpeakerAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater mInflater;
    private List<SpeakerDetails> mUsersList;
    private static IOnItemClickListener onItemClickListener;

    private SpeakerAPI mUsersAPI;

    /**
     * Page and size are sent unchanged with every autocomplete request; nothing in this class
     * changes them after construction.
     */
    private int mPage;
    private int mSize;

    public SpeakerAutoCompleteAdapter(Context context, int page, int size) {
        mInflater = LayoutInflater.from(context);
        mUsersList = new ArrayList<>();
        mUsersAPI = new SpeakerAPI();

        mPage = page;
        mSize = size;
    }

    @Override
    public int getCount() {
        return mUsersList.size();
    }

    @Override
    public SpeakerDetails getItem(int i) {
        return mUsersList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids do not stay stable when a new result list is
        // swapped in.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are inflated once and reused; the ViewHolder kept in the view tag saves a
        // findViewById call on each bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_place, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // String concatenation would print a null last name as "null"; for first name Ana with no
        // last name, the row shows just Ana.
        if(mUsersList.get(position).getLastName() != null) {
            holder.tvAddress.setText(mUsersList.get(position).getFirstName() + " " + mUsersList.get(position).getLastName());
        } else {
            holder.tvAddress.setText(mUsersList.get(position).getFirstName());
        }

        return convertView;
    }

    private Filter mFilter;

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused, so every keystroke goes through the
        // same instance.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // A null values field keeps the previous list, while an empty list from a
                    // blank query replaces it and empties the dropdown.
                    if (results != null && results.values != null) {
                        mUsersList = (List<SpeakerDetails>) results.values;
                    }
                    // With zero results the data set is marked invalid rather than changed, so the
                    // dropdown is not left showing stale rows.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();

                    List<SpeakerDetails> list;
                    // Null or empty input skips the network call and yields an empty list with
                    // count 0.
                    if (constraint != null && constraint.length() > 0) {
                        // This runs on the filter's worker thread, and its return value is used
                        // directly as the result list.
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

    public static class ViewHolder {

        private TextView tvAddress;

        public ViewHolder(View view) {
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
