/*
 * Binds AutoCompleteSearchActivity's toolbar, name field, result list and OK button from the given
 * view, and nulls them again on unbind. All four lookups happen in the constructor, and a second
 * unbind throws.
 */
package com.valsato.corporate.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * This java file view binding for AutoCompleteSearchActivity.java
 */
public class AutoCompleteSearchActivity_ViewBinding implements Unbinder {

    private AutoCompleteSearchActivity target;

    /**
     * Uses the window's decor view, so the content view must already be set.
     */
    @UiThread
    public AutoCompleteSearchActivity_ViewBinding(AutoCompleteSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoCompleteSearchActivity_ViewBinding(AutoCompleteSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and names
        // the field in the error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNameATV = Utils.findRequiredViewAsType(source, R.id.atv_name, "field 'mNameATV'", AutoCompleteTextView.class);
        target.mSearchLV = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchLV'", ListView.class);
        target.mOkBTN = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOkBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoCompleteSearchActivity target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding stops holding the activity before its fields are nulled.
        this.target = null;

        target.mToolbar = null;
        target.mNameATV = null;
        target.mSearchLV = null;
        target.mOkBTN = null;

    }
}
