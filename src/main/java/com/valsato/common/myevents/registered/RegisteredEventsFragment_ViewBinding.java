/*
 * ButterKnife binding that copies the five views marked @BindView in RegisteredEventsFragment from
 * an inflated layout into its fields, and clears them again in unbind. findRequiredViewAsType
 * throws when an id is missing or has another view type, naming the field in its message.
 */
package com.valsato.common.myevents.registered;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class RegisteredEventsFragment_ViewBinding implements Unbinder {
    private RegisteredEventsFragment target;

    @UiThread
    public RegisteredEventsFragment_ViewBinding(RegisteredEventsFragment target, View source) {
        this.target = target;

        target.mGuestTV = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mGuestTV'", TextView.class);
        target.mRegisteredRV = Utils.findRequiredViewAsType(source, R.id.rv_myevents_registered, "field 'mRegisteredRV'", RecyclerView.class);
        target.mFilterIV = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mFilterIV'", ImageView.class);
        target.mSearchIV = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mSearchIV'", ImageView.class);
        target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisteredEventsFragment target = this.target;
        // A second unbind fails here because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the torn-down views.
        target.mGuestTV = null;
        target.mRegisteredRV = null;
        target.mFilterIV = null;
        target.mSearchIV = null;
        target.mBottomLL = null;
    }
}
