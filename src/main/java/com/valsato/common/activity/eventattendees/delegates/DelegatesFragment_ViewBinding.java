/*
 * Binds DelegatesFragment's view fields from the fragment's inflated root view and clears them in
 * unbind. A fragment needs this because its views can be destroyed while the fragment object lives
 * on.
 */
package com.valsato.common.activity.eventattendees.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DelegatesFragment_ViewBinding implements Unbinder {
    private DelegatesFragment target;

    /**
     * Unlike the activity binding, there is no one-argument constructor: the caller passes the
     * inflated root view as source, and each id must be present in it.
     */
    @UiThread
    public DelegatesFragment_ViewBinding(DelegatesFragment target, View source) {
        this.target = target;

        target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
        target.mFilterIB = Utils.findRequiredViewAsType(source, R.id.ib_filter, "field 'mFilterIB'", ImageButton.class);
        target.mSearchIB = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mSearchIB'", ImageButton.class);
        target.mDelegatesRV = Utils.findRequiredViewAsType(source, R.id.rv_delegates, "field 'mDelegatesRV'", RecyclerView.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
        target.mSearchCV = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mSearchCV'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DelegatesFragment target = this.target;
        // Calling unbind twice throws; target is cleared first, so every repeat call fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageTV = null;
        target.mFilterIB = null;
        target.mSearchIB = null;
        target.mDelegatesRV = null;
        target.mSearchET = null;
        target.mSearchCV = null;
    }
}
