/*
 * Fills the view fields of one speaker row holder from the row's root view, then clears them on
 * unbind. The constructor looks up seven ids, each required to exist and to have the stated type.
 * It keeps the holder so that unbind can null the same fields later.
 */
package com.valsato.common.activity.eventattendees.speaker.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpeakersRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private SpeakersRVAdapter.EventHolder target;

  @UiThread
  public SpeakersRVAdapter$EventHolder_ViewBinding(SpeakersRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // If the id is absent, or the view has another type, findRequiredViewAsType fails with the
    // quoted field name in its message.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mExchangeCardTV = Utils.findRequiredViewAsType(source, R.id.btn_exchange_card, "field 'mExchangeCardTV'", TextView.class);
    target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
    target.mSpeakerBookmarkIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker_bookmark, "field 'mSpeakerBookmarkIV'", ImageView.class);
    target.mTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mTagsRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakersRVAdapter.EventHolder target = this.target;
    // Unbind may run only once: a second call finds target already null and throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mExchangeCardTV = null;
    target.mSpeakerIV = null;
    target.mSpeakerBookmarkIV = null;
    target.mTagsRV = null;
  }
}
