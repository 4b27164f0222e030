/*
 * Finds the letter TextView of one alphabet row and stores it in AlphabetsAdapter.ViewHolder, then
 * clears it on unbind. Because target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.valsato.common.businesscards.all.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AlphabetsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlphabetsAdapter.ViewHolder target;

  @UiThread
  public AlphabetsAdapter$ViewHolder_ViewBinding(AlphabetsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception if tv_alphabet is missing or is not a TextView.
    target.mAlphabetTV = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'mAlphabetTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlphabetsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlphabetTV = null;
  }
}
