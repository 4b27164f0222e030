/*
 * Validates the new-event form by reading every value from the view and checking them in a fixed
 * order. Only the first failure is reported as a message, and completion is signalled only when
 * all checks pass.
 */
package com.valsato.corporate.event.newevent;

import android.text.TextUtils;

import com.valsato.common.utils.AppUtilityMethods;
import com.valsato.corporate.event.newevent.interfaces.INewEventPresenter;
import com.valsato.corporate.event.newevent.interfaces.INewEventView;

public class NewEventPresenter implements INewEventPresenter {
    private INewEventView mView;

    public NewEventPresenter(INewEventView mView) {
        this.mView = mView;
    }

    @Override
    public void validateData() {
        String eventName = mView.getEventName();
        String eventDescription = mView.getEventDescription();
        String startDate = mView.getStartDate();
        String endDate = mView.getEndDate();
        int eventType = mView.getEventType();
        int eventTypeList = mView.getEventTypeList();
        int industry = mView.getIndustry();
        int gathering = mView.getGathering();

        // Only null or zero-length text counts as empty, so a name of only spaces passes.
        if (TextUtils.isEmpty(eventName)) {
            mView.onValidationFailure("Event name cannot be empty");
            return;
        }

        // Date ordering is delegated to a shared utility; it runs before the selection checks, so
        // a bad date range is reported even when selections are missing.
        if (!AppUtilityMethods.isEndDateValid(startDate, endDate)) {
            mView.onValidationFailure("End date should be same or after the start date");
            return;
        }

        // Zero means no selection for each of the four dropdowns. For example, an empty name
        // together with a zero event type produces only the name message, because each check
        // returns early.
        if (eventType == 0) {
            mView.onValidationFailure("Please select event type");
            return;
        }

        if (eventTypeList == 0) {
            mView.onValidationFailure("Please select event type list");
            return;
        }

        if (industry == 0) {
            mView.onValidationFailure("Please select industry");
            return;
        }

        if (gathering == 0) {
            mView.onValidationFailure("Please select gathering");
            return;
        }

        // Description is checked last, so its message appears only after every selection is made.
        if (TextUtils.isEmpty(eventDescription)) {
            mView.onValidationFailure("Event description cannot be empty");
            return;
        }

        mView.onValidationComplete();
    }

    /**
     * Holds no subscription or other resource, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }
}
