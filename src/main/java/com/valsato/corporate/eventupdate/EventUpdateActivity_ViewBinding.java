/*
 * Connects each view field of the event update screen to its view in the layout, and later clears
 * them. The constructor looks up every id under a root view and assigns the match to the activity
 * field. When no root is given, the root is the window's decor view. unbind() drops the activity,
 * sets every field back to null, and may run only once.
 */
package com.valsato.corporate.eventupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventUpdateActivity_ViewBinding implements Unbinder {
    private EventUpdateActivity target;

    @UiThread
    public EventUpdateActivity_ViewBinding(EventUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventUpdateActivity_ViewBinding(EventUpdateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another class;
        // the quoted field name goes into that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
        target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
        target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
        target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'mToggleSwitch'", SwitchCompat.class);
        target.mEventDetailsTV = Utils.findRequiredViewAsType(source, R.id.tv_event_details, "field 'mEventDetailsTV'", TextView.class);
        target.mScheduleTV = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mScheduleTV'", TextView.class);
        target.mTicketTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTicketTV'", TextView.class);
        target.mSpeakerTV = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mSpeakerTV'", TextView.class);
        target.mSponsorTV = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'mSponsorTV'", TextView.class);
        target.mExhibitorTV = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor, "field 'mExhibitorTV'", TextView.class);
        target.mInvitationTV = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'mInvitationTV'", TextView.class);
        target.mDocumentsTV = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'mDocumentsTV'", TextView.class);
        target.mUploadImageTV = Utils.findRequiredViewAsType(source, R.id.tv_upload_image, "field 'mUploadImageTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventUpdateActivity target = this.target;
        // A second unbind() fails here because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops holding the activity even while the
        // fields are being reset.
        this.target = null;

        target.mToolbar = null;
        target.mEventNameTV = null;
        target.mEventDateTV = null;
        target.mEventPlaceTV = null;
        target.mToggleSwitch = null;
        target.mEventDetailsTV = null;
        target.mScheduleTV = null;
        target.mTicketTV = null;
        target.mSpeakerTV = null;
        target.mSponsorTV = null;
        target.mExhibitorTV = null;
        target.mInvitationTV = null;
        target.mDocumentsTV = null;
        target.mUploadImageTV = null;
    }
}
