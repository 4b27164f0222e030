/*
 * Connects DiscussionActivity's annotated fields and its send-button click to views in its layout,
 * and undoes that on unbind. The constructor looks up each id under the given root, fails at once
 * when a view is missing or of the wrong type, and wraps the send click in a debouncing listener.
 * unbind clears every field and the listener so the views can be released, and it may run only
 * once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsato.R;

public class DiscussionActivity_ViewBinding implements Unbinder {
  private DiscussionActivity target;

  private View sendBtnView;

  @UiThread
  public DiscussionActivity_ViewBinding(DiscussionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussionActivity_ViewBinding(final DiscussionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageRV = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'messageRV'", RecyclerView.class);
    target.messageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'messageET'", EditText.class);
    // The button is found as a plain View first so that one reference can both fill sendBtn and
    // carry the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = Utils.castView(view, R.id.btn_send, "field 'sendBtn'", ImageButton.class);
    sendBtnView = view;
    // DebouncingOnClickListener drops further taps until the main thread has handled the first, so
    // a fast double tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageRV = null;
    target.messageET = null;
    target.sendBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
