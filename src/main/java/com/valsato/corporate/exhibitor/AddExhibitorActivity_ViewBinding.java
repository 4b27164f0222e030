/*
 * Wires each view field of AddExhibitorActivity to its widget in the inflated layout, then clears
 * those references again on unbind. Construction does all the lookups at once, so every listed
 * field is non-null as soon as a binding object exists. Unbind may run only once per binding,
 * after which all of the activity's bound view fields are null. The fields set here must match the
 * activity's fields and the layout's ids, or a lookup fails while the binding is being built.
 */
package com.valsato.corporate.exhibitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

/**
 * This java file view binding for AddExhibitorActivity.java
 */
public class AddExhibitorActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private AddExhibitorActivity target;

    /**
     * Searches the whole window through its decor view, so it only works once the activity's
     * content view has been set.
     */
    @UiThread
    public AddExhibitorActivity_ViewBinding(AddExhibitorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source in turn; the first failing lookup aborts the constructor
     * and leaves the later fields unassigned.
     */
    @UiThread
    public AddExhibitorActivity_ViewBinding(AddExhibitorActivity target, View source) {
        this.target = target;

        // Each call finds the id under source and casts it to the given class, throwing if the
        // view is absent or of another type; the quoted field name appears in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCancelBTN = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBTN'", Button.class);
        target.mSaveBTN = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mSaveBTN'", Button.class);
        target.mCameraRL = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'mCameraRL'", RelativeLayout.class);
        target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
        target.mWebsiteUrlET = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mWebsiteUrlET'", EditText.class);
        target.mIndustrySPN = Utils.findRequiredViewAsType(source, R.id.spn_industry, "field 'mIndustrySPN'", Spinner.class);
        target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mLocationTV'", TextView.class);
        target.mCountryET = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mCountryET'", EditText.class);
        target.mStateET = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateET'", EditText.class);
        target.mCityET = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mCityET'", EditText.class);
        target.mProductET = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'mProductET'", EditText.class);
        target.mStallET = Utils.findRequiredViewAsType(source, R.id.et_stall, "field 'mStallET'", EditText.class);
        target.mHallNameET = Utils.findRequiredViewAsType(source, R.id.et_hall_name, "field 'mHallNameET'", EditText.class);
        target.mDeductIV = Utils.findRequiredViewAsType(source, R.id.iv_deduct, "field 'mDeductIV'", ImageView.class);
        target.mAddIV = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAddIV'", ImageView.class);
        target.mTicketTV = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTicketTV'", TextView.class);
        target.mContactNameET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_name, "field 'mContactNameET'", EditText.class);
        target.mContactEmailET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_email, "field 'mContactEmailET'", EditText.class);
        target.mContactPhoneET = Utils.findRequiredViewAsType(source, R.id.et_contact_person_phone, "field 'mContactPhoneET'", EditText.class);
        target.mExhibitorSearchLV = Utils.findRequiredViewAsType(source, R.id.lv_exhibitor, "field 'mExhibitorSearchLV'", ListView.class);
    }

    /**
     * CallSuper requires any subclass overriding unbind to call this version, so these fields
     * still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddExhibitorActivity target = this.target;
        // A null target means unbind already ran, so a repeated release fails loudly instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference to the activity before clearing the fields.
        this.target = null;

        // Nulling each view lets the activity let go of the view tree once unbound; reading any of
        // these fields afterwards yields null.
        target.mToolbar = null;
        target.mCancelBTN = null;
        target.mSaveBTN = null;
        target.mCameraRL = null;
        target.mProfileIV = null;
        target.mNameTV = null;
        target.mWebsiteUrlET = null;
        target.mIndustrySPN = null;
        target.mLocationTV = null;
        target.mCountryET = null;
        target.mStateET = null;
        target.mCityET = null;
        target.mProductET = null;
        target.mStallET = null;
        target.mHallNameET = null;
        target.mDeductIV = null;
        target.mAddIV = null;
        target.mTicketTV = null;
        target.mContactNameET = null;
        target.mContactEmailET = null;
        target.mContactPhoneET = null;
        target.mExhibitorSearchLV = null;

    }
}
