/*
 * Binds each view the filter screen uses to a field on the activity and clears those fields again
 * on unbind. Every view is looked up by id under a root view, and the lookup fails fast if a view
 * is absent or of the wrong type. The single-argument constructor uses the window's decor view as
 * the root. Unbind may run only once per binding object, since it nulls its target reference and
 * throws on a second call.
 */
package com.valsato.common.home.event.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventFilterActivity_ViewBinding implements Unbinder {
  private EventFilterActivity target;

  @UiThread
  public EventFilterActivity_ViewBinding(EventFilterActivity target) {
    // Passing the window decor view makes the lookups search the whole activity layout, so the
    // content view must already be set or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventFilterActivity_ViewBinding(EventFilterActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing under source or the view cannot be
    // cast to the given class, and the quoted string names the field in that error.
    target.mEventCB = Utils.findRequiredViewAsType(source, R.id.cb_event, "field 'mEventCB'", CheckBox.class);
    target.mPersonCB = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'mPersonCB'", CheckBox.class);
    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mFilterBTN = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFilterBTN'", Button.class);
    target.mEventTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_event_type, "field 'mEventTypeTV'", TextView.class);
    target.mOrganizerTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'mOrganizerTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mDateFromTV = Utils.findRequiredViewAsType(source, R.id.tv_date_from, "field 'mDateFromTV'", TextView.class);
    target.mFilterListRV = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'mFilterListRV'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFilterArrowIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_filter, "field 'mFilterArrowIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call hit the check
    // above.
    this.target = null;

    // Every field bound in the constructor is reset here, so the activity holds no view references
    // after unbind.
    target.mEventCB = null;
    target.mPersonCB = null;
    target.mCancelBTN = null;
    target.mFilterBTN = null;
    target.mEventTypeTV = null;
    target.mOrganizerTV = null;
    target.mLocationTV = null;
    target.mIndustryTV = null;
    target.mDateFromTV = null;
    target.mFilterListRV = null;
    target.mToolbar = null;
    target.mFilterArrowIV = null;
  }
}
