/*
 * Connects AnnouncementActivity's annotated view fields to the views of its layout and later
 * clears them. The constructor looks up each id under a root view, casts it to the field's type
 * and stores it on the activity; unbind nulls the same fields. unbind may be called only once per
 * binding.
 */
package com.valsato.corporate.announcement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * AnnouncementActivity_ViewBinding class.
 */
public class AnnouncementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private AnnouncementActivity target;

    //region - Constructor | Override ui binding
    @UiThread
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
        // Without an explicit root, lookups start from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is by id and the field's type; the quoted name only describes the field if the
     * view cannot be found or cast.
     */
    @UiThread
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
        target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
        target.mEventPLaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPLaceTV'", TextView.class);
        target.mMessageET = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageET'", EditText.class);
        target.mSpeakersCB = Utils.findRequiredViewAsType(source, R.id.cb_speakers, "field 'mSpeakersCB'", CheckBox.class);
        target.mAttendeesCB = Utils.findRequiredViewAsType(source, R.id.cb_attendees, "field 'mAttendeesCB'", CheckBox.class);
        target.mExhibitorsCB = Utils.findRequiredViewAsType(source, R.id.cb_exhibitors, "field 'mExhibitorsCB'", CheckBox.class);
        target.mSendBTN = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mSendBTN'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the binding's own reference can be cleared before the fields are
        // nulled.
        AnnouncementActivity target = this.target;
        if (target == null) {
            // A second unbind is treated as an error rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the activity's references to its views; any later use of
        // them sees null.
        target.mToolbar = null;
        target.mEventNameTV = null;
        target.mEventDateTV = null;
        target.mEventPLaceTV = null;
        target.mMessageET = null;
        target.mSpeakersCB = null;
        target.mAttendeesCB = null;
        target.mExhibitorsCB = null;
        target.mSendBTN = null;
    }
    //endregion
}
