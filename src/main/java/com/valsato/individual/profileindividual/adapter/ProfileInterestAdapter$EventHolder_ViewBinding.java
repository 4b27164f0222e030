/*
 * Attaches the single label field of a ProfileInterestAdapter.EventHolder to the row's tv_interest
 * view, and clears it in unbind.
 */
package com.valsato.individual.profileindividual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ProfileInterestAdapter$EventHolder_ViewBinding implements Unbinder {
  private ProfileInterestAdapter.EventHolder target;

  @UiThread
  public ProfileInterestAdapter$EventHolder_ViewBinding(ProfileInterestAdapter.EventHolder target,
      View source) {
    this.target = target;

    // This throws an exception naming the field if the row has no TextView with this id.
    target.mInterestTV = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mInterestTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInterestAdapter.EventHolder target = this.target;
    // A second unbind call is rejected because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInterestTV = null;
  }
}
