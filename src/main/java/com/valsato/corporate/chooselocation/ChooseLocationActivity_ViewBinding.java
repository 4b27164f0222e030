/*
 * Finds ChooseLocationActivity's toolbar, search field, search button and places list in a view
 * tree and writes them into the activity's fields, and unbind sets those fields back to null.
 */
package com.valsato.corporate.chooselocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * This java file view binding for ChooseLocationActivity.java
 */
public class ChooseLocationActivity_ViewBinding implements Unbinder {

    private ChooseLocationActivity target;

    @UiThread
    public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
        // The activity's decor view is searched, so the content view must already be set; every
        // view is required, and a missing one, or one of another type, stops the binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
        target.mSearchBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchBTN'", Button.class);
        target.mPlacesLV = Utils.findRequiredViewAsType(source, R.id.lv_places, "field 'mPlacesLV'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseLocationActivity target = this.target;
        // target is cleared by the first unbind, so unbinding twice throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mSearchET = null;
        target.mSearchBTN = null;
        target.mPlacesLV = null;
    }
}
