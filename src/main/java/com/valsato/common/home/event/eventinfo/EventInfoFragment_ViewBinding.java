/*
 * Binds views from an inflated EventInfoFragment layout to the fragment's view fields, and
 * releases them later. The constructor looks up each resource id in the source view and assigns
 * the cast result to the matching field, and unbind then nulls those same fields. The two methods
 * must stay in step: every field set in the constructor is cleared in unbind, and unbind may run
 * only once per binding.
 */
package com.valsato.common.home.event.eventinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;

public class EventInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null here marks the binding as
   * already cleared.
   */
  private EventInfoFragment target;

  /**
   * Runs on the UI thread, as the annotation marks, since it touches views. Each lookup is
   * required: ButterKnife's findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the given class, and the quoted field name goes into that error message, so a
   * missing view fails here rather than as a later null.
   */
  @UiThread
  public EventInfoFragment_ViewBinding(EventInfoFragment target, View source) {
    this.target = target;

    // Fields are written directly on the fragment, so each one must be non-private and of a type
    // the found view can be cast to.
    target.mEventIV = Utils.findRequiredViewAsType(source, R.id.iv_event, "field 'mEventIV'", ImageView.class);
    target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
    target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
    target.mEventURLTV = Utils.findRequiredViewAsType(source, R.id.tv_event_website, "field 'mEventURLTV'", TextView.class);
    target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
    target.mExpGatheringTV = Utils.findRequiredViewAsType(source, R.id.tv_expected_gathering, "field 'mExpGatheringTV'", TextView.class);
    target.mFollowersTV = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'mFollowersTV'", TextView.class);
    target.mViewsTV = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mViewsTV'", TextView.class);
    target.mRsvpNameTV = Utils.findRequiredViewAsType(source, R.id.tv_rsvp_name, "field 'mRsvpNameTV'", TextView.class);
    target.mRsvpEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_rsvp_email, "field 'mRsvpEmailTV'", TextView.class);
    target.mRsvpMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_rsvp_mobile, "field 'mRsvpMobileTv'", TextView.class);
    // The description is looked up as a ReadMoreTextView, so the layout's tv_desc view must be
    // that widget or a subclass, not a plain TextView.
    target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescriptionTV'", ReadMoreTextView.class);
    target.mTotalSpeakersTV = Utils.findRequiredViewAsType(source, R.id.tv_total_speakers, "field 'mTotalSpeakersTV'", TextView.class);
    target.mTotalFollowersTV = Utils.findRequiredViewAsType(source, R.id.tv_total_followers, "field 'mTotalFollowersTV'", TextView.class);
    target.mSpeakersLL = Utils.findRequiredViewAsType(source, R.id.layout_speakers, "field 'mSpeakersLL'", LinearLayout.class);
    target.mFollowersLL = Utils.findRequiredViewAsType(source, R.id.layout_followers, "field 'mFollowersLL'", LinearLayout.class);
    target.mOrganizerInfoLL = Utils.findRequiredViewAsType(source, R.id.layout_organizer_info, "field 'mOrganizerInfoLL'", LinearLayout.class);
    target.mDocumentsLL = Utils.findRequiredViewAsType(source, R.id.layout_event_documents, "field 'mDocumentsLL'", LinearLayout.class);
    target.mIndustryRV = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mIndustryRV'", RecyclerView.class);
    target.mTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mTagsRV'", RecyclerView.class);
    target.mKeySpeakerRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mKeySpeakerRV'", RecyclerView.class);
    target.mExhibitorRV = Utils.findRequiredViewAsType(source, R.id.rv_exhibitors, "field 'mExhibitorRV'", RecyclerView.class);
    target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsors, "field 'mSponsorRV'", RecyclerView.class);
    target.mSpeakersBTN = Utils.findRequiredViewAsType(source, R.id.btnSpeakers, "field 'mSpeakersBTN'", Button.class);
    target.mExhibitorsBTN = Utils.findRequiredViewAsType(source, R.id.btnExhibitors, "field 'mExhibitorsBTN'", Button.class);
    target.mSponsorsBTN = Utils.findRequiredViewAsType(source, R.id.btnSponsors, "field 'mSponsorsBTN'", Button.class);
    target.mVenueTV = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'mVenueTV'", TextView.class);
    target.mKeySpeakerCV = Utils.findRequiredViewAsType(source, R.id.cv_key_speaker, "field 'mKeySpeakerCV'", CardView.class);
    target.mSponsorCV = Utils.findRequiredViewAsType(source, R.id.cv_sponsor, "field 'mSponsorCV'", CardView.class);
    target.mExhibitorCV = Utils.findRequiredViewAsType(source, R.id.cv_exhibitor, "field 'mExhibitorCV'", CardView.class);
    target.mTagsCV = Utils.findRequiredViewAsType(source, R.id.cv_tags, "field 'mTagsCV'", CardView.class);
    target.mRsvpCV = Utils.findRequiredViewAsType(source, R.id.cv_rsvp, "field 'mRsvpCV'", CardView.class);
    // The follow and check-in button fields take the views with ids btn_filter and btn_search;
    // renaming those ids in the layout breaks the binding at this point.
    target.mFollowBTN = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mFollowBTN'", Button.class);
    target.mCheckInBTN = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mCheckInBTN'", Button.class);
    // The bottom layout field takes the view with id layout_event_info.
    target.mBottomLL = Utils.findRequiredViewAsType(source, R.id.layout_event_info, "field 'mBottomLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are nulled.
    EventInfoFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above.
    this.target = null;

    // Nulling every view field stops the fragment from holding on to its view hierarchy after that
    // view is torn down.
    target.mEventIV = null;
    target.mEventNameTV = null;
    target.mEventDateTV = null;
    target.mEventURLTV = null;
    target.mIndustryTV = null;
    target.mExpGatheringTV = null;
    target.mFollowersTV = null;
    target.mViewsTV = null;
    target.mRsvpNameTV = null;
    target.mRsvpEmailTV = null;
    target.mRsvpMobileTv = null;
    target.mDescriptionTV = null;
    target.mTotalSpeakersTV = null;
    target.mTotalFollowersTV = null;
    target.mSpeakersLL = null;
    target.mFollowersLL = null;
    target.mOrganizerInfoLL = null;
    target.mDocumentsLL = null;
    target.mIndustryRV = null;
    target.mTagsRV = null;
    target.mKeySpeakerRV = null;
    target.mExhibitorRV = null;
    target.mSponsorRV = null;
    target.mSpeakersBTN = null;
    target.mExhibitorsBTN = null;
    target.mSponsorsBTN = null;
    target.mVenueTV = null;
    target.mKeySpeakerCV = null;
    target.mSponsorCV = null;
    target.mExhibitorCV = null;
    target.mTagsCV = null;
    target.mRsvpCV = null;
    target.mFollowBTN = null;
    target.mCheckInBTN = null;
    target.mBottomLL = null;
  }
}
