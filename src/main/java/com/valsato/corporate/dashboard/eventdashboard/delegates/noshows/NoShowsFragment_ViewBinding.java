/*
 * Connects a NoShowsFragment's four view fields to views in its inflated layout and later clears
 * them again. The constructor looks each view up by id and fails if one is absent or of another
 * type. unbind nulls its own target first, so a second call throws instead of clearing twice.
 */
package com.valsato.corporate.dashboard.eventdashboard.delegates.noshows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class NoShowsFragment_ViewBinding implements Unbinder {
    private NoShowsFragment target;

    @UiThread
    public NoShowsFragment_ViewBinding(NoShowsFragment target, View source) {
        this.target = target;

        // The quoted strings only name the field in the error raised when a view is missing or has
        // the wrong type.
        target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
        target.mSearchET = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchET'", EditText.class);
        target.mDelegatesRV = Utils.findRequiredViewAsType(source, R.id.rv_delegates, "field 'mDelegatesRV'", RecyclerView.class);
        target.mSearchCV = Utils.findRequiredViewAsType(source, R.id.cv_search, "field 'mSearchCV'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoShowsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageTV = null;
        target.mSearchET = null;
        target.mDelegatesRV = null;
        target.mSearchCV = null;
    }
}
