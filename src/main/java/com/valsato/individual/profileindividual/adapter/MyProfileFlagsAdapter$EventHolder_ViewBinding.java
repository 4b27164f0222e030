/*
 * Attaches the two view fields of a MyProfileFlagsAdapter.EventHolder to the tv_interest and
 * rv_interest_description views of one inflated row, and detaches them again in unbind.
 */
package com.valsato.individual.profileindividual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyProfileFlagsAdapter$EventHolder_ViewBinding implements Unbinder {
  private MyProfileFlagsAdapter.EventHolder target;

  @UiThread
  public MyProfileFlagsAdapter$EventHolder_ViewBinding(MyProfileFlagsAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row has no view with that id or
    // the view is of another type, so a layout mismatch shows up when the holder is created.
    target.mInterestTV = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mInterestTV'", TextView.class);
    target.mInterestDescriptionRV = Utils.findRequiredViewAsType(source, R.id.rv_interest_description, "field 'mInterestDescriptionRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileFlagsAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call throws at the
    // check above.
    this.target = null;

    target.mInterestTV = null;
    target.mInterestDescriptionRV = null;
  }
}
