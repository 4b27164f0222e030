/*
 * Finds MapLocationActivity's toolbar and done button in a view tree and writes them into the
 * activity's fields, and unbind sets those fields back to null.
 */
package com.valsato.common.utils.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * This java file view binding for MapLocationActivity.java
 */
public class MapLocationActivity_ViewBinding implements Unbinder {

    private MapLocationActivity target;

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target) {
        // The activity's decor view is searched, so the content view must already be set, and a
        // missing required view stops the binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mDoneBTN = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'mDoneBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mDoneBTN = null;
    }
}
