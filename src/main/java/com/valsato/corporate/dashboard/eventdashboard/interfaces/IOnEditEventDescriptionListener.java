/*
 * Callback that receives an event description after it is edited.
 */
package com.valsato.corporate.dashboard.eventdashboard.interfaces;

public interface IOnEditEventDescriptionListener
{
    void onEventDescriptionEdit(String description);
}
