/*
 * Binds SpeakerActivity's toolbar, view pager and tab layout fields by view id, and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. A missing view or a
 * wrong type fails during lookup, and a second unbind throws IllegalStateException.
 */
package com.valsato.corporate.speaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpeakerActivity_ViewBinding implements Unbinder {
  private SpeakerActivity target;

  @UiThread
  public SpeakerActivity_ViewBinding(SpeakerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeakerActivity_ViewBinding(SpeakerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSpeakerVP = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mSpeakerVP'", ViewPager.class);
    target.mSpeakerTL = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSpeakerTL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent, which is what the check above detects on a
    // repeat call.
    this.target = null;

    target.mToolbar = null;
    target.mSpeakerVP = null;
    target.mSpeakerTL = null;
  }
}
