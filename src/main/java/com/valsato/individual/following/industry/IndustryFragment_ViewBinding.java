/*
 * Connects an IndustryFragment's add button and industry RecyclerView to the views with those ids
 * in its layout, and clears them again on unbind. A lookup throws if either view is missing or has
 * another type, and unbind throws if it is called a second time.
 */
package com.valsato.individual.following.industry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class IndustryFragment_ViewBinding implements Unbinder {
  private IndustryFragment target;

  @UiThread
  public IndustryFragment_ViewBinding(IndustryFragment target, View source) {
    this.target = target;

    target.mAddBTN = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mAddBTN'", Button.class);
    target.mIndustriesRV = Utils.findRequiredViewAsType(source, R.id.rv_industries, "field 'mIndustriesRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddBTN = null;
    target.mIndustriesRV = null;
  }
}
