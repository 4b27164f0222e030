/*
 * Implements Butter Knife's Unbinder for AddFollowingActivity. It fills the activity's toolbar,
 * radio group, search field and list fields from a view by ID. It also keeps the activity, so that
 * unbind can null those fields again.
 */
package com.valsato.individual.following.addfollowing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AddFollowingActivity_ViewBinding implements Unbinder {
  private AddFollowingActivity target;

  @UiThread
  public AddFollowingActivity_ViewBinding(AddFollowingActivity target) {
    // This form searches the whole window through its decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowingActivity_ViewBinding(AddFollowingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEventRG = Utils.findRequiredViewAsType(source, R.id.rg_event, "field 'mEventRG'", RadioGroup.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
    target.mFollowerRV = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mFollowerRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFollowingActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEventRG = null;
    target.mSearchET = null;
    target.mFollowerRV = null;
  }
}
