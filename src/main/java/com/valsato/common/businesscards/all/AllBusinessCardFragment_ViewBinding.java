/*
 * Binds each annotated view field of AllBusinessCardFragment to the view with the matching id
 * under the given root, and clears those fields again on unbind. findRequiredViewAsType throws
 * when a view is missing or has the wrong type, so every id here must exist in the layout.
 */
package com.valsato.common.businesscards.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AllBusinessCardFragment_ViewBinding implements Unbinder {
  private AllBusinessCardFragment target;

  @UiThread
  public AllBusinessCardFragment_ViewBinding(AllBusinessCardFragment target, View source) {
    this.target = target;

    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
    target.mAllBusinessCardRV = Utils.findRequiredViewAsType(source, R.id.rv_bc_all, "field 'mAllBusinessCardRV'", RecyclerView.class);
    target.mAllBusinessCardStarRV = Utils.findRequiredViewAsType(source, R.id.rv_bc_star, "field 'mAllBusinessCardStarRV'", RecyclerView.class);
    target.mAlphabetsRV = Utils.findRequiredViewAsType(source, R.id.rv_alphabets, "field 'mAlphabetsRV'", RecyclerView.class);
    target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'mToggleSwitch'", SwitchCompat.class);
    target.mStarLL = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mStarLL'", LinearLayout.class);
    target.mSearchIV = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIV'", ImageView.class);
    target.mFilterIV = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mFilterIV'", ImageView.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBusinessCardFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment's views be garbage-collected once its view
    // hierarchy is gone.
    target.mGuestTV = null;
    target.mAllBusinessCardRV = null;
    target.mAllBusinessCardStarRV = null;
    target.mAlphabetsRV = null;
    target.mToggleSwitch = null;
    target.mStarLL = null;
    target.mSearchIV = null;
    target.mFilterIV = null;
    target.mBottomLL = null;
  }
}
