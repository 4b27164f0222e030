/*
 * Callback that receives an edited RSVP contact name, email and mobile.
 */
package com.valsato.corporate.dashboard.eventdashboard.interfaces;

public interface IOnEditRSVPListener
{
    void onEventRSVPEdit(String name, String email, String mobile);
}
