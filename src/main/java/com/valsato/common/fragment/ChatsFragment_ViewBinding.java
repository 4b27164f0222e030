/*
 * Connects ChatsFragment's chat list and guest text fields to views in the given source view.
 * unbind clears them and may run only once; a second call throws.
 */
package com.valsato.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ChatsFragment_ViewBinding implements Unbinder {
  private ChatsFragment target;

  @UiThread
  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the source has no view
    // with that id, or when the view is of another type.
    target.mChatsRV = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'mChatsRV'", RecyclerView.class);
    target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the fields, so it no longer holds the fragment
    // and a repeated call fails at the check above.
    this.target = null;

    target.mChatsRV = null;
    target.mGuestTV = null;
  }
}
