/*
 * Finds the name label and photo of an EventSpeakersRVAdapter.EventHolder in its row view and
 * writes them into the holder, failing with the quoted field name if either is absent or of the
 * wrong type. unbind nulls both fields, and a second call throws IllegalStateException.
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

public class EventSpeakersRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private EventSpeakersRVAdapter.EventHolder target;

  @UiThread
  public EventSpeakersRVAdapter$EventHolder_ViewBinding(EventSpeakersRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mNameTV'", TextView.class);
    target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSpeakersRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mSpeakerIV = null;
  }
}
