/*
 * Attaches the seven view fields of a ProfileJobAdapter.EventHolder to the job row's text,
 * description and edit/delete icon views, and clears them all in unbind.
 */
package com.valsato.individual.profileindividual.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valsato.R;

public class ProfileJobAdapter$EventHolder_ViewBinding implements Unbinder {
  private ProfileJobAdapter.EventHolder target;

  @UiThread
  public ProfileJobAdapter$EventHolder_ViewBinding(ProfileJobAdapter.EventHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is missing from the row or the
    // view's type differs. The holder calls setOnClickListener on these fields right after
    // binding, so they must all resolve.
    target.mDesignationTV = Utils.findRequiredViewAsType(source, R.id.tv_designation, "field 'mDesignationTV'", TextView.class);
    target.mCompanyTV = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTV'", TextView.class);
    target.mLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTV'", TextView.class);
    // The description view must actually be a ReadMoreTextView in the layout, not just a TextView,
    // or this type check fails.
    target.mDescriptionTV = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mDescriptionTV'", ReadMoreTextView.class);
    target.mEditExperienceIV = Utils.findRequiredViewAsType(source, R.id.iv_edit_experience, "field 'mEditExperienceIV'", ImageView.class);
    target.mDeleteExperienceIV = Utils.findRequiredViewAsType(source, R.id.iv_delete_experience, "field 'mDeleteExperienceIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileJobAdapter.EventHolder target = this.target;
    // Nulling target before the fields means a repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDesignationTV = null;
    target.mCompanyTV = null;
    target.mDateTV = null;
    target.mLocationTV = null;
    target.mDescriptionTV = null;
    target.mEditExperienceIV = null;
    target.mDeleteExperienceIV = null;
  }
}
