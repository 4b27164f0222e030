/*
 * Binds the name TextView and the ImageView of a MyInterestRVAdapter.EventHolder to views found by
 * id in a row. unbind clears them once and throws on any later call.
 */
package com.valsato.individual.profileinterest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyInterestRVAdapter$EventHolder_ViewBinding implements Unbinder {
  private MyInterestRVAdapter.EventHolder target;

  @UiThread
  public MyInterestRVAdapter$EventHolder_ViewBinding(MyInterestRVAdapter.EventHolder target,
      View source) {
    this.target = target;

    // The ImageView comes from the iv_speaker id. The holder uses it as its remove control and
    // forwards taps on it to the child listener.
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mNameTV'", TextView.class);
    target.mRemoveTagsIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mRemoveTagsIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterestRVAdapter.EventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes repeated unbind calls fail fast with
    // IllegalStateException.
    this.target = null;

    target.mNameTV = null;
    target.mRemoveTagsIV = null;
  }
}
