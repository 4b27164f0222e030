/*
 * Binds three views of CorporateProfileSummaryEditActivity: the constructor looks up the toolbar,
 * summary field and update button by id under a root view and assigns them to the activity's
 * fields. unbind() clears those fields and may run only once. findRequiredViewAsType throws if a
 * view is missing or has the wrong type, so the layout must contain all three ids.
 */
package com.valsato.corporate.profilecorporate.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class CorporateProfileSummaryEditActivity_ViewBinding implements Unbinder {
  private CorporateProfileSummaryEditActivity target;

  @UiThread
  public CorporateProfileSummaryEditActivity_ViewBinding(
      CorporateProfileSummaryEditActivity target) {
    // Without an explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporateProfileSummaryEditActivity_ViewBinding(
      CorporateProfileSummaryEditActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mSummaryET = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mSummaryET'",
        TextView.class);
    target.mUpdateBTN = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBTN'",
        Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateProfileSummaryEditActivity target = this.target;
    // A second unbind() throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mSummaryET = null;
    target.mUpdateBTN = null;
  }
}
