/*
 * Checks the organizer form held by an IOrganizerView and reports the outcome back to that same
 * view. validateData pulls the current strings from the view, tests the required fields in a fixed
 * order, and calls exactly one of onValidationFailure or onValidationComplete.
 */
package com.valsato.corporate.event.organizer;

import android.text.TextUtils;

import com.valsato.corporate.event.organizer.interfaces.IOrganizerPresenter;
import com.valsato.corporate.event.organizer.interfaces.IOrganizerView;

public class OrganizerPresenter implements IOrganizerPresenter {

    /**
     * Set once in the constructor; every read and callback goes through it.
     */
    private IOrganizerView mView;

    public OrganizerPresenter(IOrganizerView organizerView) {
        mView = organizerView;
    }

    @Override
    public void validateData() {
        String organizerName = mView.getOrganizerName();
        String website = mView.getWebsite();
        String contactPersonName = mView.getContactPersonName();
        String contactPersonEmailAddress = mView.getContactPersonEmail();
        String managerName = mView.getManagerName();
        String managerWebsite = mView.getManagerWebsite();
        String managerContactPersonName = mView.getManagerContactPersonName();
        String managerContactPersonEmail = mView.getManagerContactPersonEmail();

        // The checks stop at the first empty field, so only one message is shown. For example, a
        // filled name with an empty website yields only "Website cannot be empty".
        // TextUtils.isEmpty treats null and "" as empty, but a string of spaces passes.
        if (TextUtils.isEmpty(organizerName)) {
            mView.onValidationFailure("Organizer name cannot be empty");
        } else if (TextUtils.isEmpty(website)) {
            mView.onValidationFailure("Website cannot be empty");
        } else if (TextUtils.isEmpty(contactPersonName)) {
            mView.onValidationFailure("Contact person name cannot be empty");
        } else if (TextUtils.isEmpty(contactPersonEmailAddress)) {
            mView.onValidationFailure("Contact person email address cannot be empty");
        } else {
            mView.onValidationComplete();
        }
    }

    @Override
    public void destroy() {

    }
}
