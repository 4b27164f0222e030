/*
 * Fills the six view fields of CompanyRVAdapter.EventHolder from a row view and clears them again
 * in unbind. Every lookup is required and typed, so a row layout that lacks one of the ids, or
 * holds a different view class under it, fails while the holder is being built rather than later
 * when the field is used. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.valsato.common.activity.eventattendees.attendeesearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CompanyRVAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; a null value marks this binding as already unbound.
   */
  private CompanyRVAdapter.EventHolder target;

  @UiThread
  public CompanyRVAdapter$EventHolder_ViewBinding(CompanyRVAdapter.EventHolder target, View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    target.mStallNoTV = Utils.findRequiredViewAsType(source, R.id.tv_stall_no, "field 'mStallNoTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mProductTV = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'mProductTV'", TextView.class);
    target.mExhibitorIV = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor, "field 'mExhibitorIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mLocationTV = null;
    target.mStallNoTV = null;
    target.mIndustryTV = null;
    target.mProductTV = null;
    target.mExhibitorIV = null;
  }
}
