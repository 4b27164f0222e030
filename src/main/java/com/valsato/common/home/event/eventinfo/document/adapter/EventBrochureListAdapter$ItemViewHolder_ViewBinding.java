/*
 * Finds the name and icon views of a brochure row and assigns them to the holder's fields; unbind
 * clears them again, once.
 */
package com.valsato.common.home.event.eventinfo.document.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Keeps its holder only until unbind; after that a null target means the binding is used up.
 */
public class EventBrochureListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EventBrochureListAdapter.ItemViewHolder target;

  @UiThread
  public EventBrochureListAdapter$ItemViewHolder_ViewBinding(
      EventBrochureListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Both ids must be in the row layout the adapter inflates, with these widget types, or binding
    // the holder throws an IllegalStateException naming the field.
    target.brochureName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'brochureName'", TextView.class);
    target.brochureImage = Utils.findRequiredViewAsType(source, R.id.iv_document_image, "field 'brochureImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventBrochureListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind throws at the check instead of running again.
    this.target = null;

    target.brochureName = null;
    target.brochureImage = null;
  }
}
