/*
 * Binds LiveAllSponsorActivity's four view fields to views found by id, and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view, so the content view must
 * already be set. unbind nulls the same four fields and throws if called twice.
 */
package com.valsato.individual.eventlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveAllSponsorActivity_ViewBinding implements Unbinder {
  private LiveAllSponsorActivity target;

  @UiThread
  public LiveAllSponsorActivity_ViewBinding(LiveAllSponsorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAllSponsorActivity_ViewBinding(LiveAllSponsorActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails with an exception whose message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSponsorLL = Utils.findRequiredViewAsType(source, R.id.layout_sponsor, "field 'mSponsorLL'", LinearLayout.class);
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
    target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsor, "field 'mSponsorRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAllSponsorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.mToolbar = null;
    target.mSponsorLL = null;
    target.mMessageTV = null;
    target.mSponsorRV = null;
  }
}
