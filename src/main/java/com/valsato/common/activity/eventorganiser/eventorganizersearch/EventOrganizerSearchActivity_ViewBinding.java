/*
 * Binds the search activity's view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id under the given root and casts it to the field's type. findRequiredViewAsType throws if
 * a view is missing or has the wrong type, and it names the field in the message. unbind may run
 * only once: it drops the target reference, then nulls every bound field.
 */
package com.valsato.common.activity.eventorganiser.eventorganizersearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventOrganizerSearchActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the guard against a second unbind.
     */
    private EventOrganizerSearchActivity target;

    @UiThread
    public EventOrganizerSearchActivity_ViewBinding(EventOrganizerSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventOrganizerSearchActivity_ViewBinding(EventOrganizerSearchActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeywordET = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mKeywordET'", EditText.class);
        target.mEventCB = Utils.findRequiredViewAsType(source, R.id.cb_event, "field 'mEventCB'", CheckBox.class);
        target.mPersonCB = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'mPersonCB'", CheckBox.class);
        target.mCopanyCB = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'mCopanyCB'", CheckBox.class);
        target.mSearchBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchBTN'", Button.class);
        target.mExploreBTN = Utils.findRequiredViewAsType(source, R.id.btn_explore, "field 'mExploreBTN'", Button.class);
        target.mCheckBoxLL = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'mCheckBoxLL'", LinearLayout.class);
        target.mOrTV = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'mOrTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventOrganizerSearchActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not touch these view fields.
        target.mToolbar = null;
        target.mKeywordET = null;
        target.mEventCB = null;
        target.mPersonCB = null;
        target.mCopanyCB = null;
        target.mSearchBTN = null;
        target.mExploreBTN = null;
        target.mCheckBoxLL = null;
        target.mOrTV = null;
    }
}
