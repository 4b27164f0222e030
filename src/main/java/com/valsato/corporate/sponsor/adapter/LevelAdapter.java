/*
 * Spinner-style adapter that shows the name of each SponsorModel. It holds the caller's list by
 * reference, so changes to that list appear once the adapter is notified.
 */
package com.valsato.corporate.sponsor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.corporate.sponsor.model.SponsorModel;

import java.util.List;

public class LevelAdapter extends BaseAdapter {

    private List<SponsorModel> mSponsorDataList;

    public LevelAdapter(List<SponsorModel> sponsorModels) {
        mSponsorDataList = sponsorModels;
    }

    @Override
    public int getCount() {
        return mSponsorDataList.size();
    }

    @Override
    public SponsorModel getItem(int position) {
        return mSponsorDataList.get(position);
    }

    /**
     * The row id is the position, so ids follow list order rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row when one is given. Otherwise it inflates a new row with no parent,
     * then writes the item's name into spinner_txt.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_layout, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_txt);
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
