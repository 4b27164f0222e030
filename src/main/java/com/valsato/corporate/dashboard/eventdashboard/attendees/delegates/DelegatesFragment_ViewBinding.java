/*
 * Butter Knife binding for DelegatesFragment: the constructor finds the filter button, the search
 * button and the delegates RecyclerView by id and assigns them to the fragment's fields; unbind
 * clears them.
 */
package com.valsato.corporate.dashboard.eventdashboard.attendees.delegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class DelegatesFragment_ViewBinding implements Unbinder {
    private DelegatesFragment target;

    @UiThread
    public DelegatesFragment_ViewBinding(DelegatesFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or its view has a different
        // class, so fragment_delegates must contain all three.
        target.mFilterIB = Utils.findRequiredViewAsType(source, R.id.ib_filter, "field 'mFilterIB'", ImageButton.class);
        target.mSearchIB = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'mSearchIB'", ImageButton.class);
        target.mDelegatesRV = Utils.findRequiredViewAsType(source, R.id.rv_delegates, "field 'mDelegatesRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DelegatesFragment target = this.target;
        // A second unbind throws here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterIB = null;
        target.mSearchIB = null;
        target.mDelegatesRV = null;
    }
}
