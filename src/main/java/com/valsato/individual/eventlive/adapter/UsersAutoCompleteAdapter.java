/*
 * Feeds an autocomplete dropdown with people, showing each as first name and email, through a
 * filter that either clears the suggestions or keeps the current list. Filtering has two steps:
 * performFiltering builds the result on a worker thread, then publishResults swaps the adapter's
 * list for that result and tells observers whether any rows remain. The adapter only ever replaces
 * its list and never edits it in place.
 */
package com.valsato.individual.eventlive.adapter;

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
import com.valsato.individual.eventlive.model.UserData;
import com.valsato.individual.eventlive.utils.UsersAPI;

import java.util.ArrayList;
import java.util.List;

public class UsersAutoCompleteAdapter extends BaseAdapter implements
        Filterable {

    private static IOnItemClickListener onItemClickListener;
    private LayoutInflater mInflater;
    private List<UserData> mUsersList;
    private Filter mFilter;
    private UsersAPI mUsersAPI;
    private String mUserId;
    private String mEventId;


    public UsersAutoCompleteAdapter(Context context, List<UserData> contactsList, String eventId) {
        mInflater = LayoutInflater.from(context);
        mUsersList = contactsList;
        mUsersAPI = new UsersAPI();
        mEventId = "10006";
        mUserId = "100";
    }

    @Override
    public int getCount() {
        return mUsersList.size();
    }

    @Override
    public UserData getItem(int position) {

        return mUsersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated only when there is no view to reuse; the holder travels in the view's
        // tag, so the text view is found once per row view.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.row_place, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Joins the first name and email with " - ", reading both from the current list on each
        // call.
        holder.tvAddress.setText(mUsersList.get(position).getFirstName() + " - " + mUsersList.get(position).getEmailId());

        return convertView;
    }


    @Override
    public Filter getFilter() {

        // Created on first use and then reused, so all queries go through one filter instance.
        if (mFilter == null)
            mFilter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,

                                              FilterResults results) {

                    // A null result leaves the list unchanged; otherwise the result list becomes
                    // the adapter's list before observers are told.
                    if (results != null && results.values != null) {
                        mUsersList = (List<UserData>) results.values;
                    }

                    // Any remaining rows trigger a normal refresh; zero rows, including after an
                    // empty query, mark the data invalid instead.
                    if (results != null && results.count > 0) {

                        notifyDataSetChanged();

                    } else {

                        notifyDataSetInvalidated();

                    }

                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // An empty query clears the suggestions; otherwise the current list is kept.
                    List<UserData> usersList = mUsersList;
                    if (constraint == null || constraint.length() <= 0) {
                        usersList = new ArrayList<>();
                    }

                    filterResults.values = usersList;
                    // The count mirrors the list size, and publishResults uses it to choose
                    // between refreshing and invalidating.
                    filterResults.count = usersList.size();
                    return filterResults;
                }
            };

        return mFilter;
    }

    /**
     * Holds the row's one text view so getView avoids repeated lookups.
     */
    public static class ViewHolder {

        private TextView tvAddress;

        public ViewHolder(View v) {

            tvAddress = (TextView) v.findViewById(R.id.tv_address);
        }
    }


}
