/*
 * Binds and releases the seven annotated views of the search screen. The one-argument constructor
 * uses the window's decor view as the root, so the content view must already be set. Each view is
 * then looked up by id and assigned to the activity's field, failing if a view is missing or of
 * another type. unbind nulls every field and throws if it is called a second time.
 */
package com.valsato.common.home.event.eventsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventSearchActivity_ViewBinding implements Unbinder {
  private EventSearchActivity target;

  @UiThread
  public EventSearchActivity_ViewBinding(EventSearchActivity target) {
    // The decor view holds the whole window hierarchy, so every id in the layout set as content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSearchActivity_ViewBinding(EventSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the requested class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mKeywordET = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeywordET'", EditText.class);
    target.mEventRB = Utils.findRequiredViewAsType(source, R.id.rb_event, "field 'mEventRB'", RadioButton.class);
    target.mPersonRB = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'mPersonRB'", RadioButton.class);
    target.mCopanyRB = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mCopanyRB'", RadioButton.class);
    target.mSearchBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchBTN'", Button.class);
    target.mExploreBTN = Utils.findRequiredViewAsType(source, R.id.btn_explore, "field 'mExploreBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSearchActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mKeywordET = null;
    target.mEventRB = null;
    target.mPersonRB = null;
    target.mCopanyRB = null;
    target.mSearchBTN = null;
    target.mExploreBTN = null;
  }
}
