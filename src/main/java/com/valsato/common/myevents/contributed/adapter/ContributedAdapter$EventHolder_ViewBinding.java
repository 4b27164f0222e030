/*
 * Binds the four views of one contributed-event row to the holder's fields, looking them up under
 * a source view, and clears those fields again on unbind. The constructor must run before the
 * holder reads any of these fields, and unbind may run only once per binding.
 */
package com.valsato.common.myevents.contributed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ContributedAdapter$EventHolder_ViewBinding implements Unbinder {
  private ContributedAdapter.EventHolder target;

  @UiThread
  public ContributedAdapter$EventHolder_ViewBinding(ContributedAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class, and
    // the error names the field from the quoted text, so a layout without these ids fails at bind
    // time.
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributedAdapter.EventHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEventNameTV = null;
    target.mEventPlaceTV = null;
    target.mEventDateTV = null;
    target.mEventIV = null;
  }
}
