/*
 * Wires a filter row's label and checkbox onto a FiltersAdapter.EventHolder by looking both up by
 * id in the row view. The lookup fails if either view is missing or of the wrong type, and unbind
 * nulls both fields and throws if called twice.
 */
package com.valsato.common.home.event.filters.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class FiltersAdapter$EventHolder_ViewBinding implements Unbinder {
  private FiltersAdapter.EventHolder target;

  @UiThread
  public FiltersAdapter$EventHolder_ViewBinding(FiltersAdapter.EventHolder target, View source) {
    this.target = target;

    target.mEventTV = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mEventTV'", TextView.class);
    target.mFilterCB = Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'mFilterCB'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.mEventTV = null;
    target.mFilterCB = null;
  }
}
