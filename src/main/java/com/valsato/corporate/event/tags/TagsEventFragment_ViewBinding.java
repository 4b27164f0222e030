/*
 * Connects the tag step's seven view fields on a TagsEventFragment to an inflated layout, and
 * later releases them. The constructor finds each view by id and stores it on the fragment; unbind
 * clears them all. Construction must come first, and unbind may run only once.
 */
package com.valsato.corporate.event.tags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class TagsEventFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a repeated unbind be detected.
   */
  private TagsEventFragment target;

  @UiThread
  public TagsEventFragment_ViewBinding(TagsEventFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the quoted field name is used
    // only in that error.
    target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
    target.mPreviousBTN = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'mPreviousBTN'", Button.class);
    target.mAddTagsATV = Utils.findRequiredViewAsType(source, R.id.atv_tags, "field 'mAddTagsATV'", AutoCompleteTextView.class);
    target.mTagSearchLV = Utils.findRequiredViewAsType(source, R.id.lv_tag, "field 'mTagSearchLV'", ListView.class);
    target.mMyTagRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tags, "field 'mMyTagRV'", RecyclerView.class);
    target.mAddTagTV = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'mAddTagTV'", TextView.class);
    target.mTagHideTV = Utils.findRequiredViewAsType(source, R.id.tv_tag_hide, "field 'mTagHideTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagsEventFragment target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor must be nulled here as well.
    target.mSaveBTN = null;
    target.mPreviousBTN = null;
    target.mAddTagsATV = null;
    target.mTagSearchLV = null;
    target.mMyTagRV = null;
    target.mAddTagTV = null;
    target.mTagHideTV = null;
  }
}
