/*
 * Binds the toolbar, the cancel and filter buttons, four text views and the filter RecyclerView of
 * a BusinessCardFilterActivity by resource id, and clears them again on unbind. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches any
 * root it is given. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a
 * view of the wrong class throws while binding instead of leaving a null field.
 */
package com.valsato.common.businesscards.businesscardfilters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class BusinessCardFilterActivity_ViewBinding implements Unbinder {
  private BusinessCardFilterActivity target;

  @UiThread
  public BusinessCardFilterActivity_ViewBinding(BusinessCardFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardFilterActivity_ViewBinding(BusinessCardFilterActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mFilterBTN = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFilterBTN'", Button.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mCommonEventTV = Utils.findRequiredViewAsType(source, R.id.tv_common_event, "field 'mCommonEventTV'", TextView.class);
    target.mFilterListRV = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'mFilterListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardFilterActivity target = this.target;
    // unbind may run only once, because the target reference is the only sign of a live binding,
    // so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views, so later use of them
    // fails at once.
    target.mToolbar = null;
    target.mCancelBTN = null;
    target.mFilterBTN = null;
    target.mCompanyTV = null;
    target.mLocationTV = null;
    target.mIndustryTV = null;
    target.mCommonEventTV = null;
    target.mFilterListRV = null;
  }
}
