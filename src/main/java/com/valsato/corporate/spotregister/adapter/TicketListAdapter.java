/*
 * Adapts a list of TicketDetail for a spinner. Each ticket's name is shown in spinner_txt of
 * adpater_layout, and a row view is reused once it exists.
 */
package com.valsato.corporate.spotregister.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.TicketDetail;

import java.util.List;

/**
 * Spinner adapter showing the names of an event's tickets on the spot registration screen.
 */
public class TicketListAdapter extends BaseAdapter {

    private List<TicketDetail> mTicketList;

    public TicketListAdapter(List<TicketDetail> tickets) {
        // The caller's list is used as it is, and getCount reads its size on every call.
        mTicketList = tickets;
    }

    @Override
    public int getCount() {
        return mTicketList.size();
    }

    @Override
    public TicketDetail getItem(int position) {
        return mTicketList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the row's root are dropped.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_layout, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_txt);
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
