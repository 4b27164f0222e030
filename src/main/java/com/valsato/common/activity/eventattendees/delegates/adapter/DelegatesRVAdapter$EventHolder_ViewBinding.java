/*
 * Binds the eight views of a delegate row into DelegatesRVAdapter.EventHolder fields from the row
 * layout, and on unbind drops them so the holder no longer references its views. The holder
 * constructor calls ButterKnife.bind, which creates this binding before the holder attaches its
 * click listeners.
 */
package com.valsato.common.activity.eventattendees.delegates.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DelegatesRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private DelegatesRVAdapter.EventHolder target;

  @UiThread
  public DelegatesRVAdapter$EventHolder_ViewBinding(DelegatesRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the named field if its id is missing or has the wrong type, so the
    // row layout must contain all eight views.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyV'", TextView.class);
    target.mDelegateIV = Utils.findRequiredViewAsType(source, R.id.iv_delegate, "field 'mDelegateIV'", ImageView.class);
    target.mTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mTagsRV'", RecyclerView.class);
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
    target.mExchangeCardTV = Utils.findRequiredViewAsType(source, R.id.btn_exchange_card, "field 'mExchangeCardTV'", TextView.class);
    target.mBookmarkIV = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'mBookmarkIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelegatesRVAdapter.EventHolder target = this.target;
    // A second unbind throws because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, and the two sets must stay in step when a
    // view is added.
    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyV = null;
    target.mDelegateIV = null;
    target.mTagsRV = null;
    target.mMessageTV = null;
    target.mExchangeCardTV = null;
    target.mBookmarkIV = null;
  }
}
