/*
 * Count and items come straight from the list handed to the constructor, item ids are the
 * positions, and each row is an inflated adpater_layout whose spinner_txt shows the event's name.
 */
package com.valsato.common.mytickets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.MyRegisteredEvent;

import java.util.List;

/**
 * Spinner adapter showing the names of the events the user registered for, to pick whose tickets
 * are shown.
 */
public class RegisteredEventAdapter extends BaseAdapter {

    /**
     * Kept as passed in, not copied, so changes to that list appear after notifyDataSetChanged; a
     * null list fails at getCount.
     */
    private List<MyRegisteredEvent> mRegisteredEventList;

    public RegisteredEventAdapter(List<MyRegisteredEvent> registeredEvents) {
        mRegisteredEventList = registeredEvents;
    }

    @Override
    public int getCount() {
        return mRegisteredEventList.size();
    }

    @Override
    public MyRegisteredEvent getItem(int position) {
        return mRegisteredEventList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text reset; inflating with attachToRoot false
        // leaves adding the row to the adapter view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_layout, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_txt);
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
