/*
 * Binds the ticket list screen's toolbar, add button, search field, list and search card to their
 * view fields by id. It clears them on unbind, which may run only once.
 */
package com.valsato.corporate.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a missing view fails
    // here rather than later as a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFAB = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFAB'", FloatingActionButton.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
    target.mTicketRV = Utils.findRequiredViewAsType(source, R.id.rv_ticket, "field 'mTicketRV'", RecyclerView.class);
    target.mSearchCV = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mSearchCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketActivity target = this.target;
    // Bindings can be cleared only once; the null target marks that they already were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFAB = null;
    target.mSearchET = null;
    target.mTicketRV = null;
    target.mSearchCV = null;
  }
}
