/*
 * Finds the check box, title, message and date-time views of a notification row and assigns them
 * to the holder's fields; unbind clears them again, once.
 */
package com.valsato.common.fcm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class NotificationRVAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationRVAdapter.NotificationHolder target;

  /**
   * ButterKnife.bind(this, itemView) in NotificationHolder builds this binding, so source is the
   * row's inflated view.
   */
  @UiThread
  public NotificationRVAdapter$NotificationHolder_ViewBinding(NotificationRVAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the row layout lacks the
    // id or the view is of another type. So a missing view fails when the holder is made, not
    // later.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_notification, "field 'mCheckBox'", CheckBox.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageTV'", TextView.class);
    target.mDateTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mDateTimeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationRVAdapter.NotificationHolder target = this.target;
    // target works as the bound marker and is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mTitleTV = null;
    target.mMessageTV = null;
    target.mDateTimeTV = null;
  }
}
