/*
 * Binds the invitation screen's toolbar, four text fields and send button into the activity's
 * fields by view id, and clears them again on unbind. The binding keeps its own reference to the
 * activity and unbind nulls it, so a second unbind throws instead of silently repeating.
 */
package com.valsato.corporate.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFromET = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'mFromET'", EditText.class);
    target.mToET = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'mToET'", EditText.class);
    target.mSubjectET = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'mSubjectET'", EditText.class);
    target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
    target.mSendBTN = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mSendBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFromET = null;
    target.mToET = null;
    target.mSubjectET = null;
    target.mMessageET = null;
    target.mSendBTN = null;
  }
}
