/*
 * Connects the search screen's view fields to the widgets in its layout, and clears them again
 * later. The one-argument constructor searches from the activity's decor view. Each lookup fails
 * if its id is missing or the widget has a different type, so the layout must contain all seven.
 * unbind nulls every field and may run only once.
 */
package com.valsato.common.myevents.myeventsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class MyEventSearchActivity_ViewBinding implements Unbinder {
  private MyEventSearchActivity target;

  @UiThread
  public MyEventSearchActivity_ViewBinding(MyEventSearchActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEventSearchActivity_ViewBinding(MyEventSearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeywordET = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeywordET'", EditText.class);
    target.mEventCB = Utils.findRequiredViewAsType(source, R.id.cb_event, "field 'mEventCB'", CheckBox.class);
    target.mPersonCB = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'mPersonCB'", CheckBox.class);
    target.mCopanyCB = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'mCopanyCB'", CheckBox.class);
    target.mSearchBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchBTN'", Button.class);
    target.mExploreBTN = Utils.findRequiredViewAsType(source, R.id.btn_explore, "field 'mExploreBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEventSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mKeywordET = null;
    target.mEventCB = null;
    target.mPersonCB = null;
    target.mCopanyCB = null;
    target.mSearchBTN = null;
    target.mExploreBTN = null;
  }
}
