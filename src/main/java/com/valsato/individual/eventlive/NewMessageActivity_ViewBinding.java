/*
 * Connects NewMessageActivity's bound view fields to the views in its layout, and clears them
 * again. Each lookup requires a view with that id and type to exist. unbind nulls every field and
 * throws if it is called a second time.
 */
package com.valsato.individual.eventlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMessageActivity_ViewBinding(NewMessageActivity target, View source) {
    this.target = target;

    // The field description string appears in the error raised when a view is missing or has the
    // wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMessageFromET = Utils.findRequiredViewAsType(source, R.id.et_message_from, "field 'mMessageFromET'", EditText.class);
    target.mMessageToET = Utils.findRequiredViewAsType(source, R.id.atv_message_to, "field 'mMessageToET'", AutoCompleteTextView.class);
    target.mUsersLV = Utils.findRequiredViewAsType(source, R.id.lv_users, "field 'mUsersLV'", ListView.class);
    target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
    target.mSendMessageBTN = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'mSendMessageBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.mToolbar = null;
    target.mMessageFromET = null;
    target.mMessageToET = null;
    target.mUsersLV = null;
    target.mMessageET = null;
    target.mSendMessageBTN = null;
  }
}
