/*
 * Attaches the five text fields of a PublicProfileJobAdapter.EventHolder to a public job row's
 * designation, company, date, location and description views, and clears them in unbind.
 */
package com.valsato.individual.profileindividual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;

public class PublicProfileJobAdapter$EventHolder_ViewBinding implements Unbinder {
  private PublicProfileJobAdapter.EventHolder target;

  @UiThread
  public PublicProfileJobAdapter$EventHolder_ViewBinding(PublicProfileJobAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the row lacks that id or the view's type
    // does not match.
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    // This passes only if the layout's tv_job_description view is a ReadMoreTextView.
    target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mDescriptionTV'", ReadMoreTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicProfileJobAdapter.EventHolder target = this.target;
    // Because target is cleared first, calling unbind twice throws instead of clearing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mDateTV = null;
    target.mLocationTV = null;
    target.mDescriptionTV = null;
  }
}
