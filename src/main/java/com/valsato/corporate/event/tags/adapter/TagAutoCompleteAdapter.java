/*
 * Supplies tag suggestions for an autocomplete text field by querying a tag API with the typed
 * text and showing each returned tag's name in a simple row. The filter's background step fetches
 * the list for a non-empty query. Its UI step then swaps that list in as the adapter's data, so
 * the dropdown shows the most recently published result.
 */
package com.valsato.corporate.event.tags.adapter;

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
import com.valsato.common.network.models.request.TagsRequest;
import com.valsato.corporate.event.tags.TagAPI;

import java.util.ArrayList;
import java.util.List;

public class TagAutoCompleteAdapter extends BaseAdapter implements Filterable {
    private static IOnItemClickListener onItemClickListener;
    private Filter mFilter;
    private LayoutInflater mInflater;
    private List<TagsRequest> mTagList;
    private TagAPI mTagAPI;
    /**
     * Page and size are fixed at construction and sent unchanged with every autocomplete query.
     */
    private int mPage;
    private int mSize;

    public TagAutoCompleteAdapter(Context context, int page, int size) {
        super();
        mInflater = LayoutInflater.from(context);
        mTagList = new ArrayList<>();
        this.mTagAPI = new TagAPI();
        this.mPage = page;
        this.mSize = size;
    }

    @Override
    public int getCount() {
        return mTagList.size();
    }

    @Override
    public TagsRequest getItem(int position) {
        return mTagList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are reused: a new row is inflated and its holder stored as the view tag only when
        // no recycled view is offered.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_place, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvAddress.setText(mTagList.get(position).getName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // The filter is built once and reused, so every query goes through the same instance.
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (results != null && results.values != null) {
                        mTagList = (List<TagsRequest>) results.values;
                    }
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    List<TagsRequest> tagList;
                    // An empty or null constraint yields an empty list without calling the API.
                    if (constraint != null && constraint.length() > 0) {
                        tagList = mTagAPI.autocomplete(constraint.toString(), mPage, mSize);
                    } else {
                        tagList = new ArrayList<>();
                    }
                    // A null answer from the API becomes an empty list, so the published values
                    // and count are never null.
                    if (tagList == null) {
                        tagList = new ArrayList<>();
                    }

                    filterResults.values = tagList;
                    filterResults.count = tagList.size();

                    return filterResults;
                }
            };
        }
        return mFilter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        private TextView tvAddress;

        public ViewHolder(View view) {
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
        }
    }

}
