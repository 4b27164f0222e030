/*
 * Binds the sign-up screen's views to fields on SignUpIndividualActivity, and clears them again.
 * The constructor looks up each view by its layout id under a root view and assigns it to the
 * matching activity field. unbind() sets those same fields back to null. unbind() may succeed only
 * once per binding instance, because the first call drops the link to the activity.
 */
package com.valsato.individual.signupindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class SignUpIndividualActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(). A null value means the bindings were already released.
     */
    private SignUpIndividualActivity target;

    @UiThread
    public SignUpIndividualActivity_ViewBinding(SignUpIndividualActivity target) {
        // With no root given, the activity window's decor view is the root, so every id is
        // searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignUpIndividualActivity_ViewBinding(SignUpIndividualActivity target, View source) {
        this.target = target;

        // Each lookup is required: if an id is missing from the layout or is bound to a view of
        // another type, ButterKnife throws and names the field in quotes. The activity is then
        // left partly bound.
        target.mSignUpSV = Utils.findRequiredViewAsType(source, R.id.sv_signup_individual, "field 'mSignUpSV'", ScrollView.class);
        target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
        target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
        target.mPasswordET = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordET'", EditText.class);
        target.mConfirmPasswordET = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPasswordET'", EditText.class);
        target.mFirstNameET = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'mFirstNameET'", EditText.class);
        target.mLastNameET = Utils.findRequiredViewAsType(source, R.id.et_lname, "field 'mLastNameET'", EditText.class);
        target.mGenderRG = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mGenderRG'", RadioGroup.class);
        target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyNameET'", EditText.class);
        target.mTittleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTittleET'", EditText.class);
        target.mPolicyTV = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mPolicyTV'", TextView.class);
        target.mSignUpBtn = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'mSignUpBtn'", Button.class);
        target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
        target.mProfilePicIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfilePicIV'", ImageView.class);
        target.mProfilePicBgIV = Utils.findRequiredViewAsType(source, R.id.iv_profile_bg, "field 'mProfilePicBgIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled. A
        // second call then hits the null check and throws instead of clearing twice.
        SignUpIndividualActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view tree. After this, any
        // use of these fields in the activity gives a NullPointerException.
        target.mSignUpSV = null;
        target.mMobileET = null;
        target.mEmailET = null;
        target.mPasswordET = null;
        target.mConfirmPasswordET = null;
        target.mFirstNameET = null;
        target.mLastNameET = null;
        target.mGenderRG = null;
        target.mCompanyNameET = null;
        target.mTittleET = null;
        target.mPolicyTV = null;
        target.mSignUpBtn = null;
        target.mBackIV = null;
        target.mProfilePicIV = null;
        target.mProfilePicBgIV = null;
    }
}
