/*
 * Assigns the name text view and document icon of LiveEventDocumentsListAdapter.ItemViewHolder
 * from one inflated row, and clears both in unbind. Each lookup throws IllegalStateException if
 * the id is missing or the view has another type, and a second call to unbind throws because
 * target is already null.
 */
package com.valsato.individual.eventlive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveEventDocumentsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LiveEventDocumentsListAdapter.ItemViewHolder target;

  @UiThread
  public LiveEventDocumentsListAdapter$ItemViewHolder_ViewBinding(
      LiveEventDocumentsListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.documentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'documentName'", TextView.class);
    target.documentImage = Utils.findRequiredViewAsType(source, R.id.iv_document_image, "field 'documentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEventDocumentsListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentName = null;
    target.documentImage = null;
  }
}
