/*
 * Supplies rows for an AdapterView from the given list, which is kept without copying. Each row is
 * one text view showing the item's name.
 */
package com.valsato.individual.submitevent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.IndustryResponse;

import java.util.List;

/**
 * Spinner adapter of the industries, showing each one's name.
 */
public class IndustryAdapter extends BaseAdapter {

    private List<IndustryResponse> mIndustryList;

    public IndustryAdapter(List<IndustryResponse> industryList) {
        mIndustryList = industryList;
    }

    @Override
    public int getCount() {
        return mIndustryList.size();
    }

    @Override
    public IndustryResponse getItem(int position) {
        return mIndustryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so position 3 gives id 3 whatever item sits there, and ids
        // follow the list's order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and a new one is inflated only otherwise.
        // The text is set every time because a reused row still shows its previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_layout, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_txt);
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
