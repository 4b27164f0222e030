/*
 * Presenter for the paged event list, follow, check-in, stored events and check-in checks. Only
 * isCheckinAllowed takes its event id as a String.
 */
package com.valsato.common.home.interfaces;

import com.valsato.common.base.IBasePresenter;

public interface IEventListPresenter extends IBasePresenter {
  void getEventList(int page, int size);

  void setFollowEvent(int eventId);

  void setCheckInEvent(int eventId);

  void getEventsFromDB();

  void isCheckinAllowed(String eventId);

}
