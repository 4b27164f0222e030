/*
 * Binds the six views of a search-result row holder by looking up each id in the row view and
 * storing the cast view in the holder's fields. unbind releases them again; it may run only once
 * after the constructor.
 */
package com.valsato.individual.eventlive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveSearchRVAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LiveSearchRVAdapter.EventHolder target;

  @UiThread
  public LiveSearchRVAdapter$EventHolder_ViewBinding(LiveSearchRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // The required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so a layout mismatch fails here instead of at first use.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyV'", TextView.class);
    target.mDelegateIV = Utils.findRequiredViewAsType(source, R.id.iv_delegate, "field 'mDelegateIV'", ImageView.class);
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTV'", TextView.class);
    target.mExchangeCardTV = Utils.findRequiredViewAsType(source, R.id.tv_exchange_card, "field 'mExchangeCardTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the holder's fields can still be cleared after this field is
    // nulled; a second call sees null and throws.
    LiveSearchRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyV = null;
    target.mDelegateIV = null;
    target.mMessageTV = null;
    target.mExchangeCardTV = null;
  }
}
