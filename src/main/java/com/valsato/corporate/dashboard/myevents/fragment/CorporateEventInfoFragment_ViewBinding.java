/*
 * Looks up each of the event-info fragment's bound views in the inflated layout, assigns it to the
 * matching field, and clears every field again on unbind. The constructor expects a view that
 * contains every listed id. If an id is missing or its view has the wrong type,
 * findRequiredViewAsType throws with the field name in its message. unbind may run only once per
 * binding instance.
 */
package com.valsato.corporate.dashboard.myevents.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * Holds the fragment only between construction and unbind, so the fragment's view fields can be
 * released together.
 */
public class CorporateEventInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private CorporateEventInfoFragment target;

    /**
     * Marked for the UI thread because it reads views from the layout passed in as source.
     */
    @UiThread
    public CorporateEventInfoFragment_ViewBinding(CorporateEventInfoFragment target, View source) {
        this.target = target;

        // Event header and detail text views; the description string names each field in the
        // lookup error.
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
        target.mDsscriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDsscriptionTV'", TextView.class);
        target.mTotalSpeakersTV = Utils.findRequiredViewAsType(source, R.id.tv_total_speakers, "field 'mTotalSpeakersTV'", TextView.class);
        target.mTotalFollowersTV = Utils.findRequiredViewAsType(source, R.id.tv_total_followers, "field 'mTotalFollowersTV'", TextView.class);
        // The four clickable layouts that onClick in the fragment tells apart by id.
        target.mSpeakersLL = Utils.findRequiredViewAsType(source, R.id.layout_speakers, "field 'mSpeakersLL'", LinearLayout.class);
        target.mFollowersLL = Utils.findRequiredViewAsType(source, R.id.layout_followers, "field 'mFollowersLL'", LinearLayout.class);
        target.mOrganizerInfoLL = Utils.findRequiredViewAsType(source, R.id.layout_organizer_info, "field 'mOrganizerInfoLL'", LinearLayout.class);
        target.mDocumentsLL = Utils.findRequiredViewAsType(source, R.id.layout_event_documents, "field 'mDocumentsLL'", LinearLayout.class);
        // The four horizontal lists; rv_tags and rv_speakers are both filled from the key-speaker
        // list.
        target.mTagsRV = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mTagsRV'", RecyclerView.class);
        target.mKeySpeakerRV = Utils.findRequiredViewAsType(source, R.id.rv_speakers, "field 'mKeySpeakerRV'", RecyclerView.class);
        target.mExhibitorRV = Utils.findRequiredViewAsType(source, R.id.rv_exhibitors, "field 'mExhibitorRV'", RecyclerView.class);
        target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsors, "field 'mSponsorRV'", RecyclerView.class);
        // The three tab buttons; each has to resolve as a Button, not only as a View.
        target.btnSpeakers = Utils.findRequiredViewAsType(source, R.id.btnSpeakers, "field 'btnSpeakers'", Button.class);
        target.btnExhibitors = Utils.findRequiredViewAsType(source, R.id.btnExhibitors, "field 'btnExhibitors'", Button.class);
        target.btnSponsors = Utils.findRequiredViewAsType(source, R.id.btnSponsors, "field 'btnSponsors'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so that the field can be nulled before the views
        // are cleared.
        CorporateEventInfoFragment target = this.target;
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment no longer holds any
        // view from the layout.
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
        target.mDsscriptionTV = null;
        target.mTotalSpeakersTV = null;
        target.mTotalFollowersTV = null;
        target.mSpeakersLL = null;
        target.mFollowersLL = null;
        target.mOrganizerInfoLL = null;
        target.mDocumentsLL = null;
        target.mTagsRV = null;
        target.mKeySpeakerRV = null;
        target.mExhibitorRV = null;
        target.mSponsorRV = null;
        target.btnSpeakers = null;
        target.btnExhibitors = null;
        target.btnSponsors = null;
    }
}
