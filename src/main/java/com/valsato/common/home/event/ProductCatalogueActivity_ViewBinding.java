/*
 * Finds the toolbar, back icon and title text of ProductCatalogueActivity and writes them to its
 * fields; unbind sets them back to null. The one-argument constructor searches the whole window
 * through its decor view, so it belongs after the layout is set. Each view is required and must be
 * of its fixed type.
 */
package com.valsato.common.home.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ProductCatalogueActivity_ViewBinding implements Unbinder {
  private ProductCatalogueActivity target;

  @UiThread
  public ProductCatalogueActivity_ViewBinding(ProductCatalogueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCatalogueActivity_ViewBinding(ProductCatalogueActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mActivityNameTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mActivityNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCatalogueActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBackIV = null;
    target.mActivityNameTV = null;
  }
}
