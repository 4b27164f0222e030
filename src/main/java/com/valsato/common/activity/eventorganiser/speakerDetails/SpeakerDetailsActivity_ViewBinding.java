/*
 * Binds SpeakerDetailsActivity's view fields to layout views by id and clears them again on
 * unbind. The single-argument constructor uses the activity's decor view as the search root, so
 * the content layout must already be set. Every lookup requires a view of the stated type. unbind
 * can run only once, because it drops its target before nulling the fields.
 */
package com.valsato.common.activity.eventorganiser.speakerDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;

public class SpeakerDetailsActivity_ViewBinding implements Unbinder {
    private com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity target;

    @UiThread
    public SpeakerDetailsActivity_ViewBinding(com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity target) {
        // Delegates with the whole window as the root, so ids resolve anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeakerDetailsActivity_ViewBinding(com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity target, View source) {
        this.target = target;

        // A lookup throws an exception that names the field when the id is absent or the view has
        // another type, so the layout must contain every id listed here.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
        target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
        target.mEventCountTV = Utils.findRequiredViewAsType(source, R.id.tv_event_count, "field 'mEventCountTV'", TextView.class);
        target.mInterestCountTV = Utils.findRequiredViewAsType(source, R.id.tv_interest_count, "field 'mInterestCountTV'", TextView.class);
        target.mDescTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTV'", ReadMoreTextView.class);
        target.mSpeakerIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'mSpeakerIV'", ImageView.class);
        target.mBookmarkIV = Utils.findRequiredViewAsType(source, R.id.iv_speaker_bookmark, "field 'mBookmarkIV'", ImageView.class);
        target.mViewProfileV = Utils.findRequiredViewAsType(source, R.id.tv_view_profile, "field 'mViewProfileV'", TextView.class);
        target.mScheduleCV = Utils.findRequiredViewAsType(source, R.id.cv_schedule, "field 'mScheduleCV'", CardView.class);
        target.mSpeakerScheduleRV = Utils.findRequiredViewAsType(source, R.id.speaker_schedule, "field 'mSpeakerScheduleRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local and clears the field first, so a second unbind call hits
        // the null check and throws.
        com.valsato.common.activity.eventorganiser.speakerDetails.SpeakerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's view references, so any later use of them gives
        // a NullPointerException.
        target.mToolbar = null;
        target.mNameTV = null;
        target.mDesignationTV = null;
        target.mCompanyTV = null;
        target.mEventCountTV = null;
        target.mInterestCountTV = null;
        target.mDescTV = null;
        target.mSpeakerIV = null;
        target.mBookmarkIV = null;
        target.mViewProfileV = null;
        target.mScheduleCV = null;
        target.mSpeakerScheduleRV = null;
    }
}
