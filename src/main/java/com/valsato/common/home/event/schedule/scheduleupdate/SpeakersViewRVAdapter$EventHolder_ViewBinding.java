/*
 * Generated binder that looks up tv_tags in a row view and assigns it to the holder's mNameTV,
 * then clears that field again on unbind.
 */
package com.valsato.common.home.event.schedule.scheduleupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SpeakersViewRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private SpeakersViewRVAdapter.EventHolder target;

  @UiThread
  public SpeakersViewRVAdapter$EventHolder_ViewBinding(SpeakersViewRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no tv_tags or it is not a TextView.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakersViewRVAdapter.EventHolder target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
  }
}
