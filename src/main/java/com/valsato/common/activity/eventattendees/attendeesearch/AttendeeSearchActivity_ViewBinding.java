/*
 * ButterKnife binding that finds AttendeeSearchActivity's toolbar, keyword field, radio group and
 * list by id and assigns them to its fields. A missing view or one of the wrong type fails at bind
 * time. unbind nulls all four fields so the activity no longer holds the views.
 */
package com.valsato.common.activity.eventattendees.attendeesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AttendeeSearchActivity_ViewBinding implements Unbinder {
  private AttendeeSearchActivity target;

  @UiThread
  public AttendeeSearchActivity_ViewBinding(AttendeeSearchActivity target) {
    // Binding against the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendeeSearchActivity_ViewBinding(AttendeeSearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeywordET = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeywordET'", EditText.class);
    target.mAttendeeRG = Utils.findRequiredViewAsType(source, R.id.rg_attendee, "field 'mAttendeeRG'", RadioGroup.class);
    target.mListRV = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendeeSearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mKeywordET = null;
    target.mAttendeeRG = null;
    target.mListRV = null;
  }
}
