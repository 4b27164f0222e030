/*
 * Wires the four view fields of a MessageActivity to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails and names the quoted field when the id is missing or
 * the view is of another type.
 */
package com.valsato.common.activity.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMessageRV = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mMessageRV'", RecyclerView.class);
    target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
    target.mSendBTN = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mSendBTN'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // unbind may run only once per binding: target is nulled right after this check, so a second
    // call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMessageRV = null;
    target.mMessageET = null;
    target.mSendBTN = null;
  }
}
