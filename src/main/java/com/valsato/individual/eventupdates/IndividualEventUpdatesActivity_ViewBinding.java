/*
 * Butter Knife binding for IndividualEventUpdatesActivity. The constructor looks up each annotated
 * field's view by id under a root view and assigns it. unbind clears every field and allows only
 * one call.
 */
package com.valsato.individual.eventupdates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class IndividualEventUpdatesActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null while the bindings are active; unbind sets it to null so that a second unbind
   * can detect it.
   */
  private IndividualEventUpdatesActivity target;

  @UiThread
  public IndividualEventUpdatesActivity_ViewBinding(IndividualEventUpdatesActivity target) {
    // When no root is given, views are searched under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualEventUpdatesActivity_ViewBinding(IndividualEventUpdatesActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type; the quoted field
    // name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mViewDetailsTV = Utils.findRequiredViewAsType(source, R.id.btn_view_details, "field 'mViewDetailsTV'", TextView.class);
    target.mMyTicketTV = Utils.findRequiredViewAsType(source, R.id.tv_my_tickets, "field 'mMyTicketTV'", TextView.class);
    target.mLocationIV = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mLocationIV'", ImageView.class);
    target.mShareIV = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShareIV'", ImageView.class);
    target.mEventUpdateTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_event_update_total, "field 'mEventUpdateTotalTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualEventUpdatesActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's view references after unbinding.
    target.mToolbar = null;
    target.mEventNameTV = null;
    target.mEventDateTV = null;
    target.mEventPlaceTV = null;
    target.mViewDetailsTV = null;
    target.mMyTicketTV = null;
    target.mLocationIV = null;
    target.mShareIV = null;
    target.mEventUpdateTotalTV = null;
  }
}
