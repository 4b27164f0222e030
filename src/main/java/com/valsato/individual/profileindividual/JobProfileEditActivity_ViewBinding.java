/*
 * Connects JobProfileEditActivity's view fields to the widgets in its layout, and later releases
 * them. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set when it runs. The two-argument form accepts any root view. Each field
 * is filled by a required lookup. unbind clears the target reference first and then every field,
 * so one binding object serves a single bind/unbind cycle.
 */
package com.valsato.individual.profileindividual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsato.R;

public class JobProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private JobProfileEditActivity target;

  @UiThread
  public JobProfileEditActivity_ViewBinding(JobProfileEditActivity target) {
    // The decor view is the window's root, so every id in the activity's inflated layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobProfileEditActivity_ViewBinding(JobProfileEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // its message names the quoted field. One failed lookup stops the constructor, and fields
    // assigned before it keep their views.
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIV'", ImageView.class);
    target.mProfileIV = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mProfileIV'", ImageView.class);
    target.mCameraIV = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mCameraIV'", ImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTV'", TextView.class);
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameET'", EditText.class);
    target.mDesignationET = Utils.findRequiredViewAsType(source, R.id.et_designation, "field 'mDesignationET'", EditText.class);
    target.mCompanyET = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mCompanyET'", EditText.class);
    target.mMobileET = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileET'", EditText.class);
    target.mEmailET = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailET'", EditText.class);
    target.mSummaryET = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mSummaryET'", EditText.class);
    target.mAddInterestTV = Utils.findRequiredViewAsType(source, R.id.tv_add_interest, "field 'mAddInterestTV'", TextView.class);
    target.mAddFlagsTV = Utils.findRequiredViewAsType(source, R.id.tv_add_flag, "field 'mAddFlagsTV'", TextView.class);
    target.mInterestRV = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'mInterestRV'", RecyclerView.class);
    target.mFlagsRV = Utils.findRequiredViewAsType(source, R.id.rv_flag, "field 'mFlagsRV'", RecyclerView.class);
    target.mCompanyNameET = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'mCompanyNameET'", EditText.class);
    target.mDesignation1ET = Utils.findRequiredViewAsType(source, R.id.et_designation1, "field 'mDesignation1ET'", EditText.class);
    // Both date fields are looked up under tv_ ids and typed as TextView, so code using them sees
    // only TextView methods.
    target.mFromDateEt = Utils.findRequiredViewAsType(source, R.id.tv_date_from, "field 'mFromDateEt'", TextView.class);
    target.mToDateEt = Utils.findRequiredViewAsType(source, R.id.tv_date_to, "field 'mToDateEt'", TextView.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mUpdateBtn'", Button.class);
    target.mJobDescriptionET = Utils.findRequiredViewAsType(source, R.id.et_job_descriprion, "field 'mJobDescriptionET'", EditText.class);
    target.mCurrentCB = Utils.findRequiredViewAsType(source, R.id.cb_current, "field 'mCurrentCB'", CheckBox.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobProfileEditActivity target = this.target;
    // A repeat call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Setting every field to null drops the activity's hold on its views, so none of these fields
    // may be used after unbind.
    target.mBackIV = null;
    target.mProfileIV = null;
    target.mCameraIV = null;
    target.mNameTV = null;
    target.mDesignationTV = null;
    target.mDateTV = null;
    target.mNameET = null;
    target.mDesignationET = null;
    target.mCompanyET = null;
    target.mMobileET = null;
    target.mEmailET = null;
    target.mSummaryET = null;
    target.mAddInterestTV = null;
    target.mAddFlagsTV = null;
    target.mInterestRV = null;
    target.mFlagsRV = null;
    target.mCompanyNameET = null;
    target.mDesignation1ET = null;
    target.mFromDateEt = null;
    target.mToDateEt = null;
    target.mUpdateBtn = null;
    target.mJobDescriptionET = null;
    target.mCurrentCB = null;
    target.mToolbar = null;
  }
}
