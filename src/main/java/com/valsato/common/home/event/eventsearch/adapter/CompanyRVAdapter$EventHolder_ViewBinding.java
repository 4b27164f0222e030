/*
 * Wires the five views of a company row into an EventHolder and later releases them. The
 * constructor looks up each view in the inflated row by its id and required type and stores it in
 * the matching holder field, so a layout lacking any of these ids fails when the holder is bound.
 * unbind drops its holder reference before nulling the fields, so a second call throws instead of
 * passing silently.
 */
package com.valsato.common.home.event.eventsearch.adapter;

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

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    target.mWebsiteTV = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mWebsiteTV'", TextView.class);
    target.mCompanyIV = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor, "field 'mCompanyIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mIndustryTV = null;
    target.mLocationTV = null;
    target.mWebsiteTV = null;
    target.mCompanyIV = null;
  }
}
