/*
 * Looks up every view that EventDashboardActivity's dashboard screen needs and assigns each one to
 * the matching activity field, then sets those fields back to null on unbind. The one-argument
 * constructor searches from the window's decor view, so it can only work after the activity has
 * set its content view. The two-argument constructor accepts any root view.
 * Utils.findRequiredViewAsType throws when an id is missing or the view is of another class,
 * naming the field, so a layout that drops or retypes a view fails at binding time rather than
 * later with a null. unbind may run only once.
 */
package com.valsato.corporate.dashboard.eventdashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class EventDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the binding as cleared, and that is
   * what makes a second unbind throw.
   */
  private EventDashboardActivity target;

  @UiThread
  public EventDashboardActivity_ViewBinding(EventDashboardActivity target) {
    // Uses the decor view as the search root, so each id below may sit anywhere in the activity's
    // window. Called before the content view is set, the first required lookup would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDashboardActivity_ViewBinding(EventDashboardActivity target, View source) {
    this.target = target;

    // Each lookup passes a description that Butter Knife puts into its exception message if the id
    // is absent or the view can't be cast to the given class. A new field on the activity needs
    // both a line here and a matching null assignment in unbind.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventPlaceTV = Utils.findRequiredViewAsType(source, R.id.tv_event_place, "field 'mEventPlaceTV'", TextView.class);
    target.mTotalFollowersTV = Utils.findRequiredViewAsType(source, R.id.tv_total_followers, "field 'mTotalFollowersTV'", TextView.class);
    target.mTotalViewsTV = Utils.findRequiredViewAsType(source, R.id.tv_total_views, "field 'mTotalViewsTV'", TextView.class);
    target.mTotalParticipatingCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_participating_company, "field 'mTotalParticipatingCompanyTV'", TextView.class);
    target.mTotalRegistrationsTV = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'mTotalRegistrationsTV'", TextView.class);
    target.mTotalAttendeesTV = Utils.findRequiredViewAsType(source, R.id.tv_attendees, "field 'mTotalAttendeesTV'", TextView.class);
    target.mTotalSpotRegistrationTV = Utils.findRequiredViewAsType(source, R.id.tv_spot_registration, "field 'mTotalSpotRegistrationTV'", TextView.class);
    target.mScheduleTV = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mScheduleTV'", TextView.class);
    target.mAttendeeTV = Utils.findRequiredViewAsType(source, R.id.tv_attendee, "field 'mAttendeeTV'", TextView.class);
    target.mSpeakerTV = Utils.findRequiredViewAsType(source, R.id.tv_speaker, "field 'mSpeakerTV'", TextView.class);
    target.mInvitationTV = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'mInvitationTV'", TextView.class);
    target.mCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'mCheckInBTN'", Button.class);
    target.mSpotRegisterBTN = Utils.findRequiredViewAsType(source, R.id.btn_spot_register, "field 'mSpotRegisterBTN'", Button.class);
    target.mAnnouncementBTN = Utils.findRequiredViewAsType(source, R.id.btn_announcement, "field 'mAnnouncementBTN'", Button.class);
    target.mStarLL = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'mStarLL'", LinearLayout.class);
    target.mToggleSwitch = Utils.findRequiredViewAsType(source, R.id.switch_on_off, "field 'mToggleSwitch'", SwitchCompat.class);
    target.mDescriptionCV = Utils.findRequiredViewAsType(source, R.id.cv_description, "field 'mDescriptionCV'", CardView.class);
    target.mEdiDescriptionIV = Utils.findRequiredViewAsType(source, R.id.iv_edit_desc, "field 'mEdiDescriptionIV'", ImageView.class);
    target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTV'", TextView.class);
    target.mRsvpDetailsCV = Utils.findRequiredViewAsType(source, R.id.cv_rsvp_details, "field 'mRsvpDetailsCV'", CardView.class);
    target.mEditDetailsIV = Utils.findRequiredViewAsType(source, R.id.iv_edit_detail, "field 'mEditDetailsIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
    target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTV'", TextView.class);
    target.mEditTagsIV = Utils.findRequiredViewAsType(source, R.id.iv_edit_tags, "field 'mEditTagsIV'", ImageView.class);
    target.mTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mTagsRV'", RecyclerView.class);
    target.mScheduleCV = Utils.findRequiredViewAsType(source, R.id.cv_schedule, "field 'mScheduleCV'", CardView.class);
    target.mInvitationCV = Utils.findRequiredViewAsType(source, R.id.cv_invitation, "field 'mInvitationCV'", CardView.class);
    target.mDocumentsTV = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'mDocumentsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before nulling it, so the rest of the method still reaches the
    // activity while the binding itself is already marked as cleared.
    EventDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Activity code that reads
    // one of these fields after unbind gets a NullPointerException.
    target.mToolbar = null;
    target.mEventNameTV = null;
    target.mEventDateTV = null;
    target.mEventPlaceTV = null;
    target.mTotalFollowersTV = null;
    target.mTotalViewsTV = null;
    target.mTotalParticipatingCompanyTV = null;
    target.mTotalRegistrationsTV = null;
    target.mTotalAttendeesTV = null;
    target.mTotalSpotRegistrationTV = null;
    target.mScheduleTV = null;
    target.mAttendeeTV = null;
    target.mSpeakerTV = null;
    target.mInvitationTV = null;
    target.mCheckInBTN = null;
    target.mSpotRegisterBTN = null;
    target.mAnnouncementBTN = null;
    target.mStarLL = null;
    target.mToggleSwitch = null;
    target.mDescriptionCV = null;
    target.mEdiDescriptionIV = null;
    target.mDescriptionTV = null;
    target.mRsvpDetailsCV = null;
    target.mEditDetailsIV = null;
    target.mNameTV = null;
    target.mEmailTV = null;
    target.mMobileTV = null;
    target.mEditTagsIV = null;
    target.mTagsRV = null;
    target.mScheduleCV = null;
    target.mInvitationCV = null;
    target.mDocumentsTV = null;
  }
}
