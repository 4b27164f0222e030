/*
 * Fills ExhibitorActivity's @BindView fields with views looked up by id and clears them again on
 * unbind, in the form ButterKnife generates. The one-argument constructor searches the activity's
 * window decor view. findRequiredViewAsType throws an exception naming the field if an id is
 * missing or its view has the wrong type, so every bound id must exist in the layout.
 */
package com.valsato.corporate.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ExhibitorActivity_ViewBinding implements Unbinder {
  private ExhibitorActivity target;

  @UiThread
  public ExhibitorActivity_ViewBinding(ExhibitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorActivity_ViewBinding(ExhibitorActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFAB = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFAB'", FloatingActionButton.class);
    target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
    target.mExhibitorRV = Utils.findRequiredViewAsType(source, R.id.rv_exhibitor, "field 'mExhibitorRV'", RecyclerView.class);
    target.mSearchCV = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mSearchCV'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFAB = null;
    target.mSearchET = null;
    target.mExhibitorRV = null;
    target.mSearchCV = null;
  }
}
