/*
 * Adapts a list of CurrencyResponse for a spinner, writing each currency's name into spinner_txt
 * of adpater_layout and reusing a row view once it has been inflated.
 */
package com.valsato.corporate.ticket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsato.R;
import com.valsato.common.network.models.response.CurrencyResponse;

import java.util.List;

/**
 * Spinner adapter showing the names of the currencies a paid ticket can be priced in.
 */
public class CurrencyAdapter extends BaseAdapter {

    private List<CurrencyResponse> mCurrencyList;

    public CurrencyAdapter(List<CurrencyResponse> currencies) {
        // The caller's list is held directly and is not copied, so later changes to it show in
        // getCount and getItem.
        mCurrencyList = currencies;
    }

    @Override
    public int getCount() {
        return mCurrencyList.size();
    }

    @Override
    public CurrencyResponse getItem(int position) {
        return mCurrencyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // No parent is passed, so the layout params of the row's root are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_layout, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_txt);
        textView.setText(getItem(position).getName());
        return convertView;
    }
}
