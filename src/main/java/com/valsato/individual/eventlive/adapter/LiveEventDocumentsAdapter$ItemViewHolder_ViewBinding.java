/*
 * Connects the fields of LiveEventDocumentsAdapter.ItemViewHolder to the views of one inflated
 * row, and releases them again. The constructor looks up each view by id in the source view and
 * assigns it to the matching holder field; unbind clears those same fields. ButterKnife.bind in
 * the holder's constructor creates this object, so the ids here must match both the row layout and
 * the holder's @BindView annotations.
 */
package com.valsato.individual.eventlive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveEventDocumentsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LiveEventDocumentsAdapter.ItemViewHolder target;

  @UiThread
  public LiveEventDocumentsAdapter$ItemViewHolder_ViewBinding(
      LiveEventDocumentsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // from the row or the view has another type. A layout change that drops one of these ids
    // therefore fails when the holder is created, not when the view is first used.
    target.eventMaterialCV = Utils.findRequiredViewAsType(source, R.id.cv_event_material, "field 'eventMaterialCV'", CardView.class);
    target.documentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'documentName'", TextView.class);
    target.documentDesc = Utils.findRequiredViewAsType(source, R.id.tv_document_desc, "field 'documentDesc'", TextView.class);
    target.documentLink = Utils.findRequiredViewAsType(source, R.id.tv_document_link, "field 'documentLink'", TextView.class);
    target.documentSize = Utils.findRequiredViewAsType(source, R.id.tv_document_size, "field 'documentSize'", TextView.class);
    target.documentImage = Utils.findRequiredViewAsType(source, R.id.iv_document_image, "field 'documentImage'", ImageView.class);
    target.documentDownload = Utils.findRequiredViewAsType(source, R.id.iv_document_download, "field 'documentDownload'", ImageView.class);
    target.documentImageDownload = Utils.findRequiredViewAsType(source, R.id.iv_document_image_download, "field 'documentImageDownload'", ImageView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEventDocumentsAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws. target is set to null before the fields are cleared, so any
    // later call sees that the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventMaterialCV = null;
    target.documentName = null;
    target.documentDesc = null;
    target.documentLink = null;
    target.documentSize = null;
    target.documentImage = null;
    target.documentDownload = null;
    target.documentImageDownload = null;
    target.mDeleteIV = null;
    target.mEditIV = null;
  }
}
