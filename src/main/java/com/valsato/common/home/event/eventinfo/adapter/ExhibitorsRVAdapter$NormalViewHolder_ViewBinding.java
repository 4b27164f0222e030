/*
 * Fills a normal exhibitor holder's title and image fields from its row view when the binding is
 * built, and nulls them on unbind, which may run once per binding.
 */
package com.valsato.common.home.event.eventinfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class ExhibitorsRVAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ExhibitorsRVAdapter.NormalViewHolder target;

  @UiThread
  public ExhibitorsRVAdapter$NormalViewHolder_ViewBinding(ExhibitorsRVAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the row has no view with that ID or the
    // view is not of the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitorsRVAdapter.NormalViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind throw here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemImage = null;
  }
}
