/*
 * Connects SponsorActivity's toolbar, FAB menu and buttons, reorder bar and sponsor list to its
 * fields, then clears them on unbind. Each lookup throws if its view is missing from the layout or
 * has another type. unbind succeeds once, then throws on any later call.
 */
package com.valsato.corporate.sponsor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.valsato.R;

public class SponsorActivity_ViewBinding implements Unbinder {
  private SponsorActivity target;

  @UiThread
  public SponsorActivity_ViewBinding(SponsorActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SponsorActivity_ViewBinding(SponsorActivity target, View source) {
    this.target = target;

    // These fields must be set before SponsorActivity.initVariables attaches listeners and the
    // adapter to them.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
    target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mFabLevel = Utils.findRequiredViewAsType(source, R.id.fab_level, "field 'mFabLevel'", FloatingActionButton.class);
    target.mFabSponsor = Utils.findRequiredViewAsType(source, R.id.fab_sponsor, "field 'mFabSponsor'", FloatingActionButton.class);
    target.mFabReorder = Utils.findRequiredViewAsType(source, R.id.fab_reorder, "field 'mFabReorder'", FloatingActionButton.class);
    target.mFamMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'mFamMenu'", FloatingActionMenu.class);
    target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsor, "field 'mSponsorRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsorActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later click or callback that touches
    // them would throw.
    target.mToolbar = null;
    target.mBottomLL = null;
    target.mCancelBTN = null;
    target.mSaveBTN = null;
    target.mFabLevel = null;
    target.mFabSponsor = null;
    target.mFabReorder = null;
    target.mFamMenu = null;
    target.mSponsorRV = null;
  }
}
