/*
 * Attaches SpeakersFragment's six view fields to views found by id in its layout, and clears them
 * again on unbind. Each lookup throws if the id is absent or has another type, naming the field in
 * the message, so the layout must contain all six views. After unbind the fragment's view fields
 * are null, and a second unbind throws.
 */
package com.valsato.common.activity.eventattendees.speaker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpeakersFragment_ViewBinding implements Unbinder {
  private SpeakersFragment target;

  @UiThread
  public SpeakersFragment_ViewBinding(SpeakersFragment target, View source) {
    this.target = target;

    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
    target.mFilterIB = Utils.findRequiredViewAsType(source, R.id.ib_filter, "field 'mFilterIB'", ImageButton.class);
    target.mSearchIB = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mSearchIB'", ImageButton.class);
    target.mSpeakerRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mSpeakerRV'", RecyclerView.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
    target.mSearchCV = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mSearchCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat call fail at the check above.
    this.target = null;

    target.mMessageTV = null;
    target.mFilterIB = null;
    target.mSearchIB = null;
    target.mSpeakerRV = null;
    target.mSearchET = null;
    target.mSearchCV = null;
  }
}
