/*
 * Fills EventDocumentsActivity's @BindView fields. The constructor looks up each required view by
 * id under a root view, the window's decor view by default, and assigns it directly to the
 * activity's package-visible fields. unbind clears those fields and the target reference, and it
 * can be called only once.
 */
package com.valsato.common.home.event.eventinfo.document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventDocumentsActivity_ViewBinding implements Unbinder {
  private EventDocumentsActivity target;

  @UiThread
  public EventDocumentsActivity_ViewBinding(EventDocumentsActivity target) {
    // The whole window is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDocumentsActivity_ViewBinding(EventDocumentsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has a different type, so layout mismatches appear when binding happens.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFAB = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFAB'", FloatingActionButton.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    target.mDocumentsRV = Utils.findRequiredViewAsType(source, R.id.rv_event_documents, "field 'mDocumentsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDocumentsActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFAB = null;
    target.mMessage = null;
    target.mDocumentsRV = null;
  }
}
