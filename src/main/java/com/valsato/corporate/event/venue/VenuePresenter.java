/*
 * Checks the venue form for a non-empty country, city and address, in that order. It then tells
 * the view either the first failing field's message or that validation passed.
 */
package com.valsato.corporate.event.venue;

import android.text.TextUtils;

import com.valsato.corporate.event.venue.interfaces.IVenuePresenter;
import com.valsato.corporate.event.venue.interfaces.IVenueView;

public class VenuePresenter implements IVenuePresenter {

    private IVenueView mView;

    public VenuePresenter(IVenueView view) {
        this.mView = view;
    }

    @Override
    public void validateData() {
        String strCountry = mView.getCountry();
        String strCity = mView.getCity();
        String strArea = mView.getAddress();
        mView.getState();

        // Only the first empty field is reported. TextUtils.isEmpty treats null and zero-length
        // text as empty, but whitespace counts as filled.
        if (TextUtils.isEmpty(strCountry)) {
            mView.onValidationFailure("Country cannot be empty");
        } else if (TextUtils.isEmpty(strCity)) {
            mView.onValidationFailure("City cannot be empty");
        } else if (TextUtils.isEmpty(strArea)) {
            mView.onValidationFailure("Address cannot be empty");
        } else {
            mView.onValidationComplete();
        }
    }

    @Override
    public void destroy() {

    }

}
