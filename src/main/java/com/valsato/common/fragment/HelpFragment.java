/*
 * Shows a static help screen by inflating fragment_help directly as a plain Fragment, with no data
 * or behaviour of its own.
 */
package com.valsato.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valsato.R;

public class HelpFragment extends Fragment {

    public static Fragment getInstance() {
        Fragment fragment = new HelpFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_help, container, false);

    }
}
