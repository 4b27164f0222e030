/*
 * Binds each annotated view field of OrganizerInformationActivity to the view with the matching
 * id, and later clears those fields. The constructor looks up every id under a source view and
 * assigns the result straight into the activity's package-visible fields. Each lookup is required,
 * so a missing id or a view of a different type fails during binding rather than later. unbind
 * releases the target and nulls every field it assigned, and can run only once per binding.
 */
package com.valsato.common.home.event.organizer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class OrganizerInformationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks a binding that has already been
     * cleared.
     */
    private OrganizerInformationActivity target;

    @UiThread
    public OrganizerInformationActivity_ViewBinding(OrganizerInformationActivity target) {
        // Without an explicit source view, lookups start from the window's decor view, which
        // covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizerInformationActivity_ViewBinding(OrganizerInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is absent or
        // the view cannot be cast to the given class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
        target.mIndustryTV = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mIndustryTV'", TextView.class);
        target.mWebsiteTV = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'mWebsiteTV'", TextView.class);
        target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTV'", TextView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mEmailTV = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailTV'", TextView.class);
        target.mMobileTV = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobileTV'", TextView.class);
        target.mTotalEventCountTV = Utils.findRequiredViewAsType(source, R.id.tv_total_event_count, "field 'mTotalEventCountTV'", TextView.class);
        target.mPastEventCountTV = Utils.findRequiredViewAsType(source, R.id.tv_past_event_count, "field 'mPastEventCountTV'", TextView.class);
        target.mUpcomingEventCV = Utils.findRequiredViewAsType(source, R.id.cv_upcoming_event, "field 'mUpcomingEventCV'", CardView.class);
        target.mContactOrganizerBTN = Utils.findRequiredViewAsType(source, R.id.btn_contact_organizer, "field 'mContactOrganizerBTN'", Button.class);
        target.mBrochuresLeftIV = Utils.findRequiredViewAsType(source, R.id.iv_brochures_left, "field 'mBrochuresLeftIV'", ImageView.class);
        target.mBrochuresRightIV = Utils.findRequiredViewAsType(source, R.id.iv_brochures_right, "field 'mBrochuresRightIV'", ImageView.class);
        target.mCataloguesLeftIV = Utils.findRequiredViewAsType(source, R.id.iv_catalogues_left, "field 'mCataloguesLeftIV'", ImageView.class);
        target.mCataloguesRightIV = Utils.findRequiredViewAsType(source, R.id.iv_catalogues_right, "field 'mCataloguesRightIV'", ImageView.class);
        target.mBrochuresRV = Utils.findRequiredViewAsType(source, R.id.rv_brochures, "field 'mBrochuresRV'", RecyclerView.class);
        target.mCataloguesRV = Utils.findRequiredViewAsType(source, R.id.rv_catalogues, "field 'mCataloguesRV'", RecyclerView.class);
        target.mUpcomingEventsRV = Utils.findRequiredViewAsType(source, R.id.rv_upcoming_events, "field 'mUpcomingEventsRV'", RecyclerView.class);
        target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizerInformationActivity target = this.target;
        // A second unbind call lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding stops pointing at the
        // activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views. Any use of these fields
        // after unbind sees null.
        target.mToolbar = null;
        target.mCompanyTV = null;
        target.mIndustryTV = null;
        target.mWebsiteTV = null;
        target.mAddressTV = null;
        target.mNameTV = null;
        target.mEmailTV = null;
        target.mMobileTV = null;
        target.mTotalEventCountTV = null;
        target.mPastEventCountTV = null;
        target.mUpcomingEventCV = null;
        target.mContactOrganizerBTN = null;
        target.mBrochuresLeftIV = null;
        target.mBrochuresRightIV = null;
        target.mCataloguesLeftIV = null;
        target.mCataloguesRightIV = null;
        target.mBrochuresRV = null;
        target.mCataloguesRV = null;
        target.mUpcomingEventsRV = null;
        target.mProfileIV = null;
    }
}
