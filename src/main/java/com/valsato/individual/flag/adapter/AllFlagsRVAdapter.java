/*
 * Feeds a RecyclerView with profile flags. Each row shows the flag's caption on a background color
 * parsed from its description, with the inverted color as text color and an Add or Remove label
 * that follows the subscription state. The adapter keeps the full list and a filtered list; item
 * count and binding both read the filtered list, which the Filter from getFilter replaces. Each
 * EventHolder routes clicks: a tap on the follow label goes to IOnItemChildClickListener, and a
 * tap anywhere else on the row goes to IOnItemClickListener, both with the row position.
 */
package com.valsato.individual.flag.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsato.R;
import com.valsato.common.interfaces.IOnItemClickListener;
import com.valsato.common.network.models.response.ProfileFlag;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for populating the filterable list of profile flags
 */

public class AllFlagsRVAdapter extends RecyclerView.Adapter<AllFlagsRVAdapter.EventHolder> implements Filterable {
    private Context mContext;
    /**
     * Full list; only the filter reads it, as the source it matches against.
     */
    private List<ProfileFlag> mProfileFlagList;
    /**
     * The list actually displayed. It starts as the very same list object as mProfileFlagList and
     * is replaced by each filter result.
     */
    private List<ProfileFlag> mFilterList;

    private IOnItemClickListener mOnItemClickListener;
    private IOnItemChildClickListener mOnItemChildClickListener;

    public AllFlagsRVAdapter(Context context, List<ProfileFlag> profileFlagList) {
        mContext = context;
        mProfileFlagList = profileFlagList;
        mFilterList = mProfileFlagList;
    }

    /**
     * onCreateViewHolder passes the current listeners into each new holder, so a listener set
     * after rows exist does not reach those rows.
     */
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(IOnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_flags,
                                                                     parent, false);
        return new EventHolder(view, mOnItemClickListener, mOnItemChildClickListener);
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // position indexes the filtered list, matching getItemCount.
        ProfileFlag item = mFilterList.get(position);
        holder.mNameTV.setText(item.getEnumMemberCaption());
        // description must be a color string that Color.parseColor accepts, such as #336699; any
        // other value throws IllegalArgumentException during binding.
        holder.mNameTV.setTextColor(getComplementaryColor(item.getDescription()));
        holder.mNameTV.setBackgroundColor(Color.parseColor(item.getDescription()));
        holder.mFollowTV.setText(item.isSubscribed() ? "Remove" : "Add");
    }

    /**
     * Inverts each RGB channel. For #336699: red 255-51=204, green 255-102=153, blue 255-153=102,
     * giving #CC9966. Color.rgb makes the result fully opaque, so any alpha in the input is
     * dropped.
     */
    private int getComplementaryColor(String colorString) {
        int color = Color.parseColor(colorString);
        int complementaryColor = Color.rgb(255 - Color.red(color), 255 - Color.green(color),
                                           255 - Color.blue(color));
        return complementaryColor;
    }

    @Override
    public int getItemCount() {
        return mFilterList.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter that reads the adapter's fields directly. performFiltering
        // runs on the Filter's worker thread, and publishResults runs on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();

                //If there's nothing to filter on, return the original data for your list
                if(charSequence == null || charSequence.length() == 0) {
                    results.values = mProfileFlagList;
                    results.count = mProfileFlagList.size();
                }
                else {
                    // Matching is a substring test on getEnumMemberName, not on the caption shown
                    // in the row; both sides are upper-cased, so "ab" keeps a name containing
                    // "AB".
                    List<ProfileFlag> filterResultsData = new ArrayList<>();

                    for(ProfileFlag data : mProfileFlagList) {
                        //Case-insensitive match on the flag's member name
                        if(data.getEnumMemberName().toUpperCase().contains(
                                charSequence.toString().toUpperCase())) {
                            filterResultsData.add(data);
                        }
                    }

                    results.values = filterResultsData;
                    results.count = filterResultsData.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is swapped and the adapter is notified together, so getItemCount and
                // onBindViewHolder stay consistent. An empty constraint restores the full list
                // object itself.
                mFilterList = (List<ProfileFlag>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one row's two TextViews and the listeners captured when the row was created.
     */
    static class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView mNameTV;
        @BindView(R.id.tv_follow)
        TextView mFollowTV;
        private IOnItemClickListener mOnItemClickListener;
        private IOnItemChildClickListener mOnItemChildClickListener;

        public EventHolder(View view, IOnItemClickListener mOnItemClickListener,
                IOnItemChildClickListener mOnItemChildClickListener) {
            super(view);
            this.mOnItemClickListener = mOnItemClickListener;
            this.mOnItemChildClickListener = mOnItemChildClickListener;
            ButterKnife.bind(this, itemView);
            view.setOnClickListener(this);
            // This line must follow ButterKnife.bind, because mFollowTV is null until bind fills
            // it.
            mFollowTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The row and the follow label share this holder as their click listener, so the
            // clicked view's id decides which callback fires.
            switch(view.getId()) {
                case R.id.tv_follow:
                    if(mOnItemChildClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                        // being removed or a layout is pending, so the listener can receive -1. A
                        // valid position refers to the filtered list.
                        mOnItemChildClickListener.onFollowClicked(getAdapterPosition());
                    }
                    break;
                default:
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition(), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Callback for taps on a row's Add/Remove label.
     */
    public interface IOnItemChildClickListener {
        void onFollowClicked(int position);
    }
}
