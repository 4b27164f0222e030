/*
 * ButterKnife binding that finds LandingActivity's two option TextViews by id and assigns them to
 * its fields. A missing view or one of the wrong type fails at bind time. unbind nulls the same
 * fields.
 */
package com.valsato.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    // Binding against the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target, View source) {
    this.target = target;

    target.mIndividualTV = Utils.findRequiredViewAsType(source, R.id.tv_individual, "field 'mIndividualTV'", TextView.class);
    target.mCorporateTV = Utils.findRequiredViewAsType(source, R.id.tv_corporate, "field 'mCorporateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndividualTV = null;
    target.mCorporateTV = null;
  }
}
