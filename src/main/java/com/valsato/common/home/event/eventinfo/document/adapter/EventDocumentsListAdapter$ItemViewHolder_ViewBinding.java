/*
 * Finds the views of a document row and assigns them to the holder's fields; unbind clears them
 * again, once.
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
 * Holds the row holder until unbind, which nulls this reference first so that a second call
 * throws.
 */
public class EventDocumentsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EventDocumentsListAdapter.ItemViewHolder target;

  @UiThread
  public EventDocumentsListAdapter$ItemViewHolder_ViewBinding(
      EventDocumentsListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // All six ids must be in list_item_event_documents with these types, including the edit and
    // delete icons the adapter hides for non-corporate users. A missing one makes construction
    // throw an IllegalStateException naming the field.
    target.documentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'documentName'", TextView.class);
    target.documentDesc = Utils.findRequiredViewAsType(source, R.id.tv_document_desc, "field 'documentDesc'", TextView.class);
    target.documentSize = Utils.findRequiredViewAsType(source, R.id.tv_document_size, "field 'documentSize'", TextView.class);
    target.documentImage = Utils.findRequiredViewAsType(source, R.id.iv_document_image, "field 'documentImage'", ImageView.class);
    target.mDeleteIV = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDocumentsListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops only the holder's references; the views themselves stay in the row.
    target.documentName = null;
    target.documentDesc = null;
    target.documentSize = null;
    target.documentImage = null;
    target.mDeleteIV = null;
    target.mEditIV = null;
  }
}
