/*
 * Connects TagsFragment's add button and tag list fields to views found by id in the given root
 * view, and sets them back to null on unbind.
 */
package com.valsato.individual.following.tags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class TagsFragment_ViewBinding implements Unbinder {
    private TagsFragment target;

    @UiThread
    public TagsFragment_ViewBinding(TagsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted field name appears in that message.
        target.mAddBTN = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mAddBTN'", Button.class);
        target.mTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mTagsRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagsFragment target = this.target;
        // Only one unbind is allowed; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddBTN = null;
        target.mTagsRV = null;
    }
}
