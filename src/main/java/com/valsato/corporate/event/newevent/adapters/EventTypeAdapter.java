/*
 * Adapts a list of EventTypeResponse for a spinner. Each row inflates adpater_layout once, reuses
 * it afterwards, and sets its spinner_txt to the item's name.
 */
package com.valsato.corporate.event.newevent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.EventTypeResponse;

import java.util.List;

/**
 * Spinner adapter showing the names of event types (also of privacy types and gathering types).
 */
public class EventTypeAdapter extends BaseAdapter {

    private List<EventTypeResponse> mEventTypeList;

    public EventTypeAdapter(List<EventTypeResponse> eventTypes) {
        // The caller's list is kept by reference and read on every call, so a null list makes
        // getCount throw.
        mEventTypeList = eventTypes;
    }

    @Override
    public int getCount() {
        return mEventTypeList.size();
    }

    @Override
    public EventTypeResponse getItem(int position) {
        return mEventTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout params of the row's root are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_layout, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_txt);
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
