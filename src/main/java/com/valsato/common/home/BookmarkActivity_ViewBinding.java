/*
 * Finds the toolbar and bookmark list views in the activity's layout and assigns them to the
 * activity's fields, then clears those fields again on unbind.
 */
package com.valsato.common.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class BookmarkActivity_ViewBinding implements Unbinder {
  private BookmarkActivity target;

  @UiThread
  public BookmarkActivity_ViewBinding(BookmarkActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkActivity_ViewBinding(BookmarkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and it names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBookmarkRV = Utils.findRequiredViewAsType(source, R.id.rv_bookmark, "field 'mBookmarkRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBookmarkRV = null;
  }
}
