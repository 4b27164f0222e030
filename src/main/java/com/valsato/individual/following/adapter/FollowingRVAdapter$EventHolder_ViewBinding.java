/*
 * Implements Butter Knife's Unbinder for a FollowingRVAdapter.EventHolder. The constructor looks
 * up the four TextView fields in the row view by ID. It also keeps the holder, so that unbind can
 * later null those fields and release the views. The holder reference itself is cleared during
 * unbind.
 */
package com.valsato.individual.following.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class FollowingRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private FollowingRVAdapter.EventHolder target;

  @UiThread
  public FollowingRVAdapter$EventHolder_ViewBinding(FollowingRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mTotalEventTV = Utils.findRequiredViewAsType(source, R.id.tv_total_event, "field 'mTotalEventTV'", TextView.class);
    target.mTotalFolowersTV = Utils.findRequiredViewAsType(source, R.id.tv_total_followers, "field 'mTotalFolowersTV'", TextView.class);
    target.mFollowTV = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mFollowTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind fail the check above.
    this.target = null;

    target.mNameTV = null;
    target.mTotalEventTV = null;
    target.mTotalFolowersTV = null;
    target.mFollowTV = null;
  }
}
