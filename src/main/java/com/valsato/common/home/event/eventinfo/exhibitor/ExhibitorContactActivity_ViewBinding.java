/*
 * Fills ExhibitorContactActivity's @BindView fields from its layout: the toolbar, the contact
 * text, the subject and message fields and the send button; unbind clears them, once.
 */
package com.valsato.common.home.event.eventinfo.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Each of the five view fields is looked up by its id in a source view and cast to its field's
 * type, and the one-argument constructor takes the activity window's decor view as that source.
 * The binding holds the activity only until unbind, which nulls target before the fields, so a
 * second call finds it null and throws IllegalStateException.
 */
public class ExhibitorContactActivity_ViewBinding implements Unbinder {
  private ExhibitorContactActivity target;

  @UiThread
  public ExhibitorContactActivity_ViewBinding(ExhibitorContactActivity target) {
    // The decor view is the window's root, so the lookups search everything the activity laid out;
    // its content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorContactActivity_ViewBinding(ExhibitorContactActivity target, View source) {
    this.target = target;

    // Each id must be present in the source and of the given type; the quoted field name labels
    // the error raised otherwise.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContactToTV = Utils.findRequiredViewAsType(source, R.id.tv_contact_to, "field 'mContactToTV'", TextView.class);
    target.mSubjectET = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'mSubjectET'", EditText.class);
    target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
    target.mSendBTN = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mSendBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mContactToTV = null;
    target.mSubjectET = null;
    target.mMessageET = null;
    target.mSendBTN = null;
  }
}
