/*
 * Fills the five view fields of PersonsRVAdapter.EventHolder from a row view and clears them again
 * in unbind. Each lookup is required and typed, so a row layout missing one of the ids, or holding
 * another view class under it, fails when the holder is built. unbind nulls target before clearing
 * the fields, so calling it a second time throws IllegalStateException.
 */
package com.valsato.common.activity.eventattendees.attendeesearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class PersonsRVAdapter$EventHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind runs, which blocks a repeat call.
   */
  private PersonsRVAdapter.EventHolder target;

  @UiThread
  public PersonsRVAdapter$EventHolder_ViewBinding(PersonsRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
    target.speakerBookmark = Utils.findRequiredViewAsType(source, R.id.iv_speaker_bookmark, "field 'speakerBookmark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonsRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mSpeakerIV = null;
    target.speakerBookmark = null;
  }
}
