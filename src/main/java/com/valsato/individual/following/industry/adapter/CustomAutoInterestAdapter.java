/*
 * Offers industry suggestions for a text field. The Filter collects the industries whose title
 * contains the typed text, ignoring case, and publishResults swaps that list in as the adapter's
 * data. Rows come from the resource passed in and show the title in tv_industry. The full list is
 * only read, while the suggestion list is replaced whole on each filtering.
 */
package com.valsato.individual.following.industry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.Industry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestion adapter of the interest search field (an AutoCompleteTextView): offers the industries
 * whose title holds the typed text, in the row layout it is given.
 */
public class CustomAutoInterestAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater mInflater;
    private int mResource;
    private List<Industry> mIndustryList;
    /**
     * Starts empty, so nothing is offered until the first filtering has run.
     */
    private List<Industry> mSuggestionList;
    private Filter mFilter;

    public CustomAutoInterestAdapter(Context context, int resource, List<Industry> industryList) {
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        mIndustryList = industryList;
        mSuggestionList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mSuggestionList.size();
    }

    @Override
    public Industry getItem(int position) {
        return mSuggestionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching to it, so the row keeps its layout
            // params.
            convertView = mInflater.inflate(mResource, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_industry);
        textView.setText(getItem(position).getTitle());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every call returns the same Filter.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Industry> suggestions = new ArrayList<>();
                    // Null or empty text gives no suggestions at all, rather than every industry.
                    if (constraint != null && constraint.length() > 0) {
                        // Both sides are lowercased with the default locale, so typing "FIN"
                        // matches "Finance".
                        String text = constraint.toString().toLowerCase(Locale.getDefault());
                        // performFiltering runs off the main thread, and the loop walks a snapshot
                        // of the industry list rather than the list itself.
                        for (Industry industry : new ArrayList<>(mIndustryList)) {
                            // Industries without a title are skipped.
                            if (industry.getTitle() != null
                                    && industry.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                                suggestions.add(industry);
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the main thread, so the list is swapped there, before
                    // any notification.
                    mSuggestionList = (List<Industry>) results.values;
                    // With matches the views are redrawn; with none, the data set is marked
                    // invalid instead.
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
