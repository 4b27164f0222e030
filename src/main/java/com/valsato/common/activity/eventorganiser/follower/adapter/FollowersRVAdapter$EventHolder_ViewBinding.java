/*
 * ButterKnife binding for a follower row holder. It looks up the name, designation, company,
 * location and picture views by id in the row layout and stores them in the holder's fields,
 * failing if any is missing or of the wrong type. unbind clears those five fields and the target
 * reference.
 */
package com.valsato.common.activity.eventorganiser.follower.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class FollowersRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private FollowersRVAdapter.EventHolder target;

  @UiThread
  public FollowersRVAdapter$EventHolder_ViewBinding(FollowersRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    // The picture view is where the adapter puts either the default profile drawable or the loaded
    // image.
    target.mFollowerIV = Utils.findRequiredViewAsType(source, R.id.iv_follower, "field 'mFollowerIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowersRVAdapter.EventHolder target = this.target;
    // A second unbind on the same binding throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mLocationTV = null;
    target.mFollowerIV = null;
  }
}
