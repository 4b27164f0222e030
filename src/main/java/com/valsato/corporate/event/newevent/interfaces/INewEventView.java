/*
 * Contract for the new-event form view: the presenter reads each field through the getters, then
 * reports the outcome through one of the two callbacks.
 */
package com.valsato.corporate.event.newevent.interfaces;

public interface INewEventView {
  String getEventName();

  int getEventTypeList();

  String getStartDate();

  String getEndDate();

  int getEventType();

  int getGathering();

  int getIndustry();

  String getEventDescription();

  void onValidationComplete();

  void onValidationFailure(String message);
}
