/*
 * Binds five views of LiveScheduleFragment's layout into its fields and clears them again in
 * unbind(): the two arrow images, the day and session lists, and the schedule container.
 */
package com.valsato.individual.eventlive.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class LiveScheduleFragment_ViewBinding implements Unbinder {
    private LiveScheduleFragment target;

    /**
     * Must run on the UI thread with the root view that holds all five ids.
     */
    @UiThread
    public LiveScheduleFragment_ViewBinding(LiveScheduleFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or the view is not the
        // stated type.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.mScheduleDatesRV = Utils.findRequiredViewAsType(source, R.id.rv_schedule_dates, "field 'mScheduleDatesRV'", RecyclerView.class);
        target.mScheduleDataRV = Utils.findRequiredViewAsType(source, R.id.rv_schedule_data, "field 'mScheduleDataRV'", RecyclerView.class);
        target.mScheduleLL = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'mScheduleLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveScheduleFragment target = this.target;
        // A second unbind() throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.ivRight = null;
        target.mScheduleDatesRV = null;
        target.mScheduleDataRV = null;
        target.mScheduleLL = null;
    }
}
