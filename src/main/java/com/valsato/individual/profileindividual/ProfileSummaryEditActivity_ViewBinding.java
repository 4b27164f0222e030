/*
 * Wires ProfileSummaryEditActivity's annotated fields to its views. The constructor looks up the
 * summary field, update button and toolbar by id and fails if any is missing or of another type.
 * unbind clears all three again.
 */
package com.valsato.individual.profileindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ProfileSummaryEditActivity_ViewBinding implements Unbinder {
  private ProfileSummaryEditActivity target;

  @UiThread
  public ProfileSummaryEditActivity_ViewBinding(ProfileSummaryEditActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileSummaryEditActivity_ViewBinding(ProfileSummaryEditActivity target, View source) {
    this.target = target;

    target.mSummaryET = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mSummaryET'", EditText.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSummaryEditActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummaryET = null;
    target.mUpdateBtn = null;
    target.mToolbar = null;
  }
}
