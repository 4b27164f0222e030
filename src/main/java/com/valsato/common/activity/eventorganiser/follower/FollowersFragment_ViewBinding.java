/*
 * ButterKnife binding for FollowersFragment. The constructor looks up the four views in the
 * inflated layout by id and assigns them to the fragment's fields, failing fast if any view is
 * missing or has another type. unbind nulls those fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.valsato.common.activity.eventorganiser.follower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class FollowersFragment_ViewBinding implements Unbinder {
  private FollowersFragment target;

  @UiThread
  public FollowersFragment_ViewBinding(FollowersFragment target, View source) {
    this.target = target;

    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
    target.mFilterIB = Utils.findRequiredViewAsType(source, R.id.ib_filter, "field 'mFilterIB'", ImageButton.class);
    target.mSearchIB = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mSearchIB'", ImageButton.class);
    target.mFollowersRV = Utils.findRequiredViewAsType(source, R.id.rv_followers, "field 'mFollowersRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowersFragment target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTV = null;
    target.mFilterIB = null;
    target.mSearchIB = null;
    target.mFollowersRV = null;
  }
}
