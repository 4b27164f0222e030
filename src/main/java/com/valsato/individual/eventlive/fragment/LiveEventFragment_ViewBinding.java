/*
 * Binds the views of a live-event screen to a LiveEventFragment and releases them again, as a
 * Butter Knife Unbinder. The constructor looks up forty-four views in the source view by resource
 * id. It checks each one against its expected widget type and stores it in the matching field of
 * the fragment. unbind() later sets those same fields back to null. The instance keeps the
 * fragment in target between the two calls, so the constructor must run first and unbind() can
 * succeed at most once.
 */
package com.valsato.individual.eventlive.fragment;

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

import com.valsato.R;

public class LiveEventFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is non-null from construction until the first
     * unbind(), and unbind() uses its nullness to detect a second call.
     */
    private LiveEventFragment target;

    /**
     * Must be called on the UI thread with a root view that holds every id listed below. Each
     * Utils.findRequiredViewAsType call finds the view by id and casts it to the given class. If
     * the id is absent or the view has another type, it throws IllegalStateException with the
     * quoted field description in the message. A bad layout therefore stops binding part-way, with
     * the earlier fields already assigned.
     */
    @UiThread
    public LiveEventFragment_ViewBinding(LiveEventFragment target, View source) {
        this.target = target;

        // Event header text: name, date, location, day, deal and live-update labels.
        target.mEventNameTV = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'mEventNameTV'", TextView.class);
        target.mEventDateTV = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mEventDateTV'", TextView.class);
        target.mEventLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'mEventLocationTV'", TextView.class);
        target.mDayTV = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTV'", TextView.class);
        target.mDealTV = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'mDealTV'", TextView.class);
        target.mLiveUpdateTV = Utils.findRequiredViewAsType(source, R.id.tv_live_update, "field 'mLiveUpdateTV'", TextView.class);
        // Container layouts for the schedule, ticket and announcement sections, followed by the
        // announcement text and its time.
        target.mScheduleLL = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'mScheduleLL'", LinearLayout.class);
        target.mTicketLL = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'mTicketLL'", LinearLayout.class);
        target.mAnnouncementLL = Utils.findRequiredViewAsType(source, R.id.ll_announcement, "field 'mAnnouncementLL'", LinearLayout.class);
        target.mAnnouncementTV = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'mAnnouncementTV'", TextView.class);
        target.mAnnouncementTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_announcement_time, "field 'mAnnouncementTimeTV'", TextView.class);
        target.mAddTagsTV = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAddTagsTV'", TextView.class);
        target.mSpeakersTV = Utils.findRequiredViewAsType(source, R.id.tv_speakers, "field 'mSpeakersTV'", TextView.class);
        target.mDelagatesTV = Utils.findRequiredViewAsType(source, R.id.tv_delegates, "field 'mDelagatesTV'", TextView.class);
        target.mParticipatingCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_participating_company, "field 'mParticipatingCompanyTV'", TextView.class);
        // The flag and discussion-board lists are bound as RecyclerView, so the layout must
        // declare them with that class or a subclass, or the cast check throws.
        target.mFlagsRV = Utils.findRequiredViewAsType(source, R.id.rv_flag, "field 'mFlagsRV'", RecyclerView.class);
        target.mDiscussionBoardRV = Utils.findRequiredViewAsType(source, R.id.rv_discussion_board, "field 'mDiscussionBoardRV'", RecyclerView.class);
        target.mDiscussionTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_discussion_total, "field 'mDiscussionTotalTV'", TextView.class);
        target.mDiscussionTV = Utils.findRequiredViewAsType(source, R.id.tv_discussion, "field 'mDiscussionTV'", TextView.class);
        target.mDealTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_deal_total, "field 'mDealTotalTV'", TextView.class);
        target.mDiscussionRightIV = Utils.findRequiredViewAsType(source, R.id.iv_discussion_right, "field 'mDiscussionRightIV'", ImageView.class);
        target.mDealRightIV = Utils.findRequiredViewAsType(source, R.id.iv_deal_right, "field 'mDealRightIV'", ImageView.class);
        // Organizer card fields: name, location, total and past event counts, contact and the
        // view-profile text.
        target.mOrgNameTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer_name, "field 'mOrgNameTV'", TextView.class);
        target.mOrgLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer_location, "field 'mOrgLocationTV'", TextView.class);
        target.mOrgTotalEventTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer_total_event, "field 'mOrgTotalEventTV'", TextView.class);
        target.mOrgPastEventTv = Utils.findRequiredViewAsType(source, R.id.tv_organizer_past_event, "field 'mOrgPastEventTv'", TextView.class);
        target.mOrgContactTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer_contact, "field 'mOrgContactTV'", TextView.class);
        target.mOrgViewProfileTV = Utils.findRequiredViewAsType(source, R.id.tv_organizer_view_profile, "field 'mOrgViewProfileTV'", TextView.class);
        // Messaging and business-card actions are bound as Button, together with the business-card
        // counter text.
        target.mNewMsgBTN = Utils.findRequiredViewAsType(source, R.id.btn_new_message, "field 'mNewMsgBTN'", Button.class);
        target.mFindUserBTN = Utils.findRequiredViewAsType(source, R.id.btn_find_user, "field 'mFindUserBTN'", Button.class);
        target.mNewBusinessCardBTN = Utils.findRequiredViewAsType(source, R.id.btn_new_businesscard, "field 'mNewBusinessCardBTN'", Button.class);
        target.mCounterBusinessCardTV = Utils.findRequiredViewAsType(source, R.id.tv_counter_businesscard, "field 'mCounterBusinessCardTV'", TextView.class);
        // Documents and sponsors each pair a RecyclerView with a left and a right ImageView.
        target.mDocumentLeftIV = Utils.findRequiredViewAsType(source, R.id.iv_document_left, "field 'mDocumentLeftIV'", ImageView.class);
        target.mDocumentRightIV = Utils.findRequiredViewAsType(source, R.id.iv_document_right, "field 'mDocumentRightIV'", ImageView.class);
        target.mDocumentsRV = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'mDocumentsRV'", RecyclerView.class);
        target.mSponsorMoreTV = Utils.findRequiredViewAsType(source, R.id.tv_sponsor_more, "field 'mSponsorMoreTV'", TextView.class);
        target.mSponsorLeftIV = Utils.findRequiredViewAsType(source, R.id.iv_sponsor_left, "field 'mSponsorLeftIV'", ImageView.class);
        target.mSponsorRightIV = Utils.findRequiredViewAsType(source, R.id.iv_sponsor_right, "field 'mSponsorRightIV'", ImageView.class);
        target.mSponsorRV = Utils.findRequiredViewAsType(source, R.id.rv_sponsor, "field 'mSponsorRV'", RecyclerView.class);
        // Remaining views: the menu icon and the section containers, ending with the documents
        // CardView.
        target.mMenuIV = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mMenuIV'", ImageView.class);
        target.mSpeakersLL = Utils.findRequiredViewAsType(source, R.id.ll_speakers, "field 'mSpeakersLL'", LinearLayout.class);
        target.mDelegatesLL = Utils.findRequiredViewAsType(source, R.id.ll_delegates, "field 'mDelegatesLL'", LinearLayout.class);
        target.mParticipatingCompanyLL = Utils.findRequiredViewAsType(source, R.id.ll_participating_company, "field 'mParticipatingCompanyLL'", LinearLayout.class);
        target.mDocumentsCV = Utils.findRequiredViewAsType(source, R.id.cv_documents, "field 'mDocumentsCV'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and nulls the field before clearing any views. A second
        // unbind() therefore finds null and throws instead of running again.
        LiveEventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets to null each of the forty-four fields the constructor assigned, in the same order.
        // Fragment code that touches them afterwards sees null.
        target.mEventNameTV = null;
        target.mEventDateTV = null;
        target.mEventLocationTV = null;
        target.mDayTV = null;
        target.mDealTV = null;
        target.mLiveUpdateTV = null;
        target.mScheduleLL = null;
        target.mTicketLL = null;
        target.mAnnouncementLL = null;
        target.mAnnouncementTV = null;
        target.mAnnouncementTimeTV = null;
        target.mAddTagsTV = null;
        target.mSpeakersTV = null;
        target.mDelagatesTV = null;
        target.mParticipatingCompanyTV = null;
        target.mFlagsRV = null;
        target.mDiscussionBoardRV = null;
        target.mDiscussionTotalTV = null;
        target.mDiscussionTV = null;
        target.mDealTotalTV = null;
        target.mDiscussionRightIV = null;
        target.mDealRightIV = null;
        target.mOrgNameTV = null;
        target.mOrgLocationTV = null;
        target.mOrgTotalEventTV = null;
        target.mOrgPastEventTv = null;
        target.mOrgContactTV = null;
        target.mOrgViewProfileTV = null;
        target.mNewMsgBTN = null;
        target.mFindUserBTN = null;
        target.mNewBusinessCardBTN = null;
        target.mCounterBusinessCardTV = null;
        target.mDocumentLeftIV = null;
        target.mDocumentRightIV = null;
        target.mDocumentsRV = null;
        target.mSponsorMoreTV = null;
        target.mSponsorLeftIV = null;
        target.mSponsorRightIV = null;
        target.mSponsorRV = null;
        target.mMenuIV = null;
        target.mSpeakersLL = null;
        target.mDelegatesLL = null;
        target.mParticipatingCompanyLL = null;
        target.mDocumentsCV = null;
    }
}
