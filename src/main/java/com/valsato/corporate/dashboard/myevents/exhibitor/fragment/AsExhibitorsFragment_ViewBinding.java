/*
 * Binds the exhibitors fragment's message view and RecyclerView from the inflated layout, and
 * clears them again on unbind. The constructor looks up each id as its required type. unbind nulls
 * both fields along with the stored target.
 */
package com.valsato.corporate.dashboard.myevents.exhibitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class AsExhibitorsFragment_ViewBinding implements Unbinder {
    private AsExhibitorsFragment target;

    @UiThread
    public AsExhibitorsFragment_ViewBinding(AsExhibitorsFragment target, View source) {
        this.target = target;

        target.mMessageTV = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessageTV'", TextView.class);
        target.mExhibitorsRV = Utils.findRequiredViewAsType(source, R.id.rv_exhibitors, "field 'mExhibitorsRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AsExhibitorsFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageTV = null;
        target.mExhibitorsRV = null;
    }
}
