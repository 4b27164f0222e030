/*
 * Binds the new-event fragment's widget fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor assigns every field in one pass. Each lookup is
 * required, so a missing id or a view of another class fails at binding time with a message naming
 * the field. unbind drops the target reference first and then nulls every field, after which the
 * fragment must not touch its widgets until it is bound again.
 */
package com.valsato.corporate.event.newevent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class NewEventFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the binding as already cleared.
     */
    private NewEventFragment target;

    @UiThread
    public NewEventFragment_ViewBinding(NewEventFragment target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message when the id is absent or
        // the view is not the expected class.
        target.mNextBTN = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mNextBTN'", Button.class);
        target.mEventNameET = Utils.findRequiredViewAsType(source, R.id.et_event_name, "field 'mEventNameET'", EditText.class);
        target.mStartDateTV = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mStartDateTV'", TextView.class);
        target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTV'", TextView.class);
        target.mEndDateTV = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateTV'", TextView.class);
        target.mEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTV'", TextView.class);
        // Four spinners hold the selections that NewEventPresenter later reads as integers and
        // rejects when zero.
        target.mEventTypeSPN = Utils.findRequiredViewAsType(source, R.id.spn_event_type, "field 'mEventTypeSPN'", Spinner.class);
        target.mEventListTypeSPN = Utils.findRequiredViewAsType(source, R.id.spn_event_list_type, "field 'mEventListTypeSPN'", Spinner.class);
        target.mIndustrySPN = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySPN'", Spinner.class);
        target.mGatheringSPN = Utils.findRequiredViewAsType(source, R.id.spn_gathering, "field 'mGatheringSPN'", Spinner.class);
        // Banner and inner image areas each get a container plus separate camera and gallery
        // icons.
        target.mBannerImageLL = Utils.findRequiredViewAsType(source, R.id.ll_banner_image, "field 'mBannerImageLL'", LinearLayout.class);
        target.mBannerCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_banner_camera, "field 'mBannerCameraIV'", ImageView.class);
        target.mBannerGalleryIV = Utils.findRequiredViewAsType(source, R.id.iv_banner_gallery, "field 'mBannerGalleryIV'", ImageView.class);
        target.mInnerCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_inner_camera, "field 'mInnerCameraIV'", ImageView.class);
        target.mInnerGalleryIV = Utils.findRequiredViewAsType(source, R.id.iv_inner_gallery, "field 'mInnerGalleryIV'", ImageView.class);
        target.mInnerImageLL = Utils.findRequiredViewAsType(source, R.id.ll_inner_image, "field 'mInnerImageLL'", LinearLayout.class);
        target.mDescriptionET = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mDescriptionET'", EditText.class);
        target.mRsvpNameET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_name, "field 'mRsvpNameET'", EditText.class);
        target.mRsvpEmailET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_email, "field 'mRsvpEmailET'", EditText.class);
        target.mRsvpMobileET = Utils.findRequiredViewAsType(source, R.id.et_rsvp_mobile, "field 'mRsvpMobileET'", EditText.class);
        target.mWebsiteET = Utils.findRequiredViewAsType(source, R.id.et_website_url, "field 'mWebsiteET'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the instance field be cleared before the widgets are.
        NewEventFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment holding no references into the view hierarchy
        // after unbind.
        target.mNextBTN = null;
        target.mEventNameET = null;
        target.mStartDateTV = null;
        target.mStartTimeTV = null;
        target.mEndDateTV = null;
        target.mEndTimeTV = null;
        target.mEventTypeSPN = null;
        target.mEventListTypeSPN = null;
        target.mIndustrySPN = null;
        target.mGatheringSPN = null;
        target.mBannerImageLL = null;
        target.mBannerCameraIV = null;
        target.mBannerGalleryIV = null;
        target.mInnerCameraIV = null;
        target.mInnerGalleryIV = null;
        target.mInnerImageLL = null;
        target.mDescriptionET = null;
        target.mRsvpNameET = null;
        target.mRsvpEmailET = null;
        target.mRsvpMobileET = null;
        target.mWebsiteET = null;
    }
}
