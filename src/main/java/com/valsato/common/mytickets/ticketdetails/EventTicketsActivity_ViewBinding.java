/*
 * Connects EventTicketsActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor uses the activity's decor view as the root to search. The
 * two-argument constructor looks up each id under that root and assigns the matching field, and
 * unbind sets every field back to null. Butter Knife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type, so a layout that drops one of these ids fails as soon as binding
 * runs.
 */
package com.valsato.common.mytickets.ticketdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventTicketsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private EventTicketsActivity target;

    @UiThread
    public EventTicketsActivity_ViewBinding(EventTicketsActivity target) {
        // Must run after the content view is set, so that the decor view already holds the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventTicketsActivity_ViewBinding(EventTicketsActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
        target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
        target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTv'", TextView.class);
        target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
        target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
        target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
        target.mMyTicketsRV = Utils.findRequiredViewAsType(source, R.id.rv_my_tickets, "field 'mMyTicketsRV'", RecyclerView.class);
        target.mCheckInHistoryRV = Utils.findRequiredViewAsType(source, R.id.rv_checkIn_history, "field 'mCheckInHistoryRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventTicketsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // After these assignments the activity holds no reference to any bound view.
        target.mToolbar = null;
        target.mEventNameTV = null;
        target.mEventDateTV = null;
        target.mMobileTv = null;
        target.mEventPlaceTV = null;
        target.mEventIV = null;
        target.mGuestTV = null;
        target.mMyTicketsRV = null;
        target.mCheckInHistoryRV = null;
    }
}
