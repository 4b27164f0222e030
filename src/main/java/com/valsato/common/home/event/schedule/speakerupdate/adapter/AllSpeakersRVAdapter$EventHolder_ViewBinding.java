/*
 * Finds the five row views of an AllSpeakersRVAdapter.EventHolder inside the inflated row and
 * stores them in the holder's fields, then clears them on unbind. Each lookup fails with the
 * quoted field name when the id is missing or the view has another type, so a layout change
 * surfaces at bind time rather than as a later null.
 */
package com.valsato.common.home.event.schedule.speakerupdate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AllSpeakersRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private AllSpeakersRVAdapter.EventHolder target;

  @UiThread
  public AllSpeakersRVAdapter$EventHolder_ViewBinding(AllSpeakersRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mAddTV = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAddTV'", TextView.class);
    target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSpeakersRVAdapter.EventHolder target = this.target;
    // The first unbind sets target to null, so any second call on the same binding throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mCompanyTV = null;
    target.mTitleTV = null;
    target.mAddTV = null;
    target.mSpeakerIV = null;
  }
}
