/*
 * Contract through which the organizer presenter reads the form's current strings and reports
 * validation results.
 */
package com.valsato.corporate.event.organizer.interfaces;

public interface IOrganizerView {
    String getOrganizerName();

    String getWebsite();

    String getContactPersonName();

    String getContactPersonEmail();

    String getManagerName();

    String getManagerWebsite();

    String getManagerContactPersonName();

    String getManagerContactPersonEmail();

    /**
     * The message names the first required field found empty.
     */
    void onValidationFailure(String message);

    void onValidationComplete();
}
