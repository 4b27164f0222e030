/*
 * Binds and releases the six views of a company search row by id. The constructor looks up each
 * view under the given root and assigns it to the holder's matching field, and fails if a view is
 * missing or of another type. unbind clears those fields and may run only once.
 */
package com.valsato.common.home.event.eventsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CompanyRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private CompanyRVAdapter.EventHolder target;

  @UiThread
  public CompanyRVAdapter$EventHolder_ViewBinding(CompanyRVAdapter.EventHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // and rejects a view that is not of the requested class.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    target.mStallNoTV = Utils.findRequiredViewAsType(source, R.id.tv_stall_no, "field 'mStallNoTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mProductTV = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'mProductTV'", TextView.class);
    target.mCompanyIV = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor, "field 'mCompanyIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRVAdapter.EventHolder target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mLocationTV = null;
    target.mStallNoTV = null;
    target.mIndustryTV = null;
    target.mProductTV = null;
    target.mCompanyIV = null;
  }
}
