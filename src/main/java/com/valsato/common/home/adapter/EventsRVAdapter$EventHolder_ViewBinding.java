/*
 * Points the twelve view fields of an EventHolder at the views with matching ids inside a row's
 * view, and clears them in unbind. Each lookup is required and typed, so a row layout that lacks
 * one of these ids, or has a view of another class there, fails while the holder is being built
 * and not later when the field is used. unbind clears the stored holder before nulling the fields,
 * so a second call throws IllegalStateException.
 */
package com.valsato.common.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventsRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private EventsRVAdapter.EventHolder target;

  @UiThread
  public EventsRVAdapter$EventHolder_ViewBinding(EventsRVAdapter.EventHolder target, View source) {
    this.target = target;

    target.eventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'eventName'", TextView.class);
    target.eventOrganizer = Utils.findRequiredViewAsType(source, R.id.eventOrganizer, "field 'eventOrganizer'", TextView.class);
    target.eventPlace = Utils.findRequiredViewAsType(source, R.id.eventPlace, "field 'eventPlace'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'eventDate'", TextView.class);
    target.imageEventFree = Utils.findRequiredViewAsType(source, R.id.imageEventFree, "field 'imageEventFree'", ImageView.class);
    target.imageEventListing = Utils.findRequiredViewAsType(source, R.id.imageEventListing, "field 'imageEventListing'", ImageView.class);
    target.imageEventFeatured = Utils.findRequiredViewAsType(source, R.id.imageEventFeatured, "field 'imageEventFeatured'", ImageView.class);
    target.imageEventOngoing = Utils.findRequiredViewAsType(source, R.id.imageEventOngoing, "field 'imageEventOngoing'", ImageView.class);
    target.imageEventRegistered = Utils.findRequiredViewAsType(source, R.id.imageEventRegistered, "field 'imageEventRegistered'", ImageView.class);
    target.mShareIV = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIV'", ImageView.class);
    target.mFollowBTN = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mFollowBTN'", Button.class);
    target.mEventCV = Utils.findRequiredViewAsType(source, R.id.cv_event, "field 'mEventCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the null check instead of running
    // twice.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.eventName = null;
    target.eventOrganizer = null;
    target.eventPlace = null;
    target.eventDate = null;
    target.imageEventFree = null;
    target.imageEventListing = null;
    target.imageEventFeatured = null;
    target.imageEventOngoing = null;
    target.imageEventRegistered = null;
    target.mShareIV = null;
    target.mFollowBTN = null;
    target.mEventCV = null;
  }
}
