/*
 * Binds and clears the six view fields of the interest activity by resource id. The constructor
 * looks up each view under a root view and assigns it to the activity, and unbind nulls them again
 * so the views are not kept alive.
 */
package com.valsato.individual.profileinterest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class InterestUpdateActivity_ViewBinding implements Unbinder {
  private InterestUpdateActivity target;

  @UiThread
  public InterestUpdateActivity_ViewBinding(InterestUpdateActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestUpdateActivity_ViewBinding(InterestUpdateActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type throws, and the quoted
    // field name appears in the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAddET = Utils.findRequiredViewAsType(source, R.id.et_add, "field 'mAddET'", EditText.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mMyInterestRV = Utils.findRequiredViewAsType(source, R.id.rv_my_interest, "field 'mMyInterestRV'", RecyclerView.class);
    target.mAllInterestRV = Utils.findRequiredViewAsType(source, R.id.rv_all_interest, "field 'mAllInterestRV'", RecyclerView.class);
    target.mInterestATV = Utils.findRequiredViewAsType(source, R.id.atv_interest, "field 'mInterestATV'", AutoCompleteTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestUpdateActivity target = this.target;
    // Unbinding twice is rejected; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAddET = null;
    target.mSaveBTN = null;
    target.mMyInterestRV = null;
    target.mAllInterestRV = null;
    target.mInterestATV = null;
  }
}
